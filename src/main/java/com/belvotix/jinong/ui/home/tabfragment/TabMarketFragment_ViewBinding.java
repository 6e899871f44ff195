/*
 * Binds six views of the market tab's layout into TabMarketFragment's fields. None of them has a
 * click binding, so the target is the only reference kept. Construct it with the inflated root
 * before the fragment uses the fields, and call unbind once when the view goes away.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.ScrollBanner;

public class TabMarketFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is caught.
   */
  private TabMarketFragment target;

  public TabMarketFragment_ViewBinding(TabMarketFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so layout mismatches
    // fail at bind time.
    target.marketScrollView = Utils.findRequiredViewAsType(source, R.id.marketScrollView, "field 'marketScrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view under the xbanner id must be a ScrollBanner here, matching the fragment's field
    // type.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", ScrollBanner.class);
    target.recMarketType = Utils.findRequiredViewAsType(source, R.id.rec_market_type, "field 'recMarketType'", MyGridView.class);
    target.recMarketHomeGoods = Utils.findRequiredViewAsType(source, R.id.rec_market_home_goods, "field 'recMarketHomeGoods'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TabMarketFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding the old view hierarchy after its view is
    // destroyed.
    target.marketScrollView = null;
    target.smartRefreshLayout = null;
    target.xbanner = null;
    target.recMarketType = null;
    target.recMarketHomeGoods = null;
    target.clNoData = null;
  }
}
