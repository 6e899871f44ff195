/*
 * Assigns SuzerainLogisticsActivity's title bar and record list from the layout by ID, throwing if
 * either is absent, and clears both fields on unbind; no click listeners are bound.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainLogisticsActivity_ViewBinding implements Unbinder {
    private SuzerainLogisticsActivity target;

    public SuzerainLogisticsActivity_ViewBinding(SuzerainLogisticsActivity target) {
        // The decor view is the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainLogisticsActivity_ViewBinding(final SuzerainLogisticsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recLog = Utils.findRequiredViewAsType(source, R.id.rec_log, "field 'recLog'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuzerainLogisticsActivity target = this.target;
        // Guards against a second unbind, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recLog = null;
    }
}
