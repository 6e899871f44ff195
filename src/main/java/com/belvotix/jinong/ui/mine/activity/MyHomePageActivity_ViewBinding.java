/*
 * Connects MyHomePageActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the edit icon and the follow button to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears every field and
 * both listeners, and it can run only once.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class MyHomePageActivity_ViewBinding implements Unbinder {
  private MyHomePageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivEditDataView;

  private View tvAttentionView;

  public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHomePageActivity_ViewBinding(MyHomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout without one of these views therefore fails here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    View view;
    // The view is looked up as a plain View first because it serves both the field and the click
    // binding. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_edit_data, "field 'ivEditData' and method 'onViewClicked'");
    target.ivEditData = Utils.castView(view, R.id.iv_edit_data, "field 'ivEditData'", ImageView.class);
    ivEditDataView = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.tvPublishNum = Utils.findRequiredViewAsType(source, R.id.tv_publish_num, "field 'tvPublishNum'", TextView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyHomePageActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.ivEditData = null;
    target.tvAttention = null;
    target.tvShareNum = null;
    target.tvBrowseNum = null;
    target.tvPublishNum = null;
    target.recyclerViewNews = null;
    target.clNoData = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners removes the references from the views back to this binding and the
    // activity.
    ivEditDataView.setOnClickListener(null);
    ivEditDataView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
  }
}
