/*
 * Connects the result screen's fields and click handling to its view tree. The constructor finds
 * each required view by id under the source view and writes it into the activity's fields. For the
 * back text, the detail text and the verify button, it also routes clicks to the activity's single
 * onClick. unbind reverses every assignment and listener, and it may be called only once.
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

public class SuzerainPaySucessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it is what makes a second unbind throw.
   */
  private SuzerainPaySucessActivity target;

  /**
   * Kept only so unbind can detach the listener that was set on this view.
   */
  private View tvBackClickView;

  private View tvSeeDetailClickView;

  private View btnToVerifyClickView;

  public SuzerainPaySucessActivity_ViewBinding(SuzerainPaySucessActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainPaySucessActivity_ViewBinding(final SuzerainPaySucessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then forwards the rest to onClick. That way a quick double tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onClick'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    tvSeeDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_verify, "field 'btnToVerify' and method 'onClick'");
    target.btnToVerify = Utils.castView(view, R.id.btn_to_verify, "field 'btnToVerify'", Button.class);
    btnToVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuzerainPaySucessActivity target = this.target;
    // Guard against a second unbind, which would otherwise dereference the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBack = null;
    target.tvSeeDetail = null;
    target.btnToVerify = null;

    // Removing the listeners drops their references to the activity held through target.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    tvSeeDetailClickView.setOnClickListener(null);
    tvSeeDetailClickView = null;
    btnToVerifyClickView.setOnClickListener(null);
    btnToVerifyClickView = null;
  }
}
