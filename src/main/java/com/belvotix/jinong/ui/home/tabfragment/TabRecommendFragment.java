/*
 * Builds the recommend tab of the home screen from the server. It shows a banner carousel, a grid
 * of poster entries, two three-item hot lists (browse and share), a three-item pinned article list
 * and a paged article feed. loadData and each pull gesture call refreshData, which fires six
 * independent RxHttp requests; their results arrive on the main thread and replace or extend list
 * fields that the adapters and click handlers share. Article clicks go through a login check and
 * then either open detail, web or profile screens or post like and follow operations. Those
 * operations refresh single rows with payload notifications.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.SkeletonScreen;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.home.activity.RankingListActivity;
import com.belvotix.jinong.ui.home.entity.AdvertisingBean;
import com.belvotix.jinong.ui.home.entity.AttentionBean;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.shop.ShopActivity;
import com.belvotix.jinong.ui.home.tabfragment.adapter.HomeNewsAdapter;
import com.belvotix.jinong.ui.home.tabfragment.adapter.RecommendGridViewAdapter;
import com.belvotix.jinong.ui.home.tabfragment.adapter.RecommendRankingListAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.BannerBean;
import com.belvotix.jinong.ui.home.tabfragment.entity.NewestNewsBean;
import com.belvotix.jinong.ui.home.tabfragment.entity.RecommendHotListBean;
import com.belvotix.jinong.ui.home.tabfragment.event.ChangeTagEvent;
import com.belvotix.jinong.ui.home.tabfragment.listener.IRefreshListener;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.BitmapUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.PopNewsShare;
import com.belvotix.jinong.widget.ScrollBanner;
import com.belvotix.jinong.widget.SkeletonScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * A lazily loaded home tab; it also implements IRefreshListener so the host can ask it to scroll
 * back to the top.
 */
public class TabRecommendFragment extends BaseLazyFragment implements IRefreshListener {

    @BindView(R.id.xbanner)
    ScrollBanner xbanner;
    @BindView(R.id.grid_view_tab)
    MyGridView gridViewTab;
    /**
     * Created once in initGridView; getGridAdvertising only pushes new data into it when it
     * already exists.
     */
    private RecommendGridViewAdapter gridViewAdapter;
    private String TAG = "TabRecommendFragment";
    @BindView(R.id.cl_hot_list)
    ConstraintLayout clHotList;
    @BindView(R.id.ll_look_more)
    LinearLayout llLookMore;
    @BindView(R.id.recy_browse_list)
    RecyclerView recyBrowseList;
    private RecommendRankingListAdapter browseRankingListAdapter;
    @BindView(R.id.recy_share_list)
    RecyclerView recyShareList;
    private RecommendRankingListAdapter shareRankingListAdapter;
    @BindView(R.id.iv_share_list)
    ImageView ivShareList;
    @BindView(R.id.iv_look_list)
    ImageView ivLookList;
    @BindView(R.id.newestScrollView)
    NestedScrollView newestScrollView;
    @BindView(R.id.recyclerView_news_top3)
    RecyclerView recyclerViewNewsTop3;
    /**
     * Poster entries backing the grid; the grid click handler indexes this field by position, so
     * it must hold the same order the adapter shows.
     */
    private List<AdvertisingBean.DataBean> gridAdvertisingList = new ArrayList<>();
    private List<RecordsBean> browseRankingList = new ArrayList<>();
    private List<RecordsBean> shareRankingList = new ArrayList<>();
    /**
     * Selects which hot list is visible: 1 shows the browse list, any other value shows the share
     * list.
     */
    private int currentHotListType = 1;
    private HomeNewsAdapter newsAdapter;
    /**
     * Page of the article feed to request; 1 means replace the feed, higher values append to it.
     */
    private int pageNum = 1;
    /**
     * Always set back to 10 by both pull listeners, so every feed page asks for ten articles.
     */
    private int pageSize = 10;
    /**
     * Feed rows in adapter order; the feed click handlers and attentionUser look items up here by
     * adapter position.
     */
    private List<RecordsBean> recommendNewsList = new ArrayList<>();
    /**
     * Rows of the pinned three-article list, kept in step with top3NewsAdapter the same way the
     * feed list is kept with newsAdapter.
     */
    private List<RecordsBean> recommendTop3NewsList = new ArrayList<>();
    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;
    private int id;
    private SkeletonScreen skeletonScreen;
    /**
     * Banner entries from the server; the banner click handler reads type, code and link from here
     * by position.
     */
    private List<BannerBean.DataBean> mBannerList = new ArrayList<>();
    /**
     * Raw list handed to the banner view: one picture value per banner entry, or a single drawable
     * resource id when the server sends no entries.
     */
    private List mBannerPicList = new ArrayList<>();
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Placeholder shown over the pinned list until its first request ends; it is hidden in that
     * request's doFinally.
     */
    private SkeletonScreen top3SkeletonScreen;
    private HomeNewsAdapter top3NewsAdapter;
    /**
     * Read from preferences in initData and used only when building the match URL for a banner
     * click.
     */
    private String token;

    /**
     * Android recreates the fragment with this constructor; initView reads id from the arguments.
     */
    public TabRecommendFragment() {
    }

    /**
     * Stores the tab id directly; the no-argument path restores it from the "id" argument in
     * initView instead.
     */
    public TabRecommendFragment(int id) {
        this.id = id;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    /**
     * Starts all six section requests at once with no ordering between them. Only the two article
     * requests end the pull indicator, so it stops when whichever of them finishes first. A
     * load-more pull also re-requests the banner, grid, pinned list and hot lists; only the feed
     * request uses pageNum.
     */
    private void refreshData() {

        getBannerData();
        getGridAdvertising();
        getRecommendTop3NewsData();
        getRecommendNewsData();
        getRecommendHotList(1);
        getRecommendHotList(2);
    }

    /**
     * Ends only the gesture that is actually running, so it can be called from both article
     * requests and after either kind of pull.
     */
    private void stopRefresh() {
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();
        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");

        // Both gestures are on; automatic load-more at the end of the list is turned off, so a
        // page is only fetched by an explicit pull-up.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting to page 1 makes getRecommendNewsData replace the feed instead of
                // appending to it.
                pageNum = 1;
                pageSize = 10;
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Moves to the next page before the request; getRecommendNewsData steps it back if
                // that page fails, so a failed page 2 is asked for again on the next pull.
                pageNum++;
                pageSize = 10;
                refreshData();
            }
        });
        // Adapters, listeners and skeleton screens must exist before any request result arrives,
        // since the callbacks call them without null checks; changeHotListCheck then applies the
        // default browse view.
        initGridView();
        initHotList();
        initTop3News();
        initNews();
        changeHotListCheck();
    }

    @Override
    protected void initData() {

        // Registers a two-page first-use guide under the label "guide1"; the guide library uses
        // the label to count how often it has already been shown.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .setShowCounts(1)//设置重复显示次数
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_recommend))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_publish))
                .show();

        // The token falls back to the string "0" when nothing is stored under that key.
        token = (String) SpUtils.get(mContext, "tokon", "0");
    }

    private void getBannerData() {

        // Loads the banner entries and rebuilds the carousel on success; a failed response leaves
        // the current banner untouched, and a network error only shows a toast.
        RxHttp.get("/banner/bannerList")
                .asClass(BannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {

                    if (bean.isSuccess() != false) {
                        mBannerList = bean.getData();
                        initBanner();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Fetches the type-1 poster list for the grid; an empty or unsuccessful response keeps the
     * grid as it was.
     */
    private void getGridAdvertising() {

        RxHttp.get("/poster/posterApiList")
                .add("type", 1)
                .asClass(AdvertisingBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData().size() > 0) {

                        gridAdvertisingList = bean.getData();

                        // A local entry with jump type 4 is put first in the list, so grid
                        // position 0 always opens the SuzerainActivity branch of the grid click
                        // handler. It is only added when the server returned at least one poster.
                        AdvertisingBean.DataBean bean1 = new AdvertisingBean.DataBean();
                        bean1.setJumpType(4);
                        bean1.setImage("http://img.agri.example/img/fd1d21757ac8432794b9831c4513c9bc2023-08-31.png?Expires=2639546552&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE");
                        gridAdvertisingList.add(0, bean1);

                        if (gridViewAdapter != null)
                            gridViewAdapter.setNewData(gridAdvertisingList);
                    }

                }, throwable -> {

                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Fetches the top three records of one hot list: type 1 fills the browse list and type 2 the
     * share list. An empty result keeps whatever the list showed before.
     */
    private void getRecommendHotList(int type) {

        RxHttp.get("/billboard/selectBrowseBillboardList")
                .add("type", type)
                .add("pageNum", 1)
                .add("pageSize", 3)
                .asClass(RecommendHotListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {

                        if (bean.getData().getRecords().size() > 0) {

                            if (type == 1) {

                                // The field is reassigned together with the adapter data because
                                // the item click handlers read the field by position.
                                browseRankingList = bean.getData().getRecords();
                                browseRankingListAdapter.setList(browseRankingList);
                            } else {

                                shareRankingList = bean.getData().getRecords();
                                shareRankingListAdapter.setList(shareRankingList);
                            }
                        }

                    }
                }, throwable -> {

                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Rebuilds the picture list on each call, so a refresh shows exactly the latest banner
     * entries.
     */
    private void initBanner() {
        mBannerPicList.clear();
        if (mBannerList.size() > 0) {
            for (int i = 0; i < mBannerList.size(); i++) {
                mBannerPicList.add(mBannerList.get(i).getPicture());
            }
        } else {
            // With no server entries the carousel still shows one local picture, but the click
            // handler below ignores it because mBannerList is empty.
            mBannerPicList.add(R.mipmap.bg_recommend_banner);
        }
        xbanner.setBannerData(mBannerPicList);
        // Turns the carousel automatically; the value is the delay between pages.
        xbanner.setAutoPalyTime(3000);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BitmapUtils.bitmapBanner2(getActivity(), (ImageView) (view), model);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (mBannerList != null && mBannerList.size() > 0) {
                    // Type 1 posts a ChangeTagEvent with the entry's code for other screens to
                    // react to, type 2 opens the link in WebViewActivity, and type 3 opens the
                    // shop; other types do nothing.
                    if (mBannerList.get(position).getType() == 1) {//1分类2链接3商品

                        ChangeTagEvent event = new ChangeTagEvent(mBannerList.get(position).getCode());
                        EventBus.getDefault().post(event);

                    } else if (mBannerList.get(position).getType() == 2) {

                        Bundle bundle = new Bundle();
                        // Links containing the "singerMatch" marker are rebuilt. The text after
                        // the first "=" becomes the id and is sent with the stored token. For
                        // example, "page?id=42" splits into "page?id" and "42", so id=42 is used;
                        // with more than one "=" only the second piece is taken.
                        if (mBannerList.get(position).getLink().contains("singerMatch")) {
                            String[] ss = mBannerList.get(position).getLink().split("=");
                            bundle.putString("url", "https://match.agri.example/tpa/?token=" + token + "&id=" + ss[1]);
                        } else {
                            bundle.putString("url", mBannerList.get(position).getLink());
                        }

                        startActivity(WebViewActivity.class, bundle);
                    } else if (mBannerList.get(position).getType() == 3) {
                        startActivity(ShopActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Adapter and click handler both work on gridAdvertisingList. The handler dispatches on the
     * entry's jump type: 1 posts a tag-change event, 2 opens the link, and 3 and 4 need a login
     * before opening the shop or SuzerainActivity.
     */
    private void initGridView() {

        gridViewAdapter = new RecommendGridViewAdapter(mActivity, gridAdvertisingList);
        gridViewTab.setAdapter(gridViewAdapter);
        gridViewAdapter.setOnItemClickListener(new RecommendGridViewAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A click that AppUtils.isFastClick(false) rejects is dropped before any
                // navigation.
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (gridAdvertisingList.get(position).getJumpType() == 1) {

                    ChangeTagEvent event = new ChangeTagEvent(gridAdvertisingList.get(position).getCode());
                    EventBus.getDefault().post(event);
                } else if (gridAdvertisingList.get(position).getJumpType() == 2) {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", gridAdvertisingList.get(position).getLink());
                    startActivity(WebViewActivity.class, bundle);
                } else if (gridAdvertisingList.get(position).getJumpType() == 3) {

                    if (!LoginManager.isLogin(mActivity)) {
                        startActivity(LoginActivity.class);
                    } else {
                        startActivity(ShopActivity.class);
                    }
                } else if (gridAdvertisingList.get(position).getJumpType() == 4) {

                    if (!LoginManager.isLogin(mActivity)) {
                        startActivity(LoginActivity.class);
                    } else {
                        startActivity(SuzerainActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Sets up two vertical lists that share one adapter class, told apart by
     * setCurrentHotListType. Both exist at all times and changeHotListCheck only swaps their
     * visibility.
     */
    private void initHotList() {

        LinearLayoutManager browseLayoutManager = new LinearLayoutManager(mActivity);
        recyBrowseList.setLayoutManager(browseLayoutManager);
        browseRankingListAdapter = new RecommendRankingListAdapter(browseRankingList);
        browseRankingListAdapter.setCurrentHotListType(1);
        recyBrowseList.setAdapter(browseRankingListAdapter);

        LinearLayoutManager shareLayoutManager = new LinearLayoutManager(mActivity);
        recyShareList.setLayoutManager(shareLayoutManager);
        shareRankingListAdapter = new RecommendRankingListAdapter(shareRankingList);
        shareRankingListAdapter.setCurrentHotListType(2);
        recyShareList.setAdapter(shareRankingListAdapter);

        // Opening a hot-list record needs a login; the detail screen gets the record's isPassages
        // value as newsType and its id as a string.
        browseRankingListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsType", browseRankingList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(browseRankingList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });
        shareRankingListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsType", shareRankingList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(shareRankingList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Shows one hot list and hides the other, and switches the container background to match the
     * selected tab.
     */
    private void changeHotListCheck() {

        if (currentHotListType == 1) {
            recyBrowseList.setVisibility(View.VISIBLE);
            recyShareList.setVisibility(View.GONE);
            clHotList.setBackgroundResource(R.mipmap.bg_hot_list_check_browse);
        } else {

            recyBrowseList.setVisibility(View.GONE);
            recyShareList.setVisibility(View.VISIBLE);
            clHotList.setBackgroundResource(R.mipmap.bg_hot_list_check_share);
        }
    }

    /**
     * Always asks for page 1 with three items, whatever pageNum is. An empty or failed result
     * hides the pinned list instead of leaving old rows visible. doFinally runs after success and
     * after error, so the skeleton is hidden and the pull indicator stopped either way.
     */
    private void getRecommendTop3NewsData() {

        RxHttp.get("/article/recommendTopArticle")
                .add("pageNum", 1)
                .add("pageSize", 3)
                .asClass(NewestNewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                    top3SkeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {

                    if (bean.isSuccess()) {

                        if (bean.getData().getRecords().size() > 0) {

                            recyclerViewNewsTop3.setVisibility(View.VISIBLE);
                            recommendTop3NewsList = bean.getData().getRecords();
                            top3NewsAdapter.setList(recommendTop3NewsList);
                        } else {

                            recyclerViewNewsTop3.setVisibility(View.GONE);
                        }

                    } else {

                        recyclerViewNewsTop3.setVisibility(View.GONE);
                        MyToastUtils.showShort(bean.getMessage());
                    }

                }, throwable -> {

                    recyclerViewNewsTop3.setVisibility(View.GONE);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Requests page pageNum of the feed. Page 1 replaces the list and adapter data, while later
     * pages append the same records to both so positions stay aligned. An empty later page marks
     * the layout as having no more data.
     */
    private void getRecommendNewsData() {

        RxHttp.get("/article/recommendArticle")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(NewestNewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                    // Runs on success and on error, so the skeleton never stays over the feed
                    // after the first answer.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {

                    if (bean.isSuccess()) {

                        if (bean.getData().getRecords().size() > 0) {

                            recyclerViewNews.setVisibility(View.VISIBLE);
                            if (pageNum == 1) {

                                recommendNewsList = bean.getData().getRecords();
                                newsAdapter.setList(recommendNewsList);
                            } else {

                                recommendNewsList.addAll(bean.getData().getRecords());
                                newsAdapter.addData(bean.getData().getRecords());
                            }
                        } else {

                            if (pageNum == 1) {
                                recyclerViewNews.setVisibility(View.GONE);
                            } else {

                                smartRefreshLayout.setNoMoreData(true);
                            }

                        }

                    } else {

                        // An unsuccessful response or a failure hides the whole list on the first
                        // page. A failed later page is rolled back so the next pull asks for it again.
                        if (pageNum == 1) {
                            recyclerViewNews.setVisibility(View.GONE);
                        } else {
                            pageNum--;
                        }
                    }

                }, throwable -> {

                    // On a network error, page 1 hides the feed and a later page is stepped back,
                    // the same as for an unsuccessful response, and the error message is also
                    // shown.
                    if (pageNum == 1) {
                        recyclerViewNews.setVisibility(View.GONE);
                    } else {
                        pageNum--;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * The pinned list's handlers read recommendTop3NewsList by position and pass isTop3 = true, so
     * like and follow results refresh rows in top3NewsAdapter.
     */
    private void initTop3News() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewNewsTop3.setLayoutManager(layoutManager);
        top3NewsAdapter = new HomeNewsAdapter(mActivity, recommendTop3NewsList);
        recyclerViewNewsTop3.setAdapter(top3NewsAdapter);
        //添加item中子控件点击事件
        top3NewsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_user_photo, R.id.iv_news_images);
        //子View点击事件监听(局部刷新使用)
        top3NewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Child clicks check the login first and the fast-click guard second; the row
                // click handler below checks them the other way round.
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (!AppUtils.isFastClick(true)) {

                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_attention:

                        attentionUser(String.valueOf(recommendTop3NewsList.get(position).getUserId()), true, position);
                        break;
                    case R.id.ll_agree_click:

                        agreeNews(String.valueOf(recommendTop3NewsList.get(position).getId()), "2", true, position);
                        break;
                    case R.id.ll_share_click:

                        showSharePop(String.valueOf(recommendTop3NewsList.get(position).getId()),
                                recommendTop3NewsList.get(position).getIsPassages(), recommendTop3NewsList.get(position).getTitle(),
                                recommendTop3NewsList.get(position).getContent());
                        break;
                    case R.id.iv_user_photo:

                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", recommendTop3NewsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                    case R.id.iv_news_images:

                        // Tapping the article image posts status "1" before opening the link;
                        // agreeNews only refreshes the row for status "2", so this call changes
                        // nothing on screen.
                        agreeNews(String.valueOf(recommendTop3NewsList.get(position).getId()), "1", true, position);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", recommendTop3NewsList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle1);
                        break;
                }
            }
        });

        // Rows whose isPassages is neither 0 nor 1 open nothing, even after the login check.
        top3NewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                int newsType = recommendTop3NewsList.get(position).getIsPassages();
                if (newsType == 0 || newsType == 1) {//0 图文  1文章

                    Bundle bundle = new Bundle();
                    bundle.putInt("newsType", recommendTop3NewsList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(recommendTop3NewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });

        // The skeleton wraps the list together with its adapter and stays visible until
        // getRecommendTop3NewsData hides it.
        top3SkeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNewsTop3, top3NewsAdapter, R.layout.item_skeleton_news);
    }

    /**
     * Same wiring as initTop3News but for the paged feed, passing isTop3 = false to the shared
     * like and follow methods.
     */
    private void initNews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(layoutManager);
        newsAdapter = new HomeNewsAdapter(mActivity, recommendNewsList);
        recyclerViewNews.setAdapter(newsAdapter);
        //设置加载完毕后显示的页面
        View noMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_footer_no_more, null);
        newsAdapter.addFooterView(noMoreView);
        //添加item中子控件点击事件
        newsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_user_photo, R.id.iv_news_images);
        //子View点击事件监听(局部刷新使用)
        newsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (!AppUtils.isFastClick(true)) {

                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_attention:

                        attentionUser(String.valueOf(recommendNewsList.get(position).getUserId()), false, position);
                        break;
                    case R.id.ll_agree_click:

                        agreeNews(String.valueOf(recommendNewsList.get(position).getId()), "2", false, position);
                        break;
                    case R.id.ll_share_click:

                        showSharePop(String.valueOf(recommendNewsList.get(position).getId()),
                                recommendNewsList.get(position).getIsPassages(), recommendNewsList.get(position).getTitle(),
                                recommendNewsList.get(position).getContent());

                        break;
                    case R.id.iv_user_photo:

                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", recommendNewsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                    case R.id.iv_news_images:

                        agreeNews(String.valueOf(recommendNewsList.get(position).getId()), "1", false, position);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", recommendNewsList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle1);
                        break;
                }
            }
        });

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                int newsType = recommendNewsList.get(position).getIsPassages();
                if (newsType == 0 || newsType == 1) {//0 图文  1文章

                    Bundle bundle = new Bundle();
                    bundle.putInt("newsType", recommendNewsList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(recommendNewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });

        // Created last so it covers the fully configured list; getRecommendNewsData hides it when
        // its request ends.
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews, newsAdapter, R.layout.item_skeleton_news);
    }

    /**
     * Posts an article operation with the given status. Only a successful status "2" refreshes the
     * row, using the payload "agree" so the adapter can do a partial rebind; position must index
     * the list named by isTop3.
     */
    private void agreeNews(String articleId, String status, boolean isTop3, int position) {

        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", articleId)
                .add("status", status)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {

                    if (bean.isSuccess()) {

                        if ("2".equals(status)) {

                            if (isTop3) {
                                top3NewsAdapter.notifyItemChanged(position, "agree");
                            } else {
                                newsAdapter.notifyItemChanged(position, "agree");
                            }
                        }
                    }

                }, throwable -> {

                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Toggles following of a user. On success, every row by that author in both lists gets the
     * returned concern state, except rows whose isPassages is 1, and each changed row is refreshed
     * with the payload "attention". For example, following the author of pinned row 0 also updates
     * that author's rows in the feed.
     */
    private void attentionUser(String userId, boolean isTop3, int position) {

        RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(AttentionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {

                    if (bean.isSuccess()) {

                        for (int i = 0; i < recommendTop3NewsList.size(); i++) {
                            if (String.valueOf(recommendTop3NewsList.get(i).getUserId()).equals(userId) && recommendTop3NewsList.get(i).getIsPassages() != 1) {
                                recommendTop3NewsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                top3NewsAdapter.notifyItemChanged(i, "attention");
                            }
                        }
                        for (int i = 0; i < recommendNewsList.size(); i++) {

                            if (String.valueOf(recommendNewsList.get(i).getUserId()).equals(userId) && recommendNewsList.get(i).getIsPassages() != 1) {
                                recommendNewsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                newsAdapter.notifyItemChanged(i, "attention");
                            }
                        }
                    }

                }, throwable -> {

                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Builds a fresh share popup for each tap from the article's id, type, title and content, and
     * shows it through XPopup.
     */
    private void showSharePop(String articleId, int isPassages, String articleNewsTitle, String articleNewsSummary) {

        popNewsShare = new PopNewsShare(mContext, mActivity, articleId, isPassages, articleNewsTitle, articleNewsSummary);
        newsSharePop = new XPopup.Builder(mContext).asCustom(popNewsShare).show();
    }

    /**
     * The two hot-list icons only switch the visible list: look shows browse (1) and share shows
     * the share list (2). "Look more" opens the full ranking screen after the fast-click and login
     * checks.
     */
    @OnClick({R.id.ll_look_more, R.id.iv_share_list, R.id.iv_look_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_look_list:

                currentHotListType = 1;
                changeHotListCheck();
                break;
            case R.id.iv_share_list:

                currentHotListType = 2;
                changeHotListCheck();
                break;
            case R.id.ll_look_more:

                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(RankingListActivity.class);
                }
                break;
        }
    }


    /**
     * Scrolls the outer scroll view to its top; the host calls this through IRefreshListener.
     */
    @Override
    public void dispatchMoveTop() {
        newestScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Layout that supplies every view bound with BindView in this class.
     */
    @Override
    public int setLayoutResourceID() {
        return R.layout.afragment_tab_recommend;
    }
}
