/*
 * Serializable payload holding one int count passed to its constructor.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

public class PictureCourseTotalCount implements Serializable {
    public int count;

    public PictureCourseTotalCount(int count) {
        this.count = count;
    }
}
