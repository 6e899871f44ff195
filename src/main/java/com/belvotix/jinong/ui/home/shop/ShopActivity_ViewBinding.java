/*
 * Fills ShopActivity's five view fields from its inflated layout and forwards clicks on the two
 * grid images to the activity's onViewClicked(View). The lookups are required, so a missing or
 * mistyped id fails at bind time. unbind() nulls the fields, detaches both listeners and rejects a
 * second call.
 */
package com.belvotix.jinong.ui.home.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.ScrollBanner;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * The grid image views are kept here so unbind() can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivGridOneView;

  private View ivGridTwoView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Searches the whole decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shopBanner'", ScrollBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_grid_one, "field 'ivGridOne' and method 'onViewClicked'");
    target.ivGridOne = Utils.castView(view, R.id.iv_grid_one, "field 'ivGridOne'", ImageView.class);
    ivGridOneView = view;
    // Debounced, so a second tap that arrives before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grid_two, "field 'ivGridTwo' and method 'onViewClicked'");
    target.ivGridTwo = Utils.castView(view, R.id.iv_grid_two, "field 'ivGridTwo'", ImageView.class);
    ivGridTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopRecyclerview = Utils.findRequiredViewAsType(source, R.id.shop_recyclerview, "field 'shopRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // The null target marks bindings as already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.shopBanner = null;
    target.ivGridOne = null;
    target.ivGridTwo = null;
    target.shopRecyclerview = null;

    ivGridOneView.setOnClickListener(null);
    ivGridOneView = null;
    ivGridTwoView.setOnClickListener(null);
    ivGridTwoView = null;
  }
}
