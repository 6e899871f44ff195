/*
 * Looks up SuzerainIdentifyActivity's five bound views by ID, casts each to its field type and
 * forwards clicks on the identify button to the activity's onClick. unbind reverses this by
 * nulling the fields and removing that one listener.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainIdentifyActivity_ViewBinding implements Unbinder {
    private SuzerainIdentifyActivity target;

    private View btnIdentifyView;

    public SuzerainIdentifyActivity_ViewBinding(SuzerainIdentifyActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainIdentifyActivity_ViewBinding(final SuzerainIdentifyActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        // The button's View is kept in btnIdentifyView because unbind needs it to clear the
        // listener after the activity's field is nulled.
        view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnIdentify' and method 'onClick'");
        target.btnIdentify = Utils.castView(view, R.id.btn_identify, "field 'btnIdentify'", Button.class);
        btnIdentifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edIdentifyName = Utils.findRequiredViewAsType(source, R.id.ed_identify_name, "field 'edIdentifyName'", EditText.class);
        target.edIdentifyIdCard = Utils.findRequiredViewAsType(source, R.id.ed_identify_idcard, "field 'edIdentifyIdCard'", EditText.class);
        target.tvIdentifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_identify_phone, "field 'tvIdentifyPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        SuzerainIdentifyActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btnIdentify = null;
        target.edIdentifyName = null;
        target.edIdentifyIdCard = null;
        target.tvIdentifyPhone = null;

        // Removing the listener drops the reference to the activity that the button holds through
        // the anonymous listener.
        btnIdentifyView.setOnClickListener(null);
        btnIdentifyView = null;
    }
}
