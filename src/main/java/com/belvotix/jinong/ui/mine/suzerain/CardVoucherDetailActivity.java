/*
 * Shows one coupon's details, a QR code of its code, and whether mailing can be applied for. Each
 * load first asks the server how many mail applications remain. Only after that succeeds does it
 * request the coupon detail, so initCardVoucher always sees the fresh count. onResume repeats the
 * load, which refreshes the screen when the user returns from the address screen opened by the
 * apply button.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.entity.CardVoucherCanUseBean;
import com.belvotix.jinong.ui.mine.entity.CardVoucherDetailBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;

import rxhttp.wrapper.param.RxHttp;

public class CardVoucherDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.card_detail_type)
    TextView tvName;
    @BindView(R.id.card_state)
    TextView tvState;
    @BindView(R.id.tv_couponsCode)
    TextView tvCouponsCode;
    @BindView(R.id.item_card_validity)
    TextView tvValidity;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.btn_apply_send)
    Button btnApplySend;
    @BindView(R.id.img_allready_post)
    ImageView imgAllreadyPost;
    @BindView(R.id.lin_post_message)
    LinearLayout linPostMessage;
    @BindView(R.id.tv_post_code)
    TextView tvPostCode;
    @BindView(R.id.tv_card_rule)
    TextView tvCardRule;
    @BindView(R.id.tv_hint_max)
    TextView tvHintMax;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    /**
     * Remaining mail applications reported by the server: -1 means unlimited and 0 means the cap
     * has been reached.
     */
    private int canUseNum;
    private String couponsCode;
    /**
     * Filled only when the detail request succeeds, so it is null until then.
     */
    private String couponsName;
    private Bundle bundle;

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
    }

    @Override
    public void initData() {
        couponsCode = getIntent().getStringExtra("couponsCode");
        getCanUseNum(couponsCode);
        // The QR bitmap is 400 by 400 pixels and encodes the raw coupon code. It is drawn here
        // once, not again on resume.
        Bitmap bitmap = CodeCreator.createQRCode(couponsCode, 400, 400, null);
        imgQr.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCanUseNum(couponsCode);
    }

    @OnClick({R.id.btn_apply_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_send://立刻申请邮寄
                // The address screen receives both the code and the name. The name is null if the
                // detail has not loaded yet.
                bundle = new Bundle();
                bundle.putString("couponsCode", couponsCode);
                bundle.putString("couponsName", couponsName);
                startActivity(SuzerainAddPlaceActivity.class, bundle);
                break;
        }
    }


    @Override
    public int initLayout() {
        return R.layout.activity_card_voucher_detail;
    }

    private void getCardVoucherDetail() {
        RxHttp.get("OwnerRelationCoupons/selectCouponsByCode")
                .add("couponsCode", couponsCode)
                .asClass(CardVoucherDetailBean.class)

                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // A non-success reply is ignored and leaves the views as they were. Only
                    // request errors show a toast.
                    if (bean.isSuccess()) {
                        initCardVoucher(bean.getData());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void getCanUseNum(String couponsCode) {
        RxHttp.get("OwnerRelationCoupons/selectCouponsUseNum")
                .add("couponsCode", couponsCode)
                .asClass(CardVoucherCanUseBean.class)

                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // The count is stored before the detail request starts, because
                        // initCardVoucher branches on it.
                        canUseNum = bean.getData();
                        getCardVoucherDetail();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void initCardVoucher(CardVoucherDetailBean.DataBean data) {
        tvName.setText(data.getCouponsName());
        tvCardRule.setText("使用规则:" + data.getInstructions());
        couponsName = data.getCouponsName();
        // Type 3 shows a balance kept in hundredths: 1250 is shown as 12.50, and zero or negative
        // values as 0.00.
        if (data.getCouponsType() == 3) {
            tvLimit.setVisibility(View.VISIBLE);
            if (data.getDiscountLimit() > 0) {
                String format = new DecimalFormat("#0.00").format((double) data.getDiscountLimit() / 100);
                tvLimit.setText("可用余额:" + format);
            } else {
                tvLimit.setText("可用余额:0.00");
            }
        } else {
            tvLimit.setVisibility(View.GONE);
        }

        // For an unused coupon, the apply button appears only for type 2 with a remaining count
        // other than 0. A count of 0 hides the button and shows the cap hint instead.
        if (data.getCouponsState() == 0) {//未使用
            if (data.getCouponsType() == 2) {
                if (canUseNum == -1) {//不限制申请邮寄次数
                    btnApplySend.setVisibility(View.VISIBLE);
                    tvHintMax.setVisibility(View.GONE);
                } else if (canUseNum == 0) {//达到申请邮寄次数上限
                    btnApplySend.setVisibility(View.GONE);
                    tvHintMax.setVisibility(View.VISIBLE);
                } else {//可申请
                    btnApplySend.setVisibility(View.VISIBLE);
                    tvHintMax.setVisibility(View.GONE);
                }
            } else {
                // Unused coupons of any other type never get the apply button.
                btnApplySend.setVisibility(View.GONE);
            }
        } else if (data.getCouponsState() == 1) {//已使用
            // Used and expired coupons get a state label and always lose the apply button,
            // whatever their type.
            tvState.setText("已使用");
            btnApplySend.setVisibility(View.GONE);
        } else if (data.getCouponsState() == 99) {//已失效
            tvState.setText("已失效");
            btnApplySend.setVisibility(View.GONE);
        }
        // For type 2, the posted badge and the tracking panel appear only when a used coupon has a
        // non-empty apply number. For every other type, the panel is hidden.
        if (data.getCouponsType() == 2) {
            if (data.getCouponsState() == 0) {//未使用
                imgAllreadyPost.setVisibility(View.GONE);
            } else if (data.getCouponsState() == 1) {//已使用
                if (!AppUtils.isNull(data.getApplyNumber())) {
                    //显示邮寄
                    imgAllreadyPost.setVisibility(View.VISIBLE);

                    linPostMessage.setVisibility(View.VISIBLE);
                    tvPostCode.setText(data.getApplyNumber());
                } else {
                    imgAllreadyPost.setVisibility(View.GONE);
                }
            } else if (data.getCouponsState() == 99) {//失效
                imgAllreadyPost.setVisibility(View.GONE);
            }
        } else {
            linPostMessage.setVisibility(View.GONE);
        }
        tvCouponsCode.setText(data.getCouponsCode());
        // Indate values other than 1 and 2 leave the validity text as the layout set it.
        if (data.getIndate() == 1) {//有固定期限
            tvValidity.setText("有效日期:" + data.getStartTime() + "-" + data.getEndTime());
        } else if (data.getIndate() == 2) {//永久期限
            tvValidity.setText("有效日期:" + "永久期限");
        }

    }
}
