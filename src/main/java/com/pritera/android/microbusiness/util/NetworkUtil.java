/*
 * Asks the system connectivity service for the active network and answers true only when one
 * exists and is connected or connecting; a missing service counts as offline.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkUtil {

    /**
     * True when some network is connected (or connecting).
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, the info is null, which also answers false.
        return info != null && info.isConnectedOrConnecting();
    }
}
