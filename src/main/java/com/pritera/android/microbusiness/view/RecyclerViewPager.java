/*
 * Attaches a PagerSnapHelper so scrolling settles on one item. When scrolling comes to rest, it
 * looks up the adapter position of the snapped child; if that differs from the stored position, it
 * stores the new one and tells the listener the old and new positions.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that turns like a pager: a fling or drag settles one item in the middle, and the
 * listener hears the page that was left and the one now shown.
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangedListener pageChangedListener;
    /**
     * Starts at 0, so the first page is assumed at first, and settling back on it raises no call.
     */
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the rest state matters; positions passed during a drag or fling are never reported.
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View centre = snapHelper.findSnapView(getLayoutManager());
        int position = centre == null ? NO_POSITION : getChildAdapterPosition(centre);
        // Dragging from page 0 to 1 settles, the snap view maps to 1, and the listener gets (0,
        // 1); a drag that springs back to 0 reports nothing.
        if (position != NO_POSITION && position != currentPosition) {
            int old = currentPosition;
            currentPosition = position;
            if (pageChangedListener != null) {
                pageChangedListener.onPageChanged(old, position);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.pageChangedListener = listener;
    }

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }
}
