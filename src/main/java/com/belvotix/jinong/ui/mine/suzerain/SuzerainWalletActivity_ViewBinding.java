/*
 * Binds the wallet screen's eleven views to SuzerainWalletActivity fields and routes taps on six
 * of them to its single onClick, which tells them apart by view id. unbind reverses both. Every id
 * is required: a missing id or a wrong widget type throws during construction, naming the field in
 * the message. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainWalletActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind, so a repeat call throws instead of clearing everything a second
     * time.
     */
    private SuzerainWalletActivity target;

    /**
     * The six clickable views are kept here so their listeners can be removed after the activity
     * fields are cleared.
     */
    private View rlWalletDetailView;
    private View tvWithDrawView;
    private View tvWalletSettingView;
    private View tvGiveToView;
    private View rlBindVxView;
    private View tvOfflineView;

    /**
     * Uses the window's decor view as the search root, so this must run after the content view is
     * set.
     */
    public SuzerainWalletActivity_ViewBinding(SuzerainWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainWalletActivity_ViewBinding(final SuzerainWalletActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // Reused for each clickable view: the view is found once, cast into its field, saved for
        // unbind and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_wallet_detail, "field 'rlWalletDetail' and method 'onClick'");
        target.rlWalletDetail = Utils.castView(view, R.id.rl_wallet_detail, "field 'rlWalletDetail'", RelativeLayout.class);
        rlWalletDetailView = view;
        // All six listeners call the same onClick. DebouncingOnClickListener drops a repeat tap
        // that arrives before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithDraw' and method 'onClick'");
        target.tvWithDraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithDraw'", TextView.class);
        tvWithDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views are bound with findRequiredViewAsType and get no listener and no
        // saved reference.
        target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wallet_setting, "field 'tvWalletSetting' and method 'onClick'");
        target.tvWalletSetting = Utils.castView(view, R.id.tv_wallet_setting, "field 'tvWalletSetting'", TextView.class);
        tvWalletSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvWithDrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'tvWithDrawNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_giveto, "field 'tvGiveTo' and method 'onClick'");
        target.tvGiveTo = Utils.castView(view, R.id.tv_giveto, "field 'tvGiveTo'", TextView.class);
        tvGiveToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvBindState = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tvBindState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bind_vx, "field 'rlBindVx' and method 'onClick'");
        target.rlBindVx = Utils.castView(view, R.id.rl_bind_vx, "field 'rlBindVx'", RelativeLayout.class);
        rlBindVxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onClick'");
        target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        tvOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The rule block whose visibility the activity flips opposite to the offline button,
        // depending on package type.
        target.linWithdRule = Utils.findRequiredViewAsType(source, R.id.lin_withd_rule, "field 'linWithdRule'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SuzerainWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view bound in the constructor needs a matching line here. Each saved view is then
        // detached from its listener so the anonymous classes no longer reach the activity.
        target.titleBar = null;
        target.rlWalletDetail = null;
        target.tvWithDraw = null;
        target.tvCurrentMoney = null;
        target.tvWalletSetting = null;
        target.tvWithDrawNum = null;
        target.tvGiveTo = null;
        target.tvBindState = null;
        target.rlBindVx = null;
        target.tvOffline = null;
        target.linWithdRule = null;

        rlWalletDetailView.setOnClickListener(null);
        rlWalletDetailView = null;
        tvWithDrawView.setOnClickListener(null);
        tvWithDrawView = null;
        tvWalletSettingView.setOnClickListener(null);
        tvWalletSettingView = null;
        tvGiveToView.setOnClickListener(null);
        tvGiveToView = null;
        rlBindVxView.setOnClickListener(null);
        rlBindVxView = null;
        tvOfflineView.setOnClickListener(null);
        tvOfflineView = null;
    }
}
