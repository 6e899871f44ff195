/*
 * Binds the fragment's list, refresh layout and no-data layout from the inflated layout, and
 * clears them again. The constructor looks up each id in source and assigns the typed view. unbind
 * nulls the fields and may be called only once.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class MyCardVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as cleared.
     */
    private MyCardVoucherFragment target;

    @UiThread
    public MyCardVoucherFragment_ViewBinding(MyCardVoucherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type; the quoted text
        // names the field in that error.
        target.recyclerViewNewsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_news_list, "field 'recyclerViewNewsList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Here the no-data view is bound as a LinearLayout, the type the fragment's field
        // declares.
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCardVoucherFragment target = this.target;
        // A second unbind throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewNewsList = null;
        target.smartRefreshLayout = null;
        target.clNoData = null;
    }
}
