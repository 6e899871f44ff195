/*
 * Connects the application-list screen's title bar, RecyclerView and empty-state layout to its
 * fields by id, with no click handling. unbind clears those fields and throws if it is called a
 * second time.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainPostActivity_ViewBinding implements Unbinder {
  private SuzerainPostActivity target;

  public SuzerainPostActivity_ViewBinding(SuzerainPostActivity target) {
    // Searches the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainPostActivity_ViewBinding(SuzerainPostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type does not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recPost = Utils.findRequiredViewAsType(source, R.id.rec_post, "field 'recPost'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SuzerainPostActivity target = this.target;
    // A second unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recPost = null;
    target.clNoData = null;
  }
}
