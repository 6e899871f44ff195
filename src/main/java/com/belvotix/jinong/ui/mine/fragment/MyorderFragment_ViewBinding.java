/*
 * Looks up the order list, its refresh layout, an image, a text view and the no-data layout in the
 * source view and stores each one in the matching field of the fragment. Every lookup is required,
 * so a missing id or a view of the wrong type throws while the binding is built, and unbind later
 * sets the same five fields back to null.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class MyorderFragment_ViewBinding implements Unbinder {
    private MyorderFragment target;

    public MyorderFragment_ViewBinding(MyorderFragment target, View source) {
        this.target = target;

        target.recyclerViewNewsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_news_list, "field 'recyclerViewNewsList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
        target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyorderFragment target = this.target;
        // Because target is set to null on the first call, a second unbind fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewNewsList = null;
        target.smartRefreshLayout = null;
        target.imageView8 = null;
        target.textView13 = null;
        target.clNoData = null;
    }
}
