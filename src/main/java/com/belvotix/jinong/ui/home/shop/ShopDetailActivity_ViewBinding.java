/*
 * Connects ShopDetailActivity's view fields and click handler. The constructor looks up each
 * required view by id in the source view, stores it on the target, and attaches listeners on the
 * comment and buy views that forward to onViewClicked. unbind clears every field and listener
 * once; a second call throws.
 */
package com.belvotix.jinong.ui.home.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so cleanup can reach the activity's fields; null afterwards marks the
   * binding as cleared.
   */
  private ShopDetailActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View tvShopCommentView;
  private View tvBuyView;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopPostType = Utils.findRequiredViewAsType(source, R.id.tv_shop_post_type, "field 'tvShopPostType'", TextView.class);
    target.recyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerView_specification, "field 'recyclerViewSpecification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_comment, "method 'onViewClicked'");
    tvShopCommentView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A repeat unbind throws here instead of failing later on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so the guard above fires on any repeat call.
    this.target = null;

    target.titleBar = null;
    target.ivShopPhoto = null;
    target.tvShopTitle = null;
    target.tvShopPrice = null;
    target.tvShopPostType = null;
    target.recyclerViewSpecification = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    tvShopCommentView.setOnClickListener(null);
    tvShopCommentView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
