/*
 * An auto-scrolling pager that claims every gesture starting on it by asking its parent not to
 * intercept, on the down event and on each move. When a gesture lifts below and to the right of
 * where it began while the last page is shown, it posts "SCROOLOW_LAST_PAGE" on RxBus.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.view.AutoScrollViewpager.AutoScrollViewPager;

public class ChildViewPager extends AutoScrollViewPager {
    /**
     * Positions are relative to this view; downPoint is set on down and currentPoint on every
     * event.
     */
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        currentPoint.x = ev.getX(); //这的X不是MotionEvent的getRawX()
        currentPoint.y = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            double distanceY = Math.abs(currentPoint.y - downPoint.y);
            double distanceX = Math.abs(currentPoint.x - downPoint.x);
            if (distanceX > distanceY) {
            }
            // Repeated on each move so that a parent such as a ScrollView cannot take over the
            // gesture partway through.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Both coordinates must grow: a down at (100, 200) and an up at (160, 250) pass, while
            // an up at (160, 190) does not.
            if(downPoint.x < currentPoint.x && downPoint.y < currentPoint.y){
                // The last page is taken from the adapter's page count, not the attached child views.
                if(getAdapter() != null && getCurrentItem()== getAdapter().getCount() -1){
                        RxBus.getInstance().post("SCROOLOW_LAST_PAGE");

                    //最后一页了
                }
            }
        }
        // The event still reaches the pager's own handling, so paging works as usual.
        return super.onTouchEvent(ev);
    }
}
