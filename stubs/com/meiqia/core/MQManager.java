/*
 * Stand-in for Meiqia's MQManager (com.meiqia.core, meiqia-sdk), which no registry serves. There is
 * no customer-service server: the service is only marked open or closed, and init gives the device a
 * visitor id of its own (kept in the "meiqia" shared preferences) and reports it to the callback.
 */
package com.meiqia.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQManager {

    private static MQManager instance;

    private boolean serviceOpen;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    /**
     * Sets up the SDK for appKey; the callback gets this device's visitor id on the main thread.
     */
    public static void init(Context context, String appKey, final OnInitCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("meiqia", Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientId", id).apply();
        }
        final String clientId = id;
        getInstance(context);
        // Only onSuccess is ever called here, while the Meiqia SDK reports a failed registration
        // with its server through onFailure.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(clientId);
                }
            });
        }
    }

    public void openMeiqiaService() {
        serviceOpen = true;
    }

    public void closeMeiqiaService() {
        serviceOpen = false;
    }
}
