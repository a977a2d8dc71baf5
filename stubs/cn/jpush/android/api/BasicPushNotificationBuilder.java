/*
 * Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api, jpush-android), which
 * no registry serves: how a push notification looks (icon, flags, sound/vibration defaults).
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Small icon resource. */
    public int statusBarDrawable;
    /** Notification.FLAG_* bits. */
    public int notificationFlags;
    /** Notification.DEFAULT_* bits. */
    public int notificationDefaults;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
