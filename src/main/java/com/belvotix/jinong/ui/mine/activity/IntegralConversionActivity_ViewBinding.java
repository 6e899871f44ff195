/*
 * Assigns IntegralConversionActivity's title bar, list and refresh layout from the given source
 * view, or from the window's decor view when none is passed. No listeners are set here, so unbind
 * only clears the target and those three fields.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class IntegralConversionActivity_ViewBinding implements Unbinder {
  private IntegralConversionActivity target;

  public IntegralConversionActivity_ViewBinding(IntegralConversionActivity target) {
    // Searching the decor view requires the activity's content to be set first; a missing id makes
    // Utils throw, naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConversionActivity_ViewBinding(IntegralConversionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyEventList = Utils.findRequiredViewAsType(source, R.id.recy_event_list, "field 'recyEventList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralConversionActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyEventList = null;
    target.smartRefreshLayout = null;
  }
}
