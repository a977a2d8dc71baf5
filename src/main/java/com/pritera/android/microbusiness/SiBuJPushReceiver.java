/*
 * Receives JPush broadcasts and acts on two of them. When a notification arrives, its JSON extra
 * is parsed into a Push, given the title and alert text, then sent both as a local broadcast and
 * on RxBus. When a notification is opened, the same parsing builds a Push whose startup intent is
 * launched. Registration and custom-message actions are received but do nothing.
 */
package com.pritera.android.microbusiness;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.pritera.android.microbusiness.d.PushStore;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.model.Push;
import com.pritera.android.microbusiness.rx.RxBus;

public class SiBuJPushReceiver extends BroadcastReceiver {

    private PushStore pushStore;

    private void openNotification(Context context, Bundle bundle) {
        if (bundle == null || context == null) {
            return;
        }

        if (pushStore == null) {
            // The store is looked up on the first opened notification and kept for later ones.
            pushStore = PushStore.getInstance(context);
        }

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // The extra is parsed; if parsing returns null, the notification is ignored.
        Push push = ApiServices.gson.fromJson(extra, Push.class);
        if (push == null) {
            return;
        }
        push.title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        push.summary = bundle.getString(JPushInterface.EXTRA_ALERT);

        Intent mainIntent = push.getStartupIntent(context);
        // Nothing is started if the Push gives no intent or an intent without a target component.
        if (mainIntent == null || mainIntent.getComponent() == null) {
            return;
        }

        context.startActivity(mainIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both null checks are needed, because every branch below uses context or intent.
        if (context == null || intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            // registration is not handled
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // custom messages are not handled
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // The notification is sent out two ways: the full Push through a local broadcast and on
            // the bus (MainActivity reloads its last two tabs).
            Intent push2Activities = new Intent("BROADCAST_RECEIVED_JPUSH");
            // bundle comes from getExtras and may be null.
            if (bundle == null) {
                return;
            }
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Parsed the same way as in openNotification; a null result drops the broadcast and
            // the bus post.
            Push push = ApiServices.gson.fromJson(extra, Push.class);
            if (push == null) {
                return;
            }
            push.title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            push.summary = bundle.getString(JPushInterface.EXTRA_ALERT);
            push2Activities.putExtra("EXTRA_KEY_JPUSH", push);
            // The local broadcast only reaches receivers registered in this process for
            // "BROADCAST_RECEIVED_JPUSH".
            LocalBroadcastManager.getInstance(context).sendBroadcast(push2Activities);
            RxBus.getInstance().post(push);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // openNotification checks for a null bundle itself.
            openNotification(context, bundle);
        }
    }
}
