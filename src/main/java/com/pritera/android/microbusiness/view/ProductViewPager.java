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

    public ProductViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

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
