/*
 * Binds SuzerainFriendActivity's title bar, friend list and confirm button from the layout and
 * routes confirm taps to the activity's onClick. Views are looked up under the given root and
 * written straight into the activity's fields. unbind nulls those fields, detaches the click
 * listener and may run only once.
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

public class SuzerainFriendActivity_ViewBinding implements Unbinder {
    private SuzerainFriendActivity target;

    private View btnFriendSureView;

    public SuzerainFriendActivity_ViewBinding(SuzerainFriendActivity target) {
        // With no root given, the lookup starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainFriendActivity_ViewBinding(SuzerainFriendActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recFriend = Utils.findRequiredViewAsType(source, R.id.rec_friend, "field 'recFriend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_friend_sure, "field 'btnFriendSure' and method 'onClick'");
        target.btnFriendSure = Utils.castView(view, R.id.btn_friend_sure, "field 'btnFriendSure'", Button.class);
        // The view is kept so unbind can detach the listener set just below. Taps pass through
        // ButterKnife's debouncing listener before reaching onClick.
        btnFriendSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SuzerainFriendActivity target = this.target;
        // target is nulled on the first call, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recFriend = null;
        target.btnFriendSure = null;

        btnFriendSureView.setOnClickListener(null);
        btnFriendSureView = null;
    }
}
