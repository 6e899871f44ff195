/*
 * Asks the user to bind in a centered dialog. The confirm button calls the optional bind callback
 * and then closes, while the decline button only closes.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;

/**
 * 绑定宗亲组织
 */
public class PopSuzerainBind extends CenterPopupView {

    private Activity context;
    /**
     * Null is allowed; the confirm button then only closes the dialog.
     */
    private setOnBindClickListener onBindClickListener;

    public PopSuzerainBind(Activity context, setOnBindClickListener onBindClickListener) {
        super(context);
        this.context = context;
        this.onBindClickListener = onBindClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_suzerain_bind;
    }

    @Override
    protected void  onCreate() {
        super.onCreate();
        findViewById(R.id.tv_to_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBindClickListener != null) {
                    onBindClickListener.bind();
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_no_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Replaces the stored host activity.
     */
    public void setContext(Activity context) {
        this.context = context;
    }
   /**
     * 确认绑定回调接口
     */
    public interface  setOnBindClickListener{
        void bind();
    }

}
