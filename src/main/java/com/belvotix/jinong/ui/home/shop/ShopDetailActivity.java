/*
 * Shows one product fetched by productId. initData reads the intent extras, and getShopDetail
 * picks an endpoint by productType and delivers the result on the main thread. showDetailInfo then
 * fills the photo, title and post text and hands the spec list to a three-column grid.
 * chooseSpecification moves the selected mark to the tapped spec and rewrites the price line. The
 * title bar's right button opens a share popup, and the comment and buy buttons start other
 * screens with productId in a Bundle.
 */
package com.belvotix.jinong.ui.home.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.home.entity.ShopDetailBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.RegexUtil;
import com.belvotix.jinong.widget.PopShopShare;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 商品详情: 图片, 标题, 价格, 规格, 评价入口, 分享, 购买
 * productType 1 认养商城商品, 2 市场商品 (可用积分)
 */
public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_post_type)
    TextView tvShopPostType;
    @BindView(R.id.recyclerView_specification)
    RecyclerView recyclerViewSpecification;
    private ShopSpecificationAdapter shopSpecificationAdapter;
    /**
     * Starts empty so the adapter has a list before loading. showDetailInfo swaps in the
     * response's list and gives it to setList, so chooseSpecification indexes the same list the
     * grid shows.
     */
    private List<ShopDetailBean.DataBean.SpecificationsBean> shopSpecificationList = new ArrayList<>();
    private String productId;
    /**
     * Read from the intent, -1 when absent. It is compared with Constants.MARKET_PRODUCT to pick
     * the endpoint and the price format, and it is forwarded on buy.
     */
    private int productType;
    /**
     * Position of the chosen spec in shopSpecificationList, -1 until the detail has loaded.
     */
    private int currentSpecifications = -1;

    @Override
    public int initLayout() {
        return R.layout.activity_shop_detail;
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
                // The share link is the H5 detail address with productId appended as a query
                // parameter.
                new XPopup.Builder(mContext)
                        .asCustom(new PopShopShare(mContext, ShopDetailActivity.this, Constants.GET_SHOP_DETAIL_H5 + "?productId=" + productId))
                        .show();
            }
        });
        // Three specs per row.
        recyclerViewSpecification.setLayoutManager(new GridLayoutManager(mContext, 3));
        shopSpecificationAdapter = new ShopSpecificationAdapter(shopSpecificationList);
        recyclerViewSpecification.setAdapter(shopSpecificationAdapter);
        // Taps go through chooseSpecification, the same path showDetailInfo uses for the default
        // choice.
        shopSpecificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                chooseSpecification(position);
            }
        });
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("productId");
        // A missing extra gives -1, which is not the market type, so the default detail endpoint
        // is used.
        productType = getIntent().getIntExtra("productType", -1);
        // Without a product id no request is made, and the screen keeps its layout defaults.
        if (!AppUtils.isNull(productId)) {
            getShopDetail();
        }
    }

    @OnClick({R.id.tv_shop_comment, R.id.tv_buy})
    public void onViewClicked(View view) {
        // productId goes into the bundle before the switch, so both target screens receive it.
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        switch (view.getId()) {
            case R.id.tv_shop_comment:
                // The spec id is added only once a spec is chosen; while currentSpecifications is
                // still -1, only productId is sent.
                if (currentSpecifications >= 0) {
                    bundle.putString("specId", shopSpecificationList.get(currentSpecifications).getSpecId());
                }
                startActivity(ShopCommentActivity.class, bundle);
                break;
            case R.id.tv_buy:
                // Only the buy screen receives productType.
                bundle.putInt("productType", productType);
                startActivity(ChooseShopActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs one GET with productId. Results are observed on the main thread because showDetailInfo
     * writes to views.
     */
    private void getShopDetail() {
        // Market products (type 2) have their own detail endpoint.
        RxHttp.get(productType == Constants.MARKET_PRODUCT ? Constants.MARKET_PRODUCT_DETAIL : Constants.GET_SHOP_DETAIL)
                .add("productId", productId)
                .asClass(ShopDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A false flag or null data leaves the screen unfilled without a message; only
                    // request or parse errors reach the toast.
                    if (bean.isSuccess() && bean.getData() != null) {
                        showDetailInfo(bean.getData());
                    }
                }, throwable -> {
                    // Shows the throwable's message as a short toast; nothing is retried.
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void showDetailInfo(ShopDetailBean.DataBean detailBean) {
        // Pictures are ';'-separated; the first is the product photo.
        if (!AppUtils.isNull(detailBean.getPicture())) {
            GlideLoadUtil.getInstance().glideLoad(this, detailBean.getPicture().split(";")[0], ivShopPhoto);
        }
        tvShopTitle.setText(detailBean.getTitle());
        // An isPost of 1 selects the post string; 0 or any other value selects the no-post string.
        tvShopPostType.setText(getString(detailBean.getIsPost() == 1 ? R.string.str_post_shop : R.string.str_no_post_shop));
        // With a null or empty spec list, the grid stays empty, no spec is chosen and the price
        // text is never set.
        if (detailBean.getSpecifications() != null && detailBean.getSpecifications().size() > 0) {
            shopSpecificationList = detailBean.getSpecifications();
            shopSpecificationAdapter.setList(shopSpecificationList);
            // Picks the first spec so a price shows without a tap.
            chooseSpecification(0);
        }
    }

    /**
     * Unmarks the old spec and refreshes its cell, then marks the new one, refreshes it and
     * rebuilds the price label. Tapping the spec already chosen unmarks and re-marks the same
     * item, so it ends selected.
     */
    private void chooseSpecification(int position) {
        // Skipped on the first call, when -1 means nothing is chosen yet.
        if (currentSpecifications >= 0) {
            shopSpecificationList.get(currentSpecifications).setSelect(false);
            shopSpecificationAdapter.notifyItemChanged(currentSpecifications);
        }
        currentSpecifications = position;
        ShopDetailBean.DataBean.SpecificationsBean spec = shopSpecificationList.get(position);
        spec.setSelect(true);
        shopSpecificationAdapter.notifyItemChanged(position);
        // Price after discount; market products may cost points, alone or with cash.
        double price = RegexUtil.sub(spec.getPrice(), spec.getDiscount());
        // Concatenating a double keeps its decimal form, so 8.0 becomes "8.0元".
        String priceStr = price + "元";
        // Integral 100 with price 5.0 gives "100积分+5.0元"; with price 0.0 it gives "100积分". Other
        // products, or integral 0, keep the plain yuan price.
        if (productType == Constants.MARKET_PRODUCT && spec.getIntegral() > 0) {
            priceStr = price > 0 ? spec.getIntegral() + "积分+" + price + "元" : spec.getIntegral() + "积分";
        }
        // A unit of kg turns "8.0元" into "8.0元/kg"; a unit that AppUtils.isNull reports adds
        // nothing.
        tvShopPrice.setText(priceStr + (AppUtils.isNull(spec.getUnit()) ? "" : "/" + spec.getUnit()));
    }
}
