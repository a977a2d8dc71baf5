/*
 * Signs members in against the test backend, opens MainActivity with its own intent, and drives
 * the tab bar and the message tab by tapping views and running the main looper. Before each test
 * the in-memory session is cleared, two activated members are registered, the web account URL is
 * seeded and a real PlayService is made ready to bind. Each test signs in before open(), and
 * close() tears down the controller that open() kept. The tests cover the five pages, the fifth
 * page for a member not yet activated, the message entries' red dots and targets, and the way to
 * login after a backend reset.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.TabBaseBinding;
import com.pritera.android.microbusiness.ui.home.HomeFragment;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.ui.mall.MallFragment;
import com.pritera.android.microbusiness.ui.me.MeContainerFragment;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.ui.me.MessageNotiyActivity;
import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;
import com.pritera.android.microbusiness.ui.message.MessageFragment;
import com.pritera.android.microbusiness.ui.message.MessageType;
import com.pritera.android.microbusiness.ui.message.SearchMessageActivity;
import com.pritera.android.microbusiness.ui.sell.SellFragment;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as a signed-in member sees it: the tabs switch the pages; the message tab marks what is new and
 * opens the lists.
 */
@RunWith(BackendTestRunner.class)
public class MainActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void member() {
        // Clears the session left in memory by an earlier test before any member signs in.
        Screens.signOut();
        // Both members have activateStatus 4. The activation test adds one with 0, which gets a
        // different fifth page.
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"activateStatus\":4}");
        server.user("13800000002", "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"activateStatus\":4}");
        server.seed("napi/wechatPublicAccountUrl", null, "[{\"url1\":\"file:///android_asset/web\"}]");
        // MainActivity binds PlayService, so the service must be registered before open().
        Screens.runPlayService();
    }

    /**
     * Stays null until open() runs, so close() skips tests that never opened the screen.
     */
    private ActivityController<MainActivity> shown;

    private MainActivity open() {
        // setup() takes the activity through create, start and resume.
        shown = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup();
        return shown.get();
    }

    /** Closes the screen, so its bus and EventBus subscribers don't outlive the test. */
    @After
    public void close() {
        if (shown != null) {
            // Steps back through the lifecycle in order, so the screen's subscribers are released.
            shown.pause().stop().destroy();
        }
    }

    @Test
    public void theTabsSwitchBetweenTheFivePages() {
        Screens.signIn("13800000001");
        MainActivity main = open();
        TabBaseBinding tabs = Screens.bindingOf(main);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) tabs.viewPager.getAdapter();
        assertEquals(5, pages.getCount());
        Class<?>[] expected = {HomeFragment.class, MallFragment.class, MessageFragment.class, SellFragment.class,
                MeFragment.class};
        // Visits the tabs from 4 down to 0, so every tap moves away from the page shown, including
        // the last tap, back to page 0 from page 1.
        for (int i = 4; i >= 0; i--) {
            tap(tabs.tabLayout.getChildAt(i));
            assertEquals(i, tabs.viewPager.getCurrentItem());
            assertEquals(Integer.valueOf(i), tabs.tabLayout.getTabSelected());
            Fragment page = pages.getItem(i);
            assertEquals(expected[i], page.getClass());
            // The page must be the expected fragment class and also have a view that is on screen.
            assertTrue(page.getView() != null && page.getView().isShown());
        }
    }

    @Test
    public void aMemberNotYetActivatedGetsTheActivationPageAsFifthTab() {
        // activateStatus 0 makes this member not yet activated.
        server.user("13800000003", "{\"password\":\"" + CommonUtils.md5("secret") + "\",\"activateStatus\":0}");
        Screens.signIn("13800000003");
        MainActivity main = open();
        TabBaseBinding tabs = Screens.bindingOf(main);
        tap(tabs.tabLayout.getChildAt(4));
        // The fifth page is MeContainerFragment here, where an activated member gets MeFragment.
        assertEquals(MeContainerFragment.class, ((FragmentPagerAdapter) tabs.viewPager.getAdapter()).getItem(4).getClass());
        ArrayList<View> found = new ArrayList<>();
        // Polls the window until a view with the activation prompt text exists and is shown.
        waitFor(() -> {
            main.getWindow().getDecorView().findViewsWithText(found, "马上激活会员，享受全场优惠", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        });
    }

    @Test
    public void theMessageTabMarksNewsAndOpensTheLists() {
        // Two messages of type 0 for this member: one still to be handled (isDo 0) and one already
        // handled.
        server.seed("napi/message", "13800000002",
                "[{\"title\":\"待处理\",\"messageType\":0,\"needDo\":1,\"isDo\":0},{\"title\":\"已处理\",\"messageType\":0,\"needDo\":1,\"isDo\":1}]");
        // Two type 1 articles with no owner, so they are seen by every member.
        server.seed("cms/article", null, "[{\"type\":1,\"title\":\"公告一\",\"publishDt\":\"2024-03-01 10:00:00\"},"
                + "{\"type\":1,\"title\":\"公告二\",\"publishDt\":\"2024-03-05 10:00:00\"}]");
        Screens.signIn("13800000002");
        MainActivity main = open();
        TabBaseBinding tabs = Screens.bindingOf(main);
        tap(tabs.tabLayout.getChildAt(2));
        assertEquals(2, tabs.viewPager.getCurrentItem());

        View notices = tile(main, R.string.msg_system_notice);
        View publicNotices = tile(main, R.string.msg_public_notice);
        // Both the system notice entry and the public notice entry get their red dot once the
        // answers arrive, while the course entry stays without one.
        waitFor(() -> dot(notices).getVisibility() == View.VISIBLE && dot(publicNotices).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot(tile(main, R.string.msg_course)).getVisibility());

        tap(notices);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMessageActivity.class.getName(), list.getComponent().getClassName());
        // The system notice entry opens the search list with MessageType.SystemNotice as its
        // extra.
        assertEquals(MessageType.SystemNotice, list.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE"));

        tap(publicNotices);
        assertEquals(MessageNotiyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the public notices should clear that entry's dot, so pending bindings are
        // applied and the looper settles before the dot is read.
        main.binding.executePendingBindings();
        Screens.settle(50);
        assertEquals(View.GONE, dot(publicNotices).getVisibility());

        tap(tile(main, R.string.msg_day_poster));
        assertEquals(PosterDayDayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionTheServerDroppedLeadsToTheLoginScreen() {
        Screens.signIn("13800000001");
        // Resetting the backend after sign-in leaves the locally kept token unknown to it when the
        // screen makes its first calls.
        server.reset();
        open();
        waitFor(() -> {
            // peek leaves the recorded intent in place, so the repeated polls can all see it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The message tab's entry (its square tile) showing a label. */
    private static View tile(MainActivity main, int label) {
        ArrayList<View> found = new ArrayList<>();
        // The label may appear in more than one view, so only a match whose parent is a
        // SquareLayout is taken as the entry.
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(label), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getParent() instanceof com.pritera.android.microbusiness.view.SquareLayout) {
                return (View) view.getParent();
            }
        }
        // Fails the test at once if no entry carries the label.
        throw new AssertionError("no entry " + main.getString(label));
    }

    /** The red dot of an entry. */
    private static View dot(View tile) {
        ViewGroup group = (ViewGroup) tile;
        // The dot is the tile's last child.
        return group.getChildAt(group.getChildCount() - 1);
    }
}
