/*
 * Connects a PopSignIn to the views in its layout and routes three of them to its click handler.
 * The constructor looks up each view by ID, requires it to exist with the expected type and stores
 * it in the matching PopSignIn field. For the claim button, the lucky-draw link and the close icon
 * it also keeps its own reference and sets a listener that calls onViewClicked. unbind later
 * clears those fields and listeners and can run only once.
 */
package com.belvotix.jinong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.belvotix.jinong.R;

public class PopSignIn_ViewBinding implements Unbinder {
  private PopSignIn target;

  private View tvGetIntegralView;

  private View tvToLuckyDrawView;

  private View ivCloseView;

  public PopSignIn_ViewBinding(PopSignIn target) {
    // The dialog is both the object being bound and the view that is searched, since the layout
    // views are its descendants.
    this(target, target);
  }

  public PopSignIn_ViewBinding(final PopSignIn target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the ID is absent or the view has another type, so
    // the layout and the field types must stay in step.
    target.tvSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'tvSignInDays'", TickerView.class);
    target.recyIntegralList = Utils.findRequiredViewAsType(source, R.id.recy_integral_list, "field 'recyIntegralList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_integral, "field 'tvGetIntegral' and method 'onViewClicked'");
    target.tvGetIntegral = Utils.castView(view, R.id.tv_get_integral, "field 'tvGetIntegral'", TextView.class);
    tvGetIntegralView = view;
    // Goes through ButterKnife's debouncing listener, which drops a click that comes too soon
    // after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clSignIn = Utils.findRequiredViewAsType(source, R.id.cl_sign_in, "field 'clSignIn'", ConstraintLayout.class);
    target.tvGetIntegralHint = Utils.findRequiredViewAsType(source, R.id.tv_get_integral_hint, "field 'tvGetIntegralHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_lucky_draw, "field 'tvToLuckyDraw' and method 'onViewClicked'");
    target.tvToLuckyDraw = Utils.castView(view, R.id.tv_to_lucky_draw, "field 'tvToLuckyDraw'", TextView.class);
    tvToLuckyDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clSignInSuccess = Utils.findRequiredViewAsType(source, R.id.cl_sign_in_success, "field 'clSignInSuccess'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PopSignIn target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignInDays = null;
    target.recyIntegralList = null;
    target.tvGetIntegral = null;
    target.clSignIn = null;
    target.tvGetIntegralHint = null;
    target.tvToLuckyDraw = null;
    target.clSignInSuccess = null;
    target.ivClose = null;

    // The stored view references are what let the listeners be removed here after the PopSignIn
    // fields are already null.
    tvGetIntegralView.setOnClickListener(null);
    tvGetIntegralView = null;
    tvToLuckyDrawView.setOnClickListener(null);
    tvToLuckyDrawView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
