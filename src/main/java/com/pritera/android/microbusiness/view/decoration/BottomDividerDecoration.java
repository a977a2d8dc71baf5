/*
 * Reserves space below chosen RecyclerView items and paints a divider rectangle into it;
 * hasDivider decides which items qualify, and subclasses override it to change that rule.
 */
package com.pritera.android.microbusiness.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given colour and height below every item but the last.
 */
public class BottomDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int height;

    public BottomDividerDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    /**
     * Whether the item at this adapter position gets a divider below it.
     */
    protected boolean hasDivider(int position, int itemCount) {
        // NO_POSITION covers views being removed; e.g. with 5 items, positions 0 to 3 get dividers
        // and 4 does not.
        return position != RecyclerView.NO_POSITION && position < itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, state.getItemCount())) {
            // Only the bottom offset is set, giving the space onDraw paints into.
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child), state.getItemCount())) {
                // Drawn right below the child's bottom edge, across the list's width less its
                // padding, filling the offset reserved in getItemOffsets.
                int top = child.getBottom();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
