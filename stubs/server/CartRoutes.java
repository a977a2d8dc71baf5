/*
 * Part of the stand-in for the app's servers (see BackendServer): the cart. The app keeps the cart on the device
 * and asks product/refreshShoppingCart for today's prices, which come from the shared product records
 * ("napi/product", loaded); products no longer there are left out.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CartRoutes {

    static final String PRODUCTS = "napi/product";

    void register(BackendServer s) {
        s.on("napi", "POST", "product/refreshShoppingCart", call -> {
            JsonArray ids = new JsonArray();
            JsonArray prices = new JsonArray();
            for (String id : call.list("productIds")) {
                JsonObject product = call.store.get(Store.SHARED, PRODUCTS, id);
                if (product != null) {
                    ids.add(id);
                    prices.add(product.has("price") ? product.get("price").getAsDouble() : 0);
                }
            }
            JsonObject result = new JsonObject();
            result.add("productIds", ids);
            result.add("prices", prices);
            result.add("giftRuleList", new JsonArray());
            result.add("otherProductList", new JsonArray());
            result.add("giftIdList", new JsonArray());
            return result;
        });
    }
}
