/*
 * Reserves and paints, under every item including the last, a hairline, a light gap and a second
 * hairline, each band drawn in its own colour with one shared paint.
 */
package com.pritera.android.microbusiness.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Separates the rows with a hairline, a light gap and another hairline below each item.
 */
public class DoubleLineDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = 0xFFE0E0E0;
    private static final int GAP_COLOR = 0xFFF6F6F6;

    private final Paint paint = new Paint();

    private int lineHeight(View view) {
        // The density is cast to int before halving, with a floor of 1 pixel: density 3.0 gives 1,
        // 4.0 gives 2, and 1.0 gives 0, which becomes 1.
        return Math.max(1, (int) view.getResources().getDisplayMetrics().density / 2);
    }

    private int gapHeight(View view) {
        // 8 dp converted to pixels and truncated; density 3.0 gives 24.
        return (int) (8 * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Must equal the bands drawn in onDraw: at density 3.0 that is 1 + 24 + 1 = 26 pixels.
        outRect.set(0, 0, 0, 2 * lineHeight(view) + gapHeight(view));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int line = lineHeight(child);
            int gap = gapHeight(child);
            int top = child.getBottom();
            // The colour is set before each band because the one paint is shared by all three.
            paint.setColor(LINE_COLOR);
            c.drawRect(left, top, right, top + line, paint);
            paint.setColor(GAP_COLOR);
            c.drawRect(left, top + line, right, top + line + gap, paint);
            paint.setColor(LINE_COLOR);
            c.drawRect(left, top + line + gap, right, top + 2 * line + gap, paint);
        }
    }
}
