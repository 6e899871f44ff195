/*
 * Fills PublishChooseTagActivity's title bar and tag grid fields from its layout and clears them
 * again on unbind; no click listeners are attached here.
 */
package com.belvotix.jinong.ui.publish.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class PublishChooseTagActivity_ViewBinding implements Unbinder {
  private PublishChooseTagActivity target;

  public PublishChooseTagActivity_ViewBinding(PublishChooseTagActivity target) {
    // Looks up views from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishChooseTagActivity_ViewBinding(PublishChooseTagActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag, "field 'recyclerViewTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishChooseTagActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners registered, clearing the two fields is all the cleanup needed.
    target.titleBar = null;
    target.recyclerViewTag = null;
  }
}
