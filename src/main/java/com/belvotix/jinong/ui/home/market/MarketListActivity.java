/*
 * Shows a paged, two-column grid of market products filtered by category, stock flag and price
 * order, and opens a product's detail screen on tap. initData reads the starting category from the
 * intent, builds the category popup and starts the first load. The tabs, sort popup, category
 * popup, pull-to-refresh and load-more each change the shared filter and paging fields and then
 * call getMarketProductList. That method sends those fields as query parameters, replaces the list
 * on page 1 or appends on later pages, toggles the empty view, and stops the refresh or load-more
 * animation when the request ends.
 */
package com.belvotix.jinong.ui.home.market;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.entity.ShopListBean;
import com.belvotix.jinong.ui.home.shop.ShopDetailActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopChooseClassify;
import com.belvotix.jinong.widget.PopChooseSort;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MarketListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout_market_top)
    TabLayout tabMarketTop;
    @BindView(R.id.srl_market)
    SmartRefreshLayout srlMarket;
    @BindView(R.id.rec_market_list)
    RecyclerView recMarketList;
    @BindView(R.id.tv_choose_price)
    TextView tvChoosePrice;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.lin_market_top)
    LinearLayout linMarketTop;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    /**
     * Item clicks read this list by position, so it is kept in step with the adapter's rows: it is
     * replaced and passed to setList on page 1, and extended alongside addData on later pages.
     */
    private List<ShopListBean.DataBean.RecordsBean> marketProductList = new ArrayList<>();
    private MarketHomeGoodsAdapter homeGoodsAdapter;
    private PopChooseSort chooseSort;
    private PopChooseClassify chooseClassify;
    /**
     * Category context from the launching intent; only cateId changes afterwards, when the
     * category popup reports a choice, while the other three are just handed to the popup.
     */
    private int level;
    private String cateId;
    private String fatherCateId;
    private String cateName;

    private String[] tabList = {"全部","只看有货"};

    /**
     * 1-based page index sent to the server; every filter change and refresh resets it to 1,
     * load-more increments it, and a failed later page steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * 0 means no order and is sent as null; the sort popup sets 1 for low to high and 2 for high
     * to low.
     */
    private int priceOrder = 0;
    /**
     * True for tab 0 and false for tab 1; sent unchanged as the haveGoods parameter.
     */
    private boolean haveGoods = true;

    @Override
    public int initLayout() {
        return R.layout.activity_market_list;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // The first tab is selected before the listener below is attached, so adding it starts no
        // load and its text keeps the default style.
        tabMarketTop.addTab(tabMarketTop.newTab().setText("全部商品"), true);
        tabMarketTop.addTab(tabMarketTop.newTab().setText("只看有货"), false);
        tabMarketTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs get the custom text layout lazily, on their first selection or unselection,
                // and the selected or unselected style is applied to its text1 view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextAppearance(mContext, R.style.MarketTabLayoutTextSelected);

                // Either tab restarts from page 1 with its own stock flag; reselecting the current
                // tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        pageNum = 1;
                        haveGoods = true;
                        getMarketProductList();
                        break;
                    case 1:
                        pageNum = 1;
                        haveGoods = false;
                        getMarketProductList();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextAppearance(mContext, R.style.MarketTabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        srlMarket.setEnableRefresh(true);
        srlMarket.setEnableLoadMore(true);
        // With auto load-more off, later pages load only when the user pulls up at the bottom of
        // the grid.
        srlMarket.setEnableAutoLoadMore(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recMarketList.setLayoutManager(gridLayoutManager);
        homeGoodsAdapter = new MarketHomeGoodsAdapter(marketProductList);
        recMarketList.setAdapter(homeGoodsAdapter);
        // Opens the detail screen with productType 2 and the tapped record's productId; position
        // indexes marketProductList, which must match the adapter's rows.
        homeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("productType", 2);
                bundle.putString("productId", marketProductList.get(position).getProductId());
                startActivity(ShopDetailActivity.class, bundle);
            }
        });

        chooseSort = new PopChooseSort(mContext);
        // Each sort choice restarts from page 1 with priceOrder 1 or 2 and updates the price label
        // to match.
        chooseSort.setOnChooseListener(new PopChooseSort.setOnChooseListener() {
            @Override
            public void fromLow() {
                pageNum = 1;
                priceOrder = 1;
                getMarketProductList();
                tvChoosePrice.setText("低-高");
            }

            @Override
            public void fromHigh() {
                pageNum = 1;
                priceOrder = 2;
                getMarketProductList();
                tvChoosePrice.setText("高-低");
            }
        });
    }

    @OnClick({R.id.tv_choose_price, R.id.tv_choose_type})
    public void onViewonViewClicked(View view) {
        if (!AppUtils.isFastClick(false)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_price:
                // Both popups are anchored to the linMarketTop bar without a shadow background;
                // the category popup also closes on back press or an outside touch.
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .isCenterHorizontal(true)
                        .atView(linMarketTop)
                        .asCustom(chooseSort)
                        .show();
                break;
            case R.id.tv_choose_type:
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .isCenterHorizontal(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .atView(linMarketTop)
                        .asCustom(chooseClassify)
                        .show();
                break;
        }
    }

    @Override
    public void initData() {
        // level falls back to 0 when the extra is absent, and the string extras are null then; a
        // null cateName leaves the type label empty.
        level = getIntent().getIntExtra("level", 0);
        cateId = getIntent().getStringExtra("cateId");
        fatherCateId = getIntent().getStringExtra("fatherCateId");
        cateName = getIntent().getStringExtra("cateName");

        tvChooseType.setText(cateName);

        chooseClassify = new PopChooseClassify(mContext, level, cateId, fatherCateId, cateName);
        // A chosen category replaces cateId, updates the label and reloads from page 1 with the
        // other filters unchanged.
        chooseClassify.setOnChooseLisener(new PopChooseClassify.setOnChooseLisener() {
            @Override
            public void choose(String categoryId, String categoryName) {
                cateId = categoryId;
                tvChooseType.setText(categoryName);
                pageNum = 1;
                getMarketProductList();
            }
        });

        // The first load uses page 1, the in-stock flag true and no price order, plus the intent's
        // category.
        getMarketProductList();

        srlMarket.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with whatever filters are currently set.
                pageNum = 1;
                getMarketProductList();
            }
        });

        srlMarket.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if that request fails,
                // getMarketProductList steps it back.
                pageNum++;
                getMarketProductList();
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getMarketProductList() {
        // Snapshot of the page this call asks for, so a failure steps pageNum back only if no
        // later call has changed it. Example: load-more sets pageNum to 3, the request fails,
        // pageNum is still 3, so it returns to 2 and the next pull asks for 3 again.
        final int requestPage = pageNum;
        // An empty cateId and a priceOrder of 0 are passed as null. The parsed ShopListBean is
        // observed on the main thread so the handlers below can touch views.
        RxHttp.get("/product/marketProductList")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("cateId", AppUtils.isNull(cateId) ? null : cateId)
                .add("priceOrder", priceOrder == 0 ? null : priceOrder)
                .add("haveGoods", haveGoods)
                .asClass(ShopListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> stopRefresh())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // A non-empty page hides the empty view and re-enables load-more. Page 1
                        // replaces the list, while later pages append the records to both the
                        // field list and the adapter.
                        if (bean.getData().getRecords().size() > 0) {
                            showEmptyView(false);
                            srlMarket.setNoMoreData(false);
                            if (pageNum == 1) {
                                marketProductList = bean.getData().getRecords();
                                homeGoodsAdapter.setList(marketProductList);
                            } else {
                                marketProductList.addAll(bean.getData().getRecords());
                                homeGoodsAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            // An empty page 1 clears the list and shows the empty view. An empty
                            // later page marks load-more finished and shows a no-more toast, and
                            // it stays so until a refresh or filter change resets paging.
                            if (pageNum == 1) {
                                marketProductList.clear();
                                showEmptyView(true);
                            } else {
                                srlMarket.setNoMoreData(true);

                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else if (requestPage > 1 && pageNum == requestPage) {
                        pageNum--;
                    }
                }, throwable -> {
                    // A request error rolls the page back under the same rule and then shows the
                    // error message as a toast.
                    if (requestPage > 1 && pageNum == requestPage) {
                        pageNum--;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Ends whichever animation is running, refresh or load-more; called from doFinally in
     * getMarketProductList.
     */
    private void stopRefresh() {
        if (srlMarket.isRefreshing()) {
            srlMarket.finishRefresh();
        }
        if (srlMarket.isLoading()) {
            srlMarket.finishLoadMore();
        }
    }

    /**
     * Swaps visibility between the no-data view and the grid; GONE removes the hidden one from
     * layout entirely.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            clNoData.setVisibility(View.VISIBLE);
            recMarketList.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recMarketList.setVisibility(View.VISIBLE);
        }
    }
}
