/*
 * A centered popup with two choices, shown while a review is being written. Its only state is the
 * host activity, which the give-up choice finishes after dismissing; the continue choice just
 * dismisses.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;

/**
 * Asks before leaving the review: giving up closes the popup and the review screen, going on
 * closes only the popup.
 */
public class PopAbaEval extends CenterPopupView {

    private Activity context;

    public PopAbaEval(Activity context) {
        super(context);
        // The activity is kept so the give-up click can finish it, which needs an Activity rather
        // than a plain Context.
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_aba_eval;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_give_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the popup first, then finishes the host activity passed to the
                // constructor.
                dismiss();
                context.finish();
            }
        });
        findViewById(R.id.tv_continue_eval).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
