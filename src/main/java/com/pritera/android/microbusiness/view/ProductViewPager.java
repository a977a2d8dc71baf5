package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ProductViewPager extends ViewPager {

    private float totalDx;
    private float totalDy;

    private float downX;
    private float downY;

    /** While locked, the pager ignores swipes; pages change only through setCurrentItem. */
    private boolean locked;

    public ProductViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Ends a tab screen's setup (adapter, tabs, first page): from here on swipes change pages as
     * well as tab taps.
     */
    public void finishSetup() {
        setLocked(false);
    }

    /**
     * Ends a locked tab screen's setup: pages change only through setCurrentItem (the tabs).
     */
    public void applyLock() {
        setLocked(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }

    /**
     * Redraws the pages from the adapter's current data.
     */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                totalDy = 0;
                totalDx = 0;

                downX = ev.getX();
                downY = ev.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();

                // Each move event adds its distance from the down point, not from the previous
                // event, so the totals grow quickly during a drag.
                totalDx += Math.abs(moveX - downX);
                totalDy += Math.abs(moveY - downY);

                // While the accumulated vertical motion exceeds the horizontal, the pager does not
                // intercept, so vertical scrolling reaches the parent.
                if (totalDx < totalDy) {
                    return false;
                }

                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
