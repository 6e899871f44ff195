/*
 * Binds PaymentSucceActivity's title bar, two buttons and product list from the window's view
 * tree. Clicks on both buttons go to the activity's onViewClicked, which tells them apart by view
 * id. The two button views are also kept here so unbind can detach their listeners. unbind clears
 * the target first, so it may run only once.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class PaymentSucceActivity_ViewBinding implements Unbinder {
  private PaymentSucceActivity target;

  private View bubackshophomeView;

  private View burevieworderView;

  @UiThread
  public PaymentSucceActivity_ViewBinding(PaymentSucceActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSucceActivity_ViewBinding(final PaymentSucceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The quoted text appears in the exception raised if bu_back_shop_home is missing or is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.bu_back_shop_home, "field 'bubackshophome' and method 'onViewClicked'");
    target.bubackshophome = Utils.castView(view, R.id.bu_back_shop_home, "field 'bubackshophome'", Button.class);
    bubackshophomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_review_order, "field 'burevieworder' and method 'onViewClicked'");
    target.burevieworder = Utils.castView(view, R.id.bu_review_order, "field 'burevieworder'", Button.class);
    burevieworderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView has no listener here; item taps are wired by the activity's own adapter.
    target.shopRecyclerview = Utils.findRequiredViewAsType(source, R.id.shop_recyclerview, "field 'shopRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSucceActivity target = this.target;
    // Throws on a second call, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bubackshophome = null;
    target.burevieworder = null;
    target.shopRecyclerview = null;

    // Detaching the listeners drops the reference to the activity that each one captured.
    bubackshophomeView.setOnClickListener(null);
    bubackshophomeView = null;
    burevieworderView.setOnClickListener(null);
    burevieworderView = null;
  }
}
