/*
 * Binds the four BrowseRecordActivity view fields to views found by id under a root, and unbind
 * clears them and the activity reference; unbind may be called only once.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class BrowseRecordActivity_ViewBinding implements Unbinder {
  private BrowseRecordActivity target;

  @UiThread
  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
    // Searches from the window's decor view, so this constructor works only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target, View source) {
    this.target = target;

    // Required lookups throw if an id is absent or the view has another type, so a layout change
    // that drops one of these ids fails here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewNewsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_news_list, "field 'recyclerViewNewsList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerViewNewsList = null;
    target.smartRefreshLayout = null;
    target.clNoData = null;
  }
}
