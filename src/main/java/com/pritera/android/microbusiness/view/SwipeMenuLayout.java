package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Row whose last child is a menu (such as a delete button): hidden until the row is swiped to the
 * left, hidden again by a swipe to the right.
 */
public class SwipeMenuLayout extends LinearLayout {

    private final int touchSlop;
    private float downX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Moves within the touch slop stay taps or clicks for the children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu starts hidden once the children are inflated. With fewer than two children
        // there is no menu.
        setMenuShown(false);
    }

    public void setMenuShown(boolean shown) {
        if (getChildCount() > 1) {
            getChildAt(getChildCount() - 1).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture measures from its own down point.
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Past the slop the gesture is taken from the children: left (dx < 0) shows the
                // menu, right hides it.
                if (Math.abs(dx) > touchSlop) {
                    setMenuShown(dx < 0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
