/*
 * Connects CardVoucherCanUseActivity's title bar, list and confirm-button fields to views found by
 * id. Confirm-button clicks are routed to the activity's onClick through a listener that filters
 * rapid repeated taps. unbind reverses this by clearing those fields and the click listener, and
 * it can succeed only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class CardVoucherCanUseActivity_ViewBinding implements Unbinder {
  private CardVoucherCanUseActivity target;

  private View btnSureChooseView;

  public CardVoucherCanUseActivity_ViewBinding(CardVoucherCanUseActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public CardVoucherCanUseActivity_ViewBinding(final CardVoucherCanUseActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recCanUse = Utils.findRequiredViewAsType(source, R.id.rec_can_user, "field 'recCanUse'", RecyclerView.class);
    // Each required lookup throws, naming the quoted field, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_sure_choose, "field 'btnSureChoose' and method 'onClick'");
    target.btnSureChoose = Utils.castView(view, R.id.btn_sure_choose, "field 'btnSureChoose'", Button.class);
    btnSureChooseView = view;
    // The tapped view is passed through unchanged, so onClick's id check still matches the confirm
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardVoucherCanUseActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recCanUse = null;
    target.btnSureChoose = null;

    btnSureChooseView.setOnClickListener(null);
    btnSureChooseView = null;
  }
}
