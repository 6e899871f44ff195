/*
 * Runs the login screen, which offers two ways in: phone number or WeChat. The privacy sentence is
 * built once in initView with two coloured, clickable spans that open web pages. The agreement
 * checkbox is a plain image whose state lives in isAgree. On submit, the trimmed phone entry must
 * be 11 characters and the box must be ticked before the number is passed to InputCodeActivity.
 * The WeChat path instead sends an authorization request through the WeChat SDK and closes this
 * screen.
 */
package com.belvotix.jinong.ui.mine.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.AutoEditTextView;
import com.belvotix.jinong.wxapi.WXEntryActivity;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.edit_phone)
  AutoEditTextView editPhone;
  @BindView(R.id.iv_check_agree)
  ImageView ivCheckAgree;
  @BindView(R.id.tv_privacy_agreement)
  TextView tvPrivacyAgreement;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.ll_we_chat_login)
  LinearLayout llWeChatLogin;

  /**
   * Starts false, so the agreement must be ticked before a phone submit; only clickCheckAgree
   * changes it.
   */
  private boolean isAgree;

  @Override
  public void initView() {
    initPrivacyPolicy();
    // The title bar's left button closes the screen; title and right clicks do nothing.
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View view) {
        finish();
      }

      @Override
      public void onTitleClick(View view) {

      }

      @Override
      public void onRightClick(View view) {

      }
    });

  }

  private void initPrivacyPolicy() {
    String readAndAgree = getResources().getString(R.string.str_read_and_agree);
    String userAgreement = getResources().getString(R.string.str_user_agreement);
    String privacyPolicy = getResources().getString(R.string.str_privacy_policy);
    // Both link strings must appear inside the read-and-agree sentence, because these offsets
    // start the colour and click spans. Each span ends at offset plus link length, so a link at
    // offset 7 with length 6 covers characters 7 to 12, with 13 as the exclusive end.
    int indexUserAgreement = readAndAgree.indexOf(userAgreement);
    int indexPrivacyPolicy = readAndAgree.indexOf(privacyPolicy);
    SpannableString spannableString = new SpannableString(readAndAgree);
    ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.text_F59A23));
    spannableString.setSpan(span1, indexUserAgreement, indexUserAgreement + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.text_F59A23));
    spannableString.setSpan(span2, indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    // Opens the user agreement page in WebViewActivity under the "url" key, but only when
    // AppUtils.isFastClick(false) returns true. Underlining is turned off so only the colour marks
    // the link.
    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        if (!AppUtils.isFastClick(false)) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://app.example/h5//userAgreement.html");
        startActivity(WebViewActivity.class, bundle);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    spannableString.setSpan(clickableSpan1, indexUserAgreement, indexUserAgreement + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    // Works like the first link, but opens the privacy policy page over the privacy span.
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        if (!AppUtils.isFastClick(false)) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://app.example/h5//userPrivacy.html");
        startActivity(WebViewActivity.class, bundle);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    spannableString.setSpan(clickableSpan2, indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
    // hides the selection colour on tap.
    tvPrivacyAgreement.setHighlightColor(Color.TRANSPARENT);
    tvPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    tvPrivacyAgreement.setText(spannableString);
  }

  @Override
  public void initData() {

  }

  @Override
  public int initLayout() {
    return R.layout.activity_login;
  }

  /**
   * Single click handler for the checkbox, submit button and WeChat row; the binding class
   * forwards all three clicks here.
   */
  @OnClick({R.id.iv_check_agree, R.id.tv_submit,R.id.ll_we_chat_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_check_agree:
        clickCheckAgree();
        break;
      case R.id.tv_submit:
        // The trimmed entry must be exactly 11 characters, so blank, 10- or 12-character entries
        // all show the same toast; the characters themselves aren't checked. This runs before the
        // agreement check, so a bad number is reported first.
        if (TextUtils.isEmpty(editPhone.getText().toString().trim()) || !(editPhone.getText().toString().trim().length() == 11)) {
          MyToastUtils.showShort(R.string.str_please_input_correct_number);
          return;
        }
        if(!isAgree){
          MyToastUtils.showShort(R.string.str_please_input_agree_agreement);
          return;
        }
        // The trimmed number goes to InputCodeActivity under "phone"; this screen is not finished
        // and stays behind it.
        Bundle bundle = new Bundle();
        bundle.putString("phone", editPhone.getText().toString().trim());
        startActivity(InputCodeActivity.class, bundle);
        break;
      case R.id.ll_we_chat_login:
        weChatLogin();
        break;
    }
  }

  private void weChatLogin() {
    // The same app id string from resources is used both to create the API object and to register
    // it.
    IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id), false);
    // 将该app注册到微信
    api.registerApp(getString(R.string.str_wx_app_id));
    // Without the client installed, only a toast appears and the screen stays open for phone
    // login.
    if (!api.isWXAppInstalled()) {
      //提醒用户没有安装微信
      MyToastUtils.showShort("您的设备未安装微信客户端");
    } else {
      final SendAuth.Req req = new SendAuth.Req();
      // Requests the WeChat user info scope for this authorization.
      req.scope = "snsapi_userinfo";
      req.state = "wechat_sdk_demo_test";
      // Static field on WXEntryActivity, set before sendReq: a login, not 100 (binding WeChat to the wallet).
      WXEntryActivity.TYPE = -1;
      api.sendReq(req);
      // Closes this screen once the request has been sent.
      finish();
    }
  }


  private void clickCheckAgree() {
    // Each tap flips the flag and swaps in the checked or unchecked icon through Glide, loaded
    // with the application context.
    isAgree=!isAgree;
    if(isAgree){
      GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), R.mipmap.icon_check_true,ivCheckAgree);
    }else {
      GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), R.mipmap.icon_check_false,ivCheckAgree);
    }
  }
}
