/*
 * Loads and shows the status of an owner's refund request in a full-screen popup. On creation it
 * wires the title bar and two buttons, reads the stored "suzerainId", and requests
 * ownerOrder/ownerRefundInfo with it as ownerId; the first item of the response fills the views
 * through initDetail. The request's Disposable is kept in a field so onDismiss can cancel a
 * pending call, and the callbacks clear that field once the request settles. The re-apply button
 * hands control back through the listener, and the contact button opens a separate centered
 * customer-contact popup on top.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.ReturnMoneyBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

import rxhttp.wrapper.param.RxHttp;

public class PopReturnIng extends FullScreenPopupView {
    private Activity context;
    private setOnReturnFailClickListener onReturnFailClickListener;
    /**
     * Holds the pending request, or null once a response or error has arrived; onShow and
     * onDismiss both read it.
     */
    private Disposable returnDetailDisposable;

    public PopReturnIng(Activity context, setOnReturnFailClickListener onReturnFailClickListener) {
        super(context);
        this.context = context;
        this.onReturnFailClickListener = onReturnFailClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_return_ing;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * 视图初始化
     */
    private void initView() {
        //标题导航栏
        TitleBar bar = findViewById(R.id.title_bar);
        bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        imgStateLogo = findViewById(R.id.img_state_logo);//状态Logo
        tvState = findViewById(R.id.tv_state);//状态、标题
        tvHintIn = findViewById(R.id.tv_hint_in);//状态提示
        linSucess = findViewById(R.id.lin_sucess);//成功
        tvSucessMoney = findViewById(R.id.tv_sucess_money);//成功的退款金额
        tvSucessTime = findViewById(R.id.tv_sucess_time);//成功的退款时间
        tvSucessWay = findViewById(R.id.tv_sucess_way);//成功的退款方式
        linFail = findViewById(R.id.lin_fail);//失败
        tvFailReason = findViewById(R.id.tv_fail_reason);//失败原因
        tvFailTime = findViewById(R.id.tv_fail_time);//失败的退款时间
        tvReqMoney = findViewById(R.id.tv_req_money);//申请的退款金额
        tvReqReason = findViewById(R.id.tv_req_reason);//申请理由
        tvReqCode = findViewById(R.id.tv_req_code);//申请编号
        tvReqTime = findViewById(R.id.tv_req_time);//申请时间
        linFailView = findViewById(R.id.lin_fail_view);//失败时的退款编号、申请时间
        tvToReturn = findViewById(R.id.tv_to_return);//重新申请
        tvCallService = findViewById(R.id.tv_call_service);//联系客服

        tvToReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup dismisses only when a listener exists; without one the tap does
                // nothing.
                if (onReturnFailClickListener != null) {
                    onReturnFailClickListener.toReturn();
                    dismiss();
                }
            }
        });
        tvCallService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服的弹窗
                XPopup.Builder popup = new XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                // The contact popup is built on the host activity, scales and fades in from the
                // centre, and opens without closing this popup.
                PopContactCustomer popContact = new PopContactCustomer(context);
                popup.asCustom(popContact).show();
            }
        });
        // The request starts as soon as the views are bound, using the stored id with 0 as the
        // default when nothing is stored.
        getReturnDetail((int) SpUtils.get(context, "suzerainId", 0));
    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomFullScreenPopup onShow");
        // Refetches only when the field holds a Disposable that is already disposed. Both
        // callbacks set it to null, and onDismiss disposes it without clearing it, so this branch
        // runs when the popup was dismissed while a request was still pending and is then shown
        // again.
        if (returnDetailDisposable != null && returnDetailDisposable.isDisposed()) {
            getReturnDetail((int) SpUtils.get(context, "suzerainId", 0));
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
        if (returnDetailDisposable != null) {
            // Disposing cancels the in-flight request, so its callbacks cannot touch the views
            // after the popup has closed.
            returnDetailDisposable.dispose();
        }
    }

    private ImageView imgStateLogo;
    private TextView tvState;
    private TextView tvHintIn;
    private LinearLayout linSucess;
    private TextView tvSucessMoney;
    private TextView tvSucessTime;
    private TextView tvSucessWay;
    private LinearLayout linFail;
    private TextView tvFailReason;
    private TextView tvFailTime;
    private TextView tvReqMoney;
    private TextView tvReqReason;
    private TextView tvReqCode;
    private TextView tvReqTime;
    private LinearLayout linFailView;
    private TextView tvToReturn;
    private TextView tvCallService;

    /**
     * Each call stores the new subscription in returnDetailDisposable. observeOn moves the
     * callbacks to the main thread, so they can update views directly.
     */
    private void getReturnDetail(int ownerId) {
        returnDetailDisposable = RxHttp.get("ownerOrder/ownerRefundInfo")
                .add("ownerId", ownerId)
                .asClass(ReturnMoneyBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(
                        bean -> {
                            // Cleared first so that onShow and onDismiss treat the request as
                            // finished.
                            returnDetailDisposable = null;
                            if (bean.isSuccess()) {
                                // Only the first entry is shown; an empty or missing list leaves
                                // the layout's defaults in place and shows no message.
                                if (bean.getData() != null && bean.getData().size() > 0)
                                    initDetail(bean.getData().get(0));
                            } else {
                                // A failed response shows its message as a toast and leaves the
                                // views unchanged.
                                MyToastUtils.showShort(bean.getMessage());
                            }
                        },
                        throwable -> {
                            returnDetailDisposable = null;
                            MyToastUtils.showShort(throwable.getMessage());
                        }
                );
    }

    private void initDetail(ReturnMoneyBean.DataBean data) {
        //退款状态
        switch (data.getStatus()) {
            case 0://待审核
                imgStateLogo.setBackgroundResource(R.mipmap.icon_after_service);
                tvState.setText("待审核");
                tvHintIn.setVisibility(View.VISIBLE);
                linSucess.setVisibility(View.GONE);
                linFail.setVisibility(View.GONE);
                linFailView.setVisibility(View.GONE);
                break;
            case 1://审核中
                imgStateLogo.setBackgroundResource(R.mipmap.icon_after_service);
                tvState.setText("审核中");
                tvHintIn.setVisibility(View.VISIBLE);
                linSucess.setVisibility(View.GONE);
                linFail.setVisibility(View.GONE);
                linFailView.setVisibility(View.GONE);
                break;
            case 2://已退款
                imgStateLogo.setBackgroundResource(R.mipmap.pay_sucess_icon);
                tvState.setText("已退款");
                tvHintIn.setVisibility(View.GONE);
                linSucess.setVisibility(View.VISIBLE);
                DecimalFormat formatter = new DecimalFormat("#0.00");
                // Amounts arrive in fen, so 2550 shows as "25.50元".
                tvSucessMoney.setText(formatter.format(Double.valueOf(data.getRefundAmount()) / 100) + "元");
                tvSucessTime.setText(data.getUpdateTime());
                // Only refund method 0 gets a label; any other value leaves the field with the
                // layout's text.
                if (data.getRefundMethod() == 0) {
                    tvSucessWay.setText("原路返回");
                }
                linFail.setVisibility(View.GONE);
                linFailView.setVisibility(View.GONE);
                break;
            case 3://退款失败
                imgStateLogo.setBackgroundResource(R.mipmap.pay_fail_icon);
                tvState.setText("退款失败");
                tvHintIn.setVisibility(View.GONE);
                linSucess.setVisibility(View.GONE);
                linFail.setVisibility(View.VISIBLE);
                // A null or empty reject cause keeps the layout's default text.
                if (!AppUtils.isNull(data.getRejectCause())) {
                    tvFailReason.setText(data.getRejectCause());
                }
                tvFailTime.setText(data.getUpdateTime());
                linFailView.setVisibility(View.VISIBLE);
                break;
        }

        // The request summary below is filled for every status, including values outside 0 to 3.
        DecimalFormat formatter = new DecimalFormat("#0.00");
        tvReqMoney.setText(formatter.format(Double.valueOf(data.getRefundAmount()) / 100) + "元");
        tvReqReason.setText(data.getRefundCause());
        tvReqCode.setText(data.getRequestRefundNumber());
        tvReqTime.setText(data.getCreateTime());
    }


    public void setOnReturnFailClickListener(setOnReturnFailClickListener onReturnFailClickListener) {
        this.onReturnFailClickListener = onReturnFailClickListener;
    }

    /**
     * Implemented by the caller to start a new refund request; the re-apply button calls it just
     * before dismissing.
     */
    public interface setOnReturnFailClickListener {
        void toReturn();
    }
}
