package com.pritera.android.microbusiness.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.next;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab (the main screen's fifth page): the member's header and order counts, the daily check-in, and, for a
 * member not yet activated, the activation pages the container switches between.
 */
@RunWith(BackendTestRunner.class)
public class MeTabTest {

    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    /** Puts the tab's fragment on a screen as the main screen's pager does, then chooses the tab (reLoadData). */
    private static FragmentActivity showTab(BaseFragment tab) {
        // setup() takes the host through its lifecycle, so the fragment can be committed now into
        // android.R.id.content.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // reLoadData comes only after the fragment's view exists, as the pager calls it on a tab
        // it already holds.
        Screens.settle(50);
        tab.reLoadData();
        return host;
    }

    /** The count badge inside the order entry labelled with the text. */
    private static String count(FragmentActivity host, String label) {
        // The badge sits beside its label in the label's parent; the label itself is skipped.
        ViewGroup cell = (ViewGroup) shown(host, label).getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            View child = cell.getChildAt(i);
            if (child instanceof TextView && child != shown(host, label) && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        // A hidden or missing badge reads as "", which is what a state with no orders shows.
        return "";
    }

    /**
     * Depth-first search by content description, giving the first match or null. A view without a
     * description reads as "null" and so never matches.
     */
    private static View withDescription(View view, String description) {
        if (description.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void meTabShowsTheMemberAndOrderCountsAndChecksInOncePerDay() {
        Views.signIn(server, PHONE, ",\"activateStatus\":4,\"levelName\":\"金牌\",\"levelIndex\":3,\"credit\":10,\"nextCredit\":100");
        String me = DataManager.getInstance().getLocalData().getMemberId();
        // Every order ends with this tail: created now, total 100, and the closing brace of its
        // object.
        String order = ",\"createDt\":\"" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
                + "\",\"totalMoney\":100}";
        // Three orders of the member (status 2, 2 and 4) and one of another buyer, which must not
        // count. The tab should show 待付款 2 and 已发货 1.
        server.seed("napi/order", null, "[{\"buyerId\":\"" + me + "\",\"statusCode\":2" + order + ",{\"buyerId\":\"" + me
                + "\",\"statusCode\":2" + order + ",{\"buyerId\":\"" + me + "\",\"statusCode\":4" + order
                + ",{\"buyerId\":\"someone\",\"statusCode\":2" + order + "]");
        FragmentActivity host = showTab(new MeFragment());
        shown(host, "Ann");
        shown(host, "金牌 第3位");
        // The counts arrive after the tab's request answers, so the test waits for the first one.
        waitFor(() -> "2".equals(count(host, "待付款")));
        assertEquals("1", count(host, "已发货"));
        assertEquals("", count(host, "待发货"));

        tap(withDescription(host.getWindow().getDecorView(), "签到"));
        waitFor(() -> "签到成功，积分+5".equals(ShadowToast.getTextOfLatestToast()));
        // Credit goes from 10 to 15: the check-in adds 5.
        waitFor(() -> server.records("_users", null).contains("\"credit\":15"));
        // A second check-in on the same day is refused and leaves the credit at 15.
        tap(withDescription(host.getWindow().getDecorView(), "签到"));
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("_users", null).contains("\"credit\":15"));

        // The credit record is seeded after the check-in, so the detail screen lists it as +20.
        server.seed("napi/credit", PHONE, "[{\"message\":\"订单奖励\",\"credit\":20,\"date\":\"2024-05-01\",\"orderCode\":\"A1\"}]");
        tap((View) shown(host, "我的积分").getParent());
        CreditDetailActivity credits = next(host, CreditDetailActivity.class);
        shown(credits, "每日签到");
        shown(credits, "+20");
    }

    @Test
    public void cloudWarehouseEntryStaysWhenTheTabIsShownAgain() {
        // guards MeFragment.checkCloudWarehouse: the cached answer left the rebuilt view without the entry;
        // requests run in order, so that no answer of this tab comes back during the next test
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Views.signIn(server, PHONE, ",\"activateStatus\":4,\"cloudWarehouseAuthentication\":true");
        MeFragment tab = new MeFragment();
        FragmentActivity host = showTab(tab);
        shown(host, "我的云仓");
        // the main screen's pager detaches a tab left far behind and attaches it again when it is chosen
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Choosing the tab again reloads it on the rebuilt view; the entry must still be there.
        tab.reLoadData();
        shown(host, "我的云仓");
    }

    @After
    public void resetSchedulers() {
        // Runs after every test, so a trampoline io scheduler set by one test never reaches the
        // next.
        RxJavaPlugins.reset();
    }

    @Test
    public void containerShowsTheActivationPageOfTheMembersState() {
        // Requests run in the order the tab makes them, so that the first page's user refresh (activateStatus 0)
        // can't come back after the member's new state is stored.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Views.signIn(server, PHONE, ",\"activateStatus\":0");
        FragmentActivity host = showTab(new MeContainerFragment());
        tap(shown(host, "马上激活会员，享受全场优惠"));
        // For a member in state 0, the first activation page's button opens the web screen.
        assertEquals(KTWebViewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The server now holds state 2, and signing in again stores that state locally before the
        // container reloads.
        server.user(PHONE, "{\"activateStatus\":2}");
        Screens.signIn(PHONE);
        // The container is the only fragment added to the host. Reloading it makes it pick the
        // page for the stored state.
        Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        ((BaseFragment) tab).reLoadData();
        // State 2 shows the dealer activation page instead of the member one.
        shown(host, "马上激活经销商，赚钱");
    }
}
