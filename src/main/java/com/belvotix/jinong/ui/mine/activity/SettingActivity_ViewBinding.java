/*
 * Binds SettingActivity's eight view fields from its decor view and routes taps on five rows
 * (privacy policy, user agreement, clear cache, check version and log out) through
 * DebouncingOnClickListener to the single onViewClicked handler. Each clickable view is also kept
 * in its own private field so that unbind() can detach its listener. unbind() works once: it nulls
 * the target's fields and removes the five listeners, and a later call throws
 * IllegalStateException.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  private View clPrivacyPolicyView;

  private View clUserAgreementView;

  private View clClearCacheView;

  private View clCheckVersionView;

  private View tvUnLoginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so each bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast to the field's type, stored
    // in its own field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cl_privacy_policy, "field 'clPrivacyPolicy' and method 'onViewClicked'");
    target.clPrivacyPolicy = Utils.castView(view, R.id.cl_privacy_policy, "field 'clPrivacyPolicy'", ConstraintLayout.class);
    clPrivacyPolicyView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. onViewClicked adds its own isFastClick check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    // The same listener shape is repeated for each row, because onViewClicked tells the rows apart
    // by the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.cl_user_agreement, "field 'clUserAgreement' and method 'onViewClicked'");
    target.clUserAgreement = Utils.castView(view, R.id.cl_user_agreement, "field 'clUserAgreement'", ConstraintLayout.class);
    clUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear_cache, "field 'clClearCache' and method 'onViewClicked'");
    target.clClearCache = Utils.castView(view, R.id.cl_clear_cache, "field 'clClearCache'", ConstraintLayout.class);
    clClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // titleBar and tvVersionCode have no click handler, so each is found and cast in one step and
    // no view is kept for it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_check_version, "field 'clCheckVersion' and method 'onViewClicked'");
    target.clCheckVersion = Utils.castView(view, R.id.cl_check_version, "field 'clCheckVersion'", ConstraintLayout.class);
    clCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_login, "field 'tvUnLogin' and method 'onViewClicked'");
    target.tvUnLogin = Utils.castView(view, R.id.tv_un_login, "field 'tvUnLogin'", TextView.class);
    tvUnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvCacheNum is bound last. Any missing id makes the required lookup throw, so all eight ids
    // must be present in activity_setting.
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'tvCacheNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields this class set are nulled, and the five kept views are handled
    // separately below.
    target.clPrivacyPolicy = null;
    target.clUserAgreement = null;
    target.clClearCache = null;
    target.titleBar = null;
    target.tvVersionCode = null;
    target.clCheckVersion = null;
    target.tvUnLogin = null;
    target.tvCacheNum = null;

    // Listeners are removed through the kept views and not through the target's fields, which were
    // nulled just above.
    clPrivacyPolicyView.setOnClickListener(null);
    clPrivacyPolicyView = null;
    clUserAgreementView.setOnClickListener(null);
    clUserAgreementView = null;
    clClearCacheView.setOnClickListener(null);
    clClearCacheView = null;
    clCheckVersionView.setOnClickListener(null);
    clCheckVersionView = null;
    tvUnLoginView.setOnClickListener(null);
    tvUnLoginView = null;
  }
}
