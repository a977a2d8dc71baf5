package com.eltania.demo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide static holder; setContext has to run before getContext returns anything other than
 * null.
 */
public class AppContextHolder {
    private static Context context;
    public static Handler mainHandler;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Handler getMainHandler() {
        // The lock keeps concurrent first calls from each creating a Handler.
        synchronized (AppContextHolder.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }
}
