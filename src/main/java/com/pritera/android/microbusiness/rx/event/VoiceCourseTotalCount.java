/*
 * Serializable payload holding a single int count set at construction.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

public class VoiceCourseTotalCount implements Serializable {
    public int count;

    public VoiceCourseTotalCount(int count) {
        this.count = count;
    }
}
