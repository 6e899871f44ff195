/*
 * Connects WalletDetailActivity's title bar, tab layout and ViewPager2 fields to views in its
 * layout by resource id. unbind clears them and may be called only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated,
    // or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayoutHomeIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_home_index, "field 'tabLayoutHomeIndex'", TabLayout.class);
    target.viewpagerHomeIndex = Utils.findRequiredViewAsType(source, R.id.viewpager_home_index, "field 'viewpagerHomeIndex'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw instead of silently running
    // again.
    WalletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayoutHomeIndex = null;
    target.viewpagerHomeIndex = null;
  }
}
