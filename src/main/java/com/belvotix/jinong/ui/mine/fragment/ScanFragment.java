/*
 * Lets a user scan a coupon code with the camera, look the coupon up on the server, see it as a
 * card and redeem it. Tapping the scan button asks for camera and storage permission and opens
 * CaptureActivity with request code 666. onActivityResult passes the decoded text to
 * getCardVoucherDetail, whose success handler hides the scan button, shows the card and calls
 * initCard to store the coupon's state, code, type and limit in fields. Tapping the card opens a
 * confirmation popup only when the stored state is 0: type 3 coupons go to an amount popup and
 * useDiscountCoupons, and other types go to abolishCoupons. onResume always switches back to the
 * scan button without clearing those fields.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.mine.entity.CardVoucherDetailBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopCardApply;
import com.belvotix.jinong.widget.PopRebateCardApply;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ScanFragment extends BaseLazyFragment {
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.tv_coupons_code)
    TextView tvCouponsCode;
    @BindView(R.id.tv_coupons_name)
    TextView tvCouponsName;
    @BindView(R.id.tv_coupons_date)
    TextView tvCouponsDate;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rl_to_apply)
    RelativeLayout rlToApply;
    @BindView(R.id.lin_search_card)
    LinearLayout linSearchCard;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    /**
     * Starts at 1, so tapping the card before any lookup has filled it in opens no popup, because
     * onClick needs 0.
     */
    private int cardState = 1;
    /**
     * Set by initCard and read when a popup is confirmed, so both redeem requests use the code of
     * the last coupon looked up.
     */
    private String couponsCode;
    private int couponsType;
    /**
     * Held in hundredths: initCard divides it by 100 for display, and showRebateApply passes it as
     * is to the amount popup.
     */
    private int discountLimit;


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_scan;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_scan, R.id.lin_search_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                // If any of the two permissions is denied, nothing happens and no message is
                // shown.
                PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            /* (必须)ZxingConfig是配置类 */
                            ZxingConfig config = new ZxingConfig();
                            config.setPlayBeep(true);// 扫描时播放默认音效
                            config.setShake(true);//扫描时震动一次
                            config.setDecodeBarCode(true);// 是否扫描条形码
                            config.setReactColor(R.color.colorAccent);
                            config.setFrameLineColor(R.color.colorAccent);
                            config.setScanLineColor(R.color.colorAccent);
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            // 666 has to match the request code checked in onActivityResult, or
                            // the scan result is ignored.
                            startActivityForResult(intent, 666);
                        }
                    }
                });
                break;
            case R.id.lin_search_card:
                // States 1, 99 and any other value ignore the tap, so only a state 0 coupon can be
                // redeemed from the card.
                if (cardState == 0) {
                    // Type 3 coupons take an amount from the user; every other type is redeemed
                    // whole after a yes/no confirmation.
                    if (couponsType == 3) {
                        showRebateApply();
                    } else {
                        showApply();
                    }
                }
                break;
        }
    }

    /**
     * The popup cannot be closed by touching outside it. Its listener reads the couponsCode field
     * when the user confirms, not when the popup opens.
     */
    private void showApply() {
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .asCustom(new PopCardApply(getActivity(), "确定要核销吗？", new PopCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply() {
                        applyCardVoucher(couponsCode);
                    }
                }))
                .show();
    }

    /**
     * The amount the popup returns goes unchanged to applyRebateCardVoucher, which pairs it with
     * the stored couponsCode.
     */
    private void showRebateApply() {
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .asCustom(new PopRebateCardApply(getActivity(), discountLimit, new PopRebateCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply(int money) {
                        applyRebateCardVoucher(money);
                    }
                }))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code or a null Intent ends here with no request and no
        // message.
        if (requestCode == 666) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    String codedContent = data.getStringExtra("codedContent");
                    getCardVoucherDetail(codedContent);
                }

            }
        }
    }

    /**
     * GETs the coupon by code and parses the reply into CardVoucherDetailBean. Results are handled
     * on the main thread because both handlers touch views or show toasts.
     */
    private void getCardVoucherDetail(String id) {
        RxHttp.get("OwnerRelationCoupons/selectCouponsByCode")
                .add("couponsCode", id)
                .asClass(CardVoucherDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        })
                .subscribe(new Consumer<CardVoucherDetailBean>() {
                    @Override
                    public void accept(CardVoucherDetailBean homeSalesBean) {
                        // When isSuccess is false nothing is shown and the scan button stays
                        // visible.
                        if (homeSalesBean.isSuccess()) {
                            if (homeSalesBean.getData() != null) {
                                // The card replaces the scan button before initCard fills it, and
                                // it stays until a redeem call or onResume switches back.
                                linSearchCard.setVisibility(View.VISIBLE);
                                btnScan.setVisibility(View.GONE);
                                initCard(homeSalesBean.getData());
                            } else {
                                MyToastUtils.showShort("暂无查询数据");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        // A failed request or a parse error only shows the throwable's message and
                        // leaves the views as they were.
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * The state, code and type stored here are what onClick and the apply requests read later.
     * discountLimit changes only for type 3 cards, so it keeps the last type 3 value. tvLimit is
     * cleared for other types.
     */
    private void initCard(CardVoucherDetailBean.DataBean data) {
        cardState = data.getCouponsState();
        couponsCode = data.getCouponsCode();
        couponsType = data.getCouponsType();
        if (couponsType == 3) {
            discountLimit = data.getDiscountLimit();
            // Zero and negative limits both display as 0.00, for example a limit of -50 still
            // shows 0.00.
            if (discountLimit > 0) {
                DecimalFormat df = new DecimalFormat("#0.00");
                // For example, a limit of 12345 becomes 123.45 and a limit of 5 becomes 0.05.
                String format = df.format((double) discountLimit / 100);
                tvLimit.setText("可用余额:" + format);
            } else {
                tvLimit.setText("可用余额:0.00");
            }
        } else {
            tvLimit.setText("");
        }
        tvExplain.setText("使用规则:" + data.getInstructions());
        tvCouponsCode.setText(String.valueOf(data.getCouponsCode()));
        tvCouponsName.setText(data.getCouponsName());
        tvCouponsDate.setText(data.getStartTime() + "-" + data.getEndTime());
        // Only states 0, 1 and 99 set the icon and background, so for any other state the card
        // keeps the drawables from the previous coupon.
        if (data.getCouponsState() == 0) {
            imgLogo.setBackground(getResources().getDrawable(R.mipmap.logo_unuse));
            rlToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_true));
        } else if (data.getCouponsState() == 1) {
            imgLogo.setBackground(getResources().getDrawable(R.mipmap.logo_used));
            rlToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_false));
        } else if (data.getCouponsState() == 99) {
            imgLogo.setBackground(getResources().getDrawable(R.mipmap.logo_lose_use));
            rlToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_false));
        }
    }

    /**
     * Redeems the whole coupon by code. Success and a refused request both hide the card and bring
     * back the scan button, and only the toast differs.
     */
    private void applyCardVoucher(String Id) {
        RxHttp.get("OwnerRelationCoupons/abolishCoupons")
                .add("couponsCode", Id)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
            }
        })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean homeSalesBean) {
                        if (homeSalesBean.isSuccess()) {
                            MyToastUtils.showShort("核销成功");
                            linSearchCard.setVisibility(View.GONE);
                            btnScan.setVisibility(View.VISIBLE);
                        } else {
                            linSearchCard.setVisibility(View.GONE);
                            btnScan.setVisibility(View.VISIBLE);
                            MyToastUtils.showShort(homeSalesBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        // On a network or parse error the card stays on screen, so the user can
                        // tap it again.
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the stored couponsCode with the amount from the popup. On success it looks the same
     * code up again, so the card and its remaining limit are refreshed. On failure the card stays
     * as it was.
     */
    private void applyRebateCardVoucher(int money) {
        RxHttp.get("OwnerRelationCoupons/useDiscountCoupons")
                .add("couponsCode", couponsCode)
                .add("money", money)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
            }
        })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean homeSalesBean) {
                        if (homeSalesBean.isSuccess()) {
                            MyToastUtils.showShort("核销成功");
                            getCardVoucherDetail(couponsCode);
                        } else {
                            MyToastUtils.showShort(homeSalesBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the screen to the scan button, but cardState, couponsCode,
        // couponsType and discountLimit keep their last values.
        linSearchCard.setVisibility(View.GONE);
        btnScan.setVisibility(View.VISIBLE);
    }
}
