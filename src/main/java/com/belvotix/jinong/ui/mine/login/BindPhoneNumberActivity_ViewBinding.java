/*
 * Looks up the bind-phone activity's views by id and stores them in its fields. Clicks on the
 * send-again, agree and submit views go to onViewClicked through debouncing listeners. unbind
 * undoes all of this by clearing the fields and listeners, and it may run only once.
 */
package com.belvotix.jinong.ui.mine.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.AutoEditTextView;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null target means the bindings are already
     * cleared.
     */
    private BindPhoneNumberActivity target;

    /**
     * The three clickable views are kept so that unbind can still detach their listeners after the
     * activity's fields are nulled.
     */
    private View sendAgainView;
    private View checkAgreeView;
    private View submitView;

    /**
     * Uses the window's decor view as the root for the lookups, so the content view must already
     * be set.
     */
    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and the
     * quoted strings name the field in that error.
     */
    public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", AutoEditTextView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", AutoEditTextView.class);
        View btnSendAgain = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'onViewClicked'");
        target.tvSendAgain = Utils.castView(btnSendAgain, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
        sendAgainView = btnSendAgain;
        // The debouncing listener drops a click that closely follows another, then passes the view
        // to onViewClicked, which switches on its id.
        btnSendAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View btnCheckAgree = Utils.findRequiredView(source, R.id.iv_check_agree, "field 'ivCheckAgree' and method 'onViewClicked'");
        target.ivCheckAgree = Utils.castView(btnCheckAgree, R.id.iv_check_agree, "field 'ivCheckAgree'", ImageView.class);
        checkAgreeView = btnCheckAgree;
        btnCheckAgree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
        View btnSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(btnSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = btnSubmit;
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        // A second call throws here instead of failing on the already nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editPhone = null;
        target.editCode = null;
        target.tvSendAgain = null;
        target.ivCheckAgree = null;
        target.tvPrivacyAgreement = null;
        target.tvSubmit = null;
        target.ivHeadPhoto = null;
        target.tvNickName = null;

        // Removing the listeners drops their references to the activity.
        sendAgainView.setOnClickListener(null);
        sendAgainView = null;
        checkAgreeView.setOnClickListener(null);
        checkAgreeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
