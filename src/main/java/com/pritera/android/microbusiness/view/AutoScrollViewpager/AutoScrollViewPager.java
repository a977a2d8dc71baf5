/*
 * Turns pages with a main-looper handler: startAutoScroll posts a task that advances the page and
 * re-posts itself after the interval, and stopAutoScroll or detaching from the window removes it.
 */
package com.pritera.android.microbusiness.view.AutoScrollViewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that can turn its pages by itself: after startAutoScroll it moves to the next page
 * every interval, back to the first after the last, until stopAutoScroll.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 5000;
    private boolean autoScrolling;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps with a modulo: with 3 pages, from page 2 it goes to (2 + 1) % 3 = 0. With
                // one page or no adapter nothing moves, but the task keeps rescheduling.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll(int delayTimeInMills) {
        // The argument replaces any value given earlier through setInterval.
        interval = delayTimeInMills;
        // Clearing any pending task first keeps repeated starts from running two chains that would
        // turn pages twice as often.
        stopAutoScroll();
        autoScrolling = true;
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
