/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api, jpush-android), which no registry
 * serves. There is no push server: init and the alias/tags calls are kept (the alias and tags in the
 * "cn.jpush.android" shared preferences, where a test can read them), and messages reach the app's
 * receiver as broadcasts with the actions and extras below, sent by whoever delivers them (a test).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Extra holding the message's custom JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String PREFS = "cn.jpush.android";
    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static Context appContext;
    private static BasicPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Starts the push service for the application.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (debugMode) {
            Log.d(TAG, "init " + appContext.getPackageName());
        }
    }

    /**
     * The builder used for notifications shown without a builder of their own.
     */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    /**
     * Registers this device under alias and tags (an empty alias and set clear them), then reports
     * success (code 0) to callback on the main thread.
     */
    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        // Unlike JPush, which leaves the tags unchanged when given null, this stub stores null
        // tags as an empty set. It also always reports code 0, since no server is asked.
        final Set<String> kept = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString("alias", alias).putStringSet("tags", kept).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, kept);
                }
            });
        }
    }

    /**
     * Removes the push notifications shown so far; this stand-in shows none.
     */
    public static void clearAllNotifications(Context context) {
    }

    /**
     * Removes the scheduled local notifications; this stand-in schedules none.
     */
    public static void clearLocalNotifications(Context context) {
    }
}
