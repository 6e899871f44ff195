/*
 * Connects the views of an AttentionAndFansActivity layout to its fields: the constructor looks up
 * five views by id under a root view and assigns them, and unbind later sets the same five fields
 * to null and drops the reference to the activity. Binding must happen after the layout is in
 * place, and unbind may run only once.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class AttentionAndFansActivity_ViewBinding implements Unbinder {
  private AttentionAndFansActivity target;

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerView_user_list, "field 'recyclerViewUserList'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAndFansActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUserList = null;
    target.clNoData = null;
    target.smartRefreshLayout = null;
    target.textView13 = null;
    target.titleBar = null;
  }
}
