/*
 * Binds SuzerainInviteActivity's code text, QR image, share button and invite list by ID.
 * Share-button clicks go through a debouncing listener to the activity's onClick. unbind nulls
 * those fields, detaches the listener and throws if called twice.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotix.jinong.R;

public class SuzerainInviteActivity_ViewBinding implements Unbinder {
    private SuzerainInviteActivity target;

    private View btnInviteShareView;

    public SuzerainInviteActivity_ViewBinding(SuzerainInviteActivity target) {
        // Uses the decor view as the lookup root, which only works after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainInviteActivity_ViewBinding(final SuzerainInviteActivity target, View source) {
        this.target = target;

        target.suzerainCode = Utils.findRequiredViewAsType(source, R.id.invite_suzerain_code, "field 'suzerainCode'", TextView.class);
        target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_invite_share, "field 'btnInviteShare' and method 'onClick'");
        target.btnInviteShare = Utils.castView(view, R.id.btn_invite_share, "field 'btnInviteShare'", Button.class);
        // The raw View is held so unbind can still reach the button after target.btnInviteShare is
        // cleared.
        btnInviteShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recInvite = Utils.findRequiredViewAsType(source, R.id.rec_invite, "field 'recInvite'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuzerainInviteActivity target = this.target;
        // Target is nulled on the first unbind, so a repeat call fails here instead of reaching
        // null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suzerainCode = null;
        target.imgQr = null;
        target.btnInviteShare = null;
        target.recInvite = null;

        btnInviteShareView.setOnClickListener(null);
        btnInviteShareView = null;
    }
}
