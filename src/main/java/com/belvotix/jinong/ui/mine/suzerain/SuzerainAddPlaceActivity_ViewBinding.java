/*
 * Connects SuzerainAddPlaceActivity's annotated fields to the views in its layout. Clicks on the
 * submit button, the address row and the more-coupons row all go to the activity's single onClick.
 * Each clickable view is kept in its own field so unbind can remove its listener. unbind also
 * nulls every bound field and can run only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainAddPlaceActivity_ViewBinding implements Unbinder {
  private SuzerainAddPlaceActivity target;

  private View btnSubmitPostView;

  private View clChooseAddressView;

  private View rlMoreCardView;

  public SuzerainAddPlaceActivity_ViewBinding(SuzerainAddPlaceActivity target) {
    // The decor view serves as the lookup root, so this constructor needs the activity's content
    // view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainAddPlaceActivity_ViewBinding(final SuzerainAddPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // A missing id makes findRequiredView throw, with a message naming both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.btn_submit_post, "field 'btnSubmitPost' and method 'onClick'");
    // castView checks the found view against the declared field type and throws on a mismatch.
    target.btnSubmitPost = Utils.castView(view, R.id.btn_submit_post, "field 'btnSubmitPost'", Button.class);
    btnSubmitPostView = view;
    // Each listener forwards the clicked view, so onClick tells the three sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_suzerain_choose_address, "field 'clChooseAddress' and method 'onClick'");
    // The address row is cast to ConstraintLayout to match the type of its field.
    target.clChooseAddress = Utils.castView(view, R.id.cl_suzerain_choose_address, "field 'clChooseAddress'", ConstraintLayout.class);
    clChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, and no view reference is kept
    // for unbind.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more_card, "field 'rlMoreCard' and method 'onClick'");
    target.rlMoreCard = Utils.castView(view, R.id.rl_more_card, "field 'rlMoreCard'", RelativeLayout.class);
    rlMoreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCouponsTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupons_title, "field 'tvCouponsTitle'", TextView.class);
    target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'tvCouponsName'", TextView.class);
    target.tvCouponsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_time, "field 'tvCouponsTime'", TextView.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.tvCouponsMessage = Utils.findRequiredViewAsType(source, R.id.tv_coupons_message, "field 'tvCouponsMessage'", TextView.class);
    target.tvRuleText = Utils.findRequiredViewAsType(source, R.id.tv_rule_text, "field 'tvRuleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuzerainAddPlaceActivity target = this.target;
    // Calling unbind again after the target is cleared throws rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnSubmitPost = null;
    target.clChooseAddress = null;
    target.tvAddress = null;
    target.rlMoreCard = null;
    target.tvCouponsTitle = null;
    target.tvCouponsName = null;
    target.tvCouponsTime = null;
    target.tvLeftNum = null;
    target.tvCouponsMessage = null;
    target.tvRuleText = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    btnSubmitPostView.setOnClickListener(null);
    btnSubmitPostView = null;
    clChooseAddressView.setOnClickListener(null);
    clChooseAddressView = null;
    rlMoreCardView.setOnClickListener(null);
    rlMoreCardView = null;
  }
}
