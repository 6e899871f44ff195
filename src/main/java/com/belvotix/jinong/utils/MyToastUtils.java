/*
 * Shows short toasts through the application context, so callers need no Activity; the text can be
 * given directly or as a string resource id.
 */
package com.belvotix.jinong.utils;

import android.widget.Toast;

import com.belvotix.jinong.app.MyApplication;

/**
 * 短提示
 */
public class MyToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        // Looks up the resource's text first, then reuses the text version.
        showShort(MyApplication.getContext().getString(resId));
    }
}
