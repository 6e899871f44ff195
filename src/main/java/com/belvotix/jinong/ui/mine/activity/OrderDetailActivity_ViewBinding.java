/*
 * Binds the order-detail screen's views to OrderDetailActivity's fields and sends clicks on five
 * of them to its onClick method. unbind undoes all of this. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the target. For the five
 * clickable views it also keeps the plain view here, so unbind can later detach the listener.
 * Binding must run on the UI thread after the layout is in place. unbind may run only once,
 * because it clears the target first and a second call throws.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's own rlAddress field is
   * cleared separately, and the same holds for the four other View fields below.
   */
  private View rlAddressView;

  private View ivOrderNoCopyView;

  private View ivExpressNoCopyView;

  private View buOrView;

  private View buCustomerView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.rlAddressTop = Utils.findRequiredViewAsType(source, R.id.rl_address_top, "field 'rlAddressTop'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // For clickable views the lookup and the cast are split: findRequiredView gets the plain View
    // and castView checks its type. The plain view is then stored so unbind can still reach it
    // after the target's field is nulled.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // The listener captures target and forwards the clicked view, so OrderDetailActivity.onClick
    // must tell the five click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvStrPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_str_payment_money, "field 'tvStrPaymentMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_no_copy, "field 'ivOrderNoCopy' and method 'onClick'");
    target.ivOrderNoCopy = Utils.castView(view, R.id.iv_order_no_copy, "field 'ivOrderNoCopy'", ImageView.class);
    ivOrderNoCopyView = view;
    // Forwards to the same onClick as the address row; the copy icon for the order number is told
    // apart only by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWxPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay_number, "field 'tvWxPayNumber'", TextView.class);
    target.rlWxPayNumber = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay_number, "field 'rlWxPayNumber'", RelativeLayout.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvCreationTime'", TextView.class);
    target.rlCreationTime = Utils.findRequiredViewAsType(source, R.id.rl_creation_time, "field 'rlCreationTime'", RelativeLayout.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.rlPaymentTime = Utils.findRequiredViewAsType(source, R.id.rl_payment_time, "field 'rlPaymentTime'", RelativeLayout.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.rlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rlDeliveryTime'", RelativeLayout.class);
    target.tvClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'tvClosingTime'", TextView.class);
    target.rlClosingTime = Utils.findRequiredViewAsType(source, R.id.rl_closing_time, "field 'rlClosingTime'", RelativeLayout.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_express_no_copy, "field 'ivExpressNoCopy' and method 'onClick'");
    target.ivExpressNoCopy = Utils.castView(view, R.id.iv_express_no_copy, "field 'ivExpressNoCopy'", ImageView.class);
    ivExpressNoCopyView = view;
    // The express-number copy icon is the third view feeding the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llExpressNo = Utils.findRequiredViewAsType(source, R.id.ll_express_no, "field 'llExpressNo'", LinearLayout.class);
    // Both footer buttons, buOr and buCustomer, feed the same single onClick as the address row
    // and the two copy icons.
    view = Utils.findRequiredView(source, R.id.bu_or, "field 'buOr' and method 'onClick'");
    target.buOr = Utils.castView(view, R.id.bu_or, "field 'buOr'", Button.class);
    buOrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_customer, "field 'buCustomer' and method 'onClick'");
    target.buCustomer = Utils.castView(view, R.id.bu_customer, "field 'buCustomer'", Button.class);
    buCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These plain lookups come after the last listener, but each lookup is independent, so their
    // order does not change behavior.
    target.rlFootButton = Utils.findRequiredViewAsType(source, R.id.rl_foot_button, "field 'rlFootButton'", RelativeLayout.class);
    target.rlIntegral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null here and fails with IllegalStateException instead
    // of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that reads one of these fields gets null
    // rather than a view from the old layout.
    target.titleBar = null;
    target.tvState = null;
    target.tvTips = null;
    target.ivNext = null;
    target.ivAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llName = null;
    target.rlAddressTop = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.ivCommodity = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.tvNumber = null;
    target.tvTotalPrice = null;
    target.tvPayment = null;
    target.tvStrPaymentMoney = null;
    target.tvOrderNo = null;
    target.ivOrderNoCopy = null;
    target.tvWxPayNumber = null;
    target.rlWxPayNumber = null;
    target.tvCreationTime = null;
    target.rlCreationTime = null;
    target.tvPaymentTime = null;
    target.rlPaymentTime = null;
    target.tvDeliveryTime = null;
    target.rlDeliveryTime = null;
    target.tvClosingTime = null;
    target.rlClosingTime = null;
    target.tvExpressNo = null;
    target.ivExpressNoCopy = null;
    target.llExpressNo = null;
    target.buOr = null;
    target.buCustomer = null;
    target.rlFootButton = null;
    target.rlIntegral = null;
    target.tvTotalIntegral = null;

    // Each listener holds the activity through the captured target, so it is detached from its
    // stored view before that view reference is dropped.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivOrderNoCopyView.setOnClickListener(null);
    ivOrderNoCopyView = null;
    ivExpressNoCopyView.setOnClickListener(null);
    ivExpressNoCopyView = null;
    buOrView.setOnClickListener(null);
    buOrView = null;
    buCustomerView.setOnClickListener(null);
    buCustomerView = null;
  }
}
