/*
 * Centered popup that only inflates the progress layout; it holds no state or callbacks, so
 * callers just show and dismiss it.
 */
package com.belvotix.jinong.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;

public class PopLoading extends CenterPopupView {


    public PopLoading(Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_progress_loding;
    }
}
