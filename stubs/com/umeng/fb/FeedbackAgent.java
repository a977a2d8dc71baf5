/*
 * Stand-in for Umeng feedback's FeedbackAgent (com.umeng.fb, umeng-feedback), which no registry
 * serves. There is no Umeng server: feedback stays in this process (see Conversation), so syncing,
 * audio feedback, push and user info have nothing to exchange.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    /**
     * Exchanges the conversations with the server: none here.
     */
    public void sync() {
    }

    public void openAudioFeedback() {
    }

    public void openFeedbackPush() {
    }

    /**
     * Sends the user's contact info to the server; false, as there is no server to take it.
     */
    public boolean updateUserInfo() {
        return false;
    }
}
