/*
 * A ScrollView that reports its new vertical scroll offset to one optional listener each time the
 * scroll position changes.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollListener scrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the change first; t, the new vertical offset, is then passed on
        // to the listener.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener!=null) {
            scrollListener.onScroll(t);
        }

    }
    public interface OnScrollListener {
        void onScroll(int scollY);
    }


    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener  = listener;
    }
}
