/*
 * Checks making and editing customer orders against the backend test server. Before each test the
 * member is signed in, two customers, two products and three anti-counterfeit codes are seeded,
 * and camera permission is granted so the scanner screen can start. A new order runs from the
 * new-order button of the customer's row, through a popup, to ScanProductsActivity, which is fed
 * results by direct onScanResult calls. From there it goes to EnsureProductsActivity and back to
 * CustomerOrderActivity, whose saved order the server then holds. Each step builds the next
 * activity from the intent the previous one queued.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: a customer order made by scanning the products' anti-counterfeit codes, from the customer list.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerOrderTest {

    private final BackendServer server = BackendTestRunner.server();
    private String customerId;

    @Before
    public void seed() {
        Crm.signIn(server);
        JsonArray customers = JsonParser.parseString(server.seed("crm/customer", Crm.PHONE, "["
                + Crm.customer("张三", "13900000001", "1", "2026-01-02 10:00:00") + ","
                + Crm.customer("李四", "13900000002", "2", "2026-02-03 10:00:00") + "]")).getAsJsonArray();
        // 张三's customerId as the server assigned it, checked later against the saved order.
        customerId = customers.get(0).getAsJsonObject().get("customerId").getAsString();
        // Product 501 costs 50 a unit, so two scanned units total 100; product 502 carries a
        // boxNum of 6.
        server.seed("napi/product", null, "[{\"id\":\"501\",\"name\":\"洗面奶\",\"price\":50},"
                + "{\"id\":\"502\",\"name\":\"面霜\",\"price\":125,\"boxNum\":6}]");
        // Codes A001 and A002 both belong to product 501, and B001 belongs to 502.
        server.seed("crm/productCode", null, "[{\"code\":\"A001\",\"productId\":\"501\"},"
                + "{\"code\":\"A002\",\"productId\":\"501\"},{\"code\":\"B001\",\"productId\":\"502\"}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The new-order button of the customer's row in the customer list. */
    private CustomerOrderActivity newOrderForZhang() {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab2));
        waitFor(() -> Crm.customerRow(main, "张三") != null);
        // The new-order button sits beside the tappable row, under the row's parent, not inside
        // the row.
        tap(((View) Crm.customerRow(main, "张三").getParent()).findViewById(R.id.newOrder));
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerOrderActivity.class, next).setup().get();
    }

    @Test
    public void scannedProductsMakeTheCustomersOrder() {
        CustomerOrderActivity order = newOrderForZhang();
        View screen = order.getWindow().getDecorView();
        // Submitting with no products shows a toast and leaves the screen open.
        tap(order.findViewById(R.id.btnBottom));
        assertEquals("请添加产品", ShadowToast.getTextOfLatestToast());

        // scan two box codes of the same product
        tap(Crm.text(screen, "扫码添加产品"));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's confirm button accepts its preset choice and queues the scanner screen.
        tap(menu.findViewById(R.id.wheelConfirm));
        ScanProductsActivity scan = Robolectric.buildActivity(ScanProductsActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // Each Result holds only the scanned text, with the code in its b parameter, and no raw
        // bytes or result points. Both codes map to the same product.
        scan.onScanResult(new Result("http://fw.brand.example/?b=A001", null, null, BarcodeFormat.QR_CODE), new Bundle());
        scan.onScanResult(new Result("http://fw.brand.example/?b=A002", null, null, BarcodeFormat.QR_CODE), new Bundle());
        tap(scan.findViewById(R.id.sure));
        EnsureProductsActivity ensure = Robolectric.buildActivity(EnsureProductsActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        waitFor(() -> Crm.shows(ensure, "洗面奶"));
        tap(ensure.findViewById(R.id.sure));

        // the order lists the product and totals it; the pay date and the statuses are picked
        waitFor(() -> Crm.shows(order, "洗面奶"));
        // The amount field is filled from the scanned lines: 2 units × 50 = 100.
        assertEquals("100", Crm.byHint(screen, "请输入订单金额").getText().toString());
        confirm(Crm.byHint(screen, "请选择付款时间"));
        confirm(Crm.byHint(screen, "请选择订单状态"));
        confirm(Crm.byHint(screen, "请选择客户状态"));
        tap(order.findViewById(R.id.btnBottom));
        waitFor(order::isFinishing);

        JsonArray orders = JsonParser.parseString(server.records("crm/order", Crm.PHONE)).getAsJsonArray();
        assertEquals(1, orders.size());
        JsonObject made = orders.get(0).getAsJsonObject();
        assertEquals(customerId, made.get("customerId").getAsString());
        assertEquals(100, made.get("orderPrice").getAsDouble(), 0.001);
        JsonObject line = made.getAsJsonArray("orderProductList").get(0).getAsJsonObject();
        assertEquals("501", line.get("productId").getAsString());
        // Two codes of one product become a single line with quantity 2, not two lines.
        assertEquals(2, line.get("quantity").getAsInt());
        // The server gives the saved order an orderCode.
        assertTrue(made.has("orderCode"));
    }

    @Test
    public void theScannerCountsEachAntiCounterfeitCodeOnce() {
        CustomerOrderActivity order = newOrderForZhang();
        tap(Crm.text(order.getWindow().getDecorView(), "扫码添加产品"));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wheelConfirm));
        ScanProductsActivity scan = Robolectric.buildActivity(ScanProductsActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        scan.onScanResult(new Result("http://fw.brand.example/?b=A001", null, null, BarcodeFormat.QR_CODE), new Bundle());
        assertTrue(Crm.shows(scan, "共成功扫码1个产品"));
        // Scanning the same code a second time is refused with a popup and is not counted.
        scan.onScanResult(new Result("http://fw.brand.example/?b=A001", null, null, BarcodeFormat.QR_CODE), new Bundle());
        assertTrue(popupShows("二维码重复！"));
        // A code on another host is refused as not an anti-counterfeit code, so after three scans
        // the count is still 1.
        scan.onScanResult(new Result("http://other.example/?b=A002", null, null, BarcodeFormat.QR_CODE), new Bundle());
        assertTrue(popupShows("您扫的不是防伪标二维码"));
        assertTrue(Crm.shows(scan, "共成功扫码1个产品"));
    }

    @Test
    public void anOrderEditAfterTheLastOpenedOrderWasDeletedStillReloadsTheOrdersTab() {
        // guards CustomerOrderFragment2: an OrderEvent after the last opened row was removed read past the list's end
        server.seed("crm/order", Crm.PHONE, "[" + savedOrder(300, "2026-03-06") + "," + savedOrder(250, "2026-03-01") + "]");
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.tab1));
        waitFor(() -> Crm.containing(tab, "成交总价：250") != null);
        // The 250 order is opened from the orders tab, switched to edit mode and deleted through
        // the confirm dialog. The wait ends once its row is gone from the tab.
        CustomerOrderActivity last = opened(main, Crm.containing(tab, "成交总价：250"));
        tap(editImage(last));
        tap(Crm.text(last.getWindow().getDecorView(), "删除订单"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> last.isFinishing() && Crm.containing(tab, "成交总价：250") == null);

        // the other order is edited from the customer's orders tab, then again from the orders tab
        tap(main.findViewById(R.id.tab2));
        waitFor(() -> Crm.customerRow(main, "张三") != null);
        tap(Crm.customerRow(main, "张三"));
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) details.findViewById(R.id.pager)).setCurrentItem(2);
        waitFor(() -> Crm.containing(details.getWindow().getDecorView(), "2026-03-06") != null);
        saveWithPrice(opened(details, Crm.containing(details.getWindow().getDecorView(), "2026-03-06")), "320");
        tap(main.findViewById(R.id.tab1));
        // Back on the orders tab, the row still reading 300 is opened and saved with 330. The tab
        // must then reload to show 330.
        saveWithPrice(opened(main, Crm.containing(tab, "成交总价：300")), "330");
        waitFor(() -> Crm.containing(tab, "成交总价：330") != null);
    }

    private String savedOrder(double price, String day) {
        return "{\"customerId\":\"" + customerId + "\",\"customerName\":\"张三\",\"orderPrice\":" + price
                + ",\"orderStatus\":2,\"orderStatusText\":\"已付款\",\"payType\":2,\"payTypeText\":\"微信\","
                + "\"customerStatus\":2,\"customerStatusText\":\"意向客户\",\"payDt\":\"" + day + "\","
                + "\"createDt\":\"" + day + " 11:00:00\",\"orderProductList\":[{\"productId\":\"501\","
                + "\"productName\":\"洗面奶\",\"quantity\":1,\"productPrice\":" + price + ",\"totalPrice\":" + price + "}]}";
    }

    /** The order a tap on its row opens, once loaded. */
    private static CustomerOrderActivity opened(Activity list, View row) {
        // Taps the clickable ancestor of the row text and builds the queued order screen. It then
        // waits until the amount field is filled, which shows the order has loaded.
        tap(Crm.clickable(row));
        CustomerOrderActivity order = Robolectric.buildActivity(CustomerOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> !Crm.byHint(order, "请输入订单金额").getText().toString().isEmpty());
        return order;
    }

    private static View editImage(CustomerOrderActivity order) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The edit control is found by its content description, and the first match is used.
        order.getWindow().getDecorView().findViewsWithText(found, "修改订单", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Edits the order's amount and saves it. */
    private static void saveWithPrice(CustomerOrderActivity order, String price) {
        tap(editImage(order));
        // Edit mode is switched on first so the amount field takes the new price; saving then
        // finishes the screen.
        type(Crm.byHint(order, "请输入订单金额"), price);
        tap(order.findViewById(R.id.btnBottom));
        waitFor(order::isFinishing);
    }

    private static boolean popupShows(String tip) {
        // Looks in the most recent popup window for a TextView with exactly the tip. If no popup
        // has been shown, getLatestPopupWindow gives null and the call throws.
        return Crm.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), tip)
                != null;
    }

    /** Taps a field opening a picker dialog and confirms the picker's first choice. */
    private static void confirm(View field) {
        // Opens the picker dialog and accepts its preset choice through the finish button, so the
        // field takes the picker's first value.
        tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.tv_finish));
    }
}
