/*
 * Shows short toasts centred vertically, all through one shared Toast object. The first call
 * creates it; later calls only replace its text and show it again, so a new message overwrites the
 * one on screen instead of queuing behind it.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;

import java.net.SocketException;
import java.net.UnknownHostException;

public class ToastUtils {
    /**
     * Built from the application context, so it holds no reference to an activity.
     */
    private static Toast toast;

    public static void showToastResId(Context context, int resId) {
        if (context == null) {
            return;
        }
        // A null context returns before getString is reached.
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    public static void showNetworkError(Context context, Throwable e) {
        if (e instanceof SocketException || e instanceof UnknownHostException) {
        }
        // Shows the network_error string for any throwable. context must be non-null here, because
        // getString runs before showToast's null check.
        showToast(context, context.getString(R.string.network_error));
    }

    public static void showAppToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (toast == null) {
            // Uses the application instance, so this works without a context from the caller.
            toast = Toast.makeText(SiBuApplication.getInstance(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        } else {
            toast.setText(message);
        }
        toast.show();

    }
}
