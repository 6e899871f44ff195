/*
 * Binds the fragment's three view fields to views found by id in the given root, and clears them
 * again on unbind. The constructor fails if any of the ids is missing or has another view type;
 * the quoted field name only labels that failure.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class IntegralIncomeFragment_ViewBinding implements Unbinder {
  private IntegralIncomeFragment target;

  @UiThread
  public IntegralIncomeFragment_ViewBinding(IntegralIncomeFragment target, View source) {
    this.target = target;

    target.recyIntegralList = Utils.findRequiredViewAsType(source, R.id.recy_integral_list, "field 'recyIntegralList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIncomeFragment target = this.target;
    // A second unbind call throws instead of doing nothing; clearing target first makes the
    // binding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyIntegralList = null;
    target.smartRefreshLayout = null;
    target.clNoData = null;
  }
}
