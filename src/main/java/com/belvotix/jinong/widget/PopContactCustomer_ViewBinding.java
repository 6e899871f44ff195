/*
 * Binds three views of a PopContactCustomer to its fields by id and clears them again. The
 * constructor looks each view up in the source view through ButterKnife's Utils, which throws if a
 * view is missing or has another type. unbind nulls the same three fields.
 */
package com.belvotix.jinong.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotix.jinong.R;

public class PopContactCustomer_ViewBinding implements Unbinder {
  private PopContactCustomer target;

  /**
   * With no separate source view, the target itself is searched for the bound views.
   */
  public PopContactCustomer_ViewBinding(PopContactCustomer target) {
    this(target, target);
  }

  public PopContactCustomer_ViewBinding(PopContactCustomer target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.buToPhone = Utils.findRequiredViewAsType(source, R.id.bu_to_phone, "field 'buToPhone'", Button.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PopContactCustomer target = this.target;
    // A second unbind call throws, because the first one has already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.buToPhone = null;
    target.rlPop = null;
  }
}
