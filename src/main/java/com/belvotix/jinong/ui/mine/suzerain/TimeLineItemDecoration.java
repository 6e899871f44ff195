/*
 * Draws a vertical timeline in a left gutter beside each RecyclerView row. getItemOffsets reserves
 * the gutter. onDraw, which runs before the rows are drawn, puts a line segment and a dot at the
 * gutter's centre for every visible child. The segments of neighbouring rows join into one line
 * that runs from the first item's dot to the last item's dot.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.R;

/**
 * 物流时间轴: 每条左侧留出空白, 画一条竖线和一个圆点, 最新一条的圆点高亮
 */
public class TimeLineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Uses the system display metrics, so no Context is needed. All sizes below are dp values
     * scaled by this density; at density 3 the gutter is 96 px, the dot radius 15 px and the dot
     * 48 px below the row's top.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int leftWidth = (int) (32 * density);
    private final float dotRadius = 5 * density;
    private final float dotTop = 16 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeLineItemDecoration() {
        paint.setStrokeWidth(density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left inset is set, which pushes every row right by the gutter width.
        outRect.set(leftWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // state.getItemCount() counts all adapter items, not only the ones on screen, so the line
        // is cut short only at the real last item.
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // child.getLeft() already lies past the gutter, so stepping back half of it lands on
            // the gutter's centre. With no parent padding and a 96 px gutter, a row at left 96
            // gives x = 48.
            float x = child.getLeft() - leftWidth / 2f;
            float dotY = child.getTop() + dotTop;
            paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_E4E4E4));
            // The first item's segment starts at its dot and the last item's segment ends at its
            // dot, so the line never sticks out past either end. A single item gives a zero-length
            // segment.
            c.drawLine(x, position == 0 ? dotY : child.getTop(), x, position == lastPosition ? dotY : child.getBottom(), paint);
            // The colour is set again for every row because the same Paint draws both the grey
            // line and the dot.
            paint.setColor(ContextCompat.getColor(parent.getContext(), position == 0 ? R.color.colorPrimary : R.color.text_999999));
            c.drawCircle(x, dotY, dotRadius, paint);
        }
    }
}
