/*
 * Wraps two system services: the input method manager, to show or hide the soft keyboard for the
 * focused view, and the clipboard, to copy a text link.
 */
package com.belvotix.jinong.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘与剪贴板
 */
public class SoftInputUtils {

    /**
     * 显示或隐藏当前焦点控件的软键盘
     */
    public static void showKeyboard(Activity activity, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view stands in, so hiding still has a window token to
        // use.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (isShow) {
            // The keyboard is shown only for a focused view, so focus is requested first.
            // SHOW_IMPLICIT is a soft request that the system may decline.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setClipboardLink(Activity activity, String link) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label 'link' describes the clip and is not part of the copied text. The new clip
        // replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
    }
}
