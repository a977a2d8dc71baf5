/*
 * Tests the CRM screens under Robolectric. seed() signs a CRM user in through Crm.signIn and
 * stores two customers. Each test opens CustomerMainActivity through openCustomers, follows the
 * intent that a tap starts into the next activity, and checks what that screen shows or what the
 * server recorded. The Crm helpers find views by text, hint or partial text; described and count
 * are local helpers for content descriptions and for counting visible labels.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Intent;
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
import org.robolectric.annotation.Config;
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
 * Job 1: the CRM screen the Me tab opens: its customer list, adding a customer, the customer search and the CRM
 * messages.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerListTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        Crm.signIn(server);
        // Two customers with different creation times. The search tests rely on both being listed
        // before a keyword narrows them.
        server.seed("crm/customer", Crm.PHONE, "[" + Crm.customer("张三", "13900000001", "1", "2026-01-02 10:00:00")
                + "," + Crm.customer("李四", "13900000002", "2", "2026-02-03 10:00:00") + "]");
    }

    /**
     * Opens the main CRM screen, switches to the customer tab and waits until both seeded
     * customers show, so every caller starts from a loaded list.
     */
    private CustomerMainActivity openCustomers() {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab2));
        waitFor(() -> Crm.shows(main, "张三") && Crm.shows(main, "李四"));
        return main;
    }

    /**
     * Returns the first view whose content description matches. found.get(0) throws
     * IndexOutOfBoundsException when nothing matches, which fails the test at once.
     */
    private static View described(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void addsACustomerFromTheListAndListsIt() {
        CustomerMainActivity main = openCustomers();
        assertTrue(Crm.shows(main, "13900000002"));

        tap(described(main.getWindow().getDecorView(), "添加客户"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddCustomerActivity.class.getName(), next.getComponent().getClassName());
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class, next).setup().get();
        // Saving an empty form is refused with a toast asking for the name.
        tap(Crm.text(add.getWindow().getDecorView(), "保存"));
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());

        type(Crm.byHint(add, "请输入客户姓名"), "王五");
        type(Crm.byHint(add, "请输入手机号码"), "13900000003");
        tap(Crm.text(add.getWindow().getDecorView(), "保存"));
        waitFor(add::isFinishing);
        // These are the server's customer records for this user: the two seeded ones plus the new
        // one, stored third.
        JsonArray customers = JsonParser.parseString(server.records("crm/customer", Crm.PHONE)).getAsJsonArray();
        assertEquals(3, customers.size());
        JsonObject added = customers.get(2).getAsJsonObject();
        assertEquals("王五", added.get("name").getAsString());
        assertEquals("13900000003", added.get("phone").getAsString());

        // A fresh main screen fetches the list again and shows the new customer.
        CustomerMainActivity again = openCustomers();
        waitFor(() -> Crm.shows(again, "王五"));
    }

    @Test
    public void theSearchFindsCustomersByName() {
        CustomerMainActivity main = openCustomers();
        tap(main.findViewById(R.id.imgSerach));
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchCustomerActivity search = Robolectric.buildActivity(SearchCustomerActivity.class, next).setup().get();
        // it first lists every customer, then the ones matching the keyword
        waitFor(() -> Crm.shows(search, "张三") && Crm.shows(search, "李四"));
        // An empty keyword is refused with a toast.
        tap(search.findViewById(R.id.tvSearch));
        assertEquals("请输入客户姓名或手机号", ShadowToast.getTextOfLatestToast());
        type(search.findViewById(R.id.etSearch), "李");
        tap(search.findViewById(R.id.tvSearch));
        waitFor(() -> !Crm.shows(search, "张三"));
        assertTrue(Crm.shows(search, "李四"));
    }

    @Test
    public void theSearchListsItsNextPageAtTheListEnd() {
        CustomerMainActivity main = openCustomers();
        StringBuilder more = new StringBuilder();
        // Eleven customers, 王B to 王L ('A' + 1 to 'A' + 11), with distinct phones and creation days
        // 11 to 21 of the same month. So 王L is the newest and 王B the oldest.
        for (int i = 1; i <= 11; i++) {
            more.append(i == 1 ? "[" : ",").append(Crm.customer("王" + (char) ('A' + i), "137000010" + (10 + i), "1",
                    "2026-03-" + (10 + i) + " 10:00:00"));
        }
        server.seed("crm/customer", Crm.PHONE, more + "]");
        tap(main.findViewById(R.id.imgSerach));
        SearchCustomerActivity search = Robolectric.buildActivity(SearchCustomerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> Crm.shows(search, "王L") && Crm.shows(search, "张三"));
        type(search.findViewById(R.id.etSearch), "王");
        tap(search.findViewById(R.id.tvSearch));
        // ten to a page, newest first: the oldest is on the second
        waitFor(() -> Crm.shows(search, "王L") && !Crm.shows(search, "张三"));
        // With ten to a page and newest first, 王B is the eleventh match. It stays off the first
        // page until onLoadMore.
        assertFalse(Crm.shows(search, "王B"));
        search.onLoadMore();
        waitFor(() -> Crm.shows(search, "王B"));
    }

    @Test
    public void messagesAreListedAndMarkedReadWhenOpened() {
        // status 0 is the unread message and status 1 the read one.
        server.seed("crm/message", Crm.PHONE, "[{\"title\":\"回访提醒\",\"content\":\"明天回访张三\",\"status\":0,"
                + "\"createDt\":\"2026-03-01 09:00:00\"},{\"title\":\"系统通知\",\"content\":\"新功能上线\","
                + "\"status\":1,\"createDt\":\"2026-02-01 09:00:00\"}]");
        CustomerMainActivity main = openCustomers();
        tap(main.findViewById(R.id.imgMsg));
        Intent next = shadowOf(main).getNextStartedActivity();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        waitFor(() -> Crm.shows(news, "回访提醒") && Crm.shows(news, "系统通知"));
        // only the unread message is marked
        assertEquals(1, count(news.getWindow().getDecorView(), "未读"));

        tap(Crm.clickable(Crm.text(news.getWindow().getDecorView(), "回访提醒")));
        Intent details = shadowOf(news).getNextStartedActivity();
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class, details).setup().get();
        // Opening the detail shows the message content. The server record then no longer holds
        // status 0, meaning the message was marked read.
        waitFor(() -> Crm.containing(detail.getWindow().getDecorView(), "明天回访张三") != null);
        waitFor(() -> !server.records("crm/message", Crm.PHONE).contains("\"status\":0"));
    }

    /**
     * Counts shown TextViews whose whole text equals the given text, recursing into every child of
     * each ViewGroup. Hidden views and partial matches are not counted.
     */
    private static int count(View view, String text) {
        int n = view instanceof android.widget.TextView && view.isShown()
                && ((android.widget.TextView) view).getText().toString().equals(text) ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                n += count(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }
}
