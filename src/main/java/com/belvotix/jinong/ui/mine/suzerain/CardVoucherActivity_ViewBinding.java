/*
 * Assigns CardVoucherActivity's title bar, tab layout and view pager fields from the layout by id,
 * and clears them on unbind. No click listeners are bound here, so unbind only nulls the three
 * fields. Calling unbind again throws because the target reference is already gone.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class CardVoucherActivity_ViewBinding implements Unbinder {
  private CardVoucherActivity target;

  @UiThread
  public CardVoucherActivity_ViewBinding(CardVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardVoucherActivity_ViewBinding(CardVoucherActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayoutHomeIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_home_index, "field 'tabLayoutHomeIndex'", TabLayout.class);
    target.viewpagerHomeIndex = Utils.findRequiredViewAsType(source, R.id.viewpager_home_index, "field 'viewpagerHomeIndex'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CardVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayoutHomeIndex = null;
    target.viewpagerHomeIndex = null;
  }
}
