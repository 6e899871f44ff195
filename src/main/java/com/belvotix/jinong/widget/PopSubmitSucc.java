/*
 * Shows a submit-success dialog whose delete icon closes it and also finishes the host activity,
 * so closing leaves the screen that showed it.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;

public class PopSubmitSucc extends CenterPopupView {


    /**
     * Kept as an Activity so the close handler can finish it.
     */
    private Activity context;

    public PopSubmitSucc(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_submitsu;
    }

    @Override
    protected void  onCreate() {
        super.onCreate();
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                context.finish();
            }
        });

    }

}
