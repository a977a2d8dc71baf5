/*
 * Event payload wrapping one public int value set at construction.
 */
package com.pritera.android.microbusiness.rx.event;

public class IntEvent {
    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
