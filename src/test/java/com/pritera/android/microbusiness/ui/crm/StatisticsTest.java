/*
 * Robolectric tests that drive the CRM statistics screens against a BackendServer seeded before
 * each test. seed() signs in, loads two customers and three orders over two products, and keeps
 * the server-assigned customer ids to link the orders. Each test builds CustomerMainActivity and
 * waits for the figures to render. It then taps a tile and builds the activity from the intent the
 * shadow recorded. Every expected number is derived from the seeded orders and from today's date.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the statistics page of the CRM screen (the month's figures against the month before, the month's orders)
 * and the analyses it opens, all computed by the server from the member's customers and orders.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StatisticsTest {

    /**
     * The backend comes from the test runner; every seed call and every screen in these tests
     * talks to this server.
     */
    private final BackendServer server = BackendTestRunner.server();
    /**
     * Uses the default time zone and formats as yyyy-MM-dd; the seeded creation times and order
     * dates are built on this day, so the expected figures assume the run does not cross midnight.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void seed() {
        // Sign-in comes before the seeds, which are stored under Crm.PHONE.
        Crm.signIn(server);
        // Calendar.add clamps the day of month, so the date always falls in the previous month; a
        // 31st whose previous month is shorter lands on that month's last day.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        String before = new SimpleDateFormat("yyyy-MM-dd").format(lastMonth.getTime());
        // The customer list goes in as one JSON array, and the server's answer is read back as an
        // array; 李四 gets 浙江省 in place of 广东省, so the two customers sit in different provinces.
        JsonArray customers = JsonParser.parseString(server.seed("crm/customer", Crm.PHONE, "["
                + Crm.customer("张三", "13900000001", "1", today + " 08:00:00") + ","
                + Crm.customer("李四", "13900000002", "2", before + " 08:00:00").replace("广东省", "浙江省") + "]"))
                .getAsJsonArray();
        // The code reads the answer by position: index 0 is taken as 张三 and index 1 as 李四, so the
        // answer must keep the seeded order.
        String zhang = customers.get(0).getAsJsonObject().get("customerId").getAsString();
        String li = customers.get(1).getAsJsonObject().get("customerId").getAsString();
        // Products are seeded with no phone: 501 costs 50 and 502 costs 125.
        server.seed("napi/product", null, "[{\"id\":\"501\",\"name\":\"洗面奶\",\"price\":50},"
                + "{\"id\":\"502\",\"name\":\"面霜\",\"price\":125}]");
        // This month: 100 (paid) for 张三 and 250 (unpaid) for 李四, 350 in two orders; last month:
        // 200 for 李四, so (350 − 200) / 200 gives the +75% checked below.
        server.seed("crm/order", Crm.PHONE, "[" + order(zhang, "张三", 100, 2, "501", 2, today)
                + "," + order(li, "李四", 250, 1, "502", 2, today)
                + "," + order(li, "李四", 200, 2, "501", 4, before) + "]");
    }

    /**
     * Builds one order's JSON with a single product line whose totalPrice equals the order price;
     * status 1 is labelled 未付款 and any other status 已付款, and any product id other than 501 is
     * named 面霜.
     */
    private static String order(String customerId, String name, double price, int status, String productId,
                                int quantity, String day) {
        return "{\"customerId\":\"" + customerId + "\",\"customerName\":\"" + name + "\",\"orderPrice\":" + price
                + ",\"orderStatus\":" + status + ",\"orderStatusText\":\"" + (status == 1 ? "未付款" : "已付款")
                + "\",\"createDt\":\"" + day + " 09:00:00\",\"orderProductList\":[{\"productId\":\"" + productId
                + "\",\"productName\":\"" + ("501".equals(productId) ? "洗面奶" : "面霜") + "\",\"quantity\":"
                + quantity + ",\"totalPrice\":" + price + "}]}";
    }

    @Test
    public void theMonthsFiguresAndOrdersOpenTheSalesOverview() {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        // this month: 100 + 250 in two orders, last month 200: +75%
        waitFor(() -> Crm.shows(main, "350") && Crm.shows(main, "75.0%"));
        // "2" is the count of this month's orders.
        assertTrue(Crm.shows(main, "2"));
        waitFor(() -> Crm.shows(main, "张三") && Crm.shows(main, "李四"));

        // Taps the nearest clickable view that holds the 成交订单数 label, then reads the intent the
        // shadow recorded for the activity it started.
        tap(Crm.clickable(Crm.containing(main.getWindow().getDecorView(), "成交订单数")));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SellProfileActivity.class.getName(), next.getComponent().getClassName());
        // Building with the recorded intent gives the new screen the same extras the app passed.
        SellProfileActivity sell = Robolectric.buildActivity(SellProfileActivity.class, next).setup().get();
        // today: two orders for 350, one of them paid (100)
        waitFor(() -> Crm.shows(sell, "350") && Crm.shows(sell, "100") && Crm.shows(sell, "50.0%"));
    }

    @Test
    public void theMonthChoicesSwitchTheFiguresToTheWholeYear() {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: March is 2, so the label reads "3月".
        String month = (now.get(Calendar.MONTH) + 1) + "月";
        waitFor(() -> Crm.shows(main, "350") && Crm.shows(main, month + "成交总额"));

        // The month chooser shows the current year and month as yyyy.MM; tapping it opens a popup
        // of choices.
        tap(Crm.text(main.getWindow().getDecorView(), new SimpleDateFormat("yyyy.MM").format(now.getTime())));
        // The popup shows up only after the tap has been handled, so wait until the shadow
        // application records one before reading its content.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(Crm.clickable(Crm.text(choices, "全部")));
        // this year's orders: today's two, and last month's one unless it was in the year before
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // In January the previous month belongs to last year, so only today's 350 counts; in any
        // other month last month's 200 adds up to 550.
        String total = lastMonth.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "550" : "350";
        waitFor(() -> Crm.shows(main, now.get(Calendar.YEAR) + "年成交总额") && Crm.shows(main, total));
    }

    @Test
    public void theAnalysesRankCustomersAndProductsAndGroupCustomersByPlace() {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        waitFor(() -> Crm.shows(main, "350"));

        // The 新增客户数 tile opens CustomerAnalysisActivity; each getNextStartedActivity call takes
        // the next recorded intent off the shadow's queue.
        tap(Crm.clickable(Crm.containing(main.getWindow().getDecorView(), "新增客户数")));
        CustomerAnalysisActivity customers = Robolectric.buildActivity(CustomerAnalysisActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // today's buyers ranked by amount: 李四 (250) before 张三 (100)
        waitFor(() -> Crm.shows(customers, "李四") && Crm.shows(customers, "张三"));
        // The rows of llTop5 are in rank order, so child 0 must be 李四 (250) and child 1 张三 (100).
        android.view.ViewGroup top5 = customers.findViewById(R.id.llTop5);
        assertTrue(Crm.text(top5.getChildAt(0), "李四") != null);
        assertTrue(Crm.text(top5.getChildAt(1), "张三") != null);

        // The 成交总额 tile on the main screen opens ProductsAnalysisActivity.
        tap(Crm.clickable(Crm.containing(main.getWindow().getDecorView(), "成交总额")));
        ProductsAnalysisActivity products = Robolectric.buildActivity(ProductsAnalysisActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // ranked by pieces sold: 洗面奶 (2) before 面霜 (2 ... 2)
        waitFor(() -> Crm.shows(products, "洗面奶") && Crm.shows(products, "面霜"));

        // The 联系跟进次数 tile opens CustomerProfileActivity.
        tap(Crm.clickable(Crm.containing(main.getWindow().getDecorView(), "联系跟进次数")));
        CustomerProfileActivity profile = Robolectric.buildActivity(CustomerProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // customers added today: only 张三, of 广东省
        waitFor(() -> Crm.shows(profile, "广东省"));
        // Checked right after 广东省 appears: 李四 of 浙江省 was added last month, so it falls outside
        // today's range.
        assertFalse(Crm.shows(profile, "浙江省"));
    }

    @Test
    public void theProvincePickerStartsAtTheFirstProvinceOfNewFigures() {
        // guards CustomerProfileActivity: the picker kept the index picked in an earlier, longer province list
        Calendar days = Calendar.getInstance();
        // Three days back is inside the last 7 days but never today, so 王五 appears only in the 近7天
        // range.
        days.add(Calendar.DAY_OF_MONTH, -3);
        // Adds 王五 of 浙江省 to the customers seeded before the test; the 7-day list then has two
        // provinces and today's list has one.
        server.seed("crm/customer", Crm.PHONE, "[" + Crm.customer("王五", "13900000003", "1",
                new SimpleDateFormat("yyyy-MM-dd").format(days.getTime()) + " 08:00:00").replace("广东省", "浙江省") + "]");
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        waitFor(() -> Crm.shows(main, "350"));
        tap(Crm.clickable(Crm.containing(main.getWindow().getDecorView(), "联系跟进次数")));
        CustomerProfileActivity profile = Robolectric.buildActivity(CustomerProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView province = profile.findViewById(R.id.tvProvince);
        waitFor(() -> Crm.shows(profile, "广东省"));
        // Switching to 近7天 loads the longer list, 广东省 then 浙江省, so index 1 picks 浙江省.
        tap(Crm.clickable(Crm.text(profile.getWindow().getDecorView(), "近7天")));
        waitFor(() -> Crm.shows(profile, "浙江省"));
        pickProvince(profile, 1);
        assertEquals("浙江省", province.getText().toString());

        // back to today's one province: confirming without scrolling shows it
        tap(Crm.clickable(Crm.text(profile.getWindow().getDecorView(), "今天")));
        waitFor(() -> !Crm.shows(profile, "浙江省"));
        pickProvince(profile, 0);
        assertEquals("广东省", province.getText().toString());
    }

    /** Opens the province picker, scrolls it to the index (none for 0) and confirms. */
    private static void pickProvince(CustomerProfileActivity profile, int index) {
        // Tapping the province field opens a dialog that holds a NumberPicker.
        tap(Crm.clickable(profile.findViewById(R.id.tvProvince)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker picker = sheet.findViewById(R.id.picker);
        if (index > 0) {
            // NumberPicker.setValue does not notify the listener, so the listener is called by
            // hand with the old value 0 and the new index.
            picker.setValue(index);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, index);
        }
        // The view with id cancel is the one this helper taps to confirm the choice.
        tap(sheet.findViewById(R.id.cancel));
    }
}
