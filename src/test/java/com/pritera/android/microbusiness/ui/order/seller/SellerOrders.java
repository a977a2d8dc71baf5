/*
 * Seeds the server for the seller tests. The constructor adds one seller and two members whose
 * Members.add calls name the seller's phone. order stores one fixed order per call, sold by that
 * seller, and answers the id the server gave it. stored reads an order back by id. field reads a
 * field of a screen or binding by reflection, searching up the class chain.
 */
package com.pritera.android.microbusiness.ui.order.seller;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.ui.sell.Members;

import java.lang.reflect.Field;

import server.BackendServer;

/**
 * Orders of the backend replacement for the seller tests: Sam sells to Bob and Cat.
 */
final class SellerOrders {

    /**
     * Phone numbers the members are added and signed in with; SAM is also passed to Members.add
     * for the other two.
     */
    static final String SAM = "13800000001";
    static final String BOB = "13800000002";
    static final String CAT = "13800000003";

    final BackendServer server;
    /**
     * Member ids answered by Members.add, set once in the constructor.
     */
    final String samId;
    final String bobId;
    final String catId;

    SellerOrders(BackendServer server) {
        this.server = server;
        // The seller is added before the two members whose Members.add calls name its phone.
        samId = Members.add(server, SAM, "Sam", null);
        bobId = Members.add(server, BOB, "Bob", SAM);
        catId = Members.add(server, CAT, "Cat", SAM);
    }

    /**
     * Stores an order of the buyer in the state (Order.OrderType value): one line of 3 pieces of "补水面膜" (10 a box,
     * needs codes) at 39.9, sent by express to the buyer's address. Answers the stored order's id.
     */
    String order(String buyerId, String buyerPhone, String buyerName, int state, String code) {
        JsonObject order = new JsonObject();
        // code is stored as given; SellerOrdersTest finds the order on screen by it, as in
        // "订单号：SO102".
        order.addProperty("code", code);
        order.addProperty("statusCode", state);
        // Every order seeded here is marked paid, whatever its state.
        order.addProperty("isPay", 1);
        JsonObject product = new JsonObject();
        product.addProperty("id", "p1");
        product.addProperty("name", "补水面膜");
        product.addProperty("price", 39.9);
        product.addProperty("amount", 3);
        product.addProperty("boxNum", 10);
        product.addProperty("needQrcode", true);
        JsonArray products = new JsonArray();
        products.add(product);
        order.add("products", products);
        order.add("productIds", JsonParser.parseString("[\"p1\"]"));
        order.add("productAmount", JsonParser.parseString("[3]"));
        // 119.7 is 3 pieces at 39.9; with freight 0 the order price, total and paid money all hold
        // the same value.
        order.addProperty("orderPrice", 119.7);
        order.addProperty("totalMoney", 119.7);
        order.addProperty("paymoney", 119.7);
        order.addProperty("freight", 0);
        order.add("payimages", new JsonArray());
        order.addProperty("createTime", "2018-06-01 10:00:00");
        order.addProperty("createDt", "2018-06-01 10:00:00");
        order.addProperty("buyerId", buyerId);
        order.addProperty("buyerPhone", buyerPhone);
        order.addProperty("sellerId", samId);
        JsonObject user = new JsonObject();
        user.addProperty("nickName", buyerName);
        order.add("user", user);
        order.addProperty("contact", buyerName);
        JsonObject address = new JsonObject();
        address.addProperty("contact", buyerName);
        address.addProperty("phone", buyerPhone);
        address.addProperty("province", "广东");
        address.addProperty("city", "深圳");
        address.addProperty("area", "南山");
        address.addProperty("detail", "科技园1号");
        order.add("address", address);
        order.add("deliveryTypeOptionalList", JsonParser.parseString("[0]"));
        order.addProperty("canDeliverGood", 2);
        // seed answers the stored records as a JSON array; the id is not set above, and is read
        // from the first element.
        String stored = server.seed("napi/order", null, order.toString());
        return JsonParser.parseString(stored).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The stored order, as the server keeps it. */
    JsonObject stored(String id) {
        // Linear scan of all stored orders; null when the id is absent.
        for (com.google.gson.JsonElement e : JsonParser.parseString(server.records("napi/order", null)).getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field of a screen (the screens keep their footer bindings in package-private fields). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // Starts at the owner's own class and climbs through superclasses, because
        // getDeclaredField only sees fields declared by one class.
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast to T is unchecked; a wrong type surfaces as ClassCastException where
                // the caller uses the value.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        // Reached once the climb passes Object and no class in the chain declared the name.
        throw new NoSuchFieldException(name);
    }
}
