/*
 * Binds the layout views of a TabCustomRecordFragment into its fields through ButterKnife's
 * Unbinder contract, and sends taps on the area, subject and city choosers to the fragment's
 * single onViewClicked handler. The constructor has to run against the inflated root before the
 * fragment reads those fields. unbind undoes this once: it nulls the fields and detaches the three
 * click listeners it kept references to.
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

public class TabCustomRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target is how a second unbind is detected.
   */
  private TabCustomRecordFragment target;

  /**
   * Kept only so unbind can remove this chooser's click listener; the next two fields do the same
   * for subject and city.
   */
  private View tvChooseAreaView;

  private View tvChooseSubjectView;

  private View tvChooseCityView;

  public TabCustomRecordFragment_ViewBinding(TabCustomRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and uses the description
    // string in its message, so a missing id fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
    // castView type-checks the found view, so a non-TextView under this id fails here.
    target.tvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    tvChooseAreaView = view;
    // The debouncing listener ignores further taps until its posted reset runs, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three choosers share this handler and it receives the tapped view itself, so it can
        // tell them apart.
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
    // Views with no click binding need no kept reference; findRequiredViewAsType finds and
    // type-checks in one call.
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.newestScrollView = Utils.findRequiredViewAsType(source, R.id.newest_scroll_view, "field 'newestScrollView'", NestedScrollView.class);
    target.clNewsData = Utils.findRequiredViewAsType(source, R.id.cl_news_data, "field 'clNewsData'", ConstraintLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabCustomRecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // instance itself lives on.
    target.tvChooseArea = null;
    target.tvChooseSubject = null;
    target.tvChooseCity = null;
    target.recyclerViewNews = null;
    target.newestScrollView = null;
    target.clNewsData = null;
    target.clNoData = null;
    target.xbanner = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
    tvChooseSubjectView.setOnClickListener(null);
    tvChooseSubjectView = null;
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
  }
}
