/*
 * Binds the withdraw screen's views into a SuzerainWithDrawActivity's fields and sends clicks on
 * the withdraw button and the withdraw-all text to the activity's onClick. Binding happens in the
 * constructor, so the activity's view fields are only usable after it runs. unbind clears every
 * bound field and both listeners, and may be called only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;

public class SuzerainWithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; setting it to null is how a later unbind detects that
   * bindings were already cleared.
   */
  private SuzerainWithDrawActivity target;

  /**
   * Held only so unbind can detach this view's click listener; tvAllWithView below serves the same
   * purpose.
   */
  private View btnWithDrawView;

  private View tvAllWithView;

  public SuzerainWithDrawActivity_ViewBinding(SuzerainWithDrawActivity target) {
    // Uses the window's decor view as the root, so each ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainWithDrawActivity_ViewBinding(final SuzerainWithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws if the ID is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithDraw' and method 'onClick'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithDraw'", Button.class);
    btnWithDrawView = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners forward to the same onClick, which must tell the two views apart by their
        // IDs.
        target.onClick(clicked);
      }
    });
    target.tvVxNickName = Utils.findRequiredViewAsType(source, R.id.tv_vx_nickname, "field 'tvVxNickName'", TextView.class);
    target.ivVxPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vx_photo, "field 'ivVxPhoto'", RoundedImageView.class);
    target.tvBalanceStr = Utils.findRequiredViewAsType(source, R.id.tv_balance_str, "field 'tvBalanceStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_with, "field 'tvAllWith' and method 'onClick'");
    target.tvAllWith = Utils.castView(view, R.id.tv_all_with, "field 'tvAllWith'", TextView.class);
    tvAllWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edInputWith = Utils.findRequiredViewAsType(source, R.id.ed_input_with, "field 'edInputWith'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlVxInfo = Utils.findRequiredViewAsType(source, R.id.rl_vx_info, "field 'rlVxInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuzerainWithDrawActivity target = this.target;
    // A second unbind finds target already null and fails here rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnWithDraw = null;
    target.tvVxNickName = null;
    target.ivVxPhoto = null;
    target.tvBalanceStr = null;
    target.tvAllWith = null;
    target.edInputWith = null;
    target.tvTitle = null;
    target.rlVxInfo = null;

    // Removing the listener drops the anonymous listener's reference to the activity from the
    // view.
    btnWithDrawView.setOnClickListener(null);
    btnWithDrawView = null;
    tvAllWithView.setOnClickListener(null);
    tvAllWithView = null;
  }
}
