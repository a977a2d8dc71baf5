/*
 * Wraps a MotionEvent reference in its own class, so bus subscribers can select it by exact type.
 */
package com.pritera.android.microbusiness.rx.event;

import android.view.MotionEvent;

public class MotionEventHolder {
    public MotionEvent motionEvent;

    public MotionEventHolder(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
