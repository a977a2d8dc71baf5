/*
 * Opens the gift picker for gift group 7 with four p3 bought under the shop's gift rule, then
 * checks how many gifts can be confirmed and what lands in the local store. open builds the screen
 * from a request like the one a cart row sends and waits for the two gift rows and the rule text;
 * row then picks a gift's row by name so its plus and minus buttons can be tapped.
 */
package com.pritera.android.microbusiness.ui.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartFree;
import com.pritera.android.microbusiness.data.model.ReqShopCartFree;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.layout;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the gifts a cart group earns: exactly as many as the rule gives, kept in the local store.
 */
@RunWith(BackendTestRunner.class)
public class SelectFreeTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void openShop() throws Exception {
        Shop.open(server);
        Shop.giftRule(server);
    }

    /** The gift screen for group 7 with 4 pieces of p3 bought, as a cart row opens it. */
    private static SelectFreeActivity open() {
        ReqShopCartFree request = new ReqShopCartFree();
        request.groupId = 7;
        ReqShopCartFree.ProductBean bought = new ReqShopCartFree.ProductBean();
        bought.productId = "p3";
        // Four bought under "买2送1" earns 4 / 2 = 2 gifts, the count that later enables confirming.
        bought.purchaseQuantity = 4;
        request.purchaseProductList.add(bought);
        Intent intent = SelectFreeActivity.newIntent(RuntimeEnvironment.getApplication(), request);
        SelectFreeActivity gifts = Robolectric.buildActivity(SelectFreeActivity.class, intent).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        waitFor(() -> {
            layout(gifts);
            // Two rows and the rule text together mean both the gift list and the rule have
            // loaded.
            return list.getChildCount() == 2 && text(gifts, "买2送1") != null;
        });
        return gifts;
    }

    /**
     * Answers the first laid-out row whose views show the name; only rows the RecyclerView
     * currently holds are searched, and a missing gift fails the test at once.
     */
    private static View row(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no gift " + name);
    }

    @Test
    public void exactlyTheEarnedGiftsCanBeConfirmedAndAreKeptWithTheCart() {
        SelectFreeActivity gifts = open();
        Button confirm = gifts.findViewById(R.id.btnOk);
        assertEquals("（已选择0个）", text(gifts, "（已选择").getText().toString());
        // With nothing chosen the confirm button is off.
        assertFalse(confirm.isEnabled());

        tap(row(gifts, "小样A").findViewById(R.id.btnIncrease));
        tap(row(gifts, "小样B").findViewById(R.id.btnIncrease));
        tap(row(gifts, "小样B").findViewById(R.id.btnIncrease));
        assertEquals("（已选择3个）", text(gifts, "（已选择").getText().toString());
        // Three is above the two earned, so confirm stays off; it turns on only at exactly two.
        assertFalse(confirm.isEnabled());
        tap(row(gifts, "小样B").findViewById(R.id.btnDecrease));
        assertEquals("（已选择2个）", text(gifts, "（已选择").getText().toString());
        // One A and one B make the two earned.
        assertTrue(confirm.isEnabled());

        tap(confirm);
        assertTrue(gifts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());
        // Each chosen gift is kept as its own entry under group 7 with amount 1.
        List<ShopCartFree> kept = DataManager.getInstance().getLocalData().getFreeCartByGroup(7);
        assertEquals(2, kept.size());
        assertEquals(1, (int) kept.get(0).realmGet$amount());
        assertEquals(1, (int) kept.get(1).realmGet$amount());
    }

    @Test
    public void leavingWithoutChoosingAsksFirst() {
        SelectFreeActivity gifts = open();
        // Backing out with nothing chosen shows a dialog instead of leaving.
        gifts.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您的订单需要选择对应的赠品才能成功提交订单!",
                ((TextView) ask.findViewById(R.id.tv_details)).getText().toString());
        assertFalse(gifts.isFinishing());
        // Agreeing in the dialog finishes the screen, and no gift is stored for the group.
        tap(ask.findViewById(R.id.btn_ok));
        assertTrue(gifts.isFinishing());
        assertTrue(DataManager.getInstance().getLocalData().getFreeCartByGroup(7).isEmpty());
    }
}
