/*
 * Finds the title bar, the user list, the refresh layout and the no-data view of
 * ChooseUserAttentionActivity by id and stores them in its fields. Each lookup throws if the view
 * is missing or has the wrong type. unbind sets those four fields to null.
 */
package com.belvotix.jinong.ui.home.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class ChooseUserAttentionActivity_ViewBinding implements Unbinder {
    private ChooseUserAttentionActivity target;

    public ChooseUserAttentionActivity_ViewBinding(ChooseUserAttentionActivity target) {
        // Binds against the window's whole decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseUserAttentionActivity_ViewBinding(ChooseUserAttentionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerView_user_list, "field 'recyclerViewUserList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ChooseUserAttentionActivity target = this.target;
        // The target is kept in a local before this.target is cleared, so its fields can still be
        // reset; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerViewUserList = null;
        target.smartRefreshLayout = null;
        target.clNoData = null;
    }
}
