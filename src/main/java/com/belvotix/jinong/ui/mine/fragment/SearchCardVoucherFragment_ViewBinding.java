/*
 * Wires SearchCardVoucherFragment's views to its fields and routes four clicks to its onClick. The
 * constructor looks up each view by id in the given root and stores it in the target.
 * Utils.findRequiredView and findRequiredViewAsType throw, naming the field, when a view is
 * missing or has the wrong type. The four clickable views are also kept here, because unbind must
 * detach their listeners after the target's fields are nulled. unbind works once and rejects any
 * later call.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotix.jinong.R;

public class SearchCardVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private SearchCardVoucherFragment target;

  /**
   * This and the three other view fields below are kept only so unbind can remove their click
   * listeners.
   */
  private View btnSearchView;

  private View linSearchCardView;

  private View btnSearchTwoView;

  private View linSpreadSearchCardView;

  public SearchCardVoucherFragment_ViewBinding(final SearchCardVoucherFragment target,
      View source) {
    this.target = target;

    View view;
    target.edInputCode = Utils.findRequiredViewAsType(source, R.id.ed_input_code, "field 'edInputCode'", EditText.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick once. Every listener forwards the clicked view, and onClick tells
    // the four apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search_card, "field 'linSearchCard' and method 'onClick'");
    target.linSearchCard = Utils.castView(view, R.id.lin_search_card, "field 'linSearchCard'", LinearLayout.class);
    linSearchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are bound by type with no listener, so nothing about them needs to be
    // kept here.
    target.tvCouponsCode = Utils.findRequiredViewAsType(source, R.id.tv_coupons_code, "field 'tvCouponsCode'", TextView.class);
    target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'tvCouponsName'", TextView.class);
    target.tvCouponsDate = Utils.findRequiredViewAsType(source, R.id.tv_coupons_date, "field 'tvCouponsDate'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlToApply = Utils.findRequiredViewAsType(source, R.id.rl_to_apply, "field 'rlToApply'", RelativeLayout.class);
    target.edInputCodeTwo = Utils.findRequiredViewAsType(source, R.id.ed_input_code_two, "field 'edInputCodeTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_two, "field 'btnSearchTwo' and method 'onClick'");
    target.btnSearchTwo = Utils.castView(view, R.id.btn_search_two, "field 'btnSearchTwo'", Button.class);
    btnSearchTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_spread_search_card, "field 'linSpreadSearchCard' and method 'onClick'");
    target.linSpreadSearchCard = Utils.castView(view, R.id.lin_spread_search_card, "field 'linSpreadSearchCard'", LinearLayout.class);
    linSpreadSearchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSpreadCouponsCode = Utils.findRequiredViewAsType(source, R.id.tv_spread_coupons_code, "field 'tvSpreadCouponsCode'", TextView.class);
    target.tvSpreadCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_spread_coupons_name, "field 'tvSpreadCouponsName'", TextView.class);
    target.tvSpreadPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_spread_people_name, "field 'tvSpreadPeopleName'", TextView.class);
    target.rlSpreadToApply = Utils.findRequiredViewAsType(source, R.id.rl_spread_to_apply, "field 'rlSpreadToApply'", RelativeLayout.class);
    target.imgSpreadLogo = Utils.findRequiredViewAsType(source, R.id.img_spread_logo, "field 'imgSpreadLogo'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCardVoucherFragment target = this.target;
    // A second call throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    // After this, every bound field in the fragment is null, so code that runs later and touches
    // these views will find null.
    target.edInputCode = null;
    target.btnSearch = null;
    target.linSearchCard = null;
    target.tvCouponsCode = null;
    target.tvCouponsName = null;
    target.tvCouponsDate = null;
    target.imgLogo = null;
    target.rlToApply = null;
    target.edInputCodeTwo = null;
    target.btnSearchTwo = null;
    target.linSpreadSearchCard = null;
    target.tvSpreadCouponsCode = null;
    target.tvSpreadCouponsName = null;
    target.tvSpreadPeopleName = null;
    target.rlSpreadToApply = null;
    target.imgSpreadLogo = null;
    target.tvExplain = null;
    target.tvLimit = null;

    // Listeners are removed from the saved views, which the fragment no longer references, so
    // those views stop holding the old target.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    linSearchCardView.setOnClickListener(null);
    linSearchCardView = null;
    btnSearchTwoView.setOnClickListener(null);
    btnSearchTwoView = null;
    linSpreadSearchCardView.setOnClickListener(null);
    linSpreadSearchCardView = null;
  }
}
