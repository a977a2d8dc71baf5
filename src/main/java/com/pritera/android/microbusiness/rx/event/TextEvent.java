/*
 * Holds one text string, as a type separate from StringEvent for exact-class subscribers.
 */
package com.pritera.android.microbusiness.rx.event;

public class TextEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

}
