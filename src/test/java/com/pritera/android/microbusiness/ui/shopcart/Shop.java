package com.pritera.android.microbusiness.ui.shopcart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.ui.sell.Members;

import server.BackendServer;

/**
 * The shop of the cart and buying tests: a seller (Bob) and its buyer (Ann, signed in), the catalogue, and the screens' texts.
 */
public final class Shop {

    /**
     * Phones of the members, also used as their logins in Members.signIn.
     */
    public static final String BUYER = "13800000001";
    public static final String SELLER = "13800000002";

    /** The members' ids on the server (set by {@link #open}). */
    public static String buyerId;
    /**
     * Static, so each open overwrites both ids for the test that follows.
     */
    public static String sellerId;

    private Shop() {
    }

    /** Bob sells to Ann (an active dealer); three products (p3 earns gifts, see {@link #giftRule}); Ann is signed in. */
    public static void open(BackendServer server) throws Exception {
        sellerId = Members.add(server, SELLER, "Bob", null);
        // Ann's parent is Bob, which makes Bob her seller.
        buyerId = Members.add(server, BUYER, "Ann", SELLER);
        // a dealer whose membership is active may order
        server.user(BUYER, "{\"activateStatus\":2}");
        server.seed("napi/product", null, "["
                + "{\"id\":\"p1\",\"name\":\"面膜\",\"price\":10},"
                + "{\"id\":\"p2\",\"name\":\"精华\",\"price\":25.5,\"premium\":2},"
                + "{\"id\":\"p3\",\"name\":\"乳液\",\"price\":30},"
                + "{\"id\":\"g1\",\"name\":\"小样A\",\"price\":0},"
                + "{\"id\":\"g2\",\"name\":\"小样B\",\"price\":0}]");
        Members.signIn(BUYER);
    }

    /** Every 2 pieces of p3 earn one gift, g1 or g2 (group 7). */
    public static void giftRule(BackendServer server) {
        // Gift group 7. Its id matches the groupId the order tests give the products.
        server.seed("napi/gift", null, "[{\"id\":\"7\",\"desc\":\"买2送1\",\"productIds\":[\"p3\"],"
                + "\"buyNum\":2,\"giftNum\":1,\"giftIds\":[\"g1\",\"g2\"]}]");
    }

    /**
     * An order of Ann's from Bob as order/add stores it, in a state (Order.OrderType's values), of pieces of p1
     * (10 each) and p2 (25.5 each); answers its id.
     */
    public static String order(BackendServer server, int state, int p1, int p2, String extra) {
        // Every money field gets the same total and freight is 0. For example, p1 = 2 and p2 = 1
        // give 20 + 25.5 = 45.5.
        double total = p1 * 10 + p2 * 25.5;
        String json = server.seed("napi/order", null, "[{\"statusCode\":" + state + ",\"isPay\":0,"
                + "\"buyerId\":\"" + buyerId + "\",\"sellerId\":\"" + sellerId + "\",\"buyerPhone\":\"" + BUYER
                + "\",\"productIds\":[\"p1\",\"p2\"],\"productAmount\":[" + p1 + "," + p2 + "],"
                + "\"products\":[{\"id\":\"p1\",\"name\":\"面膜\",\"price\":10,\"amount\":" + p1 + "},"
                + "{\"id\":\"p2\",\"name\":\"精华\",\"price\":25.5,\"amount\":" + p2 + "}],"
                + "\"orderPrice\":" + total + ",\"totalMoney\":" + total + ",\"paymoney\":" + total
                + ",\"needPayMoney\":" + total + ",\"freight\":0,\"payimages\":[],"
                + "\"createTime\":\"2026-12-01 10:00:00\",\"createDt\":\"2026-12-01 10:00:00\","
                + "\"address\":{\"contact\":\"张三\",\"phone\":\"13900000001\",\"province\":\"北京市\","
                + "\"city\":\"北京市\",\"area\":\"海淀区\",\"detail\":\"中关村大街1号\"}"
                + (extra == null ? "" : "," + extra) + "}]");
        // The server assigns the id when the order is seeded.
        String id = com.google.gson.JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject()
                .get("id").getAsString();
        // The code "SO" + id can only be added once the id is known, so a second seed with the
        // same id adds it to the stored order.
        server.seed("napi/order", null, "[{\"id\":\"" + id + "\",\"code\":\"SO" + id + "\"}]");
        return id;
    }

    /** Puts a product into the local cart the way the product screens do (once per piece). */
    public static void addToCart(String id, String name, double price, int pieces) {
        Product product = new Product(id);
        product.name = name;
        product.price = price;
        // The cart counts pieces by repeated adds, so a product is added once per piece.
        for (int i = 0; i < pieces; i++) {
            DataManager.getInstance().getLocalData().addToCart(product);
        }
    }

    /** The first TextView under the view whose text starts with prefix, or null. */
    public static TextView text(View view, String prefix) {
        // Matches on a prefix. Only the view's own visibility is checked, not its ancestors'.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity screen, String prefix) {
        return text(screen.getWindow().getDecorView(), prefix);
    }

    /** Lays the screen out as a phone would, so lists create their rows. */
    public static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // An exact 1080 × 6000 size, tall enough for long lists to create many rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }
}
