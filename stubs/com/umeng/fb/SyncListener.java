/*
 * Stand-in for Umeng feedback's SyncListener (com.umeng.fb, umeng-feedback), which no registry
 * serves: what a Conversation.sync sent and received.
 */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

    void onSendUserReply(List<Reply> replyList);

    void onReceiveDevReply(List<Reply> replyList);
}
