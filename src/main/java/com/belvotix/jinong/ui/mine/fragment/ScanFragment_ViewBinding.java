/*
 * Looks up the scan button, the card layout and the seven text, image and layout views that show a
 * coupon, and stores each one in the fragment's fields. The scan button and the card layout are
 * also wired to the fragment's onClick, and those two views are kept so unbind can remove their
 * listeners. Any missing id or wrong view type throws while the binding is built.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotix.jinong.R;

public class ScanFragment_ViewBinding implements Unbinder {
    private ScanFragment target;

    private View btnScanView;
    private View linSearchCardView;

    public ScanFragment_ViewBinding(final ScanFragment target, View source) {
        this.target = target;

        View view;
        // The view is kept in btnScanView only so that unbind can detach its listener. The
        // debouncing listener passes each tap on to target.onClick, which tells the two sources
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
        btnScanView = view;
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
        // These views only display data, so they are stored with no listener.
        target.tvCouponsCode = Utils.findRequiredViewAsType(source, R.id.tv_coupons_code, "field 'tvCouponsCode'", TextView.class);
        target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'tvCouponsName'", TextView.class);
        target.tvCouponsDate = Utils.findRequiredViewAsType(source, R.id.tv_coupons_date, "field 'tvCouponsDate'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.rlToApply = Utils.findRequiredViewAsType(source, R.id.rl_to_apply, "field 'rlToApply'", RelativeLayout.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnScan = null;
        target.linSearchCard = null;
        target.tvCouponsCode = null;
        target.tvCouponsName = null;
        target.tvCouponsDate = null;
        target.imgLogo = null;
        target.rlToApply = null;
        target.tvExplain = null;
        target.tvLimit = null;

        // Detaching the listeners stops a late tap from reaching a fragment whose view fields are
        // now null.
        btnScanView.setOnClickListener(null);
        btnScanView = null;
        linSearchCardView.setOnClickListener(null);
        linSearchCardView = null;
    }
}
