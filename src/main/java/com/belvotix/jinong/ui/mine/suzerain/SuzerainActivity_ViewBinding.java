/*
 * Connects SuzerainActivity's annotated fields to views in its layout and wires both apply buttons
 * to its onClick. The constructor looks up each view by id and casts it to the field type. It
 * keeps the two button views so that unbind can later detach their listeners and null every bound
 * field.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainActivity_ViewBinding implements Unbinder {
  private SuzerainActivity target;

  private View btnBeSuzerainView;

  private View btnBeSuzerain1View;

  public SuzerainActivity_ViewBinding(SuzerainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainActivity_ViewBinding(final SuzerainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws an exception naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_be_suzerain, "field 'btnBeSuzerain' and method 'onClick'");
    target.btnBeSuzerain = Utils.castView(view, R.id.btn_be_suzerain, "field 'btnBeSuzerain'", Button.class);
    btnBeSuzerainView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_be_suzerain1, "field 'btnBeSuzerain1' and method 'onClick'");
    target.btnBeSuzerain1 = Utils.castView(view, R.id.btn_be_suzerain1, "field 'btnBeSuzerain1'", Button.class);
    btnBeSuzerain1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
  }

  @Override
  public void unbind() {
    SuzerainActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnBeSuzerain = null;
    target.btnBeSuzerain1 = null;
    target.tvRights = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btnBeSuzerainView.setOnClickListener(null);
    btnBeSuzerainView = null;
    btnBeSuzerain1View.setOnClickListener(null);
    btnBeSuzerain1View = null;
  }
}
