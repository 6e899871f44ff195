/*
 * Shows the users who agreed with one article, page by page, and lets the viewer follow a user or
 * open a user's home page. The article id comes from the "articleId" intent extra.
 * getAgreeListData requests the current pageNum, replaces the rows on page 1 and appends them on
 * later pages. Pull-to-refresh sets pageNum to 1 and load-more increments it, and failed requests
 * step it back. A successful follow reloads from page 1. The response handler uses the adapter
 * created in initView.
 */
package com.belvotix.jinong.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.belvotix.jinong.ui.home.tabfragment.adapter.NewsAgreeUserListAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.NewsAgreeListBean;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AgreeListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recy_agree_list)
    RecyclerView recyAgreeList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private NewsAgreeUserListAdapter agreeUserListAdapter;

    /**
     * The click handlers read this list by adapter position, so it is kept in step with the
     * adapter: it is replaced by the page 1 records and extended by later pages.
     */
    List<NewsAgreeListBean.DataBean.RecordsBean> newsAgreeList = new ArrayList<>();

    /**
     * The 1-based page number sent with the next request, shared by refresh, load-more and follow.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * If this is empty, initData sends no request and the list stays blank.
     */
    private String articleId;

    @Override
    public int initLayout() {
        return R.layout.activity_agree_list;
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

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the rows instead of appending
                // them.
                pageNum = 1;
                getAgreeListData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and the failure paths lower it
                // again.
                pageNum++;
                getAgreeListData();
            }
        });
        initAgreeList();
    }

    @Override
    public void initData() {
        // getExtras() returns null when the activity was started without extras, and this line
        // then throws.
        articleId = getIntent().getExtras().getString("articleId");
        if (!TextUtils.isEmpty(articleId)) {
            getAgreeListData();
        }
    }

    /**
     * Sends a GET request with articleId, pageNum and pageSize, parses the reply into
     * NewsAgreeListBean, and handles it on the main thread.
     */
    private void getAgreeListData() {
        RxHttp.get("/article/userListByArticleId")
                .add("articleId", articleId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(NewsAgreeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                    // doFinally runs after both success and error, so the spinner that started the
                    // request is always stopped.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // For example, page 1 with 10 records replaces the list, and page 3 with 4
                        // records appends them. An empty later page only shows a toast and keeps
                        // pageNum, so after an empty page 2 the next load-more asks for page 3. An
                        // empty page 1 leaves the old rows showing.
                        if (bean.getData().getRecords().size() > 0) {
                            if (pageNum == 1) {
                                newsAgreeList = bean.getData().getRecords();
                                agreeUserListAdapter.setList(newsAgreeList);
                            } else {
                                newsAgreeList.addAll(bean.getData().getRecords());
                                agreeUserListAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            if (pageNum != 1) {
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else if (pageNum > 1) {
                        // After a failed later page the number steps back, so the next load-more
                        // asks for the same page again; page 1 never goes below 1.
                        pageNum--;
                    }
                }, throwable -> {

                    if (pageNum > 1) {
                        pageNum--;
                    }
                    // The error message from the throwable is shown to the user as it is.
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void initAgreeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyAgreeList.setLayoutManager(layoutManager);

        agreeUserListAdapter = new NewsAgreeUserListAdapter(newsAgreeList);
        recyAgreeList.setAdapter(agreeUserListAdapter);

        // Only taps on these two child views reach the listener below.
        agreeUserListAdapter.addChildClickViewIds(R.id.tv_attention, R.id.iv_user_photo);
        agreeUserListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // The record's getId value is sent as the user id to follow.
                        attentionUser(String.valueOf(newsAgreeList.get(position).getId()));
                        break;
                    case R.id.iv_user_photo:
                        // When AppUtils.isFastClick(false) returns false, the tap is ignored.
                        if (!AppUtils.isFastClick(false)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The target screen receives the same record id as an int under "userId".
                        bundle.putInt("userId", newsAgreeList.get(position).getId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Posts the user id as a form. On success it reloads from page 1, which drops any appended
     * pages so that follow states come back fresh. On failure it only shows a toast.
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
                        getAgreeListData();
                    }
                }, throwable -> {

                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
