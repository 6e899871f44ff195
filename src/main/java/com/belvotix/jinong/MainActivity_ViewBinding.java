/*
 * Looks up the three views that MainActivity marks with @BindView and assigns them to its fields,
 * then clears those fields on unbind. findRequiredViewAsType gets each field name for its error
 * message when a view is missing or has the wrong type.
 */
package com.belvotix.jinong;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotix.jinong.widget.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The search runs over the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mainFramelayout = Utils.findRequiredViewAsType(source, R.id.main_framelayout, "field 'mainFramelayout'", FrameLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
        target.ivCenterSend = Utils.findRequiredViewAsType(source, R.id.iv_center_send, "field 'ivCenterSend'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is nulled here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFramelayout = null;
        target.bottomBar = null;
        target.ivCenterSend = null;
    }
}
