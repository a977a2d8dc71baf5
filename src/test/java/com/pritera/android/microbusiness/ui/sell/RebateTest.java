/*
 * Seeds three members and their reward trades into the test backend, signs in as Ann, then drives
 * the monthly reward list and its per-member detail screen through Robolectric. The @Before method
 * works out the current and previous month as year*100+month numbers, which both the seeded trades
 * and the assertions use. Text lookups go through find, which matches only shown views, and taps
 * go through clickable, which climbs to the view holding the listener. The last test swaps in an
 * RxJava error handler and restores it in finally, so later tests start with the default one.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rewards (rebates) between the member and the members it sells to or buys from, by month.
 */
@RunWith(BackendTestRunner.class)
public class RebateTest {

    private static final String ANN = "13800000001";

    private final BackendServer server = BackendTestRunner.server();
    private int month;
    private int lastMonth;
    private String ann;
    private String bob;
    private String cat;

    @Before
    public void seed() throws Exception {
        ann = Members.add(server, ANN, "Ann", null);
        // Bob and Cat are added with Ann as the member who sells to them, and the list tests
        // expect both under Ann's rewards.
        bob = Members.add(server, "13800000002", "Bob", ANN);
        cat = Members.add(server, "13800000003", "Cat", ANN);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: month index 5 in year Y gives Y*100+6.
        month = now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH) + 1;
        now.add(Calendar.MONTH, -1);
        // Stepping back through Calendar rolls the year too, so in January lastMonth is the
        // previous year's December, (Y-1)*100+12, not Y*100+0.
        lastMonth = now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH) + 1;
        // Five trades fall in this month and Bob's 30 in lastMonth; the listed figures agree with
        // type 1 adding and type 2 subtracting: Bob 10.5+5-2 = 13.5, and everything paid to Ann
        // this month 10.5+5+8-2 = 21.5, which leaves out Ann's own 4 to Cat.
        server.seed("napi/trade", null, "["
                + trade(bob, ann, month, 1, 10.5, "SO11") + "," + trade(bob, ann, month, 1, 5, "SO12") + ","
                + trade(bob, ann, month, 2, 2, "SO13") + "," + trade(cat, ann, month, 1, 8, "SO14") + ","
                + trade(bob, ann, lastMonth, 1, 30, "SO10") + "," + trade(ann, cat, month, 1, 4, "SO15") + "]");
        // Sign-in comes after all records are seeded, so the screens each test opens load as Ann
        // with every trade present.
        Members.signIn(ANN);
    }

    /**
     * Builds one trade as JSON; the order date, order money, nickname and remit status are the
     * same in every record, only members, month, type, amount and order code vary.
     */
    private static String trade(String from, String to, int month, int type, double money, String order) {
        return "{\"fromMemberId\":\"" + from + "\",\"toMemberId\":\"" + to + "\",\"month\":" + month + ",\"type\":"
                + type + ",\"payMoney\":" + money + ",\"orderCode\":\"" + order + "\",\"orderMoney\":100,"
                + "\"orderDate\":\"2018-06-01 10:00:00\",\"orderFromMemberNickName\":\"Bob\",\"remitStatus\":0}";
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly, answering the first
     * match in child order or null. The isShown check skips views on hidden pages, which is what
     * lets the detail test assert that an earned row is gone after switching tabs.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Climbs from the view to the first of it or its ancestors with a click listener; the loop has
     * no other stop, so the view passed in must have one above it.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void rewardsOfTheMonthAreListedPerMemberAndOpenTheirSingleRewards() {
        RebateActivity screen = Robolectric.buildActivity(RebateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The list loads asynchronously; waiting for both names makes sure the amounts checked
        // next are on screen.
        waitFor(() -> find(root, "Bob") != null && find(root, "Cat") != null);
        assertEquals("¥21.5", find(root, "¥21.5").getText().toString());
        assertEquals("¥13.5", find(root, "¥13.5").getText().toString());

        tap(clickable(find(root, "Bob")));
        Intent details = shadowOf(screen).getNextStartedActivity();
        // The row hands the detail screen the member's id and the month it was listed for.
        assertEquals(bob, details.getStringExtra("EXTRA_KEY_ID"));
        assertEquals(month, details.getIntExtra("EXTRA_KEY_MONTH", 0));

        RebateDetailActivity detail = Robolectric.buildActivity(RebateDetailActivity.class, details).setup().get();
        View page = detail.getWindow().getDecorView();
        // Either earned row showing means the detail list has loaded.
        waitFor(() -> find(page, "应得奖励：15.50") != null || find(page, "应得奖励：10.50") != null);
        TextView total = detail.findViewById(R.id.tv_rebate_details_time);
        // The month is not zero-padded here: month%100 of 6 gives "6月".
        assertEquals(month / 100 + "年" + month % 100 + "月应得奖励总额:", total.getText().toString());
        // ¥15.5 is Bob's earned total, 10.5 + 5 of type 1 this month.
        assertEquals("¥15.5", find(page, "¥15.5").getText().toString());

        // The second tab lists deductions, here Bob's single type 2 trade of 2, and the header
        // label switches with it.
        tap(detail.findViewById(R.id.ard_rb2));
        waitFor(() -> find(page, "减扣奖励：2.00") != null);
        assertEquals(month / 100 + "年" + month % 100 + "月减扣奖励总额:", total.getText().toString());
        assertNull(find(page, "应得奖励：10.50"));
    }

    @Test
    public void callingTheMemberWithoutThePhonePermissionShowsWhyNot() {
        // Opens the detail for Bob and this month directly, without the list.
        Intent intent = RebateDetailActivity.createIntent(RuntimeEnvironment.getApplication(), bob, month, 0);
        RebateDetailActivity detail = Robolectric.buildActivity(RebateDetailActivity.class, intent).setup().get();
        View call = detail.findViewById(R.id.iv_rebate_details_call);
        // The call icon gets its listener only once the detail has loaded, so tapping earlier
        // would do nothing.
        waitFor(call::hasOnClickListeners);
        tap(call);

        // Without the permission the tap requests it under code 3; the result is then fed back by
        // hand as a denial.
        assertEquals(3, shadowOf(detail).getLastRequestedPermission().requestCode);
        detail.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了「拨打电话」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeaderStepsToTheMonthTheServerNamesAsPrevious() {
        RebateActivity screen = Robolectric.buildActivity(RebateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> find(root, "Bob") != null);
        tap(find(root, RuntimeEnvironment.getApplication().getString(R.string.prev_month)));
        // ¥30 is Bob's only lastMonth trade, and this month's ¥13.5 must have left the list.
        waitFor(() -> find(root, "¥30") != null);
        assertNull(find(root, "¥13.5"));
        // the header names the month stepped to
        assertNotNull(find(root, String.format("%d-%02d", lastMonth / 100, lastMonth % 100)));
    }

    @Test
    public void theBrandsRewardsOpenTheirTotalThoughItHasNoPhone() {
        // guards the detail of the brand "0", whose rewards come without a phone
        server.seed("napi/trade", null, "[" + trade("0", ann, month, 1, 7, "SO16") + "]");
        RebateActivity screen = Robolectric.buildActivity(RebateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> find(root, "¥7") != null);
        tap(clickable(find(root, "¥7")));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("0", details.getStringExtra("EXTRA_KEY_ID"));

        // an error the screen lets through its answer's handling closes the app
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber land in this list; reset in finally
        // restores the global handler even when an assertion inside fails.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            RebateDetailActivity detail = Robolectric.buildActivity(RebateDetailActivity.class, details).setup().get();
            View page = detail.getWindow().getDecorView();
            waitFor(() -> find(page, "应得奖励：7.00") != null);
            assertEquals("¥7", find(page, "¥7").getText().toString());
        } finally {
            RxJavaPlugins.reset();
        }
        // An empty list prints as "[]", so any collected error appears in the failure message.
        assertEquals("[]", crashes.toString());
    }
}
