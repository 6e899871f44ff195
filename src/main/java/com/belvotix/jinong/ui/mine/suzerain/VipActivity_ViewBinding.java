/*
 * Binds twenty views of the VIP screen's layout into fields of VipActivity, and sends clicks on
 * ten of them to the activity's single onClick method. The constructor looks up each view, casts
 * it to the field's type and stores it in the activity. For each clickable view it also keeps its
 * own reference and attaches a listener. unbind reverses this: it clears the activity's fields,
 * then removes every listener, and it may run only once per binding.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value here means the bindings are
   * already cleared and a second unbind call throws.
   */
  private VipActivity target;

  /**
   * Each of the ten fields ending in View holds one clickable view so that unbind can remove the
   * listener from that same object. Nothing else in this class reads them.
   */
  private View btnRecordView;

  private View rlPostRecordView;

  private View tvRequireAfterView;

  private View rlCouponsView;

  private View rlInviteView;

  private View rlIdentifyView;

  private View rlContractView;

  private View rlInfoInView;

  private View btnRenewView;

  private View tvCallServiceView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. It is needed because the untyped view gets
    // a listener and is also stored in a field of this class.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // missing or the type differs it throws, and the quoted description names the field in the
    // error message.
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipCode = Utils.findRequiredViewAsType(source, R.id.tv_vip_code, "field 'tvVipCode'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundedImageView.class);
    // Clickable views are found untyped first and then cast with castView, so the same object can
    // go into the activity field, into btnRecordView and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    btnRecordView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. Every
    // listener in this constructor calls the same target.onClick, so the activity must tell the
    // views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post_record, "field 'rlPostRecord' and method 'onClick'");
    target.rlPostRecord = Utils.castView(view, R.id.rl_post_record, "field 'rlPostRecord'", RelativeLayout.class);
    rlPostRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_require_after, "field 'tvRequireAfter' and method 'onClick'");
    target.tvRequireAfter = Utils.castView(view, R.id.tv_require_after, "field 'tvRequireAfter'", TextView.class);
    tvRequireAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are display-only and get no listener or stored reference, so unbind only
    // nulls their activity fields.
    target.tvCouponsNum = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'tvCouponsNum'", TextView.class);
    target.tvLogoIdentify = Utils.findRequiredViewAsType(source, R.id.tv_logo_identify, "field 'tvLogoIdentify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupons, "field 'rlCoupons' and method 'onClick'");
    target.rlCoupons = Utils.castView(view, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    rlCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onClick'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identify, "field 'rlIdentify' and method 'onClick'");
    target.rlIdentify = Utils.castView(view, R.id.rl_identify, "field 'rlIdentify'", RelativeLayout.class);
    rlIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "field 'rlContract' and method 'onClick'");
    target.rlContract = Utils.castView(view, R.id.rl_contract, "field 'rlContract'", RelativeLayout.class);
    rlContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_in, "field 'rlInfoIn' and method 'onClick'");
    target.rlInfoIn = Utils.castView(view, R.id.rl_info_in, "field 'rlInfoIn'", RelativeLayout.class);
    rlInfoInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other display-only views, this is bound in the activity and nowhere else.
    target.tvNice = Utils.findRequiredViewAsType(source, R.id.tv_nice, "field 'tvNice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onClick'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", Button.class);
    btnRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_service, "field 'tvCallService' and method 'onClick'");
    target.tvCallService = Utils.castView(view, R.id.tv_call_service, "field 'tvCallService'", TextView.class);
    tvCallServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor assigned in the activity, so the activity no
    // longer holds references to the old views.
    target.tvVipName = null;
    target.tvVipCode = null;
    target.tvVipDate = null;
    target.tvIdentify = null;
    target.tvSign = null;
    target.tvInviteNum = null;
    target.ivUserPhoto = null;
    target.btnRecord = null;
    target.rlPostRecord = null;
    target.tvRequireAfter = null;
    target.tvCouponsNum = null;
    target.tvLogoIdentify = null;
    target.rlCoupons = null;
    target.rlInvite = null;
    target.rlIdentify = null;
    target.rlContract = null;
    target.rlInfoIn = null;
    target.tvNice = null;
    target.btnRenew = null;
    target.tvCallService = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    // Nulling the stored view then drops this binding's own reference.
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    rlPostRecordView.setOnClickListener(null);
    rlPostRecordView = null;
    tvRequireAfterView.setOnClickListener(null);
    tvRequireAfterView = null;
    rlCouponsView.setOnClickListener(null);
    rlCouponsView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlIdentifyView.setOnClickListener(null);
    rlIdentifyView = null;
    rlContractView.setOnClickListener(null);
    rlContractView = null;
    rlInfoInView.setOnClickListener(null);
    rlInfoInView = null;
    btnRenewView.setOnClickListener(null);
    btnRenewView = null;
    tvCallServiceView.setOnClickListener(null);
    tvCallServiceView = null;
  }
}
