/*
 * Connects ChooseShopActivity's view fields to the views in its layout and wires four of those
 * views to the activity's click handler. The constructor looks up each required view by id and
 * assigns it to the matching field on the activity. For the subtract, add, confirm and
 * not-enough-integral views it also keeps its own reference and attaches a debouncing listener
 * that forwards to onViewClicked. unbind reverses this: it clears every field, detaches the four
 * listeners, and can run only once.
 */
package com.belvotix.jinong.ui.home.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class ChooseShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ChooseShopActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views after the activity's
   * own fields have been cleared.
   */
  private View tvSubtractView;
  private View tvAddView;
  private View tvConfirmView;
  private View tvNotEnoughIntegralView;

  public ChooseShopActivity_ViewBinding(ChooseShopActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseShopActivity_ViewBinding(final ChooseShopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvShopPostType = Utils.findRequiredViewAsType(source, R.id.tv_shop_post_type, "field 'tvShopPostType'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.ivAreaPic = Utils.findRequiredViewAsType(source, R.id.iv_area_pic, "field 'ivAreaPic'", ImageView.class);
    target.recyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerView_specification, "field 'recyclerViewSpecification'", RecyclerView.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    target.recyclerViewCode = Utils.findRequiredViewAsType(source, R.id.recyclerView_code, "field 'recyclerViewCode'", RecyclerView.class);
    // Found as a plain View first because the same view both fills tvSubtract and receives the
    // click listener. The add, confirm and not-enough-integral views follow the same three steps.
    view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'tvSubtract' and method 'onViewClicked'");
    target.tvSubtract = Utils.castView(view, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    tvSubtractView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view through, so onViewClicked must tell the four views apart by their
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.editShopNum = Utils.findRequiredViewAsType(source, R.id.edit_shop_num, "field 'editShopNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llChooseNum = Utils.findRequiredViewAsType(source, R.id.ll_choose_num, "field 'llChooseNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_enough_integral, "field 'tvNotEnoughIntegral' and method 'onViewClicked'");
    target.tvNotEnoughIntegral = Utils.castView(view, R.id.tv_not_enough_integral, "field 'tvNotEnoughIntegral'", TextView.class);
    tvNotEnoughIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseShopActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of
    // dereferencing the already cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivShopPhoto = null;
    target.tvShopTitle = null;
    target.tvShopPostType = null;
    target.tvShopPrice = null;
    target.ivAreaPic = null;
    target.recyclerViewSpecification = null;
    target.tvChooseType = null;
    target.recyclerViewCode = null;
    target.tvSubtract = null;
    target.editShopNum = null;
    target.tvAdd = null;
    target.llChooseNum = null;
    target.tvConfirm = null;
    target.tvNotEnoughIntegral = null;

    // Listeners are detached through the saved views because the activity's fields were just
    // nulled. This drops each listener's reference to the activity.
    tvSubtractView.setOnClickListener(null);
    tvSubtractView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvNotEnoughIntegralView.setOnClickListener(null);
    tvNotEnoughIntegralView = null;
  }
}
