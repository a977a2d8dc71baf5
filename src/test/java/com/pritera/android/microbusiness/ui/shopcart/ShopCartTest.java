/*
 * Tests of ShopCartActivity against the BackendTestRunner server. Each test starts from the same
 * setup: Shop seeds Bob, Ann and the catalogue, signs Ann in, adds the p3 gift rule, and fills the
 * local cart. The test builds the activity through Robolectric and waits until all three rows are
 * laid out. It then taps row controls and checks four things: the totals text, the lines kept by
 * DataManager's local data, toasts, and the intents the screen starts.
 */
package com.pritera.android.microbusiness.ui.shopcart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.layout;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart: what the product screens put in, counts, checks, deletes, totals, gifts, and checkout.
 */
@RunWith(BackendTestRunner.class)
public class ShopCartTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void openShop() throws Exception {
        // open must run first, because it signs Ann in and stores the ids that later seeds and
        // orders use.
        Shop.open(server);
        Shop.giftRule(server);
        // The cart starts with 2×10 + 4×30 + 1×25.5 = 165.5 over 7 pieces, and the first totals
        // assertion expects exactly that.
        Shop.addToCart("p1", "面膜", 10, 2);
        Shop.addToCart("p3", "乳液", 30, 4);
        Shop.addToCart("p2", "精华", 25.5, 1);
    }

    private static ShopCartActivity openCart() {
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class,
                ShopCartActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // waitFor polls the condition, and each poll lays the screen out again. The RecyclerView
        // only creates row views after measure and layout, and text() only matches visible
        // TextViews.
        waitFor(() -> {
            layout(cart);
            return text(cart, "乳液") != null && text(cart, "精华") != null && text(cart, "面膜") != null;
        });
        return cart;
    }

    private static View row(ShopCartActivity cart, String name) {
        // Only the rows the list has created are searched. A missing row throws an AssertionError
        // naming it, so a test fails there and not later on a null.
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String total(ShopCartActivity cart) {
        // Joins the price and the checked-piece count into one string such as "¥165.5 / 7", so one
        // assertion checks both.
        return ((TextView) cart.findViewById(R.id.totalPrice)).getText() + " / "
                + ((TextView) cart.findViewById(R.id.totalCheckedNumber)).getText();
    }

    /**
     * Reads the kept cart line by product id. It comes back null once the line is deleted.
     */
    private static ShopCartProduct stored(String id) {
        return DataManager.getInstance().getLocalData().getCartProduct(id);
    }

    @Test
    public void countsChecksAndDeletesChangeTheTotalsAndTheKeptCart() {
        ShopCartActivity cart = openCart();
        // This value counts every line, so each line is expected to start checked.
        assertEquals("¥165.5 / 7", total(cart));

        // One more p1 adds 10 and one piece: 165.5 + 10 = 175.5, and 7 + 1 = 8.
        tap(row(cart, "面膜").findViewById(R.id.btnIncrease));
        assertEquals(3, (int) stored("p1").realmGet$amount());
        assertEquals("¥175.5 / 8", total(cart));

        // The list is laid out again so the next row lookup sees its current children.
        layout(cart);
        // Unchecking p2 takes away 25.5 and one piece: 175.5 − 25.5 = 150, and 8 − 1 = 7. With one
        // line unchecked, 全选 must be unchecked too, and so must p2's kept line.
        tap(radio(row(cart, "精华")));
        layout(cart);
        assertEquals("¥150 / 7", total(cart));
        assertFalse(((CheckBox) text(cart, "全选")).isChecked());
        assertFalse(stored("p2").realmGet$checked());

        // Deleting p1 removes its 3 pieces at 10: 150 − 30 = 120, and 7 − 3 = 4, which leaves only
        // p3's four pieces.
        tap(text(row(cart, "面膜"), "删除"));
        layout(cart);
        assertNull(stored("p1"));
        assertNull(text(cart, "面膜"));
        assertEquals("¥120 / 4", total(cart));
    }

    /** The check mark of a row. */
    private static View radio(View view) {
        // A depth-first search that returns the first RadioButton under the view, or null when
        // there is none.
        if (view instanceof android.widget.RadioButton) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = radio(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void checkoutNeedsTheEarnedGiftsAndThenOpensTheOrder() {
        ShopCartActivity cart = openCart();
        // only the last product of the gift group offers the gifts
        assertEquals("买2送1", ((TextView) row(cart, "乳液").findViewById(R.id.item_shopCartFreeDesc_tv))
                .getText().toString());
        // The gift screen is started for a result that never comes back here. Only its intent is
        // checked.
        tap(text(row(cart, "乳液"), "选择"));
        Intent gifts = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(SelectFreeActivity.class.getName(), gifts.getComponent().getClassName());

        // Four pieces of p3 under "buy 2, get 1" earn 4 / 2 × 1 = 2 gifts, so checkout without
        // gifts must ask for 2.
        tap(text(cart, "结算"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请为\"买2送1\"选择2件赠品", ShadowToast.getTextOfLatestToast());

        // Stands in for the gift screen's result by writing a choice straight into local data.
        // Group 7 matches the rule's id, and an amount of 2 meets the requirement.
        RespFreeInfo.FreeBean gift = new RespFreeInfo.FreeBean();
        gift.groupId = 7;
        gift.productId = "g1";
        gift.productName = "小样A";
        gift.checked = true;
        DataManager.getInstance().getLocalData().addOrUpdateFree(gift);
        DataManager.getInstance().getLocalData().updateFreeAmount(gift, 2);
        // Drains the intents started so far, so the wait below only sees what checkout starts.
        while (shadowOf(cart).getNextStartedActivity() != null) {
            // only what checkout starts counts
        }
        tap(text(cart, "结算"));
        // Returns false until an activity starts, then asserts on that one intent.
        waitFor(() -> {
            Intent next = shadowOf(cart).getNextStartedActivity();
            if (next == null) {
                return false;
            }
            assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
            List<ShopCartProduct> ordered = (List<ShopCartProduct>) next.getSerializableExtra("extra_data");
            assertEquals(3, ordered.size());
            return true;
        });
    }

    @Test
    public void aMemberWaitingForApprovalCannotCheckOut() throws Exception {
        // Status 3 replaces the 2 that Shop.open set. Signing in again lets the app read the new
        // status before the cart opens.
        server.user(Shop.BUYER, "{\"activateStatus\":3}");
        Members.signIn(Shop.BUYER);
        ShopCartActivity cart = openCart();
        tap(text(cart, "结算"));
        // There is no waitFor, so the toast must already be shown when the tap returns.
        assertEquals("您正在申请成为经销商...，需上级审核通过才能下单!", ShadowToast.getTextOfLatestToast());
    }
}
