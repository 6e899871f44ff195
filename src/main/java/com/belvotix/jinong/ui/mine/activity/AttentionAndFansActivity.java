/*
 * Shows a paged list of users, either those followed (type 1) or the followers (type 2), with
 * pull-to-refresh and load-more. initView reads type from the intent extras, sets the title and
 * builds the list; initData then loads page 1. getUserList picks the endpoint from type and either
 * replaces the list (page 1) or appends to it (later pages), and doFinally ends whichever refresh
 * or load animation is running. Tapping a row's follow button calls the follow endpoint and
 * reloads from page 1. Tapping the avatar opens that user's home page.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.belvotix.jinong.ui.mine.adapter.MyAttentionAdapter;
import com.belvotix.jinong.ui.mine.entity.MyAttentionBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AttentionAndFansActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.recyclerView_user_list)
    RecyclerView recyclerViewUserList;
    /**
     * Stays 0 when the extra is missing; with 0 no adapter is built and getUserList returns
     * without a request.
     */
    private int type;

    //    type==1 我的关注  type==2我的粉丝
    private List<MyAttentionBean.DataBean.RecordsBean> myAttentionBeanList = new ArrayList<>();

    private MyAttentionAdapter myAttentionAdapter;

    /**
     * Pages start at 1 and each request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int initLayout() {
        return R.layout.activity_attention_and_fans;
    }

    @Override
    public void initView() {

        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type", 0);
        }

        if (type == 1) {
            titleBar.setTitle(getString(R.string.str_attention));
        } else {
            titleBar.setTitle(getString(R.string.str_fans));
        }

        initUserList();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the answer replace the whole list instead of
                // appending.
                pageNum = 1;
                getUserList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the request and stepped back if the request fails, so
                // the next load-more asks for the page that did not load.
                pageNum++;
                getUserList();
            }
        });


        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData() {
        getUserList();
    }


    private void getUserList() {
        String url;

        // Type 1 reads the followed list and type 2 the followers; any other value sends no
        // request.
        if (type == 1) {
            url = "/user/concernList";
        } else if (type == 2) {
            url = "/user/fansList";
        } else {
            return;
        }

        RxHttp.get(url)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(MyAttentionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                    // One method serves the first load, refresh, load-more and the reload after a
                    // follow. Only the animation that is actually running is ended, and neither is
                    // touched for the first load.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    // Rows are shown only when the answer succeeds and carries at least one
                    // record; every other answer takes the else branch.
                    if (bean.isSuccess() && bean.getData().getRecords().size() > 0) {
                        showEmptyLayout(false);
                        if (pageNum == 1) {
                            // On page 1 the field is pointed at the new records and the adapter
                            // gets the same list, dropping every row loaded before.
                            myAttentionBeanList = bean.getData().getRecords();
                            myAttentionAdapter.setList(myAttentionBeanList);
                        } else {
                            myAttentionBeanList.addAll(bean.getData().getRecords());
                            myAttentionAdapter.addData(bean.getData().getRecords());
                        }
                    } else {
                        // An empty first page shows the empty layout. An empty later page that
                        // succeeded keeps pageNum: after pages 1 to 3, an empty page 4 leaves
                        // pageNum at 4, and the next load-more asks for page 5.
                        if (pageNum == 1) {
                            showEmptyLayout(true);
                        } else {
                            // An answer with success false steps pageNum back so the page is asked
                            // for again.
                            if (!bean.isSuccess()) {
                                pageNum--;
                            }
                            MyToastUtils.showShort(getString(R.string.str_no_more));
                        }
                    }
                }, error -> {
                    // A failed request steps back only above page 1, e.g. a failed page 3 sets
                    // pageNum to 2 so the next load-more asks for 3 again, while a failed page 1
                    // stays at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    MyToastUtils.showShort(error.getMessage());
                });
    }

    private void initUserList() {
        // With no valid type the RecyclerView gets no adapter, and getUserList also sends nothing
        // for type 0, so the adapter is never reached.
        if (type == 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewUserList.setLayoutManager(linearLayoutManager);
        myAttentionAdapter = new MyAttentionAdapter(myAttentionBeanList, type);
        recyclerViewUserList.setAdapter(myAttentionAdapter);
        myAttentionAdapter.addChildClickViewIds(R.id.tv_attention, R.id.iv_user_photo);
        myAttentionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // Sends the row's user id to the follow endpoint, which covers following
                        // and unfollowing alike.
                        attentionUser(String.valueOf(myAttentionBeanList.get(position).getId()));
                        break;
                    case R.id.iv_user_photo:
                        // The home page opens only when AppUtils.isFastClick(false) returns true;
                        // otherwise the tap is dropped.
                        if (!AppUtils.isFastClick(false)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", myAttentionBeanList.get(position).getId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                }
            }
        });
    }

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
                        // After a successful follow change the list reloads from page 1, replacing
                        // any later pages already shown.
                        pageNum = 1;
                        getUserList();
                    }
                }, error -> {
                    MyToastUtils.showShort(error.getMessage());
                });
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void showEmptyLayout(boolean isShowEmpty) {
        if (isShowEmpty) {
            recyclerViewUserList.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerViewUserList.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        }
    }

}
