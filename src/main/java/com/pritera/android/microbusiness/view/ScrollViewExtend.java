/*
 * A ScrollView that stops intercepting a gesture once its summed horizontal movement exceeds its
 * summed vertical movement, leaving the touches to the child under the finger. Otherwise
 * ScrollView's own intercept rules apply.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {

    private float lastY;
    private float lastX;
    private float totalDy;
    private float totalDx;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // The totals restart with each new gesture.
                totalDy = 0.0f;
                totalDx = 0.0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion counts: moves of (+5, +2)
                // then (-4, +2) give totalDx 9 and totalDy 4, and the gesture goes to the child.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
         /*
           左右滑动时将事件放行给子View，上下滑动时由ScrollView拦截。
           如果totalDx > totalDy，就认为这个滑动操作主要是左右滑动。
           */
                if (totalDx > totalDy) {
                    //判断手指所触碰的是X轴线性滑动还是Y轴线性滑动，当X轴增幅大于Y轴时，判断此次滑动为X轴向滑动
                    //当判断为X轴向滑动时，事件由子View进行处理
                    return false;
                }

                break;
        }
        //其余情况交给ScrollView自身的拦截逻辑，完成上下滑动操作
        return super.onInterceptTouchEvent(ev);
    }
}
