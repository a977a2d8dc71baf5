/*
 * Pairs a count with the message type string it belongs to.
 */
package com.pritera.android.microbusiness.model;

public class RemindDot extends BaseModel {
    public int count;
    public String messageType;
}
