/*
 * Message between two users, with content and creation time kept as plain strings.
 */
package com.pritera.android.microbusiness.model;

public class Message extends BaseModel {

    public User to, from;
    public String content, createTime;
}
