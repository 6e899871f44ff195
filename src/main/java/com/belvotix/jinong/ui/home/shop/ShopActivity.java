/*
 * Shows the shop home screen: a title bar whose left button closes it, an auto-scrolling banner,
 * two image tiles that open fixed web pages, and a product list whose items open a detail screen.
 * initView sets up the list over an empty backing list, and initData starts two requests, one for
 * banner posters and one for the first product page. Each request's subscription is added to
 * mDisposables as it starts, and results are delivered on the main thread. onDestroy clears that
 * set so pending responses no longer reach the views. A failed request only shows its error
 * message as a short toast.
 */
package com.belvotix.jinong.ui.home.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.stx.xhb.androidx.XBanner;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.entity.ShopBannerBean;
import com.belvotix.jinong.ui.home.entity.ShopListBean;
import com.belvotix.jinong.utils.BitmapUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.ScrollBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 商城
 */
public class ShopActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.shop_banner)
    ScrollBanner shopBanner;
    @BindView(R.id.iv_grid_one)
    ImageView ivGridOne;
    @BindView(R.id.iv_grid_two)
    ImageView ivGridTwo;
    @BindView(R.id.shop_recyclerview)
    RecyclerView shopRecyclerview;
    /**
     * Replaced wholesale by each successful banner response; initBanner reads it to build the
     * picture list.
     */
    private List<ShopBannerBean.DataBean> mBannerList = new ArrayList<>();
    /**
     * A raw list because it holds either image values from the server or, when there are none, a
     * local drawable resource id; the banner loader receives each entry as an Object.
     */
    private List mBannerPicList = new ArrayList();//轮播图图片
    private ShopListAdapter shopListAdapter;
    /**
     * Backs the item-click lookup; it is reassigned to each loaded page, and the adapter is given
     * that same list, so a clicked position maps to the product shown there.
     */
    private List<ShopListBean.DataBean.RecordsBean> shopList = new ArrayList<>();
    /**
     * Only the first page is requested here; these values go straight into the list request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int initLayout() {
        return R.layout.activity_shop;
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
        shopRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        shopListAdapter = new ShopListAdapter(shopList);
        shopRecyclerview.setAdapter(shopListAdapter);
        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives a fixed productType of 1 together with the clicked
                // product's id.
                bundle.putInt("productType", 1);
                bundle.putString("productId", shopList.get(position).getProductId());
                startActivity(ShopDetailActivity.class, bundle);
            }
        });
    }

    //初始化banner
    private void initBanner() {
        // Clearing first keeps a repeated call from appending to the previous pictures.
        mBannerPicList.clear();
        if (mBannerList.size() > 0) {
            for (int i = 0; i < mBannerList.size(); i++) {
                mBannerPicList.add(mBannerList.get(i).getImage());
            }
        } else {
            // With no server banners, a single local placeholder is shown so the banner is never
            // empty; for example, an empty response gives a one-entry list holding the resource
            // id.
            mBannerPicList.add(R.mipmap.bg_recommend_banner);
        }
        shopBanner.setBannerData(mBannerPicList);
        shopBanner.setAutoPalyTime(3000);
        shopBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each entry, whether a server image value or the placeholder resource id, is
                // passed as an Object to the bitmap helper.
                BitmapUtils.bitmapBanner2(mContext, (ImageView) view, model);
            }
        });
    }

    @Override
    public void initData() {
        // The banner request uses poster type 3 and the list request asks for page 1 with 10
        // items; the two run independently, so either may finish first.
        getBannerData(3);
        getShopListData(pageNum, pageSize);
    }

    private void getBannerData(int type) {
        RxHttp.get("/poster/posterApiList?type=" + type)
                .asClass(ShopBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Registering the subscription lets onDestroy cancel this request if the
                    // screen closes before it answers.
                    mDisposables.add(disposable);
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // A response that is not successful leaves the current banner untouched.
                    if (bean.isSuccess()) {
                        mBannerList = bean.getData();
                        initBanner();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void getShopListData(int pageNum, int pageSize) {
        RxHttp.get("/product/productList?pageNum=" + pageNum + "&pageSize=" + pageSize)
                .asClass(ShopListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Each successful response replaces the list rather than appending to it.
                        shopList = bean.getData().getRecords();
                        shopListAdapter.setList(shopList);
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes pending requests, so their main-thread
        // callbacks do not run against a destroyed screen.
        mDisposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.iv_grid_one, R.id.iv_grid_two})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Both tiles open the web view screen with a different page passed as the url extra; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.iv_grid_one:
                bundle.putString("url", "http://ok.shop-site.example/shop/#/introduce");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.iv_grid_two:
                bundle.putString("url", "http://ok.shop-site.example/shop/#/role");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }
}
