// Stand-in for XPopup: a popup laid over the activity's content; it takes the back key and outside touches as configured.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.impl.FullScreenPopupView;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View content;
    private boolean created;
    private boolean showing;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackKey();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The popup's content; by default the layout of getImplLayoutId(). */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * No show or dismiss animation runs here, unlike XPopup, which animates its popups by default.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activity(getContext());
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (content == null) {
            content = createContent();
            addView(content);
            initPopupContent();
        }
        place(host, (LayoutParams) content.getLayoutParams());
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    private void place(ViewGroup host, LayoutParams lp) {
        if (popupInfo.maxWidth > 0 && (lp.width < 0 || lp.width > popupInfo.maxWidth)) {
            lp.width = popupInfo.maxWidth;
        }
        if (this instanceof FullScreenPopupView) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else if (this instanceof BottomPopupView) {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (this instanceof AttachPopupView && popupInfo.atView != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            host.getLocationInWindow(origin);
            lp.topMargin = at[1] - origin[1] + popupInfo.atView.getHeight();
            lp.leftMargin = popupInfo.isCenterHorizontal ? 0 : at[0] - origin[0];
            lp.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        } else {
            lp.gravity = Gravity.CENTER;
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    private void onBackKey() {
        if (popupInfo.callback != null && popupInfo.callback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            onBackKey();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean inside = event.getX() >= content.getLeft() && event.getX() < content.getRight()
                && event.getY() >= content.getTop() && event.getY() < content.getBottom();
        if (event.getAction() == MotionEvent.ACTION_UP && !inside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
