/*
 * Serializable pair of a message type string and an int count.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class RemindDot implements Serializable {
    public String messageType;
    public int count;
}
