/*
 * Binds the gallery activity's pager, position label and back area, and sends clicks on the back
 * area to the activity's no-argument onViewClicked. The back view is also kept in clBackView so
 * unbind can remove its listener after clearing the three fields. Calling unbind on a binding that
 * is already cleared throws.
 */
package com.belvotix.jinong.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.PhotoViewPager;

public class NewsLookBigPicActivity_ViewBinding implements Unbinder {
  private NewsLookBigPicActivity target;

  private View clBackView;

  public NewsLookBigPicActivity_ViewBinding(NewsLookBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsLookBigPicActivity_ViewBinding(final NewsLookBigPicActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagerPhoto = Utils.findRequiredViewAsType(source, R.id.viewpager_photo, "field 'viewpagerPhoto'", PhotoViewPager.class);
    target.tvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position, "field 'tvImgPosition'", TextView.class);
    // The back area is found as a plain View first, so the same reference can receive the listener
    // and be cast into the typed clBack field.
    view = Utils.findRequiredView(source, R.id.cl_back, "field 'clBack' and method 'onViewClicked'");
    target.clBack = Utils.castView(view, R.id.cl_back, "field 'clBack'", ConstraintLayout.class);
    clBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsLookBigPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerPhoto = null;
    target.tvImgPosition = null;
    target.clBack = null;

    // The listener is removed through the saved handle because target.clBack was already set to
    // null above.
    clBackView.setOnClickListener(null);
    clBackView = null;
  }
}
