/*
 * Binds the wallet-settings screen's views to SuzerainSettingActivity fields and sends taps on the
 * three password rows to its onClick, and unbind undoes both. Construction throws if a required id
 * is absent from the layout or has the wrong widget type, and unbind may be called only once.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainSettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second unbind call finds it null and throws.
     */
    private SuzerainSettingActivity target;

    /**
     * These row views are kept apart from the activity fields so that unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View rlSetPsView;
    private View rlChangePsView;
    private View rlFindPsView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public SuzerainSettingActivity_ViewBinding(SuzerainSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainSettingActivity_ViewBinding(final SuzerainSettingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        // The description string is used only in the exception message when the id is missing. The
        // found view is then cast into the field, saved for unbind and given a debouncing listener
        // that drops a repeat tap delivered before the first is handled.
        view = Utils.findRequiredView(source, R.id.rl_set_ps, "field 'rlSetPs' and method 'onClick'");
        target.rlSetPs = Utils.castView(view, R.id.rl_set_ps, "field 'rlSetPs'", RelativeLayout.class);
        rlSetPsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_ps, "field 'rlChangePs' and method 'onClick'");
        target.rlChangePs = Utils.castView(view, R.id.rl_change_ps, "field 'rlChangePs'", RelativeLayout.class);
        rlChangePsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_find_ps, "field 'rlFindPs' and method 'onClick'");
        target.rlFindPs = Utils.castView(view, R.id.rl_find_ps, "field 'rlFindPs'", RelativeLayout.class);
        rlFindPsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This text view is display-only, so it gets no listener and no saved reference.
        target.tvIsHavePs = Utils.findRequiredViewAsType(source, R.id.tv_ishaveps, "field 'tvIsHavePs'", TextView.class);
    }

    @Override
    public void unbind() {
        SuzerainSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rlSetPs = null;
        target.rlChangePs = null;
        target.rlFindPs = null;
        target.tvIsHavePs = null;

        // Removing the listeners stops the anonymous classes from reaching the activity through
        // the views.
        rlSetPsView.setOnClickListener(null);
        rlSetPsView = null;
        rlChangePsView.setOnClickListener(null);
        rlChangePsView = null;
        rlFindPsView.setOnClickListener(null);
        rlFindPsView = null;
    }
}
