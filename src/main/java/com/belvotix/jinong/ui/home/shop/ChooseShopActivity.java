/*
 * Shows a product's specifications and lets the user pick one, then either pick individual product
 * codes or a quantity, and opens the order screen with an AddOrderInfoBean built from those
 * choices. initData reads productId and productType from the intent and fetches the detail. For
 * market products a points check runs first, and its result turns the confirm button on or greys
 * it out. showDetailInfo then fills the views and selects the first specification. The grids, the
 * quantity field and the confirm click share currentSpecifications, maxNum, shopCodeList and
 * priceStr. Until the detail arrives the lists are empty and confirm returns at once.
 */
package com.belvotix.jinong.ui.home.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.home.entity.AddOrderInfoBean;
import com.belvotix.jinong.ui.home.entity.ShopDetailBean;
import com.belvotix.jinong.ui.mine.activity.TaskCenterActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.RegexUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ChooseShopActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.recyclerView_specification)
    RecyclerView recyclerViewSpecification;
    @BindView(R.id.recyclerView_code)
    RecyclerView recyclerViewCode;
    @BindView(R.id.ll_choose_num)
    LinearLayout llChooseNum;
    @BindView(R.id.tv_shop_post_type)
    TextView tvShopPostType;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_not_enough_integral)
    TextView tvNotEnoughIntegral;
    @BindView(R.id.iv_area_pic)
    ImageView ivAreaPic;

    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.edit_shop_num)
    EditText editShopNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private String productId;

    private ShopSpecificationAdapter shopSpecificationAdapter;
    /**
     * Starts empty and is replaced by the server's specification list in showDetailInfo, so the
     * adapter and this field point at the same list after loading.
     */
    private List<ShopDetailBean.DataBean.SpecificationsBean> shopSpecificationList = new ArrayList<>();
    private ShopCodeAdapter shopCodeAdapter;
    /**
     * Holds the product codes of the selected specification only; it is swapped out whenever
     * another specification is chosen.
     */
    private List<ShopDetailBean.DataBean.SpecificationsBean.ProductCodesBean> shopCodeList = new ArrayList<>();

    private ShopDetailBean.DataBean detailBean;

    /**
     * HTML price text passed to Html.fromHtml; a branch that matches no case leaves the previous
     * value in place.
     */
    private String priceStr;

    private int productType;
    /**
     * Index into shopSpecificationList of the chosen specification; -1 until showDetailInfo
     * selects index 0.
     */
    private int currentSpecifications = -1;
    /**
     * Upper bound for the quantity field, stock minus saleNum of the selected specification, e.g.
     * stock 10 and saleNum 3 give 7.
     */
    private int maxNum;

    /**
     * Picture URLs split on ';'; the first is the product photo and the last the area picture.
     */
    private String[] picSplit;

    @Override
    public int initLayout() {
        return R.layout.activity_choose_shop;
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

        // Three columns for specifications and five (below) for product codes.
        GridLayoutManager gridLayoutSpecification = new GridLayoutManager(mContext, 3);
        recyclerViewSpecification.setLayoutManager(gridLayoutSpecification);
        shopSpecificationAdapter = new ShopSpecificationAdapter(shopSpecificationList);
        recyclerViewSpecification.setAdapter(shopSpecificationAdapter);
        shopSpecificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the already selected specification changes nothing; otherwise every
                // other selected item is cleared so exactly one stays selected.
                if (shopSpecificationList.get(position).isSelect()) {
                    return;
                } else {
                    for (int i = 0; i < shopSpecificationList.size(); i++) {
                        if (shopSpecificationList.get(i).isSelect()) {
                            shopSpecificationList.get(i).setSelect(false);
                            shopSpecificationAdapter.notifyItemChanged(i);
                        }
                    }
                    shopSpecificationList.get(position).setSelect(true);
                    shopSpecificationAdapter.notifyItemChanged(position);
                    // The new bound must be set before the text is re-applied below, otherwise the
                    // quantity would be clamped to the old specification's limit.
                    currentSpecifications = position;
                    maxNum=shopSpecificationList.get(currentSpecifications).getStock()-shopSpecificationList.get(currentSpecifications).getSaleNum();
                    // Re-setting the text runs the watcher so the quantity is clamped to the new bound.
                    editShopNum.setText(editShopNum.getText().toString());

                    // Codes picked under the previous specification are dropped: the new
                    // specification's codes all start unselected.
                    shopCodeList = shopSpecificationList.get(position).getProductCodes();
                    for (int i = 0; i < shopCodeList.size(); i++) {
                        shopCodeList.get(i).setSelect(false);
                    }
                    shopCodeAdapter.setList(shopCodeList);

                    // The price is rebuilt from the new specification in the same way as
                    // showDetailInfo does for index 0. Market products show points plus money,
                    // money only, or points only depending on which of the two is above zero.
                    if (productType == Constants.NORMAL_PRODUCT) {
                        priceStr ="<big><big>"+ RegexUtil.sub(detailBean.getSpecifications().get(position).getPrice(), detailBean.getSpecifications().get(position).getDiscount()) + "</big></big>元/" +detailBean.getSpecifications().get(position).getUnit();
                    } else if (productType == Constants.MARKET_PRODUCT) {
                        if (RegexUtil.sub(detailBean.getSpecifications().get(position).getPrice(), detailBean.getSpecifications().get(position).getDiscount()) > 0
                                && detailBean.getSpecifications().get(position).getIntegral() > 0) {
                            priceStr ="<big><big>"+ detailBean.getSpecifications().get(position).getIntegral()+"</big></big>积分+<big><big>"+ RegexUtil.sub(detailBean.getSpecifications().get(position).getPrice(), detailBean.getSpecifications().get(position).getDiscount()) + "</big></big>元/" +detailBean.getSpecifications().get(position).getUnit();
                        } else if (RegexUtil.sub(detailBean.getSpecifications().get(position).getPrice(), detailBean.getSpecifications().get(position).getDiscount()) > 0
                                && detailBean.getSpecifications().get(position).getIntegral() == 0) {
                            priceStr ="<big><big>"+ RegexUtil.sub(detailBean.getSpecifications().get(position).getPrice(), detailBean.getSpecifications().get(position).getDiscount())+ "</big></big>元/" +detailBean.getSpecifications().get(position).getUnit();
                        } else if (RegexUtil.sub(detailBean.getSpecifications().get(position).getPrice(), detailBean.getSpecifications().get(position).getDiscount()) == 0
                                && detailBean.getSpecifications().get(position).getIntegral() > 0) {
                            priceStr ="<big><big>"+ detailBean.getSpecifications().get(position).getIntegral()+"</big></big>积分/"+detailBean.getSpecifications().get(position).getUnit();
                        }

                    }
                    tvShopPrice.setText(Html.fromHtml(priceStr));
                }
            }
        });

        GridLayoutManager gridLayoutCode = new GridLayoutManager(mContext, 5);
        recyclerViewCode.setLayoutManager(gridLayoutCode);
        shopCodeAdapter = new ShopCodeAdapter(shopCodeList);
        recyclerViewCode.setAdapter(shopCodeAdapter);
        shopCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Codes already bought are ignored; others toggle, so any number of codes can be
                // picked.
                if (shopCodeList.get(position).isIsBuy()) {
                    return;
                } else {
                    shopCodeList.get(position).setSelect(!shopCodeList.get(position).isSelect());
                    shopCodeAdapter.notifyItemChanged(position);
                }
            }
        });

        editShopNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is refilled with "1". That setText re-enters this watcher, and
                // the outer call then parses "1".
                if (AppUtils.isNull(editShopNum.getText().toString())) {
                    editShopNum.setText("1");
                }
                int num;
                try {
                    num = Integer.valueOf(editShopNum.getText().toString());
                } catch (NumberFormatException e) {
                    // Text too long to fit an int becomes MAX_VALUE so the check below clamps it
                    // to maxNum, e.g. "99999999999" becomes the current maxNum.
                    num = Integer.MAX_VALUE;
                }
                // setText here fires the watcher again; on that pass the value equals maxNum, so
                // the recursion stops after one extra call.
                if (num > maxNum) {
                    editShopNum.setText("" + maxNum);
                }
                if (num < 1 && maxNum >= 1) {
                    editShopNum.setText("1");
                }
                // Keeps the cursor at the end after the text is replaced programmatically.
                editShopNum.setSelection(editShopNum.getText().toString().length());
            }
        });
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("productId");
        productType = getIntent().getIntExtra("productType", -1);

        // Without a productId nothing is requested and the screen stays empty.
        if (!AppUtils.isNull(productId)) {
            getShopDetail(productId, true);
        }
    }

    private void getShopDetail(String productId, boolean flag) {
        RxHttp.get("/product/productDetail?productId=" + productId + "&flag=" + flag)
                .asClass(ShopDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<ShopDetailBean>() {
                    @Override
                    public void accept(ShopDetailBean bean) throws Exception {
                        // A response that is not successful or has no data leaves the screen
                        // unchanged without a message.
                        if (bean.isSuccess() && bean.getData() != null) {
                            detailBean = bean.getData();
                            // Market products need the points check before display; the first
                            // specification's id is used since it is the one preselected.
                            if (productType == Constants.MARKET_PRODUCT) {
                                checkIntegral(detailBean.getSpecifications().get(0).getSpecId());
                            } else {
                                showDetailInfo(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures are shown as a short toast with the
                        // exception's message.
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    private void checkIntegral(String specId) {
        RxHttp.get("/product/marketCheckIntegral")
                .add("specId", specId)
                .add("count", 1)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // A failed check still shows the product, but with the confirm button
                        // disabled and the not-enough-points hint visible.
                        if (bean.isSuccess()) {
                            showDetailInfo(true);
                        } else {
                            showDetailInfo(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    private void showDetailInfo(boolean canBuy) {
        if (!AppUtils.isNull(detailBean.getPicture())) {
            picSplit = detailBean.getPicture().split(";");
            // For a single picture such as "a.jpg", the first and last entries are the same, so
            // both image views load it.
            if (picSplit.length > 0) {
                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(),picSplit[0], ivShopPhoto);
                OutlineProviderUtil.setBgRadius(ivShopPhoto, 8);

                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(),picSplit[picSplit.length-1], ivAreaPic);
                OutlineProviderUtil.setBgRadius(ivAreaPic, 5);
            }
        }

        tvShopTitle.setText(detailBean.getTitle());
        if (productType == Constants.NORMAL_PRODUCT) {
            priceStr ="<big><big>"+ RegexUtil.sub(detailBean.getSpecifications().get(0).getPrice(), detailBean.getSpecifications().get(0).getDiscount()) + "</big></big>元/" +detailBean.getSpecifications().get(0).getUnit();
        } else if (productType == Constants.MARKET_PRODUCT) {
            if (RegexUtil.sub(detailBean.getSpecifications().get(0).getPrice(), detailBean.getSpecifications().get(0).getDiscount()) > 0
                    && detailBean.getSpecifications().get(0).getIntegral() > 0) {
                priceStr ="<big><big>"+ detailBean.getSpecifications().get(0).getIntegral()+"</big></big>积分+<big><big>"+ RegexUtil.sub(detailBean.getSpecifications().get(0).getPrice(), detailBean.getSpecifications().get(0).getDiscount()) + "</big></big>元/" +detailBean.getSpecifications().get(0).getUnit();
            } else if (RegexUtil.sub(detailBean.getSpecifications().get(0).getPrice(), detailBean.getSpecifications().get(0).getDiscount()) > 0
                    && detailBean.getSpecifications().get(0).getIntegral() == 0) {
                priceStr ="<big><big>"+ RegexUtil.sub(detailBean.getSpecifications().get(0).getPrice(), detailBean.getSpecifications().get(0).getDiscount())+ "</big></big>元/" +detailBean.getSpecifications().get(0).getUnit();
            } else if (RegexUtil.sub(detailBean.getSpecifications().get(0).getPrice(), detailBean.getSpecifications().get(0).getDiscount()) == 0
                    && detailBean.getSpecifications().get(0).getIntegral() > 0) {
                priceStr ="<big><big>"+ detailBean.getSpecifications().get(0).getIntegral()+"</big></big>积分/"+detailBean.getSpecifications().get(0).getUnit();
            }
        }
        tvShopPrice.setText(Html.fromHtml(priceStr));
        // selectType 1 means the buyer picks specific product codes; any other value shows the
        // quantity stepper instead.
        if (detailBean.getSelectType() == 1) {
            recyclerViewCode.setVisibility(View.VISIBLE);
            llChooseNum.setVisibility(View.GONE);
            tvChooseType.setText(getString(R.string.str_choose_code));
        } else {
            llChooseNum.setVisibility(View.VISIBLE);
            recyclerViewCode.setVisibility(View.GONE);
            tvChooseType.setText(getString(R.string.str_choose_num));

        }
        // isPost 1 selects the posted-item text; any other value selects the other string.
        tvShopPostType.setText(getString(detailBean.getIsPost() == 1 ? R.string.str_post_shop : R.string.str_no_post_shop));
        if (detailBean.getSpecifications().size() > 0) {
            // The adapter is handed the server's list itself, so later setSelect calls change the
            // same objects the grid shows.
            shopSpecificationList = detailBean.getSpecifications();
            shopSpecificationList.get(0).setSelect(true);
            currentSpecifications = 0;
           // Sets the quantity bound for the preselected first specification before any click can
           // read it.
           maxNum=shopSpecificationList.get(0).getStock()-shopSpecificationList.get(currentSpecifications).getSaleNum();

            shopSpecificationAdapter.setList(shopSpecificationList);

            // When the first specification has no codes, shopCodeList keeps its earlier contents.
            if (shopSpecificationList.get(0).getProductCodes().size() > 0) {
                shopCodeList = shopSpecificationList.get(0).getProductCodes();

                shopCodeAdapter.setList(shopCodeList);
            }


        }

        // Only the clickable flag and background change, so canBuy decides whether the confirm
        // click reaches onViewClicked.
        if (canBuy) {
            tvConfirm.setBackgroundResource(R.drawable.bg_button_orange_corner);
            tvConfirm.setClickable(true);
            tvNotEnoughIntegral.setVisibility(View.GONE);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.bg_button_gray_corner);
            tvConfirm.setClickable(false);
            tvNotEnoughIntegral.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tv_not_enough_integral, R.id.tv_confirm, R.id.tv_subtract, R.id.tv_add})
    public void onViewClicked(View view) {
        // Parsed for every button. The text watcher keeps the field non-empty, and the parsed
        // value is used only by the stepper cases.
        int currentNum = Integer.valueOf(editShopNum.getText().toString());
        switch (view.getId()) {
            case R.id.tv_not_enough_integral:
                startActivity(TaskCenterActivity.class);
                break;
            case R.id.tv_confirm:
                // Guards against a confirm tap before the detail request has finished.
                if (detailBean == null) {
                    return;
                }
                AddOrderInfoBean addOrderInfoBean = new AddOrderInfoBean();
                // Reads the specification chosen in the grid, so currentSpecifications must
                // already be a valid index here.
                ShopDetailBean.DataBean.SpecificationsBean localSpec = shopSpecificationList.get(currentSpecifications);
                addOrderInfoBean.setProductType(productType);
                if (productType == Constants.MARKET_PRODUCT) {
                    if (localSpec.getIntegral() == 0) {
                        addOrderInfoBean.setIntegral(0);
                    } else {
                        addOrderInfoBean.setIntegral(localSpec.getIntegral());
                    }

                }
                addOrderInfoBean.setProductId(localSpec.getProductId());
                addOrderInfoBean.setSpecId(localSpec.getSpecId());
                addOrderInfoBean.setTitle(detailBean.getTitle());
                addOrderInfoBean.setArea(localSpec.getName());
                // picSplit stays null when the product has no picture
                if (picSplit != null && picSplit.length > 0) {
                    addOrderInfoBean.setPicture(picSplit[0]);
                }
                String codeString = "";
                int num = 0;
                // In code mode the count is the number of selected codes, e.g. codes A and B give
                // "A,B," trimmed to "A,B" and num 2.
                if (detailBean.getSelectType() == 1) {
                    for (int i = 0; i < localSpec.getProductCodes().size(); i++) {
                        if (localSpec.getProductCodes().get(i).isSelect()) {
                            codeString += localSpec.getProductCodes().get(i).getCode() + ",";
                            num++;
                        }
                    }
                    // No selected code leaves the string empty, so the order is refused with a
                    // toast.
                    if (AppUtils.isNull(codeString)) {
                        MyToastUtils.showShort(getString(R.string.str_please_choose_shop_code));
                        return;
                    } else {
                        codeString = codeString.substring(0, codeString.length() - 1);
                    }

                    addOrderInfoBean.setProductCodeId(codeString);
                } else {
                    // In quantity mode the count comes straight from the field, which the watcher
                    // keeps between 1 and maxNum.
                    num = Integer.valueOf(editShopNum.getText().toString());
                }

                addOrderInfoBean.setCount(num);
                addOrderInfoBean.setPrice(localSpec.getPrice());
                // The pay amount applies the discount through RegexUtil.sub, while the total uses
                // the list price. For price 10 and num 3 the total is 30.
                addOrderInfoBean.setPayAmount(RegexUtil.sub(localSpec.getPrice(), localSpec.getDiscount()) * num);
                addOrderInfoBean.setTotalAmount(localSpec.getPrice()*num);
                addOrderInfoBean.setIsPost(detailBean.getIsPost());
                // Total points scale with the count, e.g. 5 points times 3 items gives 15;
                // zero-point items stay 0.
                if (productType == Constants.MARKET_PRODUCT) {
                    if (localSpec.getIntegral() == 0) {
                        addOrderInfoBean.setTotalIntegral(0);
                    } else {
                        addOrderInfoBean.setTotalIntegral(localSpec.getIntegral() * num);
                    }
                }
                // The order travels to CreateOrderActivity as a Serializable under the key
                // "orderBean".
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderBean", addOrderInfoBean);
                startActivity(CreateOrderActivity.class, bundle);
                break;
            case R.id.tv_subtract:
                // Never goes below 1; the cursor is moved to the end after the programmatic
                // change.
                if (currentNum > 1) {
                    editShopNum.setText(""+(currentNum-1));
                    editShopNum.setSelection(editShopNum.getText().toString().length());
                }
                break;
            case R.id.tv_add:
                // Stops at maxNum, the same bound the text watcher enforces for typed input.
                if (currentNum < maxNum) {
                    editShopNum.setText(""+(currentNum+1));
                    editShopNum.setSelection(editShopNum.getText().toString().length());
                }
                break;
        }
    }
}
