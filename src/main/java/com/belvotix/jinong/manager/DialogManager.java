/*
 * Keeps at most one loading popup on screen through a static field shared by all callers, which
 * cannot be closed by touching outside it.
 */
package com.belvotix.jinong.manager;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvotix.jinong.widget.PopLoading;

/**
 * 加载中弹框
 */
public class DialogManager {

    private static BasePopupView loadingPopup;

    public static void showLoading(Activity activity) {
        // Closing first means a second showLoading never leaves the earlier popup open with no
        // reference to close it by.
        closeLoading(activity);
        loadingPopup = new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new PopLoading(activity))
                .show();
    }

    public static void closeLoading(Activity activity) {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            // Clearing the field makes extra closeLoading calls do nothing.
            loadingPopup = null;
        }
    }
}
