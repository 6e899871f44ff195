/*
 * Shows a market tab: a banner, a grid of product categories, and a two-column, paged list of
 * products inside a pull-to-refresh layout. initView wires the views and tap handlers. initData
 * fetches the banner and installs the refresh and load-more listeners, while loadData and each
 * refresh fetch products at the current page together with the category list. Requests go through
 * RxHttp and deliver on the main thread, where they update the lists that back the adapters.
 * pageNum is the shared paging cursor: refresh resets it, load-more advances it, and a failed
 * load-more rolls it back.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.home.entity.MarketBannerBean;
import com.belvotix.jinong.ui.home.entity.ShopListBean;
import com.belvotix.jinong.ui.home.market.MarketHomeGoodsAdapter;
import com.belvotix.jinong.ui.home.market.MarketListActivity;
import com.belvotix.jinong.ui.home.market.MarketTypeAdapter;
import com.belvotix.jinong.ui.home.shop.ShopDetailActivity;
import com.belvotix.jinong.ui.home.tabfragment.entity.CategoryBean;
import com.belvotix.jinong.ui.home.tabfragment.listener.IRefreshListener;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.BitmapUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.ScrollBanner;
import com.belvotix.jinong.widget.SkeletonScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * <p>集市页面</p>
 */
public class TabMarketFragment extends BaseLazyFragment implements IRefreshListener {

    @BindView(R.id.marketScrollView)
    NestedScrollView marketScrollView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;    //刷新控件
    @BindView(R.id.xbanner)
    ScrollBanner xbanner;                     //广告图（攻略集市没有，给默认的）

    @BindView(R.id.rec_market_type)
    MyGridView recMarketType;
    @BindView(R.id.rec_market_home_goods)
    RecyclerView recMarketHomeGoods;
    @BindView(R.id.cl_no_data)              //暂无数据
            ConstraintLayout clNoData;

    /**
     * Backs marketTypeAdapter and is only changed in place with clear and addAll, so the adapter
     * and the category tap handler index the same items.
     */
    private List<CategoryBean.CategoryData> marketTypeList = new ArrayList<>();
    private MarketTypeAdapter marketTypeAdapter;              //分类列表

    /**
     * Replaced whole by each successful banner response; initBanner reads from it.
     */
    private List<MarketBannerBean.DataBean> mBannerList = new ArrayList<>();   //广告图列表
    /**
     * A raw list because it holds either the server's picture values or two drawable resource ids,
     * and the banner passes each entry on as an Object.
     */
    private List mBannerPicList = new ArrayList<>();
    /**
     * Page cursor for the product request: it starts at 1, refresh sets it back to 1, load-more
     * adds 1 before the request, and a failed later page subtracts it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Mirrors the product adapter's items so the tap handler can look up a productId by position;
     * page 1 replaces it and later pages append to it.
     */
    private List<ShopListBean.DataBean.RecordsBean> marketProductList = new ArrayList<>();
    private MarketHomeGoodsAdapter homeGoodsAdapter;                //首页商品列表适配器
    /**
     * Placeholder rows shown over the goods list until a product request finishes.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Holds the product and category requests so onDestroyView can cancel them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Tab id, taken from the constructor or from the arguments in initView.
     */
    private int id;

    /**
     * Android needs this public no-argument constructor to recreate the fragment.
     */
    public TabMarketFragment() {
    }

    public TabMarketFragment(int id) {
        this.id = id;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void loadData() {
        // Uses whatever pageNum holds, which is 1 until a refresh or load-more changes it.
        getMarketProductList();
        getCateList();
    }

    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page loads only when the user pulls up at the bottom.
        smartRefreshLayout.setEnableAutoLoadMore(false);

        //商品分类列表
        marketTypeAdapter = new MarketTypeAdapter(getActivity(), marketTypeList);
        // The adapter wraps marketTypeList itself, so getCateList's in-place updates only need
        // notifyDataSetChanged.
        recMarketType.setAdapter(marketTypeAdapter);

        recMarketType.setOnItemClickListener((adapterView, view, i, l) -> {
            // Taps that AppUtils.isFastClick rejects end here, before the login check.
            if (!AppUtils.isFastClick(true)) return;
            //判断是否登录，未登录跳转登录页面
            if (!LoginManager.isLogin(mActivity)) {
                // A user who is not logged in is sent to login, and the category is not opened.
                startActivity(LoginActivity.class);
                return;
            }
            // Position i indexes marketTypeList, which matches the grid because the adapter shows
            // that same list.
            Bundle bundle = new Bundle();
            bundle.putInt("level", marketTypeList.get(i).getLevel());
            bundle.putString("cateId", marketTypeList.get(i).getCateId());
            bundle.putString("fatherCateId", marketTypeList.get(i).getFatherCateId());
            bundle.putString("cateName", marketTypeList.get(i).getName());
            startActivity(MarketListActivity.class, bundle);
        });

        //商品列表
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Two columns, so a full page of 20 products fills 10 rows.
        recMarketHomeGoods.setLayoutManager(manager);
        homeGoodsAdapter = new MarketHomeGoodsAdapter(marketProductList);
        recMarketHomeGoods.setAdapter(homeGoodsAdapter);

        homeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Same fast-click and login gate as the category grid.
                if (!AppUtils.isFastClick(true)) return;
                //判断是否登录，未登录跳转登录页面
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }

                Bundle bundle = new Bundle();
                // Passes a fixed productType of 2 together with the tapped product's id.
                bundle.putInt("productType", 2);
                // Position i must match the adapter's item, which holds only while
                // marketProductList stays in step with it.
                bundle.putString("productId", marketProductList.get(i).getProductId());
                startActivity(ShopDetailActivity.class, bundle);
            }
        });

        //新闻加载动画
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(
                recMarketHomeGoods, homeGoodsAdapter, R.layout.item_skeleton_news);
    }

    @Override
    protected void initData() {

        // The banner loads here only, so pull-to-refresh reloads products and categories but not
        // the banner.
        getMarketBannerList();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so the response takes the page-1 branch and replaces the
                // list instead of appending to it.
                pageNum = 1;
                getMarketProductList();
                getCateList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; if page 3 fails, pageNum drops back to 2, so the
                // next pull asks for page 3 again.
                pageNum += 1;
                getMarketProductList();
            }
        });
    }

    /**
     * 初始化Banner，无数据时使用默认图
     */
    private void initBanner() {
        // Cleared first so a repeated banner response does not stack pictures.
        mBannerPicList.clear();
        // Uses the server pictures when any came back; otherwise a successful but empty response
        // still shows two local images.
        if (mBannerList.size() > 0) {
            for (int i = 0; i < mBannerList.size(); i++) {
                mBannerPicList.add(mBannerList.get(i).getPicture());
            }
        } else {
            mBannerPicList.add(R.mipmap.bg_market_banner_one);
            mBannerPicList.add(R.mipmap.bg_market_banner_two);
        }

        xbanner.setBannerData(mBannerPicList);
        // Autoplay moves to the next slide every 3000 ms.
        xbanner.setAutoPalyTime(3000);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is either a server picture value or a resource id, and bitmapBanner2
                // receives it unchanged.
                BitmapUtils.bitmapBanner2(getActivity(), (ImageView) view, model);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

    private void stopRefresh() {
        // Each finish is guarded so only the gesture in progress is ended; because it is called
        // from doFinally, it runs after both success and error.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Reached through IRefreshListener; fullScroll(FOCUS_UP) jumps the outer NestedScrollView back
     * to its top.
     */
    @Override
    public void dispatchMoveTop() {
        //滚动到顶部
        marketScrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void onDestroyView() {
        // clear() cancels pending product and category requests so their callbacks don't touch
        // views after unbind has nulled them, and it leaves the composite usable for the next
        // view, which dispose() would not.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * 获取商城的广告图接口
     */
    public void getMarketBannerList() {
        RxHttp.get("/banner/bannerList")
                .add("marketFlag", 2)
                .asClass(MarketBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    // Only a success with non-null data replaces mBannerList and rebuilds the
                    // banner; any other response leaves it as it was, and a network error is shown
                    // as a toast.
                    if (bean.isSuccess()) {
                        if (bean.getData() != null) {
                            mBannerList = bean.getData();
                            initBanner();
                        }
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * 获取商城分类列表
     */
    public void getCateList() {
        mDisposables.add(RxHttp.get("/product/marketCateList")
                .asClass(CategoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // A non-success response keeps the current categories; success with null or
                    // empty data empties the grid.
                    if (bean.isSuccess()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            marketTypeList.clear();
                            marketTypeList.addAll(bean.getData());
                            marketTypeAdapter.notifyDataSetChanged();
                        } else {
                            marketTypeList.clear();
                            marketTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * 获取集市商品列表
     */
    public void getMarketProductList() {
        // pageNum and pageSize are read when the request is built, so callers must set pageNum
        // before calling.
        mDisposables.add(RxHttp.get("/product/marketProductList")
                .add("pageNum", pageNum)             //当前页数
                .add("pageSize", pageSize)           //当前条数
                .asClass(ShopListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                    // Runs after success or error, hiding the skeleton and ending any refresh or
                    // load-more spinner.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData().getRecords().size() > 0) {
                            showEmptyLayout(false);
                            // A non-empty page turns load-more back on, which an earlier empty
                            // page may have switched off.
                            smartRefreshLayout.setNoMoreData(false);
                            if (pageNum == 1) {
                                // Page 1 replaces the list reference and hands it to the adapter,
                                // so after a refresh the tap handler and the adapter start from
                                // the same records.
                                marketProductList = bean.getData().getRecords();
                                homeGoodsAdapter.setList(marketProductList);
                            } else {
                                // Later pages append the same records to both lists, which keeps
                                // positions aligned: with 20 items on page 1, the first item of
                                // page 2 sits at position 20.
                                marketProductList.addAll(bean.getData().getRecords());
                                homeGoodsAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            if (pageNum == 1) {  //如果是第一页数据为空，那么就是暂无数据
                                marketProductList.clear();
                                showEmptyLayout(true);
                            } else {
                                // An empty later page marks the end: load-more stops being offered
                                // and a toast reports it; a refresh turns it back on.
                                smartRefreshLayout.setNoMoreData(true);
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else if (pageNum > 1) {
                        // A non-success response for a later page undoes the increment; page 1
                        // stays 1.
                        pageNum -= 1;
                    }
                }, e -> {
                    // A network error rolls back a later page in the same way, before the toast.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    MyToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * Shows exactly one of the two: the empty-state layout or the goods list.
     */
    private void showEmptyLayout(boolean isShow) {
        if (isShow) {
            clNoData.setVisibility(View.VISIBLE);
            recMarketHomeGoods.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recMarketHomeGoods.setVisibility(View.VISIBLE);
        }
    }

}
