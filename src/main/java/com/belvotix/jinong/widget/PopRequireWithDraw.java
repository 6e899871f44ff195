/*
 * Displays the withdrawal-conditions-met layout as a full-screen popup. Its only interaction is
 * the title bar's left button, which dismisses it. onShow and onDismiss only call the superclass
 * and log at error level under the tag "tag".
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.belvotix.jinong.R;

/**
 * 满足提现条件
 */
public class PopRequireWithDraw extends FullScreenPopupView {

    public PopRequireWithDraw(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_suzerain_with_draw_sucess;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomFullScreenPopup onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
    }

    /**
     * 视图初始化
     */
    private void initView() {
        //标题导航栏
        TitleBar bar = findViewById(R.id.title_bar);
        // The title and right clicks have empty bodies, so tapping them does nothing.
        bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Dismissing here triggers onDismiss below, which logs the close.
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }
}
