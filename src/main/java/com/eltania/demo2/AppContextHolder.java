/*
 * Keeps one application Context and one main-thread Handler in static fields, so any class can
 * reach resources, convert dp to pixels and show toasts. setContext must run before getResources,
 * dpToPx or showToast, because each of them calls into the stored context.
 */
package com.eltania.demo2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AppContextHolder {
    private static Context context;
    /**
     * Public, so code may read it directly, but it stays null until getMainHandler first runs.
     */
    public static Handler mainHandler;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Handler getMainHandler() {
        // Created lazily under the class lock, so two threads calling at once still get the same
        // Handler.
        synchronized (AppContextHolder.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    public static Resources getResources() {
        return context.getResources();
    }

    /**
     * Converts dp to whole pixels with the app's display density.
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            getMainHandler().post(task);
        }
    }

    public static void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This always runs on the main thread through runOnUiThread, so showToast may be
                // called from any thread.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
