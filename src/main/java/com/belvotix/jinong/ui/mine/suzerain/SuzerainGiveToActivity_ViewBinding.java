/*
 * Connects SuzerainGiveToActivity's fields to views in its layout and routes clicks on three of
 * them to the activity's onClick. The constructor looks up each required ID under the source view
 * and casts it to the field's type. For tvAllWith, btnGive and tvFriend it also keeps the raw View
 * in a private field and attaches a debouncing listener. unbind nulls the activity fields,
 * detaches those three listeners and refuses a second call.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainGiveToActivity_ViewBinding implements Unbinder {
    private SuzerainGiveToActivity target;

    private View tvAllWithView;
    private View btnGiveView;
    private View tvFriendView;

    /**
     * Uses the window's decor view as the search root, so it can only succeed after the activity
     * has set its content view; otherwise the first required lookup throws.
     */
    public SuzerainGiveToActivity_ViewBinding(SuzerainGiveToActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainGiveToActivity_ViewBinding(final SuzerainGiveToActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        View view;
        // The lookup and the cast are split here because the same View is also stored in
        // tvAllWithView for unbind and given the click listener. The description string names both
        // the field and the method for the error raised if the ID is missing.
        view = Utils.findRequiredView(source, R.id.tv_all_with, "field 'tvAllWith' and method 'onClick'");
        target.tvAllWith = Utils.castView(view, R.id.tv_all_with, "field 'tvAllWith'", TextView.class);
        tvAllWithView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so the
        // activity's onClick receives the clicked view and dispatches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.ed_input_money, "field 'edInputMoney'", EditText.class);
        target.edInputName = Utils.findRequiredViewAsType(source, R.id.ed_input_name, "field 'edInputName'", EditText.class);
        target.recSearch = Utils.findRequiredViewAsType(source, R.id.rec_search, "field 'recSearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_give, "field 'btnGive' and method 'onClick'");
        target.btnGive = Utils.castView(view, R.id.btn_give, "field 'btnGive'", Button.class);
        btnGiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onClick'");
        target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        tvFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SuzerainGiveToActivity target = this.target;
        // A null target means unbind already ran; the check stops a second call from touching the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvBalance = null;
        target.tvAllWith = null;
        target.edInputMoney = null;
        target.edInputName = null;
        target.recSearch = null;
        target.btnGive = null;
        target.tvFriend = null;

        tvAllWithView.setOnClickListener(null);
        tvAllWithView = null;
        btnGiveView.setOnClickListener(null);
        btnGiveView = null;
        tvFriendView.setOnClickListener(null);
        tvFriendView = null;
    }
}
