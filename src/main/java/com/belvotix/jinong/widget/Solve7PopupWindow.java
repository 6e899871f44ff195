/*
 * A PopupWindow subclass with one constructor that passes the content view and size straight to
 * the parent.
 */
package com.belvotix.jinong.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 地址选择弹窗
 */
public class Solve7PopupWindow extends PopupWindow {

    public Solve7PopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
