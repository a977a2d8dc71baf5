package com.pritera.android.microbusiness.d;

import android.content.Context;

/**
 * The app's one keeper of push state (SiBuJPushReceiver takes it when a notification is opened).
 */
public class PushStore {

    private static PushStore instance;

    private final Context context;

    private PushStore(Context context) {
        // Keeps the application context, so the singleton never holds on to the caller's
        // shorter-lived context.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept. Later arguments are ignored.
     */
    public static synchronized PushStore getInstance(Context context) {
        if (instance == null) {
            instance = new PushStore(context);
        }
        return instance;
    }
}
