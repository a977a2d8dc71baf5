/*
 * Tests the dealer screens under Robolectric. team() creates Me with Ann, Bob and Cid beneath it
 * and Dan outside, seeds three orders from Ann and Bob to Me, and signs Me in. The tests open
 * ChildUserActivity, SearchChildUserActivity, ParentUserActivity and OrderReportActivity and
 * follow started intents with Team.next. They check which names, orders and totals each screen
 * shows.
 */
package com.pritera.android.microbusiness.ui.me.team;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserActivity;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserDetailActivity;
import com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity;
import com.pritera.android.microbusiness.ui.me.mydealer.ParentUserActivity;
import com.pritera.android.microbusiness.ui.me.mydealer.SearchChildUserActivity;
import com.pritera.android.microbusiness.binding.SearchEditBaseBinding;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.sell.Members;
import com.pritera.android.microbusiness.util.DateTimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.me.team.Team.described;
import static com.pritera.android.microbusiness.ui.me.team.Team.next;
import static com.pritera.android.microbusiness.ui.me.team.Team.order;
import static com.pritera.android.microbusiness.ui.me.team.Team.shown;
import static com.pritera.android.microbusiness.ui.me.team.Team.tapRow;
import static com.pritera.android.microbusiness.ui.me.team.Team.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The member's dealers (the members it sells to): the tabs of dealers who have ordered and dealers still to be
 * activated, a dealer's detail and its sales bill.
 */
@RunWith(BackendTestRunner.class)
public class DealerTest {

    private static final String ME = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void team() throws Exception {
        // The last argument of Members.add is the superior's phone. Ann, Bob and Cid are under Me,
        // and Dan has none.
        String me = Members.add(server, ME, "Me", null);
        String ann = Members.add(server, "13800000002", "Ann", ME);
        String bob = Members.add(server, "13800000003", "Bob", ME);
        Members.add(server, "13800000004", "Cid", ME);
        Members.add(server, "13800000005", "Dan", null);
        // Ann orders SO1 for 120 and SO2 for 80, and Bob orders SO3 for 50. Cid has no orders.
        server.seed("napi/order", null, "[" + order(ann, me, "SO1", 120, 1) + "," + order(ann, me, "SO2", 80, 0)
                + "," + order(bob, me, "SO3", 50, 1) + "]");
        Members.signIn(ME);
    }

    @Test
    public void dealersAreListedByTabAndADealersBillShowsItsOrders() {
        ChildUserActivity screen = Robolectric.buildActivity(ChildUserActivity.class,
                ChildUserActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = screen.findViewById(R.id.childUserPager);
        // The pager's first page is the ordered tab. Ann and Bob have orders; Cid has none, and
        // Dan is not Me's dealer.
        View ordered = pager.getChildAt(0);
        shown(ordered, "Bob");
        assertNull(withText(ordered, "Cid"));
        assertNull(withText(ordered, "Dan"));
        tapRow(shown(ordered, "Ann"));

        ChildUserDetailActivity detail = next(screen, ChildUserDetailActivity.class);
        shown(detail, "手机：13800000002");
        tap(shown(detail, "销售对账单"));

        OrderReportActivity bill = next(detail, OrderReportActivity.class);
        // Ann's bill lists SO1 and SO2 but not Bob's SO3. ¥200 is 120 + 80, and ¥120 matches SO1's
        // amount.
        shown(bill, "订单号：SO1");
        shown(bill, "订单号：SO2");
        assertNull(withText(bill, "订单号：SO3"));
        shown(bill, "¥200");
        shown(bill, "¥120");

        // the bill shows the same dealer's orders once the screen is recreated (a turn of the phone)
        bill = Robolectric.buildActivity(OrderReportActivity.class, bill.getIntent()).setup(new Bundle()).get();
        shown(bill, "订单号：SO1");
    }

    @Test
    public void aBillWhoseEndIsBeforeItsStartIsRefused() {
        OrderReportActivity bill = Robolectric.buildActivity(OrderReportActivity.class,
                OrderReportActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        tap(shown(bill, bill.formatEndDate()));
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(bill.startYear - 1, 0, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The search then fails the date check and shows a toast.
        tap(described(bill, "搜索"));
        assertEquals("选择的时间必须大于当前时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchLooksInTheTabItIsOpenedFrom() {
        ChildUserActivity screen = Robolectric.buildActivity(ChildUserActivity.class,
                ChildUserActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Tab 1 holds the dealers still to be activated. The search opened from it looks only
        // among those.
        tabs.getTabAt(1).select();
        tapRow(shown(screen, "搜索经销商"));

        SearchChildUserActivity search = next(screen, SearchChildUserActivity.class);
        SearchEditBaseBinding binding = Screens.bindingOf(search);
        // Cid has no orders and is found. Ann has ordered, so in this tab the search reports
        // nothing for her.
        type(binding.searchEditInclude.keywordInput, "Cid");
        tap(binding.searchEditInclude.searchButton);
        shown(binding.recyclerView, "Cid");
        type(binding.searchEditInclude.keywordInput, "Ann");
        tap(binding.searchEditInclude.searchButton);
        shown(search, "暂时没有找到[Ann]相关经销商");
    }

    @Test
    public void theSuperiorsContactAndTheMembersOwnPurchasesAreShown() throws Exception {
        // Ann signs in, so Me is her superior and her own purchases are SO1 and SO2.
        Members.signIn("13800000002");
        ParentUserActivity superior = Robolectric.buildActivity(ParentUserActivity.class,
                ParentUserActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown(superior, "手机：" + ME);
        tap(shown(superior, "进货对账单"));

        OrderReportActivity bill = next(superior, OrderReportActivity.class);
        shown(bill, "订单号：SO1");
        // ¥200 is Ann's 120 + 80. Bob's SO3 is not hers.
        shown(bill, "¥200");
        assertNull(withText(bill, "订单号：SO3"));
    }
}
