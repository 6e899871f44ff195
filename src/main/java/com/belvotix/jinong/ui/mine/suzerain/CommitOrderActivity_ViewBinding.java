/*
 * Connects CommitOrderActivity's annotated fields to the views in its layout, and sends clicks on
 * the six clickable views to its onClick method. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup fails if a required id is missing or has the wrong
 * type. unbind clears every field and listener set here, and a second call throws
 * IllegalStateException.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  /**
   * The six clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View rlBalancePayView;

  private View rlVxPayView;

  private View imgSuzerainAgreeView;

  private View btnPayView;

  private View tvSuzerainRuleView;

  private View tvBuySpreadView;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Passes the decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The view is looked up once, cast for the field, and stored for unbind. The message names
    // both the field and the method in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_balance_pay, "field 'rlBalancePay' and method 'onClick'");
    target.rlBalancePay = Utils.castView(view, R.id.rl_balance_pay, "field 'rlBalancePay'", RelativeLayout.class);
    rlBalancePayView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. It passes the clicked
    // view itself to onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vx_pay, "field 'rlVxPay' and method 'onClick'");
    target.rlVxPay = Utils.castView(view, R.id.rl_vx_pay, "field 'rlVxPay'", RelativeLayout.class);
    rlVxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgBalanceWay = Utils.findRequiredViewAsType(source, R.id.img_balance_way, "field 'imgBalanceWay'", ImageView.class);
    target.imgVxPay = Utils.findRequiredViewAsType(source, R.id.img_vx_pay, "field 'imgVxPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_suzerain_agree, "field 'imgSuzerainAgree' and method 'onClick'");
    target.imgSuzerainAgree = Utils.castView(view, R.id.img_suzerain_agree, "field 'imgSuzerainAgree'", ImageView.class);
    imgSuzerainAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suzerain_rule, "field 'tvSuzerainRule' and method 'onClick'");
    target.tvSuzerainRule = Utils.castView(view, R.id.tv_suzerain_rule, "field 'tvSuzerainRule'", TextView.class);
    tvSuzerainRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCurrentBalacnce = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalacnce'", TextView.class);
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
    target.recMeal = Utils.findRequiredViewAsType(source, R.id.rec_meal, "field 'recMeal'", RecyclerView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_prive, "field 'tvPayPrice'", TextView.class);
    target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_spread, "field 'tvBuySpread' and method 'onClick'");
    target.tvBuySpread = Utils.castView(view, R.id.tv_buy_spread, "field 'tvBuySpread'", TextView.class);
    tvBuySpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // Nulling target first means that any later call reaches this throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlBalancePay = null;
    target.rlVxPay = null;
    target.imgBalanceWay = null;
    target.imgVxPay = null;
    target.imgSuzerainAgree = null;
    target.btnPay = null;
    target.tvSuzerainRule = null;
    target.tvCurrentBalacnce = null;
    target.edInviteCode = null;
    target.recMeal = null;
    target.tvRealPrice = null;
    target.tvPayPrice = null;
    target.tvInviteName = null;
    target.tvBuySpread = null;

    // The listeners are removed through the stored view references, because the target's fields
    // were nulled in the previous steps.
    rlBalancePayView.setOnClickListener(null);
    rlBalancePayView = null;
    rlVxPayView.setOnClickListener(null);
    rlVxPayView = null;
    imgSuzerainAgreeView.setOnClickListener(null);
    imgSuzerainAgreeView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvSuzerainRuleView.setOnClickListener(null);
    tvSuzerainRuleView = null;
    tvBuySpreadView.setOnClickListener(null);
    tvBuySpreadView = null;
  }
}
