/*
 * Shows a payment-success screen with two exit buttons and a list of products fetched from the
 * server. initData reads the order id from the launching intent and requests the first page of
 * products. The response replaces the list that initView attached to the RecyclerView adapter.
 * Tapping a product opens its detail screen, the back-home button opens the shop screen, and the
 * review button opens the order detail for the stored order id. Both buttons finish this screen
 * first.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.entity.ShopListBean;
import com.belvotix.jinong.ui.home.shop.ShopActivity;
import com.belvotix.jinong.ui.home.shop.ShopDetailActivity;
import com.belvotix.jinong.ui.home.shop.ShopListAdapter;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PaymentSucceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bu_back_shop_home)
    Button bubackshophome;
    @BindView(R.id.bu_review_order)
    Button burevieworder;
    @BindView(R.id.shop_recyclerview)
    RecyclerView shopRecyclerview;

    private ShopListAdapter shopListAdapter;
    /**
     * Backing list for the adapter. getShopListData replaces it with the server's records, and the
     * item click handler reads this field at click time.
     */
    private List<ShopListBean.DataBean.RecordsBean> shopList = new ArrayList<>();
    /**
     * Paging is fixed at page 1 with size 10, and nothing here advances pageNum, so only the first
     * ten products are requested.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Read from the intent extra "orderId". It stays null when the extra is absent and is then
     * forwarded as null to OrderDetailActivity.
     */
    private String orderId;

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
                bundle.putInt("productType", 1);
                // Indexes shopList by adapter position, so it relies on the adapter showing the
                // same records this field points to.
                bundle.putString("productId", shopList.get(position).getProductId());
                startActivity(ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        Log.e("orderId", "PaymentSucceActivity：" + orderId);
        // Called with the field defaults, so the request asks for page 1 with 10 items.
        getShopListData(pageNum,pageSize);

    }

    private void getShopListData(int pageNum,int pageSize) {
        RxHttp.get("/product/productList")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(ShopListBean.class)
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // A response without the success flag leaves the current list as it was and
                    // shows nothing. Only a thrown error reaches the toast below.
                    if (bean.isSuccess()) {
                        // Assigning the field, and not just the adapter, keeps the item click
                        // handler indexing the same records the adapter shows.
                        shopList = bean.getData().getRecords();
                        shopListAdapter.setList(shopList);
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_payment_succe;
    }

    @OnClick({R.id.bu_back_shop_home, R.id.bu_review_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bu_back_shop_home:
                // Finishing before starting the next screen removes this one from the back stack,
                // so pressing back later does not return to the payment result.
                finish();
                startActivity(ShopActivity.class);
                break;
            case R.id.bu_review_order:
                // The same ordering applies here; orderId is forwarded unchanged, including when
                // it is null.
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                Log.e("orderId", "PaymentSucceActivity222：" + orderId);
                startActivity(OrderDetailActivity.class, bundle);
                break;
        }
    }
}
