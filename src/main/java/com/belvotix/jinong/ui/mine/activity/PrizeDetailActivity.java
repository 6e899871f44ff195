/*
 * Loads one prize record, using the id passed in the intent, and fills the detail screen with its
 * picture, texts and review state. For prizes of type 0 it also shows either an add-address link
 * or the saved delivery address. getPrizeDetail stores the response in prizeDetailBean, and
 * setPrizeInfo renders it. An address-update event triggers the same request again. The two
 * address views open AddPrizeAddressActivity with the stored record, so taps before a successful
 * load are ignored.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.entity.PrizeDetailBean;
import com.belvotix.jinong.ui.mine.event.UpdateAddressEvent;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 我的奖品详情界面
 */
public class PrizeDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_prize_pic)
    ImageView ivPrizePic;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.tv_prize_num)
    TextView tvPrizeNum;
    @BindView(R.id.tv_prize_describe)
    TextView tvPrizeDescribe;
    @BindView(R.id.tv_prize_time)
    TextView tvPrizeTime;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_whether_postage)
    TextView tvWhetherPostage;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.cl_add_address)
    ConstraintLayout clAddAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_phone_number)
    TextView tvUserPhoneNumber;
    @BindView(R.id.cl_delivery_address)
    ConstraintLayout clDeliveryAddress;//已有地址

    /**
     * Prize record id from the intent. initData fetches only when it is non-empty, and the event
     * handler reuses it.
     */
    private String id;
    /**
     * Last successfully loaded record. It stays null until the first successful response, which
     * the click handler checks for.
     */
    private PrizeDetailBean.DataBean prizeDetailBean;

    @Override
    protected boolean enableEventBus() {
        // Returning true asks the base activity to enable EventBus for this screen, which
        // onChangeAddressEvent needs in order to receive anything.
        return true;
    }

    /**
     * 收到地址更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAddressEvent(UpdateAddressEvent event) {
        // Reloads the whole record instead of patching fields, so setPrizeInfo rebuilds the
        // address panels from server data.
        getPrizeDetail();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_prize_detail;
    }

    @Override
    public void initView() {

        //标题栏点击事件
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
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            getPrizeDetail();
        }

    }

    // 获取我的奖品详情
    private void getPrizeDetail() {
        RxHttp.get("/prizeRecord/userPrizeDetail")
                .add("id", id)
                .asClass(PrizeDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // Both checks must pass. A success flag with null data leaves the previous
                    // record and the screen unchanged.
                    if (bean.isSuccess() && bean.getData() != null) {
                        prizeDetailBean = bean.getData();
                        setPrizeInfo();
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    private void setPrizeInfo() {
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), prizeDetailBean.getMainImg(), ivPrizePic);
        tvPrizeName.setText(prizeDetailBean.getpName());
        tvPrizeNum.setText(prizeDetailBean.getNumber());
        tvPrizeDescribe.setText(prizeDetailBean.getDescription());
        tvPrizeTime.setText(prizeDetailBean.getCreateTime());
        tvPrizeDescribe.setText(prizeDetailBean.getDescription());
        // Status 0, 1 and 2 map to the to-audit, issued and not-pass strings. Any other value
        // leaves the state text as it was.
        switch (prizeDetailBean.getStatus()) {
            case 0:
                tvOrderState.setText(getString(R.string.str_to_audit));
                break;
            case 1:
                tvOrderState.setText(getString(R.string.str_issued));
                break;
            case 2:
                tvOrderState.setText(getString(R.string.str_not_pass));
                break;
        }
        tvWhetherPostage.setText(prizeDetailBean.getSendFlag());

        // Only prize type 0 shows an address area, and every other type hides both panels. For
        // example, type 0 with address "1" shows the add-address link, while type 0 with any other
        // address shows that address plus "name / phone".
        if (prizeDetailBean.getPrizeType() == 0) {
            if ("1".equals(prizeDetailBean.getAddress())) {
                clAddAddress.setVisibility(View.VISIBLE);
                clDeliveryAddress.setVisibility(View.GONE);
            } else {
                clAddAddress.setVisibility(View.GONE);
                clDeliveryAddress.setVisibility(View.VISIBLE);

                tvAddress.setText(prizeDetailBean.getAddress());
                tvUserPhoneNumber.setText(prizeDetailBean.getName() + " / " + prizeDetailBean.getPhone());
            }
        } else {
            clAddAddress.setVisibility(View.GONE);
            clDeliveryAddress.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.cl_delivery_address, R.id.tv_add_address})
    public void onViewClicked(View view) {
        // Ignores taps that arrive before a record loads or when no id was given, since the bundle
        // needs the record.
        if (prizeDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The full record goes into the bundle under "prizeDetailBean" for both targets; only
        // fromType differs between them.
        bundle.putSerializable("prizeDetailBean", prizeDetailBean);
        switch (view.getId()) {
            case R.id.cl_delivery_address:
                // Tapping the existing address sends fromType 2; the add-address link below sends
                // 1.
                bundle.putInt("fromType", 2);
                startActivity(AddPrizeAddressActivity.class, bundle);
                break;

            case R.id.tv_add_address:
                //添加收货地址
                bundle.putInt("fromType", 1);
                startActivity(AddPrizeAddressActivity.class, bundle);
                break;
        }
    }
}
