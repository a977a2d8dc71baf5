/*
 * Checks which screen SplashActivity starts next in each launch state, against the backend test
 * server. Each test starts signed out with the guide flag cleared. It then seeds members, signs in
 * and out through Screens, marks the guide as seen and reads the route. route() builds the splash,
 * waits until it is finishing, and returns the class name of the intent it started. The
 * kept-session cases expect the main screen even after Screens.signOut, so the splash decides on
 * state that call leaves in place.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's routes: the first run to the guide, no session to the login screen, a kept session to the main screen.
 */
@RunWith(BackendTestRunner.class)
public class SplashActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void firstRunWithoutSession() {
        Screens.signOut();
        // PreferenceUtils keeps its preferences object for the process, so a test's choice outlives the test.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "guide_shown", false);
    }

    /**
     * Builds a fresh SplashActivity on each call and waits for it to finish, because it starts its
     * target only later. It then takes the intent the splash queued; if nothing was started,
     * getNextStartedActivity gives null and the next line fails with a NullPointerException.
     */
    private String route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    private void guideSeen() {
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "guide_shown", true);
    }

    @Test
    public void theFirstRunShowsTheGuideOnce() {
        // The first run goes to the guide while guide_shown is false. The second call finds the
        // login screen, so the splash itself has set the flag, since route() never does.
        assertEquals(GuideActivity.class.getName(), route());
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void aKeptSessionOpensTheMainScreen() {
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret") + "\"}");
        server.user("13800000002", "{\"password\":\"" + CommonUtils.md5("secret") + "\"}");
        Screens.signIn("13800000002");
        Screens.signOut();
        guideSeen();
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void theStartAdvertStaysTwoSecondsBeforeTheMainScreen() {
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret") + "\"}");
        server.seed("napi/homepage/bootstrapAdvert", null, "[{\"name\":\"春季新品\",\"actionType\":0}]");
        Screens.signIn("13800000001");
        Screens.signOut();
        guideSeen();
        // Under Robolectric, SystemClock.uptimeMillis follows the simulated clock that the waiting
        // in route() advances. With an advert seeded, the route must take at least 2000 ms of that
        // clock.
        long start = android.os.SystemClock.uptimeMillis();
        assertEquals(MainActivity.class.getName(), route());
        org.junit.Assert.assertTrue(android.os.SystemClock.uptimeMillis() - start >= 2000);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesToLogin() {
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret") + "\"}");
        Screens.signIn("13800000001");
        // Resetting the server drops the member and its session while the app still keeps them, so
        // the splash's check of the kept session fails and it routes to login.
        server.reset();
        Screens.signOut();
        guideSeen();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // Reads the application's queue instead of the splash's own, so a start issued through the
        // application context is also seen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
