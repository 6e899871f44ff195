/*
 * Assigns IntegralDetailActivity's title bar, tab layout and pager from the given source view, or
 * from the window's decor view when none is passed. No listeners are set here, so unbind only
 * clears the target and those three fields.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // The decor view only contains the layout once the activity's content is set; a missing id
    // makes Utils throw, naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayoutHomeIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_home_index, "field 'tabLayoutHomeIndex'", TabLayout.class);
    target.viewpagerHomeIndex = Utils.findRequiredViewAsType(source, R.id.viewpager_home_index, "field 'viewpagerHomeIndex'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayoutHomeIndex = null;
    target.viewpagerHomeIndex = null;
  }
}
