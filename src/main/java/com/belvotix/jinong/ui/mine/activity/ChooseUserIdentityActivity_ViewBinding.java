/*
 * Binds ChooseUserIdentityActivity's title bar and choice list to views found by id, and unbind
 * nulls both fields and drops the activity reference.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class ChooseUserIdentityActivity_ViewBinding implements Unbinder {
  private ChooseUserIdentityActivity target;

  @UiThread
  public ChooseUserIdentityActivity_ViewBinding(ChooseUserIdentityActivity target) {
    // Looks under the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUserIdentityActivity_ViewBinding(ChooseUserIdentityActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a view of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewChoose = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose, "field 'recyclerViewChoose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUserIdentityActivity target = this.target;
    // Guards against a repeated unbind, which throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerViewChoose = null;
  }
}
