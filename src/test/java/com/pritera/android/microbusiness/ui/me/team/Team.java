package com.pritera.android.microbusiness.ui.me.team;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.Screens;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the team tests look for on a screen (views by their text) and the orders they seed.
 */
final class Team {

    private Team() {
    }

    /** The shown view under view whose text (or hint) is text, or null. */
    static TextView withText(View view, String text) {
        return com.pritera.android.microbusiness.ui.mall.Catalogue.withText(view, text);
    }

    static TextView withText(Activity screen, String text) {
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the view shows the text and answers its view. */
    static TextView shown(View view, String text) {
        Screens.waitFor(() -> withText(view, text) != null);
        return withText(view, text);
    }

    static TextView shown(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text);
    }

    /** Taps the nearest clickable view holding this one (a list row), as a finger on it would. */
    static void tapRow(View view) {
        // The view must sit under a clickable view, since climbing past the root fails the cast.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /** The view whose content description is description. */
    static View described(Activity screen, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Android matches content descriptions ignoring case and by containment, so "Save" also
        // finds "save all".
        screen.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws IndexOutOfBoundsException when nothing matches. When several views match, the
        // first found in the tree wins.
        return found.get(0);
    }

    /** Opens the screen the last one started, as the system would, after checking it is of this type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Unlike the poster helper, this takes whatever screen was started next and fails at once
        // if it is another type, rather than waiting for this one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An order record (the backend replacement's "napi/order") placed today. */
    static String order(String buyerId, String sellerId, String code, double money, int paid) {
        // money fills both totalMoney and paymoney. freight is always 10 and statusCode always 3.
        // The double prints as Java writes it, e.g. 10.0. createDt is the current local time as
        // "yyyy-MM-dd HH:mm:ss".
        return "{\"buyerId\":\"" + buyerId + "\",\"sellerId\":\"" + sellerId + "\",\"code\":\"" + code
                + "\",\"statusCode\":3,\"totalMoney\":" + money + ",\"freight\":10,\"paymoney\":" + money
                + ",\"isPay\":" + paid + ",\"createDt\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                + "\"}";
    }
}
