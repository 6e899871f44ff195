/*
 * Shows the details of one wallet withdrawal in a full-screen popup, fetched by bill id. onCreate
 * binds the views and starts the request, and the success callback fills the text fields and moves
 * the step indicator according to the withdrawal status. walletBillDisposable is the only state
 * shared between the request and the lifecycle: onDismiss disposes it, and onShow fetches again
 * only when a previous request was disposed before it finished.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.BillDetailBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class PopWithDrawDetail extends FullScreenPopupView {

    private TextView tvWithdrawNum, tvWithdrawState, tvWithdrawCode, tvWithdrawWay, tvWithdrawAccount, tvWithdrawTime, tvResult, tvFailReason;
    private ImageView imgIn2, imgIntoThree, imgIn3;
    private RelativeLayout rlFailReason;

    /**
     * Sent as the "id" query parameter and fixed for the life of the popup.
     */
    private int billId;
    /**
     * Non-null only while a request is in flight, because both callbacks clear it; a disposed but
     * non-null value means the popup was dismissed mid-request.
     */
    private Disposable walletBillDisposable;

    public PopWithDrawDetail(Context context, int billId) {
        super(context);

        this.billId = billId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        tvWithdrawNum = findViewById(R.id.tv_withdraw_num);
        tvWithdrawState = findViewById(R.id.tv_withdraw_state);
        tvWithdrawCode = findViewById(R.id.tv_withdraw_code);
        tvWithdrawWay = findViewById(R.id.tv_withdraw_way);
        tvWithdrawAccount = findViewById(R.id.tv_withdraw_account);
        tvWithdrawTime = findViewById(R.id.tv_withdraw_time);
        imgIn2 = findViewById(R.id.img_in2);
        imgIntoThree = findViewById(R.id.img_into_three);
        imgIn3 = findViewById(R.id.img_in3);
        tvResult = findViewById(R.id.tv_result);
        rlFailReason = findViewById(R.id.rl_fail_reason);
        tvFailReason = findViewById(R.id.tv_fail_reason);

        // Started only after every view is bound, so initData never writes into an unbound field.
        getWalletBill();
    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomFullScreenPopup onShow");
        // After a completed request the field is null, so reopening the popup keeps the data
        // already loaded instead of fetching again; only an interrupted request is retried.
        if (walletBillDisposable != null && walletBillDisposable.isDisposed()) {
            getWalletBill();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
        if (walletBillDisposable != null) {
            // Cancels a pending request so its callback cannot touch the views after dismissal;
            // the field is left non-null here, which is what lets onShow detect the interruption.
            walletBillDisposable.dispose();
        }
    }


    private void getWalletBill() {
            // Results are observed on the main thread because both callbacks update views; a
            // response whose isSuccess is false is dropped without any message, while a request
            // error shows its message as a toast.
            walletBillDisposable = RxHttp.get("owner/wallet/accountDetail")
                    .add("id", billId)
                    .asClass(BillDetailBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                    })
                    .doFinally(() -> {
                    })
                    .subscribe(response -> {
                        walletBillDisposable = null;
                        if (response.isSuccess()) {
                            initData(response.getData());
                        }
                    }, throwable -> {
                        walletBillDisposable = null;
                        MyToastUtils.showShort(throwable.getMessage());
                    });
    }

    private void initData(BillDetailBean.DataBean data) {
        // The amount is rounded to a whole number, divided by 100 and prefixed with a minus sign,
        // so 12345 shows as "-123.45" and 500 as "-5.0", since the double is printed with its
        // default formatting.
        tvWithdrawNum.setText("-" + Math.round(data.getDealAmount())  / 100.0);
        tvWithdrawState.setText("当前状态:" + data.getWithdrawStatusStr());
        tvWithdrawCode.setText(data.getDealNum());
        tvWithdrawWay.setText(data.getWithdrawWayStr());
        tvWithdrawAccount.setText(data.getWithdrawAccount());
        tvWithdrawTime.setText(data.getDealTime());

        // Status 1 marks the second step; 2 and 3 also mark the connector and the third step, and
        // 3 additionally shows the failure text. Any other status leaves the layout's default
        // images.
        switch (data.getWithdrawStatus()) {
            case 1:
                imgIn2.setBackgroundResource(R.mipmap.step_in);
                break;
            case 2:
                imgIn2.setBackgroundResource(R.mipmap.step_in);
                imgIntoThree.setBackgroundResource(R.mipmap.step_line_unin);
                imgIn3.setBackgroundResource(R.mipmap.step_in);
                break;
            case 3:
                imgIn2.setBackgroundResource(R.mipmap.step_in);
                imgIntoThree.setBackgroundResource(R.mipmap.step_line_unin);
                imgIn3.setBackgroundResource(R.mipmap.step_in);
                tvResult.setText("提现失败");
                // With an empty remark the reason row stays as the layout defines it, so a failure
                // without a remark shows only the result text.
                if (!AppUtils.isNull(data.getRemark())) {
                    rlFailReason.setVisibility(View.VISIBLE);
                    tvFailReason.setText(data.getRemark());
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // 将布局设置给PopupView
        return R.layout.activity_suactivity;
    }
}
