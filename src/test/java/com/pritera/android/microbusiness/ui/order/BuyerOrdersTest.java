/*
 * Drives the buyer's order screens against a shop seeded by Shop.open and four orders created by
 * Shop.order. The pager opened as from the Me tab shows one fragment per order state, found
 * through page() and counted with rows(); row() climbs from a shown text view to its list row so
 * that taps hit the row. Other tests cover the search screen with its date range, the
 * invalid-orders list, cancelling from the list and closing an invalid order, reading the server's
 * statusCode back through state(). The ids returned in the @Before method are the order numbers
 * looked up as 订单号：SO plus the id.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.shopcart.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.layout;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buyer's orders: the lists by state (from the Me tab), the search over all of them and the other orders.
 */
@RunWith(BackendTestRunner.class)
public class BuyerOrdersTest {

    /**
     * Backend holding the shop and orders; napi/order records are read back by state().
     */
    private final BackendServer server = BackendTestRunner.server();
    /**
     * First order expected on the 待付款 page; cancelled in one test.
     */
    private String pay1;
    /**
     * Second order on the 待付款 page, created with the remark that the search test looks for.
     */
    private String pay2;
    /**
     * Order expected on the second tab, not the 待付款 one.
     */
    private String deliver;

    @Before
    public void openShop() throws Exception {
        Shop.open(server);
        pay1 = Shop.order(server, 2, 2, 0, null);
        pay2 = Shop.order(server, 2, 0, 1, "\"remark\":\"加急\"");
        deliver = Shop.order(server, 3, 1, 1, null);
        // A fourth order whose id is not kept; the tests do not look it up by number.
        Shop.order(server, 6, 3, 0, null);
    }

    /** The order pager as the Me tab's order row opens it. */
    private static OrderViewPagerActivity openPager(Order.OrderType type) {
        // EXTRA_KEY_MESSAGE_TYPE picks the tab the pager opens on and EXTRA_KEY_BOOLEAN is passed
        // as false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderViewPagerActivity.class);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", type);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        return Robolectric.buildActivity(OrderViewPagerActivity.class, intent).setup().get();
    }

    /** How many orders a page (or screen) shows. */
    static int rows(View page) {
        // A view counts as one order when it is a TextView whose text starts with 订单号：; a page
        // with two rows, each holding one such label, gives 2.
        int count = page instanceof TextView && ((TextView) page).getText().toString().startsWith("订单号：") ? 1 : 0;
        // Groups add up their children's counts recursively, so the whole subtree is searched.
        if (page instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) page).getChildCount(); i++) {
                count += rows(((android.view.ViewGroup) page).getChildAt(i));
            }
        }
        return count;
    }

    /** The row (the list's child) that holds the view. */
    static View row(View inside) {
        View view = inside;
        // Climbs until the parent is a RecyclerView; the view must lie inside one, otherwise the
        // cast fails once the climb leaves the view tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Fragment page(Activity pager, int position) {
        // Only fragments with a view and a non-null action text count as pages; skip(position)
        // picks the nth of those in fragment-manager order, and null comes back when there are
        // fewer.
        return ((android.support.v4.app.FragmentActivity) pager).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && ((OrderListFragment) f).getActionText() != null)
                .skip(position).findFirst().orElse(null);
    }

    @Test
    public void theListsShowTheBuyersOrdersByStateWithTheirSeller() {
        OrderViewPagerActivity pager = openPager(Order.OrderType.OrderListTypePay);
        TabLayout tabs = pager.findViewById(R.id.tabLayout);
        assertEquals("待付款", tabs.getTabAt(0).getText().toString());
        // layout(pager) runs before each check so the lists have measured and bound their rows.
        waitFor(() -> {
            layout(pager);
            return text(pager, "订单号：SO" + pay2) != null && text(pager, "订单号：SO" + deliver) != null;
        });
        View payPage = page(pager, 0).getView();
        // Exactly the two unpaid orders sit on the first page.
        assertEquals(2, rows(payPage));
        assertNotNull(text(payPage, "订单号：SO" + pay1));
        assertNotNull(text(payPage, "卖家：Bob"));
        assertNull(text(payPage, "订单号：SO" + deliver));
        // The footer shows the page's order count and the total of the two unpaid orders.
        assertEquals("2", ((TextView) payPage.findViewById(R.id.tvTotalOrderSize)).getText().toString());
        assertEquals("45.5", ((TextView) payPage.findViewById(R.id.tvTotalMoney)).getText().toString());

        // Selecting the second tab must move the ViewPager to item 1.
        tabs.getTabAt(1).select();
        assertEquals(1, ((android.support.v4.view.ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1, rows(page(pager, 1).getView()));
        assertNotNull(text(page(pager, 1).getView(), "订单号：SO" + deliver));
    }

    @Test
    public void aRowOpensTheDetailOfItsState() {
        OrderViewPagerActivity pager = openPager(Order.OrderType.OrderListTypePay);
        waitFor(() -> {
            layout(pager);
            return text(pager, "订单号：SO" + pay2) != null;
        });
        tap(row(text(pager, "订单号：SO" + pay2)));
        // Started intents are taken off the queue until one carries EXTRA_KEY_ORDER_ID; if none
        // does, detail ends null and the next line fails.
        Intent detail = shadowOf(pager).getNextStartedActivity();
        while (detail != null && !detail.hasExtra("EXTRA_KEY_ORDER_ID")) {
            detail = shadowOf(pager).getNextStartedActivity();
        }
        // An unpaid order opens BuyerOrderStatus2 with its own id.
        assertEquals(BuyerOrderStatus2.class.getName(), detail.getComponent().getClassName());
        assertEquals(pay2, detail.getStringExtra("EXTRA_KEY_ORDER_ID"));
    }

    @Test
    public void theSearchFindsOrdersByTheirTextAndTheOtherOrdersListsTheInvalidOnes() {
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        // the screen searches by itself half a second after it opens
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> {
            layout(search);
            return text(search, "订单号：SO" + deliver) != null;
        });
        // the left button holds the start of the range, the earlier date
        ViewGroup range = (ViewGroup) text(search, "至").getParent();
        // A string comparison, so it orders the dates only while both texts share one zero-padded
        // format.
        assertTrue(((TextView) range.getChildAt(0)).getText().toString()
                .compareTo(((TextView) range.getChildAt(2)).getText().toString()) < 0);
        // 加急 matches only pay2's remark, so the other orders drop out of the results.
        type(search.findViewById(R.id.etSearch), "加急");
        tap(text(search, "搜索"));
        waitFor(() -> {
            layout(search);
            return text(search, "订单号：SO" + deliver) == null;
        });
        assertNotNull(text(search, "订单号：SO" + pay2));

        // OtherOrdersActivity opened with OrderType.ErrorOrders lists the invalid orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherOrdersActivity.class);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.ErrorOrders);
        OtherOrdersActivity others = Robolectric.buildActivity(OtherOrdersActivity.class, intent).setup().get();
        waitFor(() -> {
            layout(others);
            return text(others, "订单号：SO") != null;
        });
        assertEquals("无效订单", text(others, "无效订单").getText().toString());
        // An unpaid order is not among the other orders.
        assertNull(text(others, "订单号：SO" + pay1));
    }

    @Test
    public void aRangeAcrossTheEndOfAMonthIsSearched() {
        // guards the month compared 0-based: 31 Jan .. 2 Feb is a valid range, not refused
        server.seed("napi/order", null, "[{\"id\":\"" + pay2 + "\",\"createDt\":\"2026-02-01 10:00:00\"}]");
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        ViewGroup range = (ViewGroup) text(search, "至").getParent();
        // DatePicker months are 0-based, so 0 and 1 are consecutive months and the range crosses a
        // month end.
        pick(range.getChildAt(0), 2026, 0, 31);
        pick(range.getChildAt(2), 2026, 1, 2);
        tap(text(search, "搜索"));
        // No toast means the range was accepted.
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor(() -> {
            layout(search);
            return text(search, "订单号：SO" + deliver) == null && text(search, "订单号：SO" + pay2) != null;
        });
    }

    /** Sets the date on the picker the range button opens. */
    private static void pick(View button, int year, int month, int day) {
        // The tap opens the picker, which is then taken as the latest dialog.
        tap(button);
        com.pritera.android.microbusiness.util.DateTimePickerDialog picker =
                (com.pritera.android.microbusiness.util.DateTimePickerDialog) org.robolectric.shadows.ShadowDialog
                        .getLatestDialog();
        ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(year, month, day);
        // Confirming with the positive button writes the date back to the range button.
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void cancellingFromTheListClosesTheOrderAndTakesItOffTheList() {
        OrderViewPagerActivity pager = openPager(Order.OrderType.OrderListTypePay);
        waitFor(() -> {
            layout(pager);
            return text(pager, "订单号：SO" + pay2) != null;
        });
        // The 取消订单 button inside pay1's row, followed by confirming the dialog.
        tap(text(row(text(pager, "订单号：SO" + pay1)), "取消订单"));
        tap(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> {
            layout(pager);
            return text(pager, "订单号：SO" + pay1) == null;
        });
        // The page footer count drops from 2 to 1.
        assertEquals("1", ((TextView) page(pager, 0).getView().findViewById(R.id.tvTotalOrderSize)).getText()
                .toString());
        // The server records statusCode 7 for the cancelled order.
        assertEquals(7, state(pay1));
    }

    @Test
    public void theBuyerClosesAnInvalidOrder() {
        // An order made with the same first argument as the fourth order in the @Before method,
        // opened directly in ErrorOrderStatus.
        String invalid = Shop.order(server, 6, 1, 0, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorOrderStatus.class);
        intent.putExtra("EXTRA_KEY_ORDER_ID", invalid);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        ErrorOrderStatus detail = Robolectric.buildActivity(ErrorOrderStatus.class, intent).setup().get();
        waitFor(() -> {
            layout(detail);
            return text(detail, "面膜") != null;
        });
        tap(detail.findViewById(R.id.tvCancelOrder));
        tap(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Confirming closes the screen, so the test waits until it is finishing.
        waitFor(detail::isFinishing);
        // Closing an invalid order leaves statusCode 7 on the server, as cancelling does.
        assertEquals(7, state(invalid));
    }

    private int state(String id) {
        // Scans the server's order records for the id and returns its statusCode, or -1 when no
        // record matches.
        for (com.google.gson.JsonElement e : JsonParser.parseString(server.records("napi/order", null))
                .getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("statusCode").getAsInt();
            }
        }
        return -1;
    }
}
