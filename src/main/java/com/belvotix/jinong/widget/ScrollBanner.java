/*
 * An XBanner subclass with only the XML constructor; it keeps all banner behavior of its parent.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.stx.xhb.androidx.XBanner;

/**
 * 首页与市场的轮播图
 */
public class ScrollBanner extends XBanner {

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
