/*
 * Looks up the code-input activity's views by id and stores them in its fields. Clicks on the
 * submit, send-again and change-phone views go to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.belvotix.jinong.ui.mine.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.AutoEditTextView;

public class InputCodeActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks the bindings as already cleared.
     */
    private InputCodeActivity target;

    /**
     * Kept so that unbind can detach the click listeners after nulling the activity's fields.
     */
    private View submitView;
    private View sendAgainView;
    private View updatePhoneView;

    /**
     * Lookups start from the window's decor view, so the layout must already be in place.
     */
    public InputCodeActivity_ViewBinding(InputCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required and throws when the id is missing or the type does not match.
     */
    public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", AutoEditTextView.class);
        target.tvSendHint = Utils.findRequiredViewAsType(source, R.id.tv_send_hint, "field 'tvSendHint'", TextView.class);
        View btnSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(btnSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = btnSubmit;
        // Repeated clicks that come too close together are dropped before onViewClicked sees the
        // view.
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View btnSendAgain = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'onViewClicked'");
        target.tvSendAgain = Utils.castView(btnSendAgain, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
        sendAgainView = btnSendAgain;
        btnSendAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a plain View, so no type cast is checked.
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        View btnUpdatePhone = Utils.findRequiredView(source, R.id.tv_update_phone, "field 'tvUpdatePhone' and method 'onViewClicked'");
        target.tvUpdatePhone = Utils.castView(btnUpdatePhone, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
        updatePhoneView = btnUpdatePhone;
        btnUpdatePhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InputCodeActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editCode = null;
        target.tvSendHint = null;
        target.tvSubmit = null;
        target.tvSendAgain = null;
        target.view6 = null;
        target.tvUpdatePhone = null;

        // Detaching the listeners drops their references to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        sendAgainView.setOnClickListener(null);
        sendAgainView = null;
        updatePhoneView.setOnClickListener(null);
        updatePhoneView = null;
    }
}
