/*
 * Connects the record-detail screen's fields to its view tree by id. The constructor assigns each
 * required view to the matching activity field. For the logistics link, the confirm button and the
 * customer-service row, it also sets a debouncing listener that calls the activity's onClick.
 * unbind nulls every field, detaches those three listeners and throws on a second call.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainPostRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private SuzerainPostRecordActivity target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View linSeeLogisticsClickView;

  private View btnConfirmGetClickView;

  private View linCustomerServiceClickView;

  public SuzerainPostRecordActivity_ViewBinding(SuzerainPostRecordActivity target) {
    // Uses the decor view so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainPostRecordActivity_ViewBinding(final SuzerainPostRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the type
    // differs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRecordState = Utils.findRequiredViewAsType(source, R.id.tv_record_state, "field 'tvRecordState'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvRecordCode = Utils.findRequiredViewAsType(source, R.id.tv_record_code, "field 'tvRecordCode'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    // findRequiredView and castView split the lookup so the same view can serve both as a field
    // and as a click source. The quoted text names both in errors.
    view = Utils.findRequiredView(source, R.id.lin_see_logistics, "field 'linSeeLogistics' and method 'onClick'");
    target.linSeeLogistics = Utils.castView(view, R.id.lin_see_logistics, "field 'linSeeLogistics'", LinearLayout.class);
    linSeeLogisticsClickView = view;
    // Rapid repeat clicks are dropped before they reach onClick, so the logistics screen is not
    // opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_get, "field 'btnConfirmGet' and method 'onClick'");
    target.btnConfirmGet = Utils.castView(view, R.id.btn_confirm_get, "field 'btnConfirmGet'", Button.class);
    btnConfirmGetClickView = view;
    // Guards the confirm dialog in the same way, so a double tap cannot show two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The non-clickable views are bound in the same constructor run, so all fields are set before
    // the activity's initView and initData use them.
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_customer_service, "field 'linCustomerService' and method 'onClick'");
    target.linCustomerService = Utils.castView(view, R.id.lin_customer_service, "field 'linCustomerService'", LinearLayout.class);
    linCustomerServiceClickView = view;
    // Routes customer-service clicks to the same onClick, which tells the three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuzerainPostRecordActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.titleBar = null;
    target.tvRecordName = null;
    target.tvRecordState = null;
    target.tvLogistics = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvReceiveAddress = null;
    target.tvRecordCode = null;
    target.tvRecordTime = null;
    target.tvPostTime = null;
    target.linSeeLogistics = null;
    target.btnConfirmGet = null;
    target.rlLogistics = null;
    target.tvUseNum = null;
    target.linCustomerService = null;

    // Listeners are detached before the stored views are dropped. This leaves no click path back
    // into the activity.
    linSeeLogisticsClickView.setOnClickListener(null);
    linSeeLogisticsClickView = null;
    btnConfirmGetClickView.setOnClickListener(null);
    btnConfirmGetClickView = null;
    linCustomerServiceClickView.setOnClickListener(null);
    linCustomerServiceClickView = null;
  }
}
