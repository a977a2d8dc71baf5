/*
 * Event payload pairing a label string with a float weight, both kept as passed.
 */
package com.pritera.android.microbusiness.rx.event;

public class LabelWeightEvent {

    public String label;
    public float weight;

    public LabelWeightEvent(String label, float weight) {
        this.label = label;
        this.weight = weight;
    }

}
