/*
 * Connects the views inside a fragment's root view to 25 fields of MineFragment and sends the
 * clicks of 17 of those views to the fragment's single onViewClicked method. The constructor does
 * all the lookups and listener wiring in one pass, using the Butterknife Utils helpers. It also
 * keeps its own reference to each clickable view. unbind undoes everything. It clears the
 * fragment's fields, removes every listener and drops the stored references. After that, the
 * instance cannot be unbound a second time.
 */
package com.belvotix.jinong.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;

/**
 * Keeps the bound fragment and the clickable views together so that unbind can reverse exactly
 * what the constructor set up, without finding the views again.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind; a null value here is how unbind detects
     * that bindings were already released.
     */
    private MineFragment target;

    /**
     * Each of these 17 fields holds one view that got a click listener, so unbind can detach that
     * listener directly. Views bound without a listener get no field here.
     */
    private View tvToLoginView;
    private View rlFansView;
    private View rlAttentionView;
    private View rlPublishView;
    private View ivMyHomepageView;
    private View clOrderView;
    private View clVipView;
    private View clWalletView;
    private View clCardVoucherView;
    private View clCardVoucherApplyView;
    private View clTaskCenterView;
    private View clBrowseRecordView;
    private View clReceiveAddressView;
    private View clInfoView;
    private View clFeedBackView;
    private View clSettingView;
    private View tvUserIntegralView;

    /**
     * Every lookup is required, so source must contain each id with the expected view type. A
     * missing id or a wrong type throws, and the message uses the quoted description to name the
     * field. Because binding runs top to bottom, a failure partway through leaves the earlier
     * fragment fields already assigned.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the result of the untyped lookup until the view
        // is cast into the fragment field and stored for unbind.
        View view;
        // The description names both the field and the handler, so an error message shows that
        // this id feeds a field and a click method.
        view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
        // castView only checks the type of the view already found, so the same instance ends up in
        // the fragment field and in tvToLoginView.
        target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
        tvToLoginView = view;
        // Every clickable view forwards to the same onViewClicked, so the fragment must branch on
        // v's id. A tap on the view with id tv_to_login arrives as v with getId() equal to
        // R.id.tv_to_login. The debouncing wrapper drops a rapid repeat click rather than
        // forwarding both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no click handler are found and cast in one call. They get neither a
        // listener nor a stored View field, so unbind only has to null the fragment field.
        target.clMineTopUnLogin = Utils.findRequiredViewAsType(source, R.id.cl_mine_top_un_login, "field 'clMineTopUnLogin'", ConstraintLayout.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        // Same find, cast, store and listen sequence as above; the fan-count text is bound
        // separately, so the click target is the surrounding layout rather than the number.
        view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlFans' and method 'onViewClicked'");
        target.rlFans = Utils.castView(view, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
        rlFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_attention, "field 'rlAttention' and method 'onViewClicked'");
        target.rlAttention = Utils.castView(view, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
        rlAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPublishNum = Utils.findRequiredViewAsType(source, R.id.tv_publish_num, "field 'tvPublishNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_publish, "field 'rlPublish' and method 'onViewClicked'");
        target.rlPublish = Utils.castView(view, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
        rlPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout must declare this id as a RoundedImageView (or a subclass); a plain ImageView
        // would fail the type check and throw.
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_my_homepage, "field 'ivMyHomepage' and method 'onViewClicked'");
        target.ivMyHomepage = Utils.castView(view, R.id.iv_my_homepage, "field 'ivMyHomepage'", ImageView.class);
        ivMyHomepageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, like clMineTopUnLogin. The fragment gets both containers and
        // can decide which one to show.
        target.clMineTopAlLogin = Utils.findRequiredViewAsType(source, R.id.cl_mine_top_al_login, "field 'clMineTopAlLogin'", ConstraintLayout.class);
        // From here on, the container views are clickable. Each one follows the four-step pattern
        // and shares the single handler.
        view = Utils.findRequiredView(source, R.id.cl_order, "field 'clOrder' and method 'onViewClicked'");
        target.clOrder = Utils.castView(view, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
        clOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_vip, "field 'clVip' and method 'onViewClicked'");
        target.clVip = Utils.castView(view, R.id.cl_vip, "field 'clVip'", ConstraintLayout.class);
        clVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_wallet, "field 'clWallet' and method 'onViewClicked'");
        target.clWallet = Utils.castView(view, R.id.cl_wallet, "field 'clWallet'", ConstraintLayout.class);
        clWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_card_voucher, "field 'clCardVoucher' and method 'onViewClicked'");
        target.clCardVoucher = Utils.castView(view, R.id.cl_card_voucher, "field 'clCardVoucher'", ConstraintLayout.class);
        clCardVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_card_voucher_apply, "field 'clCardVoucherApply' and method 'onViewClicked'");
        target.clCardVoucherApply = Utils.castView(view, R.id.cl_card_voucher_apply, "field 'clCardVoucherApply'", ConstraintLayout.class);
        clCardVoucherApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_task_center, "field 'clTaskCenter' and method 'onViewClicked'");
        target.clTaskCenter = Utils.castView(view, R.id.cl_task_center, "field 'clTaskCenter'", ConstraintLayout.class);
        clTaskCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_browse_record, "field 'clBrowseRecord' and method 'onViewClicked'");
        target.clBrowseRecord = Utils.castView(view, R.id.cl_browse_record, "field 'clBrowseRecord'", ConstraintLayout.class);
        clBrowseRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_receive_address, "field 'clReceiveAddress' and method 'onViewClicked'");
        target.clReceiveAddress = Utils.castView(view, R.id.cl_receive_address, "field 'clReceiveAddress'", ConstraintLayout.class);
        clReceiveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_info, "field 'clInfo' and method 'onViewClicked'");
        target.clInfo = Utils.castView(view, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
        clInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_feed_back, "field 'clFeedBack' and method 'onViewClicked'");
        target.clFeedBack = Utils.castView(view, R.id.cl_feed_back, "field 'clFeedBack'", ConstraintLayout.class);
        clFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_setting, "field 'clSetting' and method 'onViewClicked'");
        target.clSetting = Utils.castView(view, R.id.cl_setting, "field 'clSetting'", ConstraintLayout.class);
        clSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last clickable view. If it is missing, all earlier fields and listeners are already
        // in place when the exception is thrown.
        view = Utils.findRequiredView(source, R.id.tv_user_integral, "field 'tvUserIntegral' and method 'onViewClicked'");
        target.tvUserIntegral = Utils.castView(view, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
        tvUserIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A second
        // call then sees null and throws instead of touching views that were already released.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are cleared in the same set the constructor assigned. Any fragment
        // code that reads them after unbind gets null.
        target.tvToLogin = null;
        target.clMineTopUnLogin = null;
        target.tvFansNum = null;
        target.rlFans = null;
        target.tvAttentionNum = null;
        target.rlAttention = null;
        target.tvPublishNum = null;
        target.rlPublish = null;
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.ivMyHomepage = null;
        target.clMineTopAlLogin = null;
        target.clOrder = null;
        target.clVip = null;
        target.clWallet = null;
        target.clCardVoucher = null;
        target.clCardVoucherApply = null;
        target.clTaskCenter = null;
        target.clBrowseRecord = null;
        target.clReceiveAddress = null;
        target.clInfo = null;
        target.clFeedBack = null;
        target.clSetting = null;
        target.tvUserIntegral = null;

        // Each stored view has its listener removed before its reference is dropped. The anonymous
        // listeners capture the final target parameter, so a view left with its listener would
        // keep the fragment reachable. This call relies on the constructor having finished,
        // because a field left null there would make this line throw.
        tvToLoginView.setOnClickListener(null);
        tvToLoginView = null;
        rlFansView.setOnClickListener(null);
        rlFansView = null;
        rlAttentionView.setOnClickListener(null);
        rlAttentionView = null;
        rlPublishView.setOnClickListener(null);
        rlPublishView = null;
        ivMyHomepageView.setOnClickListener(null);
        ivMyHomepageView = null;
        clOrderView.setOnClickListener(null);
        clOrderView = null;
        clVipView.setOnClickListener(null);
        clVipView = null;
        clWalletView.setOnClickListener(null);
        clWalletView = null;
        clCardVoucherView.setOnClickListener(null);
        clCardVoucherView = null;
        clCardVoucherApplyView.setOnClickListener(null);
        clCardVoucherApplyView = null;
        clTaskCenterView.setOnClickListener(null);
        clTaskCenterView = null;
        clBrowseRecordView.setOnClickListener(null);
        clBrowseRecordView = null;
        clReceiveAddressView.setOnClickListener(null);
        clReceiveAddressView = null;
        clInfoView.setOnClickListener(null);
        clInfoView = null;
        clFeedBackView.setOnClickListener(null);
        clFeedBackView = null;
        clSettingView.setOnClickListener(null);
        clSettingView = null;
        // The last listener and stored view are released. After this, the instance holds no
        // references and cannot be bound again.
        tvUserIntegralView.setOnClickListener(null);
        tvUserIntegralView = null;
    }
}
