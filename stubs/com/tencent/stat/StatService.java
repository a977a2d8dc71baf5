/*
 * Stand-in for Tencent MTA's StatService (com.tencent.stat, mta-sdk), which no registry serves.
 * Statistics go nowhere: each call is only written to the log, so the calling screens run unchanged.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    /**
     * Records a custom event with its arguments (here: logs it).
     */
    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.d(TAG, "event " + eventId + " " + java.util.Arrays.toString(args));
    }

    /**
     * Marks a page as shown.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /**
     * Marks a page as left.
     */
    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
