/*
 * Drives the country chooser end to end. The server is seeded with two country rows and the login
 * screen opens showing the default +86. A tap on the country label starts the chooser, and picking
 * the second row must write +852 back into the same login screen's label and its country field.
 * The chooser is built from the very intent the login screen started, so the choice travels the
 * way the app sends it.
 */
package com.pritera.android.microbusiness.ui.login;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CountryListBinding;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.me.ChooseCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the country of the phone number from the login screen.
 */
@RunWith(BackendTestRunner.class)
public class ChooseCountryActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    @Test
    public void theChosenCountryGoesBackToTheLoginScreen() {
        // Exactly two rows are seeded, so the list is ready once the adapter holds two items, and
        // row 1 is the +852 entry.
        server.seed("napi/country", null, "[{\"code\":\"86\",\"desc\":\"中国大陆\"},{\"code\":\"852\",\"desc\":\"中国香港\"}]");
        Screens.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView country = login.findViewById(R.id.tvCountry);
        assertEquals("+86", country.getText().toString());
        tap(country);

        ActivityController<ChooseCountryActivity> chooser = Robolectric.buildActivity(ChooseCountryActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        CountryListBinding list = Screens.bindingOf(chooser.get());
        RecyclerView rows = list.recyclerView;
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The list has no window in a unit test, so it is measured and laid out by hand at a
        // 1080×1920 size; without this it has no child rows for getChildAt to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        tap(rows.getChildAt(1));
        // The chooser is paused, stopped and destroyed, and the main loop is settled, before the
        // login screen's label and field are read.
        chooser.pause().stop().destroy();
        Screens.settle(50);

        assertEquals("+852", country.getText().toString());
        assertEquals("852", login.country.code);
    }
}
