/*
 * Second step of login by code. It takes a phone number from the launch intent, shows it in the
 * hint, requests an SMS code at once and logs in with the code the user types. Resending drives
 * the same countdown: message 0 ticks once a second, and message 1 resets the label after a failed
 * send. After a successful login it sends the first-login request, stores the returned data as the
 * token and opens MainActivity.
 */
package com.belvotix.jinong.ui.mine.login;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.MainActivity;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.widget.AutoEditTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class InputCodeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_code)
    AutoEditTextView editCode;
    @BindView(R.id.tv_send_hint)
    TextView tvSendHint;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    //异步重新发送一次后，时间倒计时
    private int time = 60;
    /**
     * Set in initView from the "phone" extra and used for every code request and for the login;
     * initData relies on it already being set.
     */
    private String phone;

    /**
     * Message 0 counts down: from 60 the label shows 59 down to 1, one tick a second, and stays
     * unclickable. The tick that finds time at 1 restores the label and resets time to 60. Message
     * 1 restores the label at once after a failed send.
     */
    @Override
    public void handlerMsg(Message msg) {
        super.handlerMsg(msg);
        switch (msg.what) {
            case 0:
                if (time > 1) {
                    time--;
                    tvSendAgain.setText(getString(R.string.str_send_again) + " (" + time + ")");
                    tvSendAgain.setClickable(false);
                    getHandler().sendEmptyMessageDelayed(0, 1000);
                } else {
                    tvSendAgain.setText(getString(R.string.str_send_again));
                    tvSendAgain.setClickable(true);
                    time = 60;
                }
                break;
            case 1:
                tvSendAgain.setText(getString(R.string.str_send_again));
                tvSendAgain.setClickable(true);
                time = 60;
                break;
        }
    }

    @Override
    public void initView() {
        // If the extra is missing, string concatenation puts the text "null" into the hint, and no
        // code is sent.
        phone = getIntent().getStringExtra("phone");
        tvSendHint.setText(getString(R.string.str_code_al_send) + " " + phone);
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
        if (!TextUtils.isEmpty(phone)) getAutoCode(phone);
    }

    /**
     * An empty phone makes this a no-op, so pressing resend does nothing either.
     */
    private void getAutoCode(String phone) {
        if (TextUtils.isEmpty(phone)) return;
        RxHttp.get("/set/sendCodeByPhone")
                .add("phone", phone)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    // Clears any running tick chain before starting a new one, so the count never
                    // runs at double speed.
                    getHandler().removeMessages(0);
                    getHandler().sendEmptyMessageDelayed(0, 10);
                    MyToastUtils.showShort(baseBean.getMessage());
                }, throwable -> {
                    // On failure, message 1 makes the resend label clickable again.
                    getHandler().sendEmptyMessageDelayed(1, 10);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Sends the code text untrimmed; onViewClicked trims it only to check the length, so spaces
     * around it are sent as typed.
     */
    private void autoCodeLogin() {
        RxHttp.postForm("/login/loginByCodeZgzy")
                .add("phone", phone)
                .add("code", editCode.getText().toString())
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        //登录成功后，调用一下首次登录接口
                        suzerainFirstLogin();
                        // The first-login request is sent before this line and runs on its own.
                        // The data payload must be non-null, and its string form is saved under
                        // the "tokon" key.
                        SpUtils.put(mContext, "tokon", baseBean.getData().toString());
                        MyToastUtils.showShort(getString(R.string.str_login_success));
                        startActivity(MainActivity.class);
                    } else {
                        MyToastUtils.showShort(baseBean.getMessage());

                    }
                }, throwable -> {
                    // Any request failure shows a fixed login-failed message rather than the
                    // exception text.
                    MyToastUtils.showShort(getString(R.string.str_login_filed));
                });

    }

    /**
     * The success body is ignored and only errors are shown, so this request never changes the
     * login flow.
     */
    private void suzerainFirstLogin() {
        RxHttp.get("loginRemind/ownerLogin")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {

                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });

    }

    @Override
    public int initLayout() {
        return R.layout.activity_input_code;
    }


    /**
     * Submit needs exactly 4 trimmed characters. Resend reuses the intent's phone with no further
     * checks, and the change-phone link simply finishes this screen.
     */
    @OnClick({R.id.tv_submit, R.id.tv_send_again, R.id.tv_update_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (TextUtils.isEmpty(editCode.getText().toString().trim()) || editCode.getText().toString().trim().length() != 4) {
                    MyToastUtils.showShort(getString(R.string.str_please_input_correct_code));
                    return;
                }
                autoCodeLogin();
                break;
            case R.id.tv_send_again:
                getAutoCode(phone);
                break;
            case R.id.tv_update_phone:
                finish();
                break;
        }
    }
}
