/*
 * Looks up the eight views of a PrizeRecordActivity by id and assigns them to its fields, then
 * clears them on unbind. No listeners are attached, so unbind only has to null the fields. Every
 * lookup is required, so a layout missing any of these ids fails at construction with an error
 * that names the field.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class PrizeRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which makes a second unbind throw.
   */
  private PrizeRecordActivity target;

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target) {
    // Takes the decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyReviewList = Utils.findRequiredViewAsType(source, R.id.recy_review_list, "field 'recyReviewList'", RecyclerView.class);
    target.clReview = Utils.findRequiredViewAsType(source, R.id.cl_review, "field 'clReview'", ConstraintLayout.class);
    target.recyHistoryList = Utils.findRequiredViewAsType(source, R.id.recy_history_list, "field 'recyHistoryList'", RecyclerView.class);
    target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRecordActivity target = this.target;
    // A second unbind throws here instead of nulling fields on an activity that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyReviewList = null;
    target.clReview = null;
    target.recyHistoryList = null;
    target.clHistory = null;
    target.smartRefreshLayout = null;
    target.clNoData = null;
    target.nestedScrollView = null;
  }
}
