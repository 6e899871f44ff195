/*
 * Binds a TabVillageThingFragment's views using the same ids, view types and three tap targets as
 * the newest-tab binding. Taps on the area, subject and city labels all go to one onViewClicked
 * handler. Construction needs the fragment's inflated layout and fails on the first missing or
 * mistyped view. unbind may run once. It clears the fragment's fields and then the listeners,
 * using the views kept in this class.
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

public class TabVillageThingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against unbinding twice.
   */
  private TabVillageThingFragment target;

  /**
   * Held so the listener can be removed even though unbind nulls the fragment's tvChooseArea
   * first.
   */
  private View tvChooseAreaView;

  private View tvChooseSubjectView;

  private View tvChooseCityView;

  public TabVillageThingFragment_ViewBinding(final TabVillageThingFragment target, View source) {
    this.target = target;

    View view;
    // Missing ids throw here, with a message naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
    target.tvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    tvChooseAreaView = view;
    // Each label gets its own debouncing listener, but all three forward to the same method, so a
    // change to one label's behaviour belongs in onViewClicked's branching.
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
    // The remaining views only need lookup and a type-checked cast; XBanner here and in the newest
    // tab, so both layouts must supply that widget type.
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.newestScrollView = Utils.findRequiredViewAsType(source, R.id.newest_scroll_view, "field 'newestScrollView'", NestedScrollView.class);
    target.clNewsData = Utils.findRequiredViewAsType(source, R.id.cl_news_data, "field 'clNewsData'", ConstraintLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabVillageThingFragment target = this.target;
    // Rejects repeat calls before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its code must not use them once unbind
    // has run.
    target.tvChooseArea = null;
    target.tvChooseSubject = null;
    target.tvChooseCity = null;
    target.recyclerViewNews = null;
    target.newestScrollView = null;
    target.clNewsData = null;
    target.clNoData = null;
    target.xbanner = null;
    target.smartRefreshLayout = null;

    // Removing the listeners ends the views' hold on the fragment through the anonymous classes.
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
    tvChooseSubjectView.setOnClickListener(null);
    tvChooseSubjectView = null;
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
  }
}
