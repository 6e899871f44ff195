/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id and assigns it to the activity's field. For the checkbox,
 * submit button and WeChat row, it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this: it clears the target, nulls the fields and removes the
 * three listeners, and it may be called only once.
 */
package com.belvotix.jinong.ui.mine.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.AutoEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivCheckAgreeView;

  private View llWeChatLoginView;

  private View tvSubmitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted description in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", AutoEditTextView.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_check_agree, "field 'ivCheckAgree' and method 'onViewClicked'");
    target.ivCheckAgree = Utils.castView(view, R.id.iv_check_agree, "field 'ivCheckAgree'", ImageView.class);
    ivCheckAgreeView = view;
    // The debouncing listener drops taps that follow one another too closely, so a double tap
    // doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_we_chat_login, "field 'llWeChatLogin' and method 'onViewClicked'");
    target.llWeChatLogin = Utils.castView(view, R.id.ll_we_chat_login, "field 'llWeChatLogin'", LinearLayout.class);
    llWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPhone = null;
    target.ivCheckAgree = null;
    target.tvPrivacyAgreement = null;
    target.tvSubmit = null;
    target.llWeChatLogin = null;

    // The views are still reachable through these saved fields even though the activity's fields
    // were just nulled.
    ivCheckAgreeView.setOnClickListener(null);
    ivCheckAgreeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llWeChatLoginView.setOnClickListener(null);
    llWeChatLoginView = null;
  }
}
