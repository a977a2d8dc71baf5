/*
 * Opens GuideActivity, checks that its pager holds three pages, and taps the first page and then
 * the last: the first does nothing, while the last starts LoginActivity and finishes the guide.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-run guide: three pages; only the last one leads on, to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void theLastPageOpensTheLoginScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager is the view with the id indicatorOne.
        ViewPager pager = guide.findViewById(R.id.indicatorOne);
        assertEquals(3, pager.getAdapter().getCount());

        // Tapping the first page neither starts an activity nor finishes the guide.
        tap(pager.getChildAt(0));
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        // Moves to the last page before its view is tapped.
        pager.setCurrentItem(2);
        View last = pager.getChildAt(2);
        tap(last);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
