/*
 * Stand-in for Umeng feedback's Conversation (com.umeng.fb.model, umeng-feedback), which no
 * registry serves. Conversations are kept in memory for the life of the process; with no Umeng
 * server, a sync marks the user's new replies sent and brings no developer reply.
 */
package com.umeng.fb.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private static final List<Conversation> conversations = new ArrayList<>();

    private final List<Reply> replies = new ArrayList<>();

    private Conversation() {
    }

    /**
     * A new, empty conversation, kept with the others.
     */
    public static Conversation newInstance(Context context) {
        Conversation conversation = new Conversation();
        synchronized (conversations) {
            conversations.add(conversation);
        }
        return conversation;
    }

    /**
     * Appends the user's text as a reply not yet sent.
     */
    public void addUserReply(String content) {
        replies.add(new Reply(content, Reply.TYPE_USER_REPLY));
    }

    /**
     * All replies, oldest first.
     */
    public List<Reply> getReplyList() {
        return replies;
    }

    /**
     * Sends the replies not yet sent and fetches new developer replies; listener hears both on
     * the main thread.
     */
    public void sync(final SyncListener listener) {
        final List<Reply> sent = new ArrayList<>();
        for (Reply reply : replies) {
            if (Reply.TYPE_USER_REPLY.equals(reply.type) && !Reply.STATUS_SENT.equals(reply.status)) {
                reply.status = Reply.STATUS_SENT;
                sent.add(reply);
            }
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(new ArrayList<Reply>());
            }
        });
    }
}
