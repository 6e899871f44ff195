/*
 * Rounds a view's corners by giving it an outline provider and turning on clipping to that
 * outline.
 */
package com.belvotix.jinong.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 给控件裁剪圆角
 */
public class OutlineProviderUtil {

    /**
     * @param radius 圆角半径, 单位 dp
     */
    public static void setBgRadius(View view, int radius) {
        // Converts dp to pixels once, for example 8 dp at density 3.0 becomes 24 px.
        float radiusPx = radius * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current width and height at each outline query, so the rounded
                // rect matches its size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        view.setClipToOutline(true);
    }
}
