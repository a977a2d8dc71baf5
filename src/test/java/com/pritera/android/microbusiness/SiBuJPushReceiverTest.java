/*
 * Sends JPush-shaped broadcasts through Application.sendBroadcast, then checks which activity the
 * app queues to start or which Push objects reach RxBus. It runs under BackendTestRunner, so
 * sign-in goes through the backend replacement, which the runner empties before each test.
 * Screens.settle gives the receiver's work time to finish before anything is asserted.
 */
package com.pritera.android.microbusiness;

import android.app.Application;
import android.content.Intent;

import com.pritera.android.microbusiness.model.Push;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.ui.message.MessageType;
import com.pritera.android.microbusiness.ui.message.SearchMessageActivity;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.disposables.Disposable;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushed notifications as JPush hands them to the app: an opened one shows the screen it names, a received one
 * tells the main screen.
 */
@RunWith(BackendTestRunner.class)
public class SiBuJPushReceiverTest {

    /**
     * This is the same server instance the runner reset before this test, shared with the app
     * across the sandbox boundary.
     */
    private final BackendServer server = BackendTestRunner.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /** What JPush broadcasts for a notification (the server's extra JSON, its title and text). */
    private Intent pushed(String action, String extra) {
        Intent intent = new Intent(action);
        // Setting the package limits the broadcast to the app's own receivers.
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新订单");
        intent.putExtra(JPushInterface.EXTRA_ALERT, "有一笔订单待确认");
        return intent;
    }

    @Test
    public void anOpenedNotificationShowsTheListItNames() {
        // The member record holds the password as CommonUtils.md5 hashes it, so the member exists
        // before Screens.signIn signs the phone number in.
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret") + "\"}");
        Screens.signIn("13800000001");
        // The MessageType in the extra JSON decides which screen opens; the assertions below show
        // which type this one maps to.
        app.sendBroadcast(pushed(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"MessageType\":\"1010\",\"IdentityGUID\":\"g1\"}"));
        Screens.settle(50);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchMessageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(MessageType.SellerConfirmOrder, shown.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE"));

        // A type the app does not know opens nothing at all, rather than falling back to some
        // default screen.
        app.sendBroadcast(pushed(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"MessageType\":\"not-a-type\"}"));
        Screens.settle(50);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutASignedInMemberTheLoginScreenOpens() {
        // With no signed-in member, the login screen opens instead of the screen the notification
        // names.
        Screens.signOut();
        app.sendBroadcast(pushed(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"MessageType\":\"1010\"}"));
        Screens.settle(50);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceivedNotificationGoesOutOnTheBus() {
        List<Push> received = new ArrayList<>();
        // This collects every Push posted while the subscription lasts; disposing it after the
        // settle keeps other posts out of this list.
        Disposable listening = RxBus.getInstance().subscribe(Push.class, received::add);
        app.sendBroadcast(pushed(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"MessageType\":\"1040\"}"));
        Screens.settle(50);
        listening.dispose();
        assertEquals(1, received.size());
        // messageType comes from the extra JSON and title from the notification-title extra set in
        // pushed.
        assertEquals("1040", received.get(0).messageType);
        assertEquals("新订单", received.get(0).title);
    }

    @Test
    public void aNotificationWithoutItsExtraIsIgnored() {
        // guards SiBuJPushReceiver: a notification without EXTRA_EXTRA crashed the receiver
        List<Push> received = new ArrayList<>();
        Disposable listening = RxBus.getInstance().subscribe(Push.class, received::add);
        // Both actions are sent, since the receiver handles received and opened notifications on
        // different paths.
        for (String action : new String[]{JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.ACTION_NOTIFICATION_OPENED}) {
            Intent withoutExtra = pushed(action, null);
            // pushed stores a null extra, so it is removed here to leave the intent with no
            // EXTRA_EXTRA key at all.
            withoutExtra.removeExtra(JPushInterface.EXTRA_EXTRA);
            app.sendBroadcast(withoutExtra);
        }
        Screens.settle(50);
        listening.dispose();
        // Neither a Push on the bus nor a started screen follows: both notifications are dropped.
        assertEquals(0, received.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
