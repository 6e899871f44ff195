/*
 * An AppCompatEditText subclass with only the constructor that layout inflation calls, so it can
 * be declared in XML.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 登录页的输入框
 */
public class AutoEditTextView extends AppCompatEditText {

    public AutoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
