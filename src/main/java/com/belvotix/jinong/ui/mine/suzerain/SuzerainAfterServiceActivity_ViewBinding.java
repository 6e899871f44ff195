/*
 * Looks up the title bar, reason field and refund button in a SuzerainAfterServiceActivity layout
 * and stores them in the activity's fields. Clicks on the refund button go to the activity's
 * onClick. The binding keeps the activity and the button view so that unbind can null the fields
 * and remove the listener, and unbind can run only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainAfterServiceActivity_ViewBinding implements Unbinder {
    private SuzerainAfterServiceActivity target;

    /**
     * Held apart from target.btnApplyRefund so that unbind can still remove the listener after it
     * has nulled the activity's fields.
     */
    private View btnApplyRefundView;

    public SuzerainAfterServiceActivity_ViewBinding(SuzerainAfterServiceActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainAfterServiceActivity_ViewBinding(final SuzerainAfterServiceActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.edReqReason = Utils.findRequiredViewAsType(source, R.id.ed_req_reason, "field 'edReqReason'", EditText.class);
        // The button is both a field and a click source, so it is found once as a plain View and
        // then cast. A missing id or a wrong type throws IllegalStateException, naming the quoted
        // field and method.
        view = Utils.findRequiredView(source, R.id.btn_apply_refund, "field 'btnApplyRefund' and method 'onClick'");
        target.btnApplyRefund = Utils.castView(view, R.id.btn_apply_refund, "field 'btnApplyRefund'", Button.class);
        btnApplyRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SuzerainAfterServiceActivity target = this.target;
        // A second unbind fails loudly rather than touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edReqReason = null;
        target.btnApplyRefund = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        btnApplyRefundView.setOnClickListener(null);
        btnApplyRefundView = null;
    }
}
