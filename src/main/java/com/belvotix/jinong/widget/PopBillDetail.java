/*
 * Shows a full-screen detail page for one wallet bill: initView looks up the views and requests
 * the bill by its id, and initData fills them from the response. The lifecycle hooks share the
 * request's Disposable. onDismiss disposes it while it is still pending, and onShow starts a new
 * request only when it finds that disposed handle. Both result callbacks clear the field, so a
 * finished request is not repeated on later shows.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.BillDetailBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class PopBillDetail extends FullScreenPopupView {

    /**
     * Sent as the id query parameter of the detail request.
     */
    private int billId;
    /**
     * Holds the handle of the request that initView or onShow started; it is set back to null once
     * a result or error arrives, and is left disposed but non-null after onDismiss.
     */
    private Disposable walletBillDisposable;
    private TextView popDetailTitle,popDetailCount,popDetailState,popDetailCode,popDetailTime,popDetailGive,popDetailPhone;
    private RelativeLayout rlGivePeople,rlGivePhone;
    public PopBillDetail(@NonNull Context context, int billId) {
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
                // The left title-bar button closes the page; title and right clicks are ignored.
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        popDetailTitle = findViewById(R.id.pop_detail_title);
        popDetailCount = findViewById(R.id.pop_detail_count);
        popDetailState = findViewById(R.id.pop_detail_state);
        popDetailCode = findViewById(R.id.pop_detail_code);
        popDetailTime = findViewById(R.id.pop_detail_time);
        rlGivePeople = findViewById(R.id.rl_give_people);
        popDetailGive = findViewById(R.id.pop_detail_give);
        rlGivePhone = findViewById(R.id.rl_give_phone);
        popDetailPhone = findViewById(R.id.pop_detail_phone);

        getWalletBill();
    }

    @Override
    protected int  getImplLayoutId() {
        return R.layout.pop_bill_detail;
    }

    @Override
    protected void onShow() {
        super.onShow();


        Log.e("tag", "CustomFullScreenPopup onShow");
        // A non-null, disposed handle means onDismiss cancelled the earlier request before any
        // result, so the page still needs its data.
        if (walletBillDisposable != null && walletBillDisposable.isDisposed()) {
            getWalletBill();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
        if (walletBillDisposable != null) {
            walletBillDisposable.dispose();
        }
    }

    /**
     * Fires from initView, and again from onShow if a dismiss cut it short. An unsuccessful
     * response leaves the fields as the layout defines them, and a network error shows the
     * throwable message as a toast.
     */
    private void getWalletBill(){
        walletBillDisposable = RxHttp.get("owner/wallet/accountDetail")
                .add("id",billId)
                .asClass(BillDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    // Clearing the handle marks the load as finished, which keeps onShow from
                    // fetching again.
                    walletBillDisposable = null;
                    if(bean.isSuccess()){
                        initData(bean.getData());
                    }
                }, throwable -> {
                    walletBillDisposable = null;
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void initData(BillDetailBean.DataBean data) {
        popDetailTitle.setText(data.getDealReasonStr());
        // Amounts are rounded to whole units and then divided by 100, so a dealAmount of 1250
        // shows as "+12.5" for type 1 and "-12.5" for type 2; any other type leaves the count text
        // untouched.
        if(data.getDealType() == 1){
            popDetailCount.setText("+"+ Math.round(data.getDealAmount()) /100.0);
        }else if(data.getDealType() == 2){
            popDetailCount.setText("-"+ Math.round(data.getDealAmount()) /100.0);
        }
        // Status values other than 1 and 2 leave the state text as the layout defines it.
        if(data.getDealStatus() == 1){
            popDetailState.setText("打款成功");
        }else if(data.getDealStatus() == 2){
            popDetailState.setText("余额支付成功");
        }
        popDetailCode.setText(data.getDealNum());
        popDetailTime.setText(data.getDealTime());

        // Only reason 6 shows the transfer person and phone rows; every other reason hides them.
        if(data.getDealReason() == 6){
            rlGivePeople.setVisibility(View.VISIBLE);
            rlGivePhone.setVisibility(View.VISIBLE);
            popDetailGive.setText(data.getTransferPerson());
            // The phone is masked by keeping its first three characters and everything from index
            // 7 on, so "12345678901" becomes "123****8901"; the value needs at least seven
            // characters.
            popDetailPhone.setText(data.getTransferPhone().substring(0,3) +"****"+data.getTransferPhone().substring(7));
        }else {
            rlGivePeople.setVisibility(View.GONE);
            rlGivePhone.setVisibility(View.GONE);
        }
    }
}
