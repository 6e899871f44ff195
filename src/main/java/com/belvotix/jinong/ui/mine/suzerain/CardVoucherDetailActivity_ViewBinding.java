/*
 * Connects all thirteen of CardVoucherDetailActivity's view fields to views found by id in its
 * layout. Taps on the apply-for-mailing button are routed to the activity's onClick through a
 * listener that filters rapid repeated taps. unbind clears every one of those fields plus the
 * button's click listener, so the activity stops holding views, and a second call fails. The
 * activity's own code that touches these fields relies on this constructor having run first.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class CardVoucherDetailActivity_ViewBinding implements Unbinder {
  private CardVoucherDetailActivity target;

  private View btnApplySendView;

  public CardVoucherDetailActivity_ViewBinding(CardVoucherDetailActivity target) {
    // Searches the whole window's decor view, so any view in the activity layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public CardVoucherDetailActivity_ViewBinding(final CardVoucherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The button is fetched as a plain View first because that same object is both cast into the
    // field and kept for clearing its listener later.
    view = Utils.findRequiredView(source, R.id.btn_apply_send, "field 'btnApplySend' and method 'onClick'");
    target.btnApplySend = Utils.castView(view, R.id.btn_apply_send, "field 'btnApplySend'", Button.class);
    btnApplySendView = view;
    // The tapped view is passed on unchanged, so the switch in onClick still matches
    // btn_apply_send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Several ids differ from their field names, for example card_detail_type feeds tvName and
    // item_card_validity feeds tvValidity. Renaming either side therefore means checking both the
    // layout and this mapping.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.card_detail_type, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'tvState'", TextView.class);
    target.tvCouponsCode = Utils.findRequiredViewAsType(source, R.id.tv_couponsCode, "field 'tvCouponsCode'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.item_card_validity, "field 'tvValidity'", TextView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.imgAllreadyPost = Utils.findRequiredViewAsType(source, R.id.img_allready_post, "field 'imgAllreadyPost'", ImageView.class);
    target.linPostMessage = Utils.findRequiredViewAsType(source, R.id.lin_post_message, "field 'linPostMessage'", LinearLayout.class);
    target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tv_post_code, "field 'tvPostCode'", TextView.class);
    target.tvCardRule = Utils.findRequiredViewAsType(source, R.id.tv_card_rule, "field 'tvCardRule'", TextView.class);
    target.tvHintMax = Utils.findRequiredViewAsType(source, R.id.tv_hint_max, "field 'tvHintMax'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    CardVoucherDetailActivity target = this.target;
    // Guards against unbinding twice. target is set to null right after, so any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the views be released even while the activity object is
    // still referenced.
    target.titleBar = null;
    target.btnApplySend = null;
    target.tvName = null;
    target.tvState = null;
    target.tvCouponsCode = null;
    target.tvValidity = null;
    target.imgQr = null;
    target.imgAllreadyPost = null;
    target.linPostMessage = null;
    target.tvPostCode = null;
    target.tvCardRule = null;
    target.tvHintMax = null;
    target.tvLimit = null;

    // Removing the listener drops the button's reference to the anonymous listener, which itself
    // holds the activity.
    btnApplySendView.setOnClickListener(null);
    btnApplySendView = null;
  }
}
