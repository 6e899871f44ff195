/*
 * Wires the views of a CreateOrderActivity layout into the activity's fields. Clicks on the
 * address row, the two payment rows and the confirm button all go to the activity's single
 * onViewClicked(View) handler. The constructor must run after the layout is set, because each
 * lookup is required and fails if its id is missing or has the wrong type. unbind() reverses this
 * work: it nulls every bound field, detaches the four click listeners, and makes any second call
 * fail.
 */
package com.belvotix.jinong.ui.home.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null and uses that as the marker
   * that bindings were already cleared.
   */
  private CreateOrderActivity target;

  /**
   * Clickable views are kept here as plain View references, apart from the typed fields on the
   * activity, so unbind() can remove their listeners after it has nulled the activity's fields.
   */
  private View clChooseAddressView;

  private View clWechatPayView;

  private View tvConfirmPayView;

  private View clBalancePayView;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Binds against the window's decor view, so ids are searched across everything the activity
    // has inflated; calling this before the content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description in its message when the id is
    // absent, so a layout change shows up here rather than as a later null pointer.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A clickable view is looked up once as a plain View, cast for the typed field, kept for
    // unbind(), and given a listener; the description names both the field and the handler for
    // error messages.
    view = Utils.findRequiredView(source, R.id.cl_choose_address, "field 'clChooseAddress' and method 'onViewClicked'");
    target.clChooseAddress = Utils.castView(view, R.id.cl_choose_address, "field 'clChooseAddress'", ConstraintLayout.class);
    clChooseAddressView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this handler, so the activity has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.editRecipients = Utils.findRequiredViewAsType(source, R.id.edit_recipients, "field 'editRecipients'", EditText.class);
    target.clInputRecipients = Utils.findRequiredViewAsType(source, R.id.cl_input_recipients, "field 'clInputRecipients'", ConstraintLayout.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopCodes = Utils.findRequiredViewAsType(source, R.id.tv_shop_codes, "field 'tvShopCodes'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
    target.ivCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'ivCheckWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_wechat_pay, "field 'clWechatPay' and method 'onViewClicked'");
    target.clWechatPay = Utils.castView(view, R.id.cl_wechat_pay, "field 'clWechatPay'", ConstraintLayout.class);
    clWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlIntegralCon = Utils.findRequiredViewAsType(source, R.id.rl_integral_con, "field 'rlIntegralCon'", RelativeLayout.class);
    target.tvIntegralCon = Utils.findRequiredViewAsType(source, R.id.tv_integral_con, "field 'tvIntegralCon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_balance_pay, "field 'clBalancePay' and method 'onViewClicked'");
    target.clBalancePay = Utils.castView(view, R.id.cl_balance_pay, "field 'clBalancePay'", ConstraintLayout.class);
    clBalancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCheckBalance = Utils.findRequiredViewAsType(source, R.id.iv_check_balance, "field 'ivCheckBalance'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind() call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAddress = null;
    target.clChooseAddress = null;
    target.editRecipients = null;
    target.clInputRecipients = null;
    target.ivShopPhoto = null;
    target.tvShopTitle = null;
    target.tvShopPrice = null;
    target.tvShopCodes = null;
    target.tvShopNum = null;
    target.tvTotalPrice = null;
    target.tvAmountPayable = null;
    target.ivCheckWechat = null;
    target.clWechatPay = null;
    target.tvConfirmPay = null;
    target.rlIntegralCon = null;
    target.tvIntegralCon = null;
    target.clBalancePay = null;
    target.ivCheckBalance = null;

    // Removing each listener drops the anonymous object that holds a reference to the activity.
    clChooseAddressView.setOnClickListener(null);
    clChooseAddressView = null;
    clWechatPayView.setOnClickListener(null);
    clWechatPayView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
    clBalancePayView.setOnClickListener(null);
    clBalancePayView = null;
  }
}
