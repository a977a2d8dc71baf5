/*
 * Drives the seller's order screens against orders seeded through SellerOrders while signed in as
 * the seller. One test opens the delivered list in OrderViewPagerActivity and checks its sum and
 * the top buyer. It also checks that tapping a row starts SellerOrderStatus4 with that order's id.
 * The other test edits the freight on SellerOrderStatus2 through its data binding, then confirms
 * the payment and watches the stored status change. find and clickable locate views by the start
 * of their text and by the nearest ancestor with a click listener.
 */
package com.pritera.android.microbusiness.ui.order.seller;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.binding.AbstractSixPayOrderBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.order.OrderViewPagerActivity;
import com.pritera.android.microbusiness.ui.order.SellerOrderStatus2;
import com.pritera.android.microbusiness.ui.order.SellerOrderStatus4;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller's orders: the lists by state and an order's detail, where the seller changes the freight and confirms
 * the payment.
 */
@RunWith(BackendTestRunner.class)
public class SellerOrdersTest {

    private final BackendServer server = BackendTestRunner.server();
    private SellerOrders orders;

    @Before
    public void seed() throws Exception {
        // Seeds the seller and two members before each test.
        orders = new SellerOrders(server);
    }

    /**
     * Depth-first search for the first TextView whose text starts with the prefix, checking a view
     * before its children and children in index order; null when none matches.
     */
    static TextView find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Climbs from the view, itself included, to the first ancestor with a click listener; some
     * view on that path must have one.
     */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theDeliveredListShowsTheSellersDeliveredOrdersAndOpensTheirDetail() throws Exception {
        orders.order(orders.bobId, SellerOrders.BOB, "Bob", 4, "SO101");
        String delivered = orders.order(orders.catId, SellerOrders.CAT, "Cat", 4, "SO102");
        // The state-3 order is left out of the delivered list, so the sum covers only the two
        // state-4 orders.
        orders.order(orders.bobId, SellerOrders.BOB, "Bob", 3, "SO103");
        Members.signIn(SellerOrders.SAM);

        // as SellFragment's tiles open it: OrderViewPagerActivity.start(context, true, type)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderViewPagerActivity.class);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.OrderListTypeDelivered);
        intent.putExtra("EXTRA_KEY_BOOLEAN", true);
        OrderViewPagerActivity pager = Robolectric.buildActivity(OrderViewPagerActivity.class, intent).setup().get();
        // Searching the decor view finds text anywhere in the window.
        View root = pager.getWindow().getDecorView();
        // newest first: SO102 on top, SO101 below it;
        waitFor(() -> find(root, "订单号：SO102") != null);
        // the list's sum: both delivered orders of 119.7
        assertEquals("239.4", find(root, "239.4").getText().toString());
        // find answers the first match in depth-first order, so the first buyer label found
        // belongs to the top row.
        assertEquals("买家：Cat", find(root, "买家：").getText().toString());

        tap(clickable(find(root, "订单号：SO102")));
        Intent detail = shadowOf(pager).getNextStartedActivity();
        assertEquals(SellerOrderStatus4.class.getName(), detail.getComponent().getClassName());
        // The detail must be started with the id the server gave the SO102 order.
        assertEquals(delivered, detail.getStringExtra("EXTRA_KEY_ORDER_ID"));
    }

    @Test
    public void theSellerChangesTheFreightAndConfirmsThePayment() throws Exception {
        // Two state-2 orders are seeded, and the screen is opened on the first one only.
        String id = orders.order(orders.bobId, SellerOrders.BOB, "Bob", 2, "SO201");
        orders.order(orders.catId, SellerOrders.CAT, "Cat", 2, "SO202");
        Members.signIn(SellerOrders.SAM);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerOrderStatus2.class);
        intent.putExtra("EXTRA_KEY_ORDER_ID", id);
        SellerOrderStatus2 screen = Robolectric.buildActivity(SellerOrderStatus2.class, intent).setup().get();
        // The screen keeps its form binding in a field named binding2, read by reflection.
        AbstractSixPayOrderBinding form = SellerOrders.field(screen, "binding2");
        // The order code showing in the form means the order has loaded.
        waitFor(() -> "SO201".equals(text(form, "orderCodeText")));

        form.edtExpress.setText("12.5");
        form.remarkEdt.setText("顺丰");
        // Tapping discountAmountText2 sends the typed freight and express name to the server.
        tap(form.discountAmountText2);
        waitFor(() -> orders.stored(id).get("freight").getAsDouble() == 12.5);
        JsonObject stored = orders.stored(id);
        // 119.7 plus freight 12.5 gives 132.2, compared within 0.001 because it is a double.
        assertEquals(132.2, stored.get("totalMoney").getAsDouble(), 0.001);
        assertEquals("顺丰", stored.get("express").getAsString());
        waitFor(() -> "总金额：¥132.2".equals(text(form, "totalMoneyText")));

        tap(form.orderCommitButton);
        // Committing must change the stored status from 2 to 3 before the screen finishes.
        waitFor(() -> orders.stored(id).get("statusCode").getAsInt() == 3);
        waitFor(screen::isFinishing);
    }

    /**
     * Text of a TextView field of the binding; the checked exception from SellerOrders.field
     * becomes IllegalStateException, so callers such as the waitFor lambdas need no try block.
     */
    private static String text(Object binding, String field) {
        try {
            return ((TextView) SellerOrders.field(binding, field)).getText().toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
