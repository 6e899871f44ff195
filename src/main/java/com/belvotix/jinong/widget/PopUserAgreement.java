/*
 * Shows the user agreement and privacy notice as two links inside one text, plus agree and exit
 * buttons that report the choice to the caller and then close. onCreate finds the views, builds
 * the linked text, then wires the buttons. Each link part is colored and made clickable, and a tap
 * opens an in-app web page through the given BaseActivity.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.utils.AppUtils;

public class PopUserAgreement extends CenterPopupView {

    private TextView tvAgreement;
    /**
     * Both buttons call it without a null check, so the caller must pass one.
     */
    private OnTVClickListener onTVClickListener;
    private BaseActivity activity;

    public PopUserAgreement(Context context, BaseActivity activity, OnTVClickListener onTVClickListener) {
        super(context);
        this.activity = activity;
        this.onTVClickListener = onTVClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_user_agreement;
    }

    @Override
    protected void onCreate() {
        // Must be set before initPrivacyPolicy, which writes the text into it.
        tvAgreement = findViewById(R.id.tv_agreement);
        TextView tvAgreeNext = findViewById(R.id.tv_agree_next);
        TextView tvExit = findViewById(R.id.tv_exit);
        initPrivacyPolicy();
        tvAgreeNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller acts while the dialog is still
                // showing.
                onTVClickListener.agree();
                dismiss();
            }
        });
        tvExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTVClickListener.exit();
                dismiss();
            }
        });
    }

    private void initPrivacyPolicy() {
        String priStr = getResources().getString(R.string.str_look_all_agreement);
        String agreementStr = getResources().getString(R.string.str_user_agreement);
        String privacyStr = getResources().getString(R.string.str_privacy_policy);

        // Both link texts must occur inside the full string; if either is missing, indexOf gives
        // -1 and setSpan throws. Only the first occurrence of each is linked.
        int index1 = priStr.indexOf(agreementStr);
        int index2 = priStr.indexOf(privacyStr);
        SpannableString spannable = new SpannableString(priStr);
        // With EXCLUSIVE_INCLUSIVE, text inserted right after a link would take on its color.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_F59A23)), index1, index1 + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_F59A23)), index2, index2 + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page opens only when AppUtils.isFastClick(false) returns true; otherwise the
                // tap is ignored.
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/h5//userAgreement.html");
                activity.startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Leaving out the super call also skips the default link color, so the orange
                // ForegroundColorSpan shows.
                ds.setUnderlineText(false);//设置无下划线
            }
        }, index1, index1 + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/h5//userPrivacy.html");
                activity.startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//设置无下划线
            }
        }, index2, index2 + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the background flash on a pressed link.
        tvAgreement.setHighlightColor(Color.TRANSPARENT); //设置点击后背景颜色
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannable);
    }

    public interface OnTVClickListener {
        void agree();

        void exit();
    }
}
