/*
 * Event payload wrapping a single text string set at construction.
 */
package com.pritera.android.microbusiness.rx.event;

public class StringEvent {
    public String text;

    public StringEvent(String text) {
        this.text = text;
    }
}
