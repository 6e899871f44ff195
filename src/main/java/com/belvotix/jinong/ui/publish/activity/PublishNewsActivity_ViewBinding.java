/*
 * Binds PublishNewsActivity's title bar, text field, picture grid and subject text to the
 * activity's fields. Clicks on the add-picture and subject views both go to onViewClicked, which
 * tells them apart by view id. The add-picture view has no field, so its only link to the activity
 * is the listener. Both clickable views are kept here so that unbind can detach their listeners
 * after the fields are cleared, and unbind works only once.
 */
package com.belvotix.jinong.ui.publish.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.MyGridView;

public class PublishNewsActivity_ViewBinding implements Unbinder {
  private PublishNewsActivity target;

  /**
   * Held only for unbind, because the activity has no field for this view.
   */
  private View tvAddPicView;
  /**
   * Kept separately because unbind nulls target.tvChooseSubject before it detaches the listener.
   */
  private View tvChooseSubjectView;

  public PublishNewsActivity_ViewBinding(PublishNewsActivity target) {
    // Starts the search at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishNewsActivity_ViewBinding(final PublishNewsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editPublishContent = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'editPublishContent'", EditText.class);
    target.gridPublishPic = Utils.findRequiredViewAsType(source, R.id.grid_publish_pic, "field 'gridPublishPic'", MyGridView.class);
    // Described only as a method target, so a missing id reports that onViewClicked needed it.
    view = Utils.findRequiredView(source, R.id.tv_add_pic, "method 'onViewClicked'");
    tvAddPicView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a double tap does not open the picture picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Found once and used twice, as the subject field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'tvChooseSubject' and method 'onViewClicked'");
    target.tvChooseSubject = Utils.castView(view, R.id.tv_choose_subject, "field 'tvChooseSubject'", TextView.class);
    tvChooseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishNewsActivity target = this.target;
    // A second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPublishContent = null;
    target.gridPublishPic = null;
    target.tvChooseSubject = null;

    // Removing the listeners drops the references to the activity that each one captured as
    // target.
    tvAddPicView.setOnClickListener(null);
    tvAddPicView = null;
    tvChooseSubjectView.setOnClickListener(null);
    tvChooseSubjectView = null;
  }
}
