/*
 * Stand-in for Umeng feedback's Reply (com.umeng.fb.model, umeng-feedback), which no registry
 * serves: one message in a conversation, from the user or from the developer.
 */
package com.umeng.fb.model;

public class Reply {

    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String STATUS_NOT_SENT = "not_sent";
    public static final String STATUS_SENT = "sent";

    public final String content;
    /** TYPE_USER_REPLY or TYPE_DEV_REPLY. */
    public final String type;
    /** Creation time, ms since the epoch. */
    public final long created_at;
    public String status = STATUS_NOT_SENT;

    Reply(String content, String type) {
        this.content = content;
        this.type = type;
        this.created_at = System.currentTimeMillis();
    }
}
