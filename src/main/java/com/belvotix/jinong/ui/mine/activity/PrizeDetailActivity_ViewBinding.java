/*
 * Looks up the views of a PrizeDetailActivity by id, assigns them to its fields, and routes clicks
 * on two of them to its onViewClicked method. unbind undoes all of this. The constructor looks up
 * each view in the source tree and casts it to the field's type. It also keeps its own references
 * to the two clickable views so unbind can detach their listeners. Construction needs the
 * activity's content to be in place. unbind may run only once; after that the binding holds
 * nothing.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class PrizeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private PrizeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the matching target field is nulled
   * before that step.
   */
  private View tvAddAddressView;

  private View clDeliveryAddressView;

  @UiThread
  public PrizeDetailActivity_ViewBinding(PrizeDetailActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeDetailActivity_ViewBinding(final PrizeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivPrizePic = Utils.findRequiredViewAsType(source, R.id.iv_prize_pic, "field 'ivPrizePic'", ImageView.class);
    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
    target.tvPrizeTime = Utils.findRequiredViewAsType(source, R.id.tv_prize_time, "field 'tvPrizeTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvWhetherPostage = Utils.findRequiredViewAsType(source, R.id.tv_whether_postage, "field 'tvWhetherPostage'", TextView.class);
    target.tvPrizeNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'tvPrizeNum'", TextView.class);
    target.tvPrizeDescribe = Utils.findRequiredViewAsType(source, R.id.tv_prize_describe, "field 'tvPrizeDescribe'", TextView.class);
    // Required lookups throw instead of returning null. The description names both the field and
    // the method, so the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clAddAddress = Utils.findRequiredViewAsType(source, R.id.cl_add_address, "field 'clAddAddress'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_number, "field 'tvUserPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_delivery_address, "field 'clDeliveryAddress' and method 'onViewClicked'");
    target.clDeliveryAddress = Utils.castView(view, R.id.cl_delivery_address, "field 'clDeliveryAddress'", ConstraintLayout.class);
    clDeliveryAddressView = view;
    // Both clickable views share one handler; onViewClicked receives the clicked view and must
    // tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDetailActivity target = this.target;
    // Copying to a local and then clearing this.target makes a repeated unbind throw instead of
    // running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivPrizePic = null;
    target.tvPrizeName = null;
    target.tvPrizeTime = null;
    target.tvOrderState = null;
    target.tvWhetherPostage = null;
    target.tvPrizeNum = null;
    target.tvPrizeDescribe = null;
    target.tvAddAddress = null;
    target.clAddAddress = null;
    target.tvAddress = null;
    target.tvUserPhoneNumber = null;
    target.clDeliveryAddress = null;

    // Listener removal goes through the views kept by this binding, since the activity's fields
    // were already nulled above.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    clDeliveryAddressView.setOnClickListener(null);
    clDeliveryAddressView = null;
  }
}
