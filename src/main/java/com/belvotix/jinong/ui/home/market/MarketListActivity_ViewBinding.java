/*
 * Connects MarketListActivity's annotated fields to views found by id, in the activity's decor
 * view or in a given root. Clicks on the price and type labels are routed to onViewonViewClicked
 * through debouncing listeners. Every lookup is required, so a missing view or a wrong type fails
 * while the binding is constructed. unbind clears the target's view fields and both click
 * listeners, and it can run only once.
 */
package com.belvotix.jinong.ui.home.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class MarketListActivity_ViewBinding implements Unbinder {
  private MarketListActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View tvChoosePriceView;

  private View tvChooseTypeView;

  @UiThread
  public MarketListActivity_ViewBinding(MarketListActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketListActivity_ViewBinding(final MarketListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabMarketTop = Utils.findRequiredViewAsType(source, R.id.tab_layout_market_top, "field 'tabMarketTop'", TabLayout.class);
    target.srlMarket = Utils.findRequiredViewAsType(source, R.id.srl_market, "field 'srlMarket'", SmartRefreshLayout.class);
    target.recMarketList = Utils.findRequiredViewAsType(source, R.id.rec_market_list, "field 'recMarketList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_price, "field 'tvChoosePrice' and method 'onViewonViewClicked'");
    target.tvChoosePrice = Utils.castView(view, R.id.tv_choose_price, "field 'tvChoosePrice'", TextView.class);
    tvChoosePriceView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // passes the clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewonViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onViewonViewClicked'");
    target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    tvChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewonViewClicked(clicked);
      }
    });
    target.linMarketTop = Utils.findRequiredViewAsType(source, R.id.lin_market_top, "field 'linMarketTop'", LinearLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketListActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabMarketTop = null;
    target.srlMarket = null;
    target.recMarketList = null;
    target.tvChoosePrice = null;
    target.tvChooseType = null;
    target.linMarketTop = null;
    target.clNoData = null;

    // Removing the listeners means the kept views no longer reference the activity after
    // unbinding.
    tvChoosePriceView.setOnClickListener(null);
    tvChoosePriceView = null;
    tvChooseTypeView.setOnClickListener(null);
    tvChooseTypeView = null;
  }
}
