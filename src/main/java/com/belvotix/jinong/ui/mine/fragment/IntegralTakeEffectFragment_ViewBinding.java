/*
 * Binds the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and assigns the typed view to the target's field.
 * unbind sets every field to null and can run only once.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;

public class IntegralTakeEffectFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private IntegralTakeEffectFragment target;

    @UiThread
    public IntegralTakeEffectFragment_ViewBinding(IntegralTakeEffectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.recyIntegralList = Utils.findRequiredViewAsType(source, R.id.recy_integral_list, "field 'recyIntegralList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        IntegralTakeEffectFragment target = this.target;
        // A second unbind throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyIntegralList = null;
        target.smartRefreshLayout = null;
        target.clNoData = null;
    }
}
