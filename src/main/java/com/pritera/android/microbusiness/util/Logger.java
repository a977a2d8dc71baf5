package com.pritera.android.microbusiness.util;

import android.util.Log;

/**
 * Debug logging under a tag.
 */
public class Logger {

    public static void debug(String tag, String message) {
        // String.valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(message));
    }
}
