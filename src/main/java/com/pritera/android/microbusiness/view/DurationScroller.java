/*
 * A Scroller whose scrolls always last the duration given at construction, in milliseconds. Both
 * startScroll overloads ignore any duration the caller passes.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 1300;

    public DurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Replaces the caller's duration with the fixed one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
