package com.pritera.android.microbusiness.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.robolectric.Robolectric;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding what a screen shows, for the me-tab tests: views by their text or hint, the next screen started.
 */
final class Views {

    /**
     * Only static helpers; no instances.
     */
    private Views() {
    }

    /** Adds a member with the password Screens.signIn uses (extra: more User fields as JSON, or "") and signs it in. */
    static void signIn(BackendServer server, String phone, String extra) {
        // The password is stored as the md5 of "secret", the one Screens.signIn signs in with.
        // extra starts with a comma and is spliced inside the object; "" leaves just the password
        // and nickname.
        server.user(phone, "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"nickName\":\"Ann\"" + extra + "}");
        Screens.signIn(phone);
    }

    /** The view showing this text (or with this hint), or null. */
    static TextView withText(View view, String text) {
        return com.pritera.android.microbusiness.ui.mall.Catalogue.withText(view, text);
    }

    static TextView withText(Activity screen, String text) {
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text and answers its view. */
    static TextView shown(Activity screen, String text) {
        // Looked up again after the wait, which returns only once the view is found.
        Screens.waitFor(() -> withText(screen, text) != null);
        return withText(screen, text);
    }

    /** Opens the screen the last one started, as the system would, after checking it is of this type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeking leaves the intent in place; getNextStartedActivity consumes it, so a later call
        // sees the following start.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger touching the view at x (from its left) and lifting there. */
    static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Touches at half the view's height. The lift comes 50 ms later, well under the long-press
        // time, so this is a tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Lets the click's posted work run before the caller checks the result.
        Screens.settle(50);
    }
}
