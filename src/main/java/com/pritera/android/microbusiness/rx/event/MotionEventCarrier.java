/*
 * Holds a reference to a MotionEvent so it can travel as an event object.
 */
package com.pritera.android.microbusiness.rx.event;

import android.view.MotionEvent;

public class MotionEventCarrier {
    public MotionEvent motionEvent;

    public MotionEventCarrier(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
