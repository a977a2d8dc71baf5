/*
 * Checks a customer's details screen and its return-visit editor against the backend test server.
 * Before each test the member is signed in, and two customers, two return visits and one order for
 * the first customer are seeded. The server's reply supplies the customerId that the visits and
 * the order point to. Most tests open the customer the way a user does, from the customer list's
 * tab, then drive tabs, the visit editor, dialogs and popups. They check both what the screen
 * shows and what the server stored.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: a customer's details with the return visits, details and orders tabs, and adding / editing a return visit.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerDetailsTest {

    private final BackendServer server = BackendTestRunner.server();
    private String customerId;

    @Before
    public void seed() {
        Crm.signIn(server);
        // seed returns the stored records as JSON, and the customerId read from its first element
        // is the one the server assigned to 张三.
        JsonArray customers = JsonParser.parseString(server.seed("crm/customer", Crm.PHONE, "["
                + Crm.customer("张三", "13900000001", "1", "2026-01-02 10:00:00") + ","
                + Crm.customer("李四", "13900000002", "2", "2026-02-03 10:00:00") + "]")).getAsJsonArray();
        customerId = customers.get(0).getAsJsonObject().get("customerId").getAsString();
        // The first seeded visit is the later one; its appointment time is the one the visits tab
        // is expected to show as the next.
        server.seed("crm/feedback", Crm.PHONE, "[" + visit("2026-03-05 10:00", "介绍了新品", "2026-04-01 09:00")
                + "," + visit("2026-03-01 15:30", "电话沟通，有意向", "2026-03-05 10:00") + "]");
        // One paid order for 张三 with three of product 501, which the orders tab shows as 洗面奶x3.
        server.seed("crm/order", Crm.PHONE, "[{\"customerId\":\"" + customerId + "\",\"customerName\":\"张三\","
                + "\"orderPrice\":180,\"orderStatus\":2,\"orderStatusText\":\"已付款\",\"createDt\":\"2026-03-06 "
                + "11:00:00\",\"orderProductList\":[{\"productId\":\"501\",\"productName\":\"洗面奶\",\"quantity\":3,"
                + "\"totalPrice\":180}]}]");
    }

    private String visit(String revisitDt, String result, String subscribeDt) {
        return "{\"customerId\":\"" + customerId + "\",\"name\":\"张三\",\"revisitDt\":\"" + revisitDt
                + "\",\"result\":\"" + result + "\",\"subscribeDt\":\"" + subscribeDt + "\",\"revisitAdd\":\"南山区\","
                + "\"type\":0,\"imageUrls\":[]}";
    }

    /** Opens the customer from the customer list, the way the list row does. */
    private CustomerDetailsActivity openZhang() {
        // Tab 2 of the main screen lists the customers. Tapping 张三's row only queues the details
        // intent, and the details screen is then built from that intent so it gets the same
        // extras.
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab2));
        waitFor(() -> Crm.customerRow(main, "张三") != null);
        tap(Crm.customerRow(main, "张三"));
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerDetailsActivity.class, next).setup().get();
    }

    @Test
    public void theTabsShowTheVisitsDetailsAndOrdersOfTheCustomer() {
        CustomerDetailsActivity details = openZhang();
        waitFor(() -> Crm.shows(details, "介绍了新品") && Crm.shows(details, "电话沟通，有意向"));
        // the newest visit's appointment is the next one
        assertTrue(Crm.shows(details, "2026-04-01 09:00"));

        ViewPager pager = details.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        // Page 1 shows 张三's phone and customer status text from the seeded record.
        waitFor(() -> Crm.shows(details, "13900000001") && Crm.shows(details, "意向客户"));
        // two return visits, one order
        assertTrue(Crm.shows(details, "2") && Crm.shows(details, "1"));

        // Page index 2 is the orders tab.
        pager.setCurrentItem(2);
        waitFor(() -> Crm.shows(details, "洗面奶x3") && Crm.shows(details, "已付款"));
    }

    @Test
    public void addsAReturnVisitOnceItsTimeAndResultAreGiven() {
        CustomerDetailsActivity details = openZhang();
        waitFor(() -> Crm.shows(details, "介绍了新品"));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The add-visit control is found by its content description, not by visible text.
        details.getWindow().getDecorView().findViewsWithText(found, "添加回访", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(found.get(0));
        Intent next = shadowOf(details).getNextStartedActivity();
        ReturnVisitActivity visit = Robolectric.buildActivity(ReturnVisitActivity.class, next).setup().get();

        tap(Crm.text(visit.getWindow().getDecorView(), "保存"));
        // Saving with no time picked stops at the first check, the missing follow-up time; the
        // later count of three stored visits shows nothing was sent.
        assertEquals("请选择跟进时间", ShadowToast.getTextOfLatestToast());

        pickDate(Crm.byHint(visit, "请选择跟进时间"));
        type(Crm.byHint(visit, "请输入跟进结果"), "上门拜访，下单意向强");
        pickDate(Crm.byHint(visit, "请选择预约回访时间"));
        tap(Crm.text(visit.getWindow().getDecorView(), "保存"));
        waitFor(visit::isFinishing);

        JsonArray visits = JsonParser.parseString(server.records("crm/feedback", Crm.PHONE)).getAsJsonArray();
        // The two seeded visits plus the new one, which is stored last at index 2.
        assertEquals(3, visits.size());
        JsonObject added = visits.get(2).getAsJsonObject();
        assertEquals(customerId, added.get("customerId").getAsString());
        assertEquals("上门拜访，下单意向强", added.get("result").getAsString());
        assertFalse(added.get("revisitDt").getAsString().isEmpty());
    }

    @Test
    public void aVisitIsEditedAndAnotherDeletedFromTheVisitsTab() {
        CustomerDetailsActivity details = openZhang();
        waitFor(() -> Crm.shows(details, "介绍了新品") && Crm.shows(details, "电话沟通，有意向"));
        // The edit button of the row holding 介绍了新品 opens the editor on that visit, and the result
        // field is then found by its current text.
        tap(visitRow(details, "介绍了新品").findViewById(R.id.edit));
        ReturnVisitActivity edit = Robolectric.buildActivity(ReturnVisitActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        android.widget.TextView result = Crm.text(edit.getWindow().getDecorView(), "介绍了新品");
        // An empty result is refused with a toast before the edited text is accepted.
        type(result, "");
        tap(Crm.text(edit.getWindow().getDecorView(), "确认"));
        assertEquals("请输入跟进结果", ShadowToast.getTextOfLatestToast());
        type(result, "介绍了新品，已试用");
        tap(Crm.text(edit.getWindow().getDecorView(), "确认"));
        waitFor(edit::isFinishing);
        // Waits until the server's stored visits hold the edited result.
        waitFor(() -> server.records("crm/feedback", Crm.PHONE).contains("介绍了新品，已试用"));

        tap(visitRow(details, "电话沟通，有意向").findViewById(R.id.delete));
        // Confirms the delete dialog. The row then leaves the screen, and only the edited visit
        // remains stored.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> !Crm.shows(details, "电话沟通，有意向"));
        JsonArray visits = JsonParser.parseString(server.records("crm/feedback", Crm.PHONE)).getAsJsonArray();
        assertEquals(1, visits.size());
        assertEquals("介绍了新品，已试用", visits.get(0).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void aVisitWithOnePictureShowsOnlyTheFirstPictureSlot() {
        // guards CustomerReturnVisitFragment: the second and third picture slots stayed shown for a one-picture visit
        server.seed("crm/feedback", Crm.PHONE, "[" + visit("2026-03-08 10:00", "送了试用装", "2026-04-08 09:00")
                .replace("\"imageUrls\":[]", "\"imageUrls\":[{\"imageUrl\":\"http://img.example/1.jpg\"}]") + "]");
        CustomerDetailsActivity details = openZhang();
        waitFor(() -> Crm.shows(details, "送了试用装"));
        View row = visitRow(details, "送了试用装");
        // With one image URL, only the row's first picture slot is shown.
        assertTrue(row.findViewById(R.id.image).isShown());
        assertFalse(row.findViewById(R.id.image2).isShown());
        assertFalse(row.findViewById(R.id.image3).isShown());
    }

    /** The row of the visits tab showing the result (the one holding its edit and delete buttons). */
    private static View visitRow(CustomerDetailsActivity details, String result) {
        View v = Crm.text(details.getWindow().getDecorView(), result);
        // Climbs from the result text to the first ancestor that holds an edit button, which is
        // that visit's row, so the row's own edit and delete buttons are used. If the text appears
        // twice, the first matching TextView decides the row.
        while (v.findViewById(R.id.edit) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void theOrdersTabFiltersTheOrdersByStatus() {
        // A second, unpaid order for the same customerId under the name 王五, so the status filter
        // has one row to drop.
        server.seed("crm/order", Crm.PHONE, "[{\"customerId\":\"" + customerId + "\",\"customerName\":\"王五\","
                + "\"orderPrice\":60,\"orderStatus\":1,\"orderStatusText\":\"未付款\",\"createDt\":\"2026-03-07 "
                + "11:00:00\",\"orderProductList\":[]}]");
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        // Tab 1 of the main screen lists all orders.
        tap(main.findViewById(R.id.tab1));
        waitFor(() -> Crm.shows(main, "张三") && Crm.shows(main, "王五"));

        // The 全部状态 control opens a popup of statuses. The tap goes to the clickable ancestor of
        // the 已付款 text, since the text view may not hold the listener itself.
        tap(Crm.text(main.getWindow().getDecorView(), "全部状态"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(Crm.clickable(Crm.text(choices, "已付款")));
        // Filtering to 已付款 leaves only 张三's paid order.
        waitFor(() -> !Crm.shows(main, "王五"));
        assertTrue(Crm.shows(main, "张三"));
        assertTrue(Crm.shows(main, "已付款"));
    }

    /** Taps a date field and confirms the picker it opens. */
    private static void pickDate(View field) {
        // The picker's finish button accepts its preset value, so the field gets whatever time the
        // picker starts at.
        tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.tv_finish));
    }
}
