/*
 * Shows paged user search results in a list with load-more paging, an empty-state view and a
 * follow button on each row. A search starts when the host passes a query to setSearchContent,
 * which resets to page 1 and sends a GET; each load-more gesture advances pageNum and fetches the
 * next page. Page 1 results replace the list and later pages are appended; an empty page 1 shows
 * the empty view, while an empty later page marks the end of the data. A failed page rolls pageNum
 * back, and a successful follow reloads the list from page 1.
 */
package com.belvotix.jinong.ui.home.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.home.tabfragment.adapter.NewsAgreeUserListAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.NewsAgreeListBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * @desc: 用户搜索
 */

public class SearchUserFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    //接收搜索信息
    private String searchContent;
    /**
     * One-based page index sent to the server; it is advanced before a load-more request and
     * reverted if that request fails, so the same page is asked for again on retry.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private NewsAgreeUserListAdapter agreeUserListAdapter;
    private List<NewsAgreeListBean.DataBean.RecordsBean> searchUserList = new ArrayList<>();
    /**
     * Holds the in-flight search so the next search can dispose it, which keeps an older response
     * from landing after a newer query's.
     */
    private Disposable searchDisposable;

    /**
     * Resets to page 1 so the response replaces the list rather than appending to it; the
     * request's callbacks use the views and adapter set up in initView.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        pageNum = 1;
        searchUserData();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off, so only the bottom load-more gesture pages; new queries come
        // through setSearchContent.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, 1 becomes 2 and the next request asks for records 11 to 20 at 10
                // per page.
                pageNum++;
                searchUserData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerViewSearch.setLayoutManager(linearLayoutManager);
        agreeUserListAdapter = new NewsAgreeUserListAdapter(searchUserList);
        recyclerViewSearch.setAdapter(agreeUserListAdapter);
        // Only taps on the tv_attention view of a row reach the child-click listener.
        agreeUserListAdapter.addChildClickViewIds(R.id.tv_attention);
        agreeUserListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //关注用户
                attentionUser(String.valueOf(searchUserList.get(position).getId()));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    private void searchUserData() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Sends name, type, pageNum and pageSize as query parameters; the previous request was
        // disposed above.
        searchDisposable = RxHttp.get("/history/search")
                .add("name", searchContent)
                .add("type", "2")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(NewsAgreeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                }).doFinally(() -> {
                    // Ends the load-more spinner only when one is running, so first-page searches
                    // leave it alone.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(newsAgreeListBean -> {
                    if (newsAgreeListBean.isSuccess()) {
                        if (newsAgreeListBean.getData().getRecords().size() > 0) {
                            showEmptyView(false);
                            // Clears an earlier no-more-data flag so paging can go on for a new
                            // result set.
                            smartRefreshLayout.setNoMoreData(false);
                            if (pageNum == 1) {
                                // On page 1 the field takes the response's list and the adapter is
                                // given the whole list.
                                searchUserList = newsAgreeListBean.getData().getRecords();
                                agreeUserListAdapter.setList(searchUserList);
                            } else {
                                searchUserList.addAll(newsAgreeListBean.getData().getRecords());
                                agreeUserListAdapter.addData(newsAgreeListBean.getData().getRecords());
                            }
                        } else {
                            // An empty first page means no matches at all, so the empty view
                            // replaces the list.
                            if (pageNum == 1) {
                                searchUserList.clear();
                                showEmptyView(true);
                            } else {
                                // An empty later page marks the end, which stops further load-more
                                // gestures.
                                smartRefreshLayout.setNoMoreData(true);
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else if (pageNum > 1) {
                        // A failed later page undoes the increment; for example, 3 goes back to 2,
                        // so the next load-more asks for page 3 again.
                        pageNum--;
                    }

                }, throwable -> {
                    // Errors revert the page in the same way; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    //关注用户
    private void attentionUser(String userId) {
        // Posts the row's user id as a form field.
        RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    // On success the search reruns from page 1; an unsuccessful response is
                    // ignored and only thrown errors show a toast.
                    if (baseBean.isSuccess()) {
                      pageNum=1;
                        searchUserData();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    //控制无数据状态的显示和隐藏
    private void showEmptyView(boolean isShow) {
        // The empty view and the refresh layout are toggled together, so exactly one of them is
        // visible.
        if (isShow) {
            clNoData.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
