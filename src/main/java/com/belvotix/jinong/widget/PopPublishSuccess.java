/*
 * Shows a centered popup with the pop_publish_success layout and no data or click handling of its
 * own.
 */
package com.belvotix.jinong.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;

public class PopPublishSuccess extends CenterPopupView {

    public PopPublishSuccess(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_publish_success;
    }
}
