/*
 * Lists users from /user/publishUserList page by page and lets the viewer follow a user or open a
 * user's home page. No data loads in initData. Each onResume reloads page 1, so the list refreshes
 * when the viewer comes back from another screen. Refresh, load-more and follow all share pageNum,
 * and getUserList replaces the rows on page 1 and appends them on later pages. A first page that
 * comes back empty or fails swaps the list for the no-data view through showEmptyLayout.
 */
package com.belvotix.jinong.ui.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.entity.ChooseUserAttentionBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.ChooseUserAttentionAdapter;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ChooseUserAttentionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_user_list)
    RecyclerView recyclerViewUserList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The no-data view, shown in place of the refresh layout when page 1 has no rows.
     */
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private ChooseUserAttentionAdapter attentionAdapter;

    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * The click handlers index this list by adapter position. It is replaced by the page 1 records
     * and extended by later pages.
     */
    private List<ChooseUserAttentionBean.DataBean.RecordsBean> userList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_choose_user_attention;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewUserList.setLayoutManager(layoutManager);

        attentionAdapter = new ChooseUserAttentionAdapter(userList);
        recyclerViewUserList.setAdapter(attentionAdapter);

        // Only taps on these two child views reach the listener.
        attentionAdapter.addChildClickViewIds(R.id.tv_attention, R.id.iv_user_photo);
        attentionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // This screen takes the id from getUserId, and the same value opens the
                        // home page below.
                        attentionUser(String.valueOf(userList.get(position).getUserId()));
                        break;
                    case R.id.iv_user_photo:
                        // When AppUtils.isFastClick(false) returns false, the tap is ignored.
                        if (!AppUtils.isFastClick(false)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", userList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the rows instead of appending
                // them.
                pageNum = 1;
                getUserList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; an unsuccessful response or an
                // error lowers it again.
                pageNum++;
                getUserList();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 so the reload replaces the list, even after load-more raised pageNum.
        pageNum = 1;
        getUserList();
    }

    /**
     * Sends a GET request with pageNum and pageSize, parses the reply into
     * ChooseUserAttentionBean, and handles it on the main thread; doFinally stops whichever
     * spinner is running.
     */
    private void getUserList() {
        RxHttp.get("/user/publishUserList")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(ChooseUserAttentionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }

                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData().getRecords().size() > 0) {
                            // Any non-empty page shows the list again, which undoes an earlier
                            // empty state.
                            showEmptyLayout(false);
                            if (pageNum == 1) {
                                userList = bean.getData().getRecords();
                                attentionAdapter.setList(userList);
                            } else {
                                userList.addAll(bean.getData().getRecords());
                                attentionAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            // An empty page 1 shows the no-data view. An empty later page only
                            // shows a toast and keeps pageNum, so after an empty page 2 the next
                            // load-more asks for page 3.
                            if (pageNum == 1) {
                                showEmptyLayout(true);
                            } else {
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else if (pageNum > 1) {
                        // An unsuccessful later page steps back so that it can be asked for again.
                        // An unsuccessful page 1 changes nothing on screen.
                        pageNum--;
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                    // A failed first page switches to the empty-state view. A failed later page
                    // keeps the rows on screen and steps pageNum back.
                    if (pageNum == 1) {
                        showEmptyLayout(true);
                    } else {
                        pageNum--;
                    }
                });
    }

    /**
     * Posts the user id as a form. On success it reloads page 1, which drops appended pages so
     * that follow states come back fresh. On failure it only shows a toast.
     */
    private void attentionUser(String userId) {
        RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        pageNum = 1;
                        getUserList();
                    }
                }, throwable -> {

                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Shows exactly one of the two views. While the refresh layout is gone it cannot be pulled, so
     * the next reload comes from onResume.
     */
    private void showEmptyLayout(boolean isEmpty) {
        if (isEmpty) {
            clNoData.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
