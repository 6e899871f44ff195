/*
 * Shows a centered dialog with a caller-supplied title and two buttons. The apply button runs the
 * toApply callback, if one is set, and then closes the dialog, while the other button only closes
 * it. The callback comes from the constructor and can be replaced with setOnApplyClickListener
 * before a click.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;

public class PopCardApply extends CenterPopupView {
    private String titleStr;

    public PopCardApply(@NonNull Activity context,String title,setOnApplyClickListener onApplyClickListener) {
        super(context);
        this.titleStr =title;
        this.onApplyClickListener = onApplyClickListener;
    }

    private setOnApplyClickListener onApplyClickListener;

    /**
     * Callback run when the user chooses to apply, just before the dialog closes.
     */
    public interface setOnApplyClickListener{
        void toApply();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.tv_pop_title);
        tvTitle.setText(titleStr);

        findViewById(R.id.tv_to_apply).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is tolerated, and the button then only dismisses.
                if (onApplyClickListener != null){
                    onApplyClickListener.toApply();
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_no_apply).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnApplyClickListener(setOnApplyClickListener onApplyClickListener) {
        this.onApplyClickListener = onApplyClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_card_apply;
    }
}
