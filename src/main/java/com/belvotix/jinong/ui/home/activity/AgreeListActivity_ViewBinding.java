/*
 * Finds the title bar, the list and the refresh layout of AgreeListActivity by id and stores them
 * in its fields, throwing if any is missing or has the wrong type. unbind sets those fields to
 * null.
 */
package com.belvotix.jinong.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class AgreeListActivity_ViewBinding implements Unbinder {
    private AgreeListActivity target;

    public AgreeListActivity_ViewBinding(AgreeListActivity target) {
        // Searches the window's whole decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AgreeListActivity_ViewBinding(AgreeListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyAgreeList = Utils.findRequiredViewAsType(source, R.id.recy_agree_list, "field 'recyAgreeList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AgreeListActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyAgreeList = null;
        target.smartRefreshLayout = null;
    }
}
