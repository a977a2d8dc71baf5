/*
 * A pull-to-refresh layout that declines to take over a gesture once the finger has moved sideways
 * beyond the system touch slop, so horizontal drags stay with its child views. All other gestures
 * are left to the normal refresh logic.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastX;
    private int touchSlop;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Records where the gesture began horizontally; later moves test only the x
                // distance from this point.
                lastX = MotionEvent.obtain(ev).getX();

                break;
            }

            case MotionEvent.ACTION_MOVE:
                // For example, with a slop of 8 px, a finger that went down at x 100 and is now at
                // 110 has moved 10 px, so the event is not intercepted.
                if (Math.abs(ev.getX() - lastX) > touchSlop) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
