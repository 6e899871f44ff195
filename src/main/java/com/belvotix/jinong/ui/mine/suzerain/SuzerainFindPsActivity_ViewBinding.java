/*
 * Connects SuzerainFindPsActivity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each id under the source view, stores the view in the activity's field
 * and routes taps on tv_send_code to onClick. unbind reverses this by nulling the fields and
 * removing the listener.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainFindPsActivity_ViewBinding implements Unbinder {
    private SuzerainFindPsActivity target;

    private View tvSendCodeView;

    public SuzerainFindPsActivity_ViewBinding(SuzerainFindPsActivity target) {
        // Given only the activity, the window's decor view becomes the search root, so every bound
        // id must exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainFindPsActivity_ViewBinding(SuzerainFindPsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        // The required lookup fails with a message naming the field and method when the id is
        // absent. The view is kept in tvSendCodeView so unbind can later remove the listener set
        // below.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // Taps pass through ButterKnife's debouncing listener before reaching the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'edVerifyCode'", EditText.class);
    }

    @Override
    public void unbind() {
        SuzerainFindPsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPhoneNum = null;
        target.tvSendCode = null;
        target.edVerifyCode = null;

        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
    }
}
