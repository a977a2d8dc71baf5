package com.pritera.android.microbusiness;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The activity stack the application keeps: what exitApp, finishActivitiesByClass, hasActivity and
 * getTopActivity see.
 */
@RunWith(RobolectricTestRunner.class)
public class SiBuApplicationTest {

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
        assertSame(detail.get(), app.getTopActivity());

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

        app.finishActivitiesByClass(ListScreen.class);
        assertTrue(firstList.isFinishing());
        assertTrue(secondList.isFinishing());
        assertFalse(detail.isFinishing());

        app.exitApp();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theNoLoginSignalOnTheBusOpensTheLoginScreen() {
        com.pritera.android.microbusiness.rx.RxBus.getInstance().post("SOMETHING_ELSE");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(SiBuApplication.getInstance()).getNextStartedActivity());

        com.pritera.android.microbusiness.rx.RxBus.getInstance().post("RECEIVE_NO_LOGIN");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent login = org.robolectric.Shadows.shadowOf(SiBuApplication.getInstance()).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.pritera.android.microbusiness.ui.login.LoginActivity.class.getName(),
                login.getComponent().getClassName());
    }
}
