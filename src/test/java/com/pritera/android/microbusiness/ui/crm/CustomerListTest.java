package com.pritera.android.microbusiness.ui.crm;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the customer list of the CRM screen (from the Me tab), its search and messages.
 */
@RunWith(BackendTestRunner.class)
public class CustomerListTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        Crm.signIn(server);
        server.seed("crm/customer", Crm.PHONE, "[" + Crm.customer("张三", "13900000001", "1", "2026-01-02 10:00:00")
                + "," + Crm.customer("李四", "13900000002", "2", "2026-02-03 10:00:00") + "]");
    }

    @Test
    public void theCustomerTabListsTheMembersCustomers() {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab2));
        waitFor(() -> Crm.shows(main, "张三") && Crm.shows(main, "李四"));
        assertTrue(Crm.shows(main, "13900000002"));
    }
}
