/*
 * Binds the views of a TabNewestFragment's layout into its fields and sends taps on the area,
 * subject and city labels to one onViewClicked handler. The constructor does every lookup against
 * the source view at once, so it can only run after that layout is inflated. unbind is the
 * one-time reverse step. It nulls the fragment's fields, then detaches the three listeners through
 * the view references held here.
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

public class TabNewestFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  private TabNewestFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still reach this view to remove its
   * listener after that field is nulled.
   */
  private View tvChooseAreaView;

  private View tvChooseSubjectView;

  private View tvChooseCityView;

  public TabNewestFragment_ViewBinding(final TabNewestFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
    target.tvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    tvChooseAreaView = view;
    // The debouncing listener drops rapid repeat taps. All three labels call the same
    // onViewClicked, so that handler must branch on the clicked view's id. The anonymous listener
    // keeps a reference to the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'tvChooseSubject' and method 'onViewClicked'");
    target.tvChooseSubject = Utils.castView(view, R.id.tv_choose_subject, "field 'tvChooseSubject'", TextView.class);
    tvChooseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    tvChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step; a missing id or wrong view type
    // fails here at bind time instead of at first use.
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.newestScrollView = Utils.findRequiredViewAsType(source, R.id.newest_scroll_view, "field 'newestScrollView'", NestedScrollView.class);
    target.clNewsData = Utils.findRequiredViewAsType(source, R.id.cl_news_data, "field 'clNewsData'", ConstraintLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabNewestFragment target = this.target;
    // Makes unbind one-shot: calling it twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseArea = null;
    target.tvChooseSubject = null;
    target.tvChooseCity = null;
    target.recyclerViewNews = null;
    target.newestScrollView = null;
    target.clNewsData = null;
    target.clNoData = null;
    target.xbanner = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
    tvChooseSubjectView.setOnClickListener(null);
    tvChooseSubjectView = null;
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
  }
}
