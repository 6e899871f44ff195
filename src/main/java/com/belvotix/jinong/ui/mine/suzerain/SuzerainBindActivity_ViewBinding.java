/*
 * Binds SuzerainBindActivity's title bar, avatar image, nickname text and unbind button to the
 * activity's fields, and sends button clicks to its onClick. The views must already be in place
 * when the binding is built. unbind nulls the four fields, detaches the listener and may be called
 * only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;

public class SuzerainBindActivity_ViewBinding implements Unbinder {
    private SuzerainBindActivity target;

    /**
     * Kept only for unbind, which needs the view after target.btnUnbind has been set to null.
     */
    private View btnUnbindView;

    public SuzerainBindActivity_ViewBinding(SuzerainBindActivity target) {
        // Searches from the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainBindActivity_ViewBinding(final SuzerainBindActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is absent from the layout or
        // the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ivVxPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vx_photo, "field 'ivVxPhoto'", RoundedImageView.class);
        target.tvVxNickName = Utils.findRequiredViewAsType(source, R.id.tv_vx_nickname, "field 'tvVxNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onClick'");
        target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
        btnUnbindView = view;
        // The debouncing listener drops a click that arrives before the main thread has finished
        // with the previous one, so a double tap sends one unbind request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SuzerainBindActivity target = this.target;
        // A cleared binding cannot be unbound again; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivVxPhoto = null;
        target.tvVxNickName = null;
        target.btnUnbind = null;

        // Detaching the listener releases the activity that the click handler captured.
        btnUnbindView.setOnClickListener(null);
        btnUnbindView = null;
    }
}
