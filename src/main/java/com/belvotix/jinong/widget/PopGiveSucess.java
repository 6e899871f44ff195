/*
 * Full-screen popup with a title bar and two action views. Each action calls the matching method
 * of the listener and then closes the popup. The listener comes from the constructor or a later
 * setter call. The title bar's left button closes the popup without calling the listener. The
 * click handlers read the listener field when tapped, not when they are attached, so they always
 * use the newest listener.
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
 * 描述: 赠送成功
 */
public class PopGiveSucess extends FullScreenPopupView {


    private setOnGiveSucessClickListener onGiveSucessClickListener;


    public PopGiveSucess(Context context, setOnGiveSucessClickListener onGiveSucessClickListener) {
        super(context);
        this.onGiveSucessClickListener = onGiveSucessClickListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_give_sucess;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

    }

    /**
     * Runs from onCreate after super.onCreate, so the pop_give_sucess layout is already inflated
     * and findViewById can reach the title bar and both action views.
     */
    private void initView() {

        TitleBar mTitleBar = findViewById(R.id.title_bar);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Left title-bar button only dismisses; neither listener method is called.
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });


        findViewById(R.id.tv_back_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on this view does nothing at all, and the popup
                // stays open.
                if (onGiveSucessClickListener != null) {
                    onGiveSucessClickListener.returnWallet();
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_back_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGiveSucessClickListener != null) {
                    onGiveSucessClickListener.returnTop();
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Show and dismiss are only logged at error level under the tag "tag"; no other work
        // happens here.
        Log.e("tag", "CustomFullScreenPopup onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
    }

    /**
     * Callbacks for the two exit actions; the popup dismisses itself right after either call, so
     * implementations need not close it.
     */
    public interface setOnGiveSucessClickListener {


        void returnWallet();


        void returnTop();

    }

    /**
     * Replaces any listener passed to the constructor; since handlers read the field at tap time,
     * calling this after the popup is shown still takes effect.
     */
    public void setOnGiveSucessClickListener(setOnGiveSucessClickListener onGiveSucessClickListener) {
        this.onGiveSucessClickListener = onGiveSucessClickListener;
    }
}
