/*
 * Checks the application's activity bookkeeping and its reaction to the bus by building activities
 * through Robolectric and watching what the application reports or starts. Each test takes the
 * application instance Robolectric created for the run rather than making its own.
 */
package com.pritera.android.microbusiness;

import android.app.Activity;
import android.os.Looper;

import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity stack the application keeps: what exitApp, finishActivitiesByClass, hasActivity and
 * getTopActivity see.
 */
@RunWith(RobolectricTestRunner.class)
public class SiBuApplicationTest {

    /**
     * These empty screens matter only for their class, so class-based lookups and finishing can
     * tell one kind of screen from another.
     */
    public static class ListScreen extends Activity {
    }

    public static class DetailScreen extends Activity {
    }

    @Test
    public void theStackFollowsCreatedAndDestroyedActivities() {
        SiBuApplication app = SiBuApplication.getInstance();
        Activity list = Robolectric.buildActivity(ListScreen.class).setup().get();
        ActivityController<DetailScreen> detail = Robolectric.buildActivity(DetailScreen.class).setup();

        assertTrue(app.hasActivity(ListScreen.class));
        assertTrue(app.hasActivity(DetailScreen.class));
        // The activity set up last is the one reported as top.
        assertSame(detail.get(), app.getTopActivity());

        // Destroying the top screen drops it from the stack and makes the list screen created
        // before it top again.
        detail.pause().stop().destroy();
        assertFalse(app.hasActivity(DetailScreen.class));
        assertSame(list, app.getTopActivity());
    }

    @Test
    public void finishingByClassLeavesOtherScreensAndExitFinishesAll() {
        SiBuApplication app = SiBuApplication.getInstance();
        Activity firstList = Robolectric.buildActivity(ListScreen.class).setup().get();
        Activity secondList = Robolectric.buildActivity(ListScreen.class).setup().get();
        Activity detail = Robolectric.buildActivity(DetailScreen.class).setup().get();

        // Every instance of the class is finished, not only the first or the top one.
        app.finishActivitiesByClass(ListScreen.class);
        assertTrue(firstList.isFinishing());
        assertTrue(secondList.isFinishing());
        assertFalse(detail.isFinishing());

        // exitApp also reaches the detail screen that the finish by class left running.
        app.exitApp();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theNoLoginSignalOnTheBusOpensTheLoginScreen() {
        SiBuApplication app = SiBuApplication.getInstance();
        RxBus bus = RxBus.getInstance();
        // The application subscribes to the bus on an io thread (RxBus.subscribe's subscribeOn), and the bus drops
        // what is posted before a subscriber is there: post the signal until the subscription has landed.
        Screens.waitFor(() -> {
            // Posting stops once a start is queued; peek leaves that start in place for the
            // assertion below.
            if (shadowOf(app).peekNextStartedActivity() != null) {
                return true;
            }
            bus.post("RECEIVE_NO_LOGIN");
            return false;
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The main looper is idled so that any start still queued from the repeated posts lands
        // before the queue is cleared, instead of being taken later for a reaction to the other
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        // Only the exact signal string opens the login screen; any other post starts nothing.
        bus.post("SOMETHING_ELSE");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
