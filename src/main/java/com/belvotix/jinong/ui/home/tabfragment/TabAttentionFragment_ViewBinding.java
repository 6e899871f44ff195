/*
 * Binds TabAttentionFragment's annotated view fields from an inflated layout and sends clicks on
 * the two header texts to onViewClicked. The constructor looks up each view by id and fails if a
 * required view is missing. unbind clears the fields and listeners, and it can run only once per
 * binding.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class TabAttentionFragment_ViewBinding implements Unbinder {
  private TabAttentionFragment target;

  private View maybeInterestView;

  private View myAttentionView;

  /**
   * Each lookup uses a required-view helper, so a layout missing any of these ids fails at bind
   * time with the field name in the message.
   */
  public TabAttentionFragment_ViewBinding(final TabAttentionFragment target, View source) {
    this.target = target;

    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerView_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.clNews = Utils.findRequiredViewAsType(source, R.id.cl_news, "field 'clNews'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_maybe_interest, "field 'tvMaybeInterest' and method 'onViewClicked'");
    target.tvMaybeInterest = Utils.castView(view, R.id.tv_maybe_interest, "field 'tvMaybeInterest'", TextView.class);
    // Kept so unbind can remove the click listener.
    maybeInterestView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another one; onViewClicked
    // then applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_attention, "field 'tvMyAttention' and method 'onViewClicked'");
    target.tvMyAttention = Utils.castView(view, R.id.tv_my_attention, "field 'tvMyAttention'", TextView.class);
    myAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clUserList = Utils.findRequiredViewAsType(source, R.id.cl_user_list, "field 'clUserList'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.newest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TabAttentionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clNoData = null;
    target.recyclerViewUser = null;
    target.recyclerViewNews = null;
    target.clNews = null;
    target.tvMaybeInterest = null;
    target.tvMyAttention = null;
    target.clUserList = null;
    target.smartRefreshLayout = null;
    target.nestedScrollView = null;

    // Removing the listeners drops the references the views held back to the fragment.
    maybeInterestView.setOnClickListener(null);
    maybeInterestView = null;
    myAttentionView.setOnClickListener(null);
    myAttentionView = null;
  }
}
