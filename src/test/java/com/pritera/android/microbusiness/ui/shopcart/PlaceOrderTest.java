/*
 * Drives ordering from the cart: the order screen loads the buyer's default address and totals,
 * hands the checked products to the confirmation screen, and that screen submits the order to the
 * test backend. @Before opens the shop, seeds one default address and puts p1 twice and p2 once in
 * the cart; openOrder waits until the order screen is ready and drains what it started while
 * loading. closesGiftGroup marks a product handed on to the confirmation screen as the last of
 * gift group 7 with 2 of g1 chosen, so the tests can check the gift is appended to the stored
 * order.
 */
package com.pritera.android.microbusiness.ui.shopcart;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;
import com.pritera.android.microbusiness.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.layout;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Placing an order from the cart: the default address, what it costs, the confirmation and the order the seller
 * gets.
 */
@RunWith(BackendTestRunner.class)
public class PlaceOrderTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void openShop() throws Exception {
        Shop.open(server);
        // isDefault 1 makes this the address the order screen fills in; the third test turns it
        // off.
        server.seed("napi/address", Shop.BUYER, "[{\"contact\":\"张三\",\"phone\":\"13900000001\","
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"海淀区\",\"detail\":\"中关村大街1号\","
                + "\"zipCode\":\"100080\",\"isDefault\":1}]");
        // The cart holds p1 at 10 × 2 and p2 at 25.5 × 1, 45.5 of goods.
        Shop.addToCart("p1", "面膜", 10, 2);
        Shop.addToCart("p2", "精华", 25.5, 1);
    }

    /** The cart's checked products, as the cart screen hands them to the order screen. */
    private static PlaceOrderActivity openOrder() {
        // The cart products are copied into a list the intent can carry.
        List<ShopCartProduct> products = new ArrayList<>(DataManager.getInstance().getLocalData().getCartProducts());
        Intent intent = PlaceOrderActivity.createIntent(RuntimeEnvironment.getApplication(), products);
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        // Address and totals load asynchronously, and Shop.layout is called before each look at
        // the screen.
        waitFor(() -> {
            layout(order);
            return text(order, "应付金额") != null && text(order, "北京市 北京市 海淀区 中关村大街1号") != null
                    && order.binding.placeOrderNext.isEnabled()
                    && order.binding.tvTotalMoney.getText().length() > 0;
        });
        // Empties the queue of started activities, so a later getNextStartedActivity answers only
        // starts caused by the test's own taps and null means none.
        while (shadowOf(order).getNextStartedActivity() != null) {
            // only what the order screen starts from here on counts
        }
        return order;
    }

    /** The product closes gift group 7, whose chosen gift is 2 of g1. */
    private static void closesGiftGroup(ShopCartProduct product) {
        // Group 7 and the last-of-group flag tie the gift chosen below to this product.
        product.realmSet$groupId(7);
        product.realmSet$isCurrentGroupLast(true);
        product.realmSet$enable(true);
        RespFreeInfo.FreeBean gift = new RespFreeInfo.FreeBean();
        gift.groupId = 7;
        gift.productId = "g1";
        // The gift is stored locally under group 7, then its amount is set to 2.
        DataManager.getInstance().getLocalData().addOrUpdateFree(gift);
        DataManager.getInstance().getLocalData().updateFreeAmount(gift, 2);
    }

    @Test
    public void anOrderGoesToTheSellerWithTheDefaultAddressAndEmptiesTheCart() {
        PlaceOrderActivity order = openOrder();
        // 47.5 is the 45.5 of goods plus the ¥2 premium shown beside it.
        assertEquals("47.5", order.binding.tvTotalMoney.getText().toString());
        assertEquals("含溢价¥2", text(order, "含溢价").getText().toString());
        type((EditText) order.findViewById(R.id.edtRemark), "周末送货");
        tap(order.binding.placeOrderNext);

        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(PlaceOrderEnsureActivity.class.getName(), next.getComponent().getClassName());
        // p2 closes gift group 7, whose chosen gift is 2 of g1
        closesGiftGroup(((List<ShopCartProduct>) next.getSerializableExtra("extra_data")).get(1));
        // The confirmation screen is built from the same intent after its product was marked.
        PlaceOrderEnsureActivity ensure = Robolectric.buildActivity(PlaceOrderEnsureActivity.class, next).setup().get();
        waitFor(() -> {
            layout(ensure);
            // The seller's name shows once the confirmation screen has loaded.
            return text(ensure, "卖家：Bob") != null;
        });
        assertTrue(text(ensure, "周末送货") != null);
        // p2's row bound again twice, as scrolling away and back does
        ListView list = ensure.findViewById(R.id.listView);
        list.getAdapter().getView(2, null, list);
        list.getAdapter().getView(2, null, list);
        tap(text(ensure, "提交订单"));

        // the loading dialog shows first; the answer's dialog is an AlertDialog
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // Exactly one order reaches the backend.
        JsonArray orders = JsonParser.parseString(server.records("napi/order", null)).getAsJsonArray();
        assertEquals(1, orders.size());
        JsonObject stored = orders.get(0).getAsJsonObject();
        assertEquals("[\"p1\",\"p2\",\"g1\"]", stored.get("productIds").toString());
        // g1 is appended after the cart rows with its chosen 2, not doubled by the two extra
        // bindings of p2's row.
        assertEquals("[2,1,2]", stored.get("productAmount").toString());
        assertEquals("海淀区", stored.getAsJsonObject("address").get("area").getAsString());
        assertEquals("周末送货", stored.get("remark").getAsString());
        // The stored pay amount is the screen's total, premium included.
        assertEquals(47.5, stored.get("paymoney").getAsDouble(), 0.001);
        assertEquals(2, stored.get("statusCode").getAsInt());
        // A successful submit leaves the local cart empty.
        assertTrue(DataManager.getInstance().getLocalData().getCartProducts().isEmpty());

        android.support.v7.app.AlertDialog done = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("下单成功", ((android.widget.TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Confirming the success dialog returns to the main screen.
        tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(ensure).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFreightWayWithSignsIsRefusedWithTheCodesMessage() {
        PlaceOrderActivity order = openOrder();
        // The freight way mixes Chinese letters with "!", outside the digits, English and Chinese
        // the message allows.
        type((EditText) order.findViewById(R.id.edtExpress), "顺丰!");
        tap(order.binding.placeOrderNext);
        assertEquals("货运方式只能输入数字、英文或中文", ShadowToast.getTextOfLatestToast());
        // Because openOrder drained the queue, null here means the refused tap started nothing.
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void withoutADefaultAddressTheBuyerPicksOne() {
        // Reads the id the backend gave the seeded address, so the reseed targets that same
        // record.
        String kept = JsonParser.parseString(server.records("napi/address", Shop.BUYER)).getAsJsonArray().get(0)
                .getAsJsonObject().get("addressId").getAsString();
        server.seed("napi/address", Shop.BUYER, "[{\"addressId\":\"" + kept + "\",\"isDefault\":0}]");
        List<ShopCartProduct> products = new ArrayList<>(DataManager.getInstance().getLocalData().getCartProducts());
        // openOrder is not used, since it waits for an address and an enabled button, and neither
        // comes here.
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class,
                PlaceOrderActivity.createIntent(RuntimeEnvironment.getApplication(), products)).setup().get();
        waitFor(() -> {
            layout(order);
            return text(order, "请添加收货地址") != null;
        });
        // With no address the next button stays disabled.
        assertTrue(!order.binding.placeOrderNext.isEnabled());

        tap(order.findViewById(R.id.imgChooseReceivedAddress));
        // The address picker is started for a result, marked by the CHOOSE_ADDRESS extra.
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals("CHOOSE_ADDRESS", choose.getStringExtra("CHOOSE_ADDRESS"));
        com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress picked =
                new com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress();
        picked.address = new com.pritera.android.microbusiness.data.model.Address();
        picked.address.contact = "李四";
        picked.address.province = "上海市";
        picked.address.city = "上海市";
        picked.address.area = "徐汇区";
        picked.address.detail = "漕溪北路2号";
        // Hands back a picked address as the picker's result; the screen shows its contact and
        // enables ordering.
        shadowOf(order).receiveResult(choose, android.app.Activity.RESULT_OK, new Intent().putExtra("ADDRESS", picked));
        waitFor(() -> {
            layout(order);
            return text(order, "李四") != null;
        });
        assertTrue(order.binding.placeOrderNext.isEnabled());
        assertTrue(text(order, "请添加收货地址") == null);
    }

    @Test
    public void theGiftsOfAGroupWhoseRowWasNeverShownGoInTheOrder() {
        // Adds m1 to m12 at price 1 once each, building their JSON list at the same time, so with
        // p1 and p2 the order has 14 rows.
        StringBuilder more = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            more.append(i == 1 ? "[" : ",").append("{\"id\":\"m").append(i).append("\",\"price\":1}");
            Shop.addToCart("m" + i, "面膜" + i, 1, 1);
        }
        server.seed("napi/product", null, more.append("]").toString());
        PlaceOrderActivity order = openOrder();
        tap(order.binding.placeOrderNext);
        Intent next = shadowOf(order).getNextStartedActivity();
        // the last of the 14 rows closes gift group 7
        List<ShopCartProduct> products = (List<ShopCartProduct>) next.getSerializableExtra("extra_data");
        closesGiftGroup(products.get(products.size() - 1));
        // The confirmation screen is neither laid out nor scrolled before submitting, so the gift
        // has to reach the order without the last row being bound.
        PlaceOrderEnsureActivity ensure = Robolectric.buildActivity(PlaceOrderEnsureActivity.class, next).setup().get();
        tap(text(ensure, "提交订单"));

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        JsonObject stored = JsonParser.parseString(server.records("napi/order", null)).getAsJsonArray().get(0)
                .getAsJsonObject();
        JsonArray ids = stored.getAsJsonArray("productIds");
        // g1 is still the last id and keeps its chosen amount of 2.
        assertEquals("\"g1\"", ids.get(ids.size() - 1).toString());
        assertEquals("2", stored.getAsJsonArray("productAmount").get(ids.size() - 1).toString());
    }
}
