/*
 * Lets the owner prove they control the wallet's bound phone before the wallet password is reset.
 * initData fetches the bound number into phoneNum, and both the send-code and verify requests
 * reuse it, so the send button is refused until it has arrived. A successful send locks the button
 * behind a 60-second countdown. Typing the fourth character of the code fires verification on its
 * own, and a success opens SuzerainSetPsActivity and closes this screen.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.entity.FindPhoneBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainFindPsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;

    private String phoneNum;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_find_ps;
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
        // There is no verify button. The watcher checks the length after every edit, so deleting
        // and retyping back to four characters sends another verify request.
        edVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly four characters triggers a request; three or five do nothing.
                if(s.length() == 4){
                    //输满4位后验证
                    verify(s.toString().trim());
                }
            }
        });
    }

    @Override
    public void initData() {
        // The number is loaded once, when the screen starts. If that request fails, phoneNum stays
        // unset and every send-code tap stops at the check in onClick.
        getPhoneNum();
    }

    @OnClick({R.id.tv_send_code})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_send_code:
                //判断是否有手机号
                if(AppUtils.isNull(phoneNum)){
                    MyToastUtils.showShort("未获取到绑定的手机号");
                    return;
                }
                //防止重复点击
                if(!AppUtils.isFastClick(false))
                    return;
                sendVerifyCode();
                break;
        }
    }

    //获取手机号
    private void getPhoneNum() {
        RxHttp.get("owner/wallet/getPhone")
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // phoneNum is the shared state that both later requests depend on, and it
                        // is set only on a successful response.
                        phoneNum = response.getData();
                        tvPhoneNum.setText(response.getData());
                    } else {
                        MyToastUtils.showShort(response.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    //发送验证码
    private void sendVerifyCode(){
        // The code goes to the number the server returned, not to anything typed on this screen.
        RxHttp.get("owner/wallet/sendCode")
                .add("phone",phoneNum)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        MyToastUtils.showShort("发送成功");
                        //60秒倒计时
                        countDownTimeStart();
                    } else {
                        MyToastUtils.showShort(response.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    //验证验证码
    private void verify(String inputCode){
        // The server checks the typed code against the same phone. A failed check only shows the
        // message and leaves the field as typed, so the user can correct it.
        RxHttp.get("owner/wallet/verifyCode")
                .add("phone",phoneNum)
                .add("code",inputCode)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        Bundle bundle = new Bundle();
                        // The int extra under "type" is read by SuzerainSetPsActivity. Calling
                        // finish afterwards removes this step from the back stack.
                        bundle.putInt("type",3);
                        startActivity(SuzerainSetPsActivity.class,bundle);
                        finish();
                    } else {
                        MyToastUtils.showShort(response.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    //倒计时
    private void countDownTimeStart(){
        // Disabling clicks blocks a second send while the countdown runs; onFinish turns clicks
        // back on.
        tvSendCode.setClickable(false);
        CountDownTimer timer = new CountDownTimer(60*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive every 1,000 ms and integer division floors the remaining time. For
                // example, 59,400 ms left shows "59s后发送".
                tvSendCode.setText((millisUntilFinished / 1000) + "s后发送");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("发送验证码");
                tvSendCode.setClickable(true);
            }
        };
        timer.start();
    }

}
