/*
 * RecyclerView that reports single taps on empty space, where no child lies under the finger, to a
 * BlankListener; other touches go through normal RecyclerView handling.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class BlankRecyclerView extends RecyclerView {

    public interface BlankListener {

        void onBlankClick();
    }

    private BlankListener blankListener;

    private GestureDetectorCompat gestureDetector;

    public BlankRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector exists only after setBlankListener, so that call must come before touches
        // arrive. It returns true for a completed single tap, and only then is the point checked
        // for a child.
        if (gestureDetector.onTouchEvent(e)) {
            View view = findChildViewUnder(e.getX(), e.getY());
            if (view == null) {
                blankListener.onBlankClick();
                // The blank tap is consumed; a tap on a child falls through to super.
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    public void setBlankListener(BlankListener listener) {
        this.blankListener = listener;
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }
}
