/*
 * Binds the Myorder activity's title bar, tab layout and ViewPager2 fields to views looked up by
 * id, and unbind clears them again. Each lookup fails with an error naming the field when the view
 * is missing or has the wrong type.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class Myorder_ViewBinding implements Unbinder {
  private Myorder target;

  /**
   * Looks the views up under the window's decor view, so the activity's content must already be
   * set.
   */
  public Myorder_ViewBinding(Myorder target) {
    this(target, target.getWindow().getDecorView());
  }

  public Myorder_ViewBinding(Myorder target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayoutHomeIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_home_index, "field 'tabLayoutHomeIndex'", TabLayout.class);
    target.viewpagerHomeIndex = Utils.findRequiredViewAsType(source, R.id.viewpager_home_index, "field 'viewpagerHomeIndex'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    Myorder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayoutHomeIndex = null;
    target.viewpagerHomeIndex = null;
  }
}
