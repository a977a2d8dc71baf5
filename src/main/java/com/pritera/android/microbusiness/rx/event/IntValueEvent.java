/*
 * Holds one mutable int, set by the constructor, as an event payload.
 */
package com.pritera.android.microbusiness.rx.event;

public class IntValueEvent {
    public int value;

    public IntValueEvent(int value) {
        this.value = value;
    }
}
