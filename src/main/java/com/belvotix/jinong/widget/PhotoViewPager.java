/*
 * A ViewPager subclass with only the XML constructor, behaving as a plain ViewPager.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 查看大图的 ViewPager
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
