/*
 * Seeds orders for one seller, signs that seller in, opens the main screen and switches to the
 * sell tab, then checks the per-state counts, the month's sales and where the deliver entry leads.
 * Orders are seeded before sign-in and the home tab's data before the main screen starts, so each
 * screen loads with its records already present.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.order.OrderViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.runPlayService;
import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sell tab of the main screen: the seller's order counts by state and the month's sales, each state opening
 * the seller's order list.
 */
@RunWith(BackendTestRunner.class)
public class SellFragmentTest {

    private static final String SAM = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    /**
     * Seeds one order with buyer "9" and a creation time of now, so every order falls in the
     * current month's sales.
     */
    private void order(String sellerId, int state, double money) {
        server.seed("napi/order", null, "{\"sellerId\":\"" + sellerId + "\",\"buyerId\":\"9\",\"statusCode\":" + state
                + ",\"totalMoney\":" + money + ",\"createDt\":\"" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date()) + "\"}");
    }

    /**
     * The same depth-first exact-text search as in the rebate test but without the isShown check,
     * so hidden views match too; answers null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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
     * Climbs to the first view with a click listener, itself included; the loop has no other stop,
     * so one must exist above.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theSellTabCountsTheSellersOrdersAndOpensTheirList() throws Exception {
        String sam = Members.add(server, SAM, "Sam", null);
        order(sam, 2, 100);
        order(sam, 2, 50.5);
        order(sam, 3, 20);
        order(sam, 4, 10);
        order(sam, 4, 10);
        order(sam, 4, 10);
        // An order of another seller, whose 999 must stay out of Sam's counts and total.
        order("5", 3, 999);
        Members.signIn(SAM);
        runPlayService();
        // the home tab (opened first) reads it
        server.seed("napi/wechatPublicAccountUrl", null, "[{\"url1\":\"file:///android_asset/web\"}]");

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = main.getWindow().getDecorView();
        // The sell tab is found by its label inside the tab layout and tapped through the view
        // holding its listener.
        tap(clickable(find(main.binding.tabLayout, main.getString(R.string.tab_sell))));
        // 200.5 is the sum of Sam's six orders, 100 + 50.5 + 20 + 3 × 10, without the 999 of
        // seller "5".
        waitFor(() -> find(root, "200.5") != null);
        View deliver = clickable(find(root, main.getString(R.string.order_deliver)));
        // Child 2 of each entry holds its count: one state 3 order under deliver, two state 2
        // under pay, three state 4 under delivered.
        assertEquals("1", ((TextView) ((ViewGroup) deliver).getChildAt(2)).getText().toString());
        View pay = clickable(find(root, main.getString(R.string.order_pay)));
        assertEquals("2", ((TextView) ((ViewGroup) pay).getChildAt(2)).getText().toString());
        View delivered = clickable(find(root, main.getString(R.string.order_delivered)));
        assertEquals("3", ((TextView) ((ViewGroup) delivered).getChildAt(2)).getText().toString());
        View received = clickable(find(root, main.getString(R.string.order_received)));
        // No order is seeded for received, and its count view is hidden rather than showing 0.
        assertEquals(View.GONE, ((ViewGroup) received).getChildAt(2).getVisibility());

        tap(deliver);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderViewPagerActivity.class.getName(), list.getComponent().getClassName());
        // The list opens with the boolean extra set and the deliver type as its message type.
        assertTrue(list.getBooleanExtra("EXTRA_KEY_BOOLEAN", false));
        assertEquals(Order.OrderType.OrderListTypeDeliver, list.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE"));
    }
}
