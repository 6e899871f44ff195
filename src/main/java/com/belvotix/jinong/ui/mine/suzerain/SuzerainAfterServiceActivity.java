/*
 * Collects a refund reason and posts it to ownerOrder/applyOwnerRefund with the stored suzerainId
 * as ownerId. A click trims the text, rejects an empty reason with a toast, and otherwise sends a
 * JSON request. The reply is handled on the main thread: success shows a hint and closes the
 * screen, and a failure shows the server or error message.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 申请售后: 填写原因, 提交地主套餐退款申请
 */
public class SuzerainAfterServiceActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ed_req_reason)
    EditText edReqReason;//申请原因
    @BindView(R.id.btn_apply_refund)
    Button btnApplyRefund;//提交申请

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_after_service;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button only closes the screen, without submitting anything.
                finish();
            }

            // Title and right-button clicks are deliberately left empty.
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * Nothing is loaded when the screen opens; the only request happens on submit.
     */
    @Override
    public void initData() {
    }

    @OnClick(R.id.btn_apply_refund)
    public void onClick(View view) {
        // trim makes a reason of only spaces reach isNull as an empty string, so whitespace alone
        // cannot be submitted.
        String refundCause = edReqReason.getText().toString().trim();
        if (AppUtils.isNull(refundCause)) {
            MyToastUtils.showShort(R.string.str_input_req_reason);
            return;
        }
        // ownerId is read from the preference key suzerainId, with 0 passed as the default.
        applyRefund((int) SpUtils.get(this, "suzerainId", 0), refundCause);
    }

    //申请退款
    private void applyRefund(int ownerId, String refundCause) {
        // The result is observed on the main thread so that the toast and finish calls run on the
        // UI thread.
        RxHttp.postJson("ownerOrder/applyOwnerRefund")
                .add("ownerId", ownerId)
                .add("refundCause", refundCause)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort(R.string.str_return_hint);
                        // The screen closes only on success; on a rejected request the user stays
                        // and can edit the reason and resubmit.
                        finish();
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    // Network or parsing errors only show the exception message, and the screen
                    // stays open.
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
