/*
 * Shows paged results of a general search for the term that the host activity passes in through
 * setSearchContent, which resets to page 1 and queries the server. A load-more pull increments
 * pageNum and fetches the next page. Page 1 replaces the list, later pages append to it, and an
 * empty first page swaps in the no-data view. Taps on item children trigger follow, share, like,
 * view-count and profile actions, and a follow or article operation that succeeds reloads from
 * page 1. Every request goes into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.belvotix.jinong.ui.home.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.entity.SearchNewsBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.HomeNewsAdapter;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopNewsShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SearchAllFragment extends BaseLazyFragment {

    /**
     * The next page to request, counted from 1, with pageSize rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HomeNewsAdapter homeNewsAdapter;
    private List<RecordsBean> searchNewsList = new ArrayList<>();

    /**
     * The current query term. It is null until setSearchContent is first called, and it is sent as
     * the name parameter of every page request.
     */
    private String searchContent;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Called by SearchActivity for each new search. Response handling uses homeNewsAdapter and
     * smartRefreshLayout, so initView must have run before a result arrives.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        pageNum = 1;
        searchNewsData();
    }

    /**
     * The lazy-load hook fetches nothing, so results load only after a term is set.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off. Only load-more pages through the results, and a new term
        // restarts at page 1 through setSearchContent.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                searchNewsData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerViewSearch.setLayoutManager(layoutManager);
        homeNewsAdapter = new HomeNewsAdapter(mActivity,searchNewsList);
        recyclerViewSearch.setAdapter(homeNewsAdapter);

    }

    @Override
    protected void initData() {
        homeNewsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.iv_agree, R.id.ll_share_click, R.id.iv_user_photo,R.id.iv_news_images);
        // Each case reads the row at position from searchNewsList, so that list must line up with
        // the rows the adapter shows.
        homeNewsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_attention:
                    //关注
                    attentionUser(String.valueOf(searchNewsList.get(position).getUserId()));
                    break;
                case R.id.ll_share_click:
                    //分享
                    showSharePop(String.valueOf(searchNewsList.get(position).getId()),searchNewsList.get(position).getIsPassages(),searchNewsList.get(position).getTitle(),searchNewsList.get(position).getContent());
                    break;
                case R.id.iv_agree:
                    //点赞
                    agreeNews(String.valueOf(searchNewsList.get(position).getId()), "2");
                    break;
                case R.id.iv_user_photo:
                    //用户主页
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId",searchNewsList.get(position).getUserId());
                    startActivity(MyHomePageActivity.class,bundle);
                    break;
                case R.id.iv_news_images:
                    //浏览1 点赞2
                    Bundle urlBundle = new Bundle();
                    // Records a view (status 1) before opening the link. On success this also
                    // reloads the results from page 1.
                    agreeNews(String.valueOf(searchNewsList.get(position).getId()), "1");
                    urlBundle.putString("url",searchNewsList.get(position).getLink());
                    startActivity(WebViewActivity.class,urlBundle);
                    break;
                default:
                    break;
            }
        });
        homeNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Continues only when AppUtils.isFastClick(false) returns true. Users who are not
                // logged in go to LoginActivity instead of the detail page.
                if (!AppUtils.isFastClick(false)) {
                    return;
                }

                //判断是否登录
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                int itemType = searchNewsList.get(position).getItemType();
                // Only item types 0 and 1 open NewsDetailActivity; a tap on any other type does
                // nothing.
                if (itemType == 0 || itemType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsType", searchNewsList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(searchNewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });
    }

    private void searchNewsData(){
        // The page is captured at request time because pageNum can change before the response
        // arrives, for example when a new term resets it to 1 while page 3 is loading.
        final int requestPage = pageNum;
        compositeDisposable.add(RxHttp.get("/history/search")
                .add("name", searchContent)
                .add("type", "1")
                .add("pageNum", requestPage)
                .add("pageSize", pageSize)
                .asClass(SearchNewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                    // Runs after both success and error, and ends the load-more spinner if this
                    // request came from a pull.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(searchNewsBean -> {
                    if (searchNewsBean.isSuccess()) {
                        // A non-empty page re-enables load-more and shows the list. Page 1
                        // replaces the results, and later pages append to them.
                        if (searchNewsBean.getData().getRecords().size() > 0) {
                            showEmptyView(false);
                            smartRefreshLayout.setNoMoreData(false);
                            if(requestPage == 1){
                                searchNewsList = searchNewsBean.getData().getRecords();
                                homeNewsAdapter.setList(searchNewsList);
                            }else {
                                searchNewsList.addAll(searchNewsBean.getData().getRecords());
                                homeNewsAdapter.addData(searchNewsBean.getData().getRecords());
                            }
                        } else {
                            // An empty first page means no matches and shows the no-data view. An
                            // empty later page means the end of the results, so load-more is
                            // turned off.
                            if (requestPage == 1) {
                                searchNewsList.clear();
                                showEmptyView(true);
                            }else{
                                smartRefreshLayout.setNoMoreData(true);
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else {
                        // A response whose success flag is false rolls back the page like a
                        // network error does, but shows no toast.
                        restorePage(requestPage);
                    }
                }, throwable -> {
                    restorePage(requestPage);
                    MyToastUtils.showShort(throwable.getMessage());
                }));
    }

    /**
     * Undoes the increment from a failed load-more so that the next pull asks for the same page
     * again. For example, if page 3 fails while pageNum is 3, pageNum returns to 2 and the next
     * pull requests 3. Page 1 is never rolled back, and pageNum is left alone if it has moved on
     * since the request.
     */
    private void restorePage(int requestPage) {
        if (requestPage > 1 && pageNum == requestPage) {
            pageNum--;
        }
    }

    /**
     * Follows the author of a row. A successful follow reloads from page 1 so the rows show the
     * new state.
     */
    private void attentionUser(String userId) {
        compositeDisposable.add(RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        pageNum = 1;
                        searchNewsData();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                }));
    }

    /**
     * Posts an article operation with the status chosen by the caller, and on success reloads the
     * first page.
     */
    private void agreeNews(String articleId, String status) {
        compositeDisposable.add(RxHttp.postForm("/operation/articleOperation")
                .add("articleId", articleId)
                .add("status", status)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        pageNum = 1;
                        searchNewsData();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                }));
    }

    /**
     * Builds a new share popup for each tap, and keeps the latest one in popNewsShare and
     * newsSharePop.
     */
    private void showSharePop(String newsId,int isPassages,String title,String content) {
        popNewsShare = new PopNewsShare(mContext, mActivity,newsId,isPassages,title,content);
        newsSharePop = new XPopup.Builder(mContext)
                .asCustom(popNewsShare)
                .show();
    }
    /**
     * 根据是否有数据来改变页面状态
     */
    private void showEmptyView(boolean NoData) {
        // The two views swap, so exactly one of the list and the no-data panel is visible.
        if (NoData) {
            clNoData.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroyView() {
        // clear disposes pending requests so no response callback runs against a destroyed view.
        // The container stays usable if the view is created again.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_search_all;
    }
}
