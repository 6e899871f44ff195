/*
 * Binds a phone number to the account named by the openid and unionid extras of the launching
 * intent, then logs in. Requesting an SMS code starts a countdown run by handler messages 0 and 1,
 * and the send-again label stays unclickable while the count runs. Submitting checks the phone,
 * the code and the agreement checkbox before posting everything to the phone-login endpoint. On
 * success it stores the returned data as the token and opens MainActivity. The agreement sentence
 * carries two clickable spans, and each opens a web page in WebViewActivity.
 */
package com.belvotix.jinong.ui.mine.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.MainActivity;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.widget.AutoEditTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class BindPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_phone)
    AutoEditTextView editPhone;
    @BindView(R.id.edit_code)
    AutoEditTextView editCode;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    @BindView(R.id.iv_check_agree)
    ImageView ivCheckAgree;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_head_photo)
    ImageView ivHeadPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    //异步重新发送一次后，时间倒计时
    private int time = 60;
    private String phone;
    /**
     * Changed only by clickCheckAgree and starts false, so the user must tap the checkbox once
     * before submit goes ahead.
     */
    private boolean isAgree;
    /**
     * Read from the intent extras in initData; if either this or openid is empty, bindPhoneNumber
     * returns without sending any request.
     */
    private String unionid;
    private String openid;

    /**
     * Runs the resend countdown. Message 0 is one tick: while time is above 1 it decrements, shows
     * the seconds left, keeps the label unclickable and posts itself again one second later.
     * Starting from 60, the label counts 59 down to 1, and the tick that finds time at 1 restores
     * the plain label, makes it clickable and resets time to 60 for the next send. Message 1
     * restores that same state at once.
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

    /**
     * Styles the agreement text first; the title bar's back arrow closes the activity, and its
     * other clicks do nothing.
     */
    @Override
    public void initView() {
        initPrivacyPolicy();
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

    /**
     * Colours the user-agreement and privacy-policy phrases inside the full agreement sentence and
     * makes them clickable. Both phrases must occur in the sentence resource; otherwise indexOf
     * gives -1 and setSpan throws on the negative start.
     */
    private void initPrivacyPolicy() {
        String privacyPolicy = getResources().getString(R.string.str_read_and_agree);
        String privacy_policy = getResources().getString(R.string.str_user_agreement);
        String privacy_policy2 = getResources().getString(R.string.str_privacy_policy);
        int start = privacyPolicy.indexOf(privacy_policy);
        int start2 = privacyPolicy.indexOf(privacy_policy2);
        SpannableString string = new SpannableString(privacyPolicy);
        // The colour span and the clickable span for each phrase cover the same range, from its
        // start up to start plus the phrase length.
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_F59A23)), start, (start + privacy_policy.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_F59A23)), start2, (start2 + privacy_policy2.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Taps are dropped whenever AppUtils.isFastClick(false) returns false.
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                // WebViewActivity receives the page address under the "url" key.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/h5//userAgreement.html");
                startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉指定位置下的字体下划线
            }
        }, start, (start + privacy_policy.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same handling for the privacy-policy phrase, which opens its own page.
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/h5//userPrivacy.html");
                startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉指定位置下的字体下划线
            }
        }, start2, (start2 + privacy_policy2.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Clears the background colour that LinkMovementMethod would otherwise paint over a
        // pressed span.
        tvPrivacyAgreement.setHighlightColor(Color.TRANSPARENT);//去掉背景色
        // Without LinkMovementMethod the ClickableSpans would get no touch events.
        tvPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyAgreement.setText(string);
    }

    @Override
    public void initData() {
        // These extras may be null if the launcher omitted them, and bindPhoneNumber then does
        // nothing.
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
    }

    /**
     * Requests an SMS code for the trimmed phone text, which onViewClicked has already checked.
     * Results are observed on the main thread, so the handler messages and toasts run there.
     */
    private void getAutoCode() {
        RxHttp.get("/set/sendCodeByPhone")
                .add("phone", editPhone.getText().toString().trim())
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    // Pending ticks are removed before a new chain starts, so two chains never
                    // decrement time twice a second. The 10 ms delay runs the first tick almost at
                    // once, and the server's message is shown whatever it says.
                    getHandler().removeMessages(0);
                    getHandler().sendEmptyMessageDelayed(0, 10);
                    MyToastUtils.showShort(baseBean.getMessage());
                }, throwable -> {
                    // On a request or parse failure, message 1 makes the label clickable again so
                    // the user can retry.
                    getHandler().sendEmptyMessageDelayed(1, 10);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Sends the trimmed phone and code together with both ids from the intent, and is silent when
     * an id is missing.
     */
    private void bindPhoneNumber() {
        if (TextUtils.isEmpty(unionid) || TextUtils.isEmpty(openid)) {
            return;
        }
        RxHttp.postForm("/login/checkByPhoneLogin")
                .add("phone", editPhone.getText().toString().trim())
                .add("code", editCode.getText().toString().trim())
                .add("unionid", unionid)
                .add("openid", openid)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        // On success the data payload must be non-null, because its string form is
                        // saved under the "tokon" key through SpUtils. This screen finishes after
                        // MainActivity starts, so back does not return to it.
                        SpUtils.put(mContext, "tokon", baseBean.getData().toString());
                        MyToastUtils.showShort(getString(R.string.str_login_success));
                        startActivity(MainActivity.class);
                        finish();
                    } else {
                        // A response without success shows the server's message and leaves the
                        // form as it is for another try.
                        MyToastUtils.showShort(baseBean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });

    }


    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone_number;
    }

    /**
     * Checks run in order, and the first failing check shows its toast and stops.
     */
    @OnClick({R.id.tv_send_again, R.id.iv_check_agree, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_again:
                // Only the length is checked: any 11 trimmed characters pass, digits or not, and
                // submit uses the same rule.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim()) || editPhone.getText().toString().trim().length() != 11) {
                    MyToastUtils.showShort(R.string.str_please_input_correct_number);
                    return;
                }
                getAutoCode();
                break;
            case R.id.iv_check_agree:
                clickCheckAgree();
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(editPhone.getText().toString().trim()) || editPhone.getText().toString().trim().length() != 11) {
                    MyToastUtils.showShort(R.string.str_please_input_correct_number);
                    return;
                }
                // The code must be exactly 4 characters after trimming.
                if (TextUtils.isEmpty(editCode.getText().toString().trim()) || editCode.getText().toString().trim().length() != 4) {
                    MyToastUtils.showShort(getString(R.string.str_please_input_correct_code));
                    return;
                }
                if (!isAgree) {
                    MyToastUtils.showShort(R.string.str_please_input_agree_agreement);
                    return;
                }
                bindPhoneNumber();
                break;
        }
    }


    /**
     * Flips the agreement flag and loads the matching checkbox image, so the image always shows
     * the current isAgree.
     */
    private void clickCheckAgree() {
        isAgree = !isAgree;
        if (isAgree) {
            GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), R.mipmap.icon_check_true, ivCheckAgree);
        } else {
            GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), R.mipmap.icon_check_false, ivCheckAgree);
        }
    }
}
