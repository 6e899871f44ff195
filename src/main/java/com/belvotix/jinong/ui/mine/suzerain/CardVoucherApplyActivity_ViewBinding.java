/*
 * Looks up CardVoucherApplyActivity's title bar, radio group and view pager by id and writes them
 * into its fields; unbind nulls them again. The one-argument constructor searches the window's
 * decor view. A second unbind throws because the target reference has already been cleared.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class CardVoucherApplyActivity_ViewBinding implements Unbinder {
  private CardVoucherApplyActivity target;

  @UiThread
  public CardVoucherApplyActivity_ViewBinding(CardVoucherApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardVoucherApplyActivity_ViewBinding(CardVoucherApplyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rgCard = Utils.findRequiredViewAsType(source, R.id.rg_card, "field 'rgCard'", RadioGroup.class);
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CardVoucherApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rgCard = null;
    target.vpCard = null;
  }
}
