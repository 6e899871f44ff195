/*
 * Connects RankingListActivity's annotated fields and its onViewClicked handler to views in a
 * given root view, and clears those links again in unbind. The constructor fills each field from
 * its id, and it routes taps on the two board buttons through a debouncing listener to
 * onViewClicked.
 */
package com.belvotix.jinong.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View tvBrowseListView;

  private View tvShareListView;

  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // With no root given, the lookup uses the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_browse_list, "field 'tvBrowseList' and method 'onViewClicked'");
    target.tvBrowseList = Utils.castView(view, R.id.tv_browse_list, "field 'tvBrowseList'", TextView.class);
    tvBrowseListView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_list, "field 'tvShareList' and method 'onViewClicked'");
    target.tvShareList = Utils.castView(view, R.id.tv_share_list, "field 'tvShareList'", TextView.class);
    tvShareListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyRankingList = Utils.findRequiredViewAsType(source, R.id.recy_ranking_list, "field 'recyRankingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBrowseList = null;
    target.tvShareList = null;
    target.recyRankingList = null;

    // The listeners are removed so that the views no longer hold a reference back to the activity.
    tvBrowseListView.setOnClickListener(null);
    tvBrowseListView = null;
    tvShareListView.setOnClickListener(null);
    tvShareListView = null;
  }
}
