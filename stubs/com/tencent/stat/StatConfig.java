/*
 * Stand-in for Tencent MTA's StatConfig (com.tencent.stat, mta-sdk), which no registry serves.
 * MTA's online parameters come from its server; with none here, no custom property is ever set.
 */
package com.tencent.stat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StatConfig {

    /** Online parameters received from the statistics server: none without it. */
    private static final Map<String, String> customProperties = new HashMap<>();

    private static String customUserId;

    /**
     * The online parameter for key, or null when the server gave none.
     */
    public static String getCustomProperty(String key) {
        return customProperties.get(key);
    }

    /**
     * Ties later statistics to the given user.
     */
    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }
}
