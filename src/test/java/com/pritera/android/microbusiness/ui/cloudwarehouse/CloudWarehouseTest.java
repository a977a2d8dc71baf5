/*
 * Drives the cloud warehouse screens under Robolectric against a seeded BackendServer. seed()
 * signs a member in and stores one warehouse, two categories, three stock rows, three movements
 * and a capacity of 100. Each test opens a screen, waits for the seeded data to appear and checks
 * what it shows. stock() and move() build the JSON rows, so the expected numbers in the assertions
 * follow from their arguments. The pick test collects ProductsCloudWarehouseEnsure events from
 * RxBus and follows the intent from the picking screen into the order screen.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.ProductsCloudWarehouseEnsure;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.settle;
import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.cloudwarehouse.WalletTest.find;
import static com.pritera.android.microbusiness.ui.cloudwarehouse.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's cloud warehouse: stock movements, stock by category, capacity, and picking stock for an order.
 */
@RunWith(BackendTestRunner.class)
public class CloudWarehouseTest {

    /**
     * The per-member seeds below are keyed by this phone, the same one that is signed in, so the
     * screens fetch them for this account.
     */
    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();
    /**
     * Current year and month as yyyy-MM. Movements dated with it fall in the month the screen
     * reports; a movement dated in another year is left out, which is why p3's +8 never shows on
     * the first page.
     */
    private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Before
    public void seed() throws Exception {
        // Members.add creates the account and signIn makes it current, so the requests the screens
        // make are answered with the PHONE-keyed seeds.
        Members.add(server, PHONE, "Sam", null);
        Members.signIn(PHONE);
        server.seed("napi/cloudWarehouse", null, "[{\"id\":\"7\",\"name\":\"华南仓\",\"addressType\":1,\"isDefault\":true}]");
        server.seed("napi/category", null, "[{\"categoryId\":\"c1\",\"name\":\"面膜\"},{\"categoryId\":\"c2\",\"name\":\"精华\"}]");
        // Stock totals 5 + 2 + 8 = 15 pieces. With the capacity of 100 seeded below, the capacity
        // page shows 100, 85 and 15. Category c1 holds p1 and p2, and c2 holds p3.
        server.seed("napi/cloudWarehouse/stock", PHONE, "["
                + stock("p1", "补水面膜", "c1", 5, 39.9) + "," + stock("p2", "美白面膜", "c1", 2, 59) + ","
                + stock("p3", "精华液", "c2", 8, 129) + "]");
        // This month's movements are +10 in and -3 out, both for p1. p3's +8 carries an older
        // date.
        server.seed("napi/cloudWarehouse/stockDetail", PHONE, "["
                + move("p1", "补水面膜", "入仓", 10, month + "-02 10:00:00") + ","
                + move("p1", "补水面膜", "出仓", 3, month + "-05 10:00:00") + ","
                + move("p3", "精华液", "入仓", 8, "2017-03-01 10:00:00") + "]");
        server.seed("napi/cloudWarehouse/capacity", PHONE, "{\"cloudWarehouseId\":7,\"capacity\":100}");
    }

    /**
     * JSON for one stock row in warehouse 7. price fills both price and retailPrice, so an order
     * total is amount times this value; for example 2 × 59 = ¥118 in the pick test.
     */
    private static String stock(String id, String name, String category, int num, double price) {
        return "{\"cloudWarehouseId\":7,\"productId\":\"" + id + "\",\"productName\":\"" + name + "\",\"categoryId\":\""
                + category + "\",\"stockNum\":" + num + ",\"price\":" + price + ",\"retailPrice\":" + price + "}";
    }

    /**
     * JSON for one movement in warehouse 7. opType is the Chinese direction label, and the order
     * code SO1 and the buyer nickname Bob are fixed.
     */
    private static String move(String id, String name, String op, int num, String date) {
        return "{\"cloudWarehouseId\":7,\"productId\":\"" + id + "\",\"productName\":\"" + name + "\",\"opType\":\""
                + op + "\",\"num\":" + num + ",\"orderCode\":\"SO1\",\"memberNickName\":\"Bob\",\"createDt\":\""
                + date + "\"}";
    }

    /**
     * Returns the item count of a RecyclerView's adapter, or -1 while the view or its adapter does
     * not exist yet. This keeps waitFor conditions false until the list is built, instead of
     * throwing.
     */
    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void myCloudWarehouseShowsTheMonthsMovementsTheStockAndTheCapacity() {
        MyCloudWarehouseActivity screen = Robolectric.buildActivity(MyCloudWarehouseActivity.class).setup().get();
        // Waits for both the summary text and the +10 row before asserting, so no check runs
        // against a half-loaded screen.
        waitFor(() -> text(screen, "出仓 ").length() > 0 && find(screen.getWindow().getDecorView(), "+10") != null);
        // The summary counts only this month's movements: out 3 and in 10, with p3's 8 excluded.
        assertEquals("出仓 3 入仓10", text(screen, "出仓 "));
        assertEquals("-3", text(screen, "-3"));
        assertEquals("+10", text(screen, "+10"));
        assertEquals(null, find(screen.getWindow().getDecorView(), "+8"));

        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewPager);
        // Page 1 lists stock by category. Category c1 shows 补水面膜 with stock 5 and 美白面膜, and c2's
        // 精华液 is absent.
        pager.setCurrentItem(1);
        waitFor(() -> find(screen.getWindow().getDecorView(), "美白面膜") != null);
        assertEquals("库存：5", text(screen, "库存：5"));
        assertEquals(null, find(screen.getWindow().getDecorView(), "精华液"));

        pager.setCurrentItem(2);
        // Page 2 is the capacity page, recognised once it shows the member's name Sam. 100 is the
        // seeded capacity, 15 is the stock total and 85 is their difference.
        waitFor(() -> find(screen.getWindow().getDecorView(), "Sam") != null);
        TextView total = find(screen.getWindow().getDecorView(), "100");
        assertNotNull(total);
        assertNotNull(find(screen.getWindow().getDecorView(), "85"));
        assertNotNull(find(screen.getWindow().getDecorView(), "15"));
    }

    @Test
    public void theMovementsPastTheFirstPageLoadAtTheListEndAndAFailedPageIsAskedForAgain() throws Exception {
        StringBuilder moves = new StringBuilder();
        // Fourteen inbound movements dated this month, with amounts 21 to 34 so that each row
        // differs.
        for (int i = 1; i <= 14; i++) {
            moves.append(i == 1 ? "[" : ",").append(move("p1", "补水面膜", "入仓", 20 + i, month + "-01 10:00:00"));
        }
        server.seed("napi/cloudWarehouse/stockDetail", PHONE, moves + "]");
        MyCloudWarehouseActivity screen = Robolectric.buildActivity(MyCloudWarehouseActivity.class).setup().get();
        // The screen's first fragment is the movements list; the test calls its onLoadMore
        // directly.
        AccessDetailsFragment details = (AccessDetailsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // the first page holds 15 of the 16 movements of the month
        waitFor(() -> rows(details.getView(), R.id.recyclerView) > 15);
        int firstPage = rows(details.getView(), R.id.recyclerView);

        // signed out, the next page is refused and the sign-in screen opens
        Screens.signOut();
        // Asking for the next page while signed out fails the request. The test waits for a
        // started activity as the sign of that.
        details.onLoadMore();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        Members.signIn(PHONE);
        // Signed in again, the page is requested once more and adds exactly one row to the first
        // page's count.
        details.onLoadMore();
        waitFor(() -> rows(details.getView(), R.id.recyclerView) == firstPage + 1);
    }

    @Test
    public void pickedStockIsConfirmedForTheOrder() {
        List<ProductsCloudWarehouseEnsure> confirmed = new ArrayList<>();
        // Collects every ProductsCloudWarehouseEnsure posted on RxBus, so the test can count the
        // confirmations.
        RxBus.getInstance().subscribe(ProductsCloudWarehouseEnsure.class, confirmed::add);
        AddOrderFromCloudWarehouseActivity screen =
                Robolectric.buildActivity(AddOrderFromCloudWarehouseActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Waits for two product rows. The second row is 美白面膜 (p2, 59 each).
        waitFor(() -> rows(root, R.id.recyclerView) == 2);
        RecyclerView products = root.findViewById(R.id.recyclerView);
        View second = products.getChildAt(1);
        // Three increases on a product with 2 in stock: the count stops at the stock.
        tap(second.findViewById(R.id.btnIncrease));
        tap(second.findViewById(R.id.btnIncrease));
        tap(second.findViewById(R.id.btnIncrease));
        // 美白面膜 has 2 in stock
        assertEquals("2", screen.binding.titleText.getText().toString());

        // The back icon starts OrderProductsActivity with the picked list. The test builds that
        // activity from the captured intent.
        tap(screen.binding.backIcon);
        Intent next = shadowOf(screen).getNextStartedActivity();
        OrderProductsActivity order = Robolectric.buildActivity(OrderProductsActivity.class, next).setup().get();
        settle(200);
        // The total is 2 × 59 = ¥118.
        assertEquals("¥118", ((TextView) order.findViewById(R.id.totalPrice)).getText().toString());
        tap(find(order.getWindow().getDecorView(), order.getString(R.string.ensure)));

        // Exactly one event carries the pick: p2 with amount 2. After it, the picking screen
        // finishes.
        assertEquals(1, confirmed.size());
        ProductCloudWarehouse picked = confirmed.get(0).list.get(0);
        assertEquals("p2", picked.productId);
        assertEquals(2, picked.amount);
        waitFor(screen::isFinishing);
    }

    @Test
    public void takingTheLastPieceOffAPickedProductAsksBeforeRemovingIt() {
        // A picked item is built by hand with amount 1 and passed in the EXTRA_KEY_PRODUCT_LIST
        // extra, so the order screen opens without the picking step.
        ProductCloudWarehouse item = new ProductCloudWarehouse();
        item.productId = "p1";
        item.productName = "补水面膜";
        item.stockNum = 5;
        item.retailPrice = 39.9;
        item.amount = 1;
        ArrayList<ProductCloudWarehouse> picked = new ArrayList<>();
        picked.add(item);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderProductsActivity.class);
        intent.putExtra("EXTRA_KEY_PRODUCT_LIST", picked);
        OrderProductsActivity order = Robolectric.buildActivity(OrderProductsActivity.class, intent).setup().get();
        settle(200);
        View root = order.getWindow().getDecorView();
        // Decreasing from 1 would reach zero, so a confirmation dialog appears instead of a plain
        // decrement.
        tap(root.findViewById(R.id.btnDecrease));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming removes the row, and the total drops to ¥0.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("¥0", ((TextView) order.findViewById(R.id.totalPrice)).getText().toString());
        assertEquals(null, find(root, "补水面膜"));
    }

    @Test
    public void theFilterKeepsItsProductWhenOnlyTheDirectionChanges() {
        // A p2 inbound movement of 4 this month. The unfiltered list shows +4, so filtering to p1
        // must hide it.
        server.seed("napi/cloudWarehouse/stockDetail", PHONE, move("p2", "美白面膜", "入仓", 4, month + "-06 10:00:00"));
        MyCloudWarehouseActivity screen = Robolectric.buildActivity(MyCloudWarehouseActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> find(root, "+4") != null);
        tap(find(root, "筛选"));
        settle(200);
        tap(find(root, "筛选"));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // a finger turns the wheel from 全部商品 up to the first product, 补水面膜
        View wheel = pop.findViewById(R.id.wheelView);
        // The wheel's height is split into five equal items. Pressing at item 3 and moving to item
        // 2 drags the wheel up by one item.
        float item = wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 3 * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 2 * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 2 * item, 0));
        tap(pop.findViewById(R.id.btnConfirm));
        // With the filter on p1, p2's +4 goes and p1's +10 shows.
        waitFor(() -> find(root, "+4") == null && find(root, "+10") != null);

        // opened again on 补水面膜: only 入库 is picked before confirming
        tap(find(root, "筛选"));
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Only the direction changes and the product stays p1. So +10 remains, p2's +4 stays
        // hidden and the outbound -3 is dropped.
        tap(pop.findViewById(R.id.tvIn));
        tap(pop.findViewById(R.id.btnConfirm));
        settle(200);
        assertNotNull(find(root, "+10"));
        assertEquals(null, find(root, "+4"));
        assertEquals(null, find(root, "-3"));
    }
}
