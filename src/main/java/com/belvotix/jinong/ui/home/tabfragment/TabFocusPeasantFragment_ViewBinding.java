/*
 * Wires the views of a TabFocusPeasantFragment's layout into its fields via ButterKnife's
 * Unbinder, and routes taps on its three choosers (area, subject, city) to the fragment's
 * onViewClicked. Build it with the inflated root before the fragment uses the fields, and call
 * unbind exactly once when the view goes away. That call clears every bound field and the three
 * listeners.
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
import com.stx.xhb.androidx.XBanner;
import com.belvotix.jinong.R;

public class TabFocusPeasantFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is the marker that bindings are already cleared.
   */
  private TabFocusPeasantFragment target;

  /**
   * Saved only for unbind, which must detach the listener from this exact view; the subject and
   * city fields below serve the same purpose.
   */
  private View tvChooseAreaView;

  private View tvChooseSubjectView;

  private View tvChooseCityView;

  public TabFocusPeasantFragment_ViewBinding(TabFocusPeasantFragment target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes findRequiredView throw, naming the field and method from the
    // description, so a missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
    // Throws here if the view under this id is not a TextView.
    target.tvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    tvChooseAreaView = view;
    // Repeated taps are dropped until the listener's posted reset runs, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // One shared handler for all three choosers; it gets the clicked view, which lets it
        // distinguish them.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'tvChooseSubject' and method 'onViewClicked'");
    target.tvChooseSubject = Utils.castView(view, R.id.tv_choose_subject, "field 'tvChooseSubject'", TextView.class);
    tvChooseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    tvChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no listener, so only the fragment's field is set and no reference is kept
    // here.
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.newestScrollView = Utils.findRequiredViewAsType(source, R.id.newest_scroll_view, "field 'newestScrollView'", NestedScrollView.class);
    target.clNewsData = Utils.findRequiredViewAsType(source, R.id.cl_news_data, "field 'clNewsData'", ConstraintLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabFocusPeasantFragment target = this.target;
    // Calling unbind twice fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps a fragment that outlives its view from holding the old hierarchy.
    target.tvChooseArea = null;
    target.tvChooseSubject = null;
    target.tvChooseCity = null;
    target.recyclerViewNews = null;
    target.newestScrollView = null;
    target.clNewsData = null;
    target.clNoData = null;
    target.xbanner = null;
    target.smartRefreshLayout = null;

    // Each saved view loses its listener, and with it the listener's hold on the fragment.
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
    tvChooseSubjectView.setOnClickListener(null);
    tvChooseSubjectView = null;
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
  }
}
