/*
 * A LinearLayoutManager subclass with only the context constructor; it lays out rows exactly as
 * its parent does.
 */
package com.belvotix.jinong.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 新闻详情推荐列表的布局管理器
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
