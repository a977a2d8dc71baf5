/*
 * Part of the stand-in for the app's servers (see BackendServer): purchase orders between a member (buyer) and the
 * member who sells to it (the buyer's parentPhone; "0", the brand, when none). order/add prices the products from
 * the shared product records; the state (statusCode, the values of data.model.Order.OrderType) then moves with the
 * buyer's and seller's calls: Pay (a new order) -> (confirmMoney) Deliver -> (confirmDeliver*) Delivered ->
 * (confirmReceived2) Received; payOrder/confirmUploadPay mark it paid; makeToErrorOrder, makeToWaitShip, cancel,
 * cancelErrorOrder. The buyer and seller lists, searches and *OrderStatics counts are read from the stored orders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class OrderRoutes {

    /** data.model.Order.OrderType's values (see /work/notes/order-states.md). */
    static final int HANDLE = 1;
    static final int PAY = 2;
    static final int DELIVER = 3;
    static final int DELIVERED = 4;
    static final int RECEIVED = 5;
    static final int ERROR = 6;
    static final int CLOSED = 7;

    static final String ORDERS = "napi/order";

    private static final String[] LISTS = {"WaitingHandle", "WaitingPay", "WaitingDeliver", "Delivered", "Received",
            "ErrorOrders", "ClosedOrders"};

    void register(BackendServer s) {
        s.on("napi", "POST", "order/add", OrderRoutes::add);
        s.on("napi", "GET", "order/get/{id}", call -> asSeen(call, order(call, call.need("id"))));
        for (int i = 0; i < LISTS.length; i++) {
            final int state = i + 1;
            s.on("napi", "GET", "order/listBuyer" + LISTS[i], call -> page(call, asSeen(call, mine(call, false, state))));
            s.on("napi", "GET", "order/listSeller" + LISTS[i], call -> page(call, mine(call, true, state)));
        }
        s.on("napi", "GET", "order/search", OrderRoutes::search);
        s.on("napi", "GET", "order/searchByDateRange", OrderRoutes::search);
        s.on("napi", "GET", "order/serverTime", call -> now());
        s.on("napi", "POST", "order/confirmMoney/{id}", call -> confirmMoney(call, call.list("id")));
        s.on("napi", "POST", "order/confirmMoney", call -> {
            List<String> ids = call.list("orderIds");
            ids.addAll(call.list("orderId"));
            ids.addAll(call.list("id"));
            return confirmMoney(call, ids);
        });
        s.on("napi", "POST", "order/payOrder", call -> {
            for (String id : call.list("orderIds")) {
                JsonObject order = buyers(call, id, HANDLE, PAY);
                pay(order, call);
                if (call.params.has("payImages")) {
                    order.add("payimages", call.params.get("payImages"));
                }
            }
            return null;
        });
        s.on("napi", "POST", "order/confirmUploadPay", call -> {
            pay(buyers(call, call.need("id"), HANDLE, PAY), call);
            return null;
        });
        s.on("napi", "POST", "order/uploadPayImage/{id}", call -> {
            JsonObject order = buyers(call, call.need("id"), HANDLE, PAY);
            JsonArray images = images(order);
            String url = FileRoutes.uploaded(call);
            int index = call.integer("index", images.size());
            if (index >= 0 && index < images.size()) {
                images.set(index, BackendServer.GSON.toJsonTree(url));
            } else {
                images.add(url);
            }
            return url;
        });
        s.on("napi", "POST", "order/deletePayImage", call -> {
            JsonArray images = images(buyers(call, call.need("id"), HANDLE, PAY));
            int index = call.integer("index", -1);
            if (index < 0 || index >= images.size()) {
                throw new Fail(BackendServer.FAILED, "图片不存在");
            }
            images.remove(index);
            return null;
        });
        s.on("napi", "POST", "order/updateFreight", call -> {
            JsonObject order = sellers(call, call.need("orderId"), HANDLE, PAY);
            double freight = call.number("freight", 0);
            order.addProperty("freight", freight);
            order.addProperty("express", call.str("expressName"));
            order.addProperty("sellerRemark", call.str("sellerRemark"));
            order.addProperty("systemRemark", call.str("systemRemark"));
            double total = order.get("orderPrice").getAsDouble() + freight;
            order.addProperty("totalMoney", total);
            order.addProperty("paymoney", total);
            JsonObject result = new JsonObject();
            result.addProperty("payMoney", total);
            result.addProperty("totalMoney", total);
            return result;
        });
        BackendServer.Route deliver = call -> {
            JsonObject order = sellers(call, call.need("id"), DELIVER);
            for (String key : new String[]{"express", "expressStart", "expressEnd", "sellerRemark"}) {
                if (call.has(key)) {
                    order.add(key, call.params.get(key));
                }
            }
            if (call.has("sellerremark")) {
                order.add("sellerRemark", call.params.get("sellerremark"));
            }
            if (call.has("freight")) {
                order.add("freight", call.params.get("freight"));
            }
            order.addProperty("statusCode", DELIVERED);
            return null;
        };
        s.on("napi", "POST", "order/confirmDeliver2", deliver);
        s.on("napi", "POST", "order/confirmDeliverNotCheckQrCode", deliver);
        s.on("napi", "POST", "order/confirmReceived2/{id}", call -> {
            buyers(call, call.need("id"), DELIVERED).addProperty("statusCode", RECEIVED);
            return null;
        });
        s.on("napi", "POST", "order/cancel", call -> {
            String id = call.need("orderId");
            JsonObject order = call.integer("isSeller", 0) == 1
                    ? sellers(call, id, HANDLE, PAY, DELIVER, ERROR) : buyers(call, id, HANDLE, PAY, ERROR);
            order.addProperty("statusCode", CLOSED);
            return null;
        });
        s.on("napi", "POST", "order/cancelErrorOrder/{id}", call -> {
            // either side may close an invalid order (the buyer's ErrorOrderStatus offers it too)
            inState(order(call, call.need("id")), ERROR).addProperty("statusCode", CLOSED);
            return null;
        });
        s.on("napi", "POST", "order/makeToErrorOrder/{id}", call -> {
            sellers(call, call.need("id"), HANDLE, PAY, DELIVER).addProperty("statusCode", ERROR);
            return null;
        });
        s.on("napi", "POST", "order/makeToWaitShip/{id}", call -> {
            sellers(call, call.need("id"), ERROR).addProperty("statusCode", DELIVER);
            return null;
        });
        s.on("napi", "GET", "member/buyerOrderStatics", call -> {
            JsonObject stat = new JsonObject();
            stat.addProperty("monthlyOrderMoney", monthlyMoney(mine(call, false, 0)));
            stat.addProperty("buyerWaitCheckOrderCnt", mine(call, false, HANDLE).size());
            stat.addProperty("buyerWaitPayOrderCnt", mine(call, false, PAY).size());
            stat.addProperty("buyerWaitShipOrderCnt", mine(call, false, DELIVER).size());
            stat.addProperty("buyerHasShipOrderCnt", mine(call, false, DELIVERED).size());
            stat.addProperty("buyerHasReceivedOrderCnt", mine(call, false, RECEIVED).size());
            return stat;
        });
        s.on("napi", "GET", "member/sellerOrderStatics", call -> {
            JsonObject stat = new JsonObject();
            stat.addProperty("monthlySaleMoney", monthlyMoney(mine(call, true, 0)));
            stat.addProperty("sellerWaitCheckOrderCnt", mine(call, true, HANDLE).size());
            stat.addProperty("sellerWaitPayOrderCnt", mine(call, true, PAY).size());
            stat.addProperty("sellerWaitShipOrderCnt", mine(call, true, DELIVER).size());
            stat.addProperty("sellerHasShipOrderCnt", mine(call, true, DELIVERED).size());
            stat.addProperty("sellerHasReceivedOrderCnt", mine(call, true, RECEIVED).size());
            return stat;
        });
    }

    private static Object add(Call call) {
        List<String> ids = call.list("productIds");
        List<String> amounts = call.list("productAmount");
        if (ids.isEmpty() || ids.size() != amounts.size()) {
            throw new Fail(BackendServer.FAILED, "请选择商品");
        }
        JsonArray products = new JsonArray();
        double goods = 0;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject product = call.store.get(Store.SHARED, CartRoutes.PRODUCTS, ids.get(i));
            if (product == null) {
                throw new Fail(BackendServer.FAILED, "商品不存在");
            }
            product = product.deepCopy();
            int amount = (int) Double.parseDouble(amounts.get(i));
            product.addProperty("amount", amount);
            products.add(product);
            goods += (product.has("price") ? product.get("price").getAsDouble() : 0) * amount;
        }
        JsonObject order = call.params.deepCopy();
        order.remove("id");
        double freight = call.number("freight", 0);
        String seller = UserRoutes.idOf(call.store, str(call.member, "parentPhone"));
        // The app's lists start at "waiting for payment" (OrderViewPagerActivity has no Handle tab).
        order.addProperty("statusCode", PAY);
        order.addProperty("isPay", 0);
        order.add("products", products);
        order.addProperty("orderPrice", goods);
        order.addProperty("totalMoney", goods + freight);
        order.addProperty("freight", freight);
        order.addProperty("paymoney", call.number("payMoney", goods + freight));
        order.addProperty("needPayMoney", call.number("payMoney", goods + freight));
        order.add("payimages", new JsonArray());
        order.addProperty("createTime", now());
        order.addProperty("createDt", now());
        order.addProperty("buyerId", call.memberId());
        order.addProperty("buyerPhone", str(call.member, "phone"));
        order.addProperty("sellerId", seller == null ? Store.SHARED : seller);
        order.add("user", UserRoutes.publicUser(call.member));
        if (call.params.has("orderAddress")) {
            order.add("address", call.params.get("orderAddress"));
        } else if (call.has("addressId")) {
            order.add("address", call.store.get(call.memberId(), "napi/address", call.str("addressId")));
        }
        JsonObject stored = call.store.put(Store.SHARED, ORDERS, order);
        stored.addProperty("code", "SO" + stored.get("id").getAsString());
        call.message = "下单成功";
        return stored.get("id").getAsString();
    }

    /** The member's orders as buyer or seller, newest first, of one state (0: any). */
    static List<JsonObject> mine(Call call, boolean seller, int state) {
        List<JsonObject> out = new ArrayList<>();
        String role = seller ? "sellerId" : "buyerId";
        String buyerPhone = seller ? call.str("buyerPhone") : null;
        for (JsonObject order : call.store.all(Store.SHARED, ORDERS)) {
            if (call.memberId().equals(str(order, role))
                    && (state == 0 || order.get("statusCode").getAsInt() == state)
                    && (buyerPhone == null || buyerPhone.equals(str(order, "buyerPhone")))) {
                out.add(order);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static Object search(Call call) {
        List<JsonObject> found = new ArrayList<>();
        String keyword = call.str("keyword");
        String from = call.str("startDt");
        String to = call.str("endDt");
        for (JsonObject order : mine(call, call.integer("isSeller", 0) == 1, 0)) {
            String day = str(order, "createDt").substring(0, 10);
            if ((keyword == null || Store.containsText(order, keyword))
                    && (from == null || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to == null || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) {
                found.add(order);
            }
        }
        return page(call, asSeen(call, found));
    }

    /**
     * The order as its viewer gets it: "user" is the other side (the buyer reads "卖家：" + the seller's nickName,
     * the seller "买家：" + the buyer's).
     */
    private static JsonObject asSeen(Call call, JsonObject order) {
        if (!call.memberId().equals(str(order, "buyerId"))) {
            return order;
        }
        JsonObject copy = order.deepCopy();
        JsonObject seller = UserRoutes.user(call.store, str(order, "sellerId"));
        copy.add("user", seller == null ? null : UserRoutes.publicUser(seller));
        return copy;
    }

    private static List<JsonObject> asSeen(Call call, List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders) {
            out.add(asSeen(call, order));
        }
        return out;
    }

    /** An OrderPage: the page plus totalMoney over all the listed orders. */
    private static JsonObject page(Call call, List<JsonObject> orders) {
        JsonObject page = Store.page(orders, call.params);
        double total = 0;
        for (JsonObject order : orders) {
            total += order.get("totalMoney").getAsDouble();
        }
        page.addProperty("totalMoney", total);
        return page;
    }

    private static Object confirmMoney(Call call, List<String> ids) {
        if (ids.isEmpty()) {
            throw new Fail(BackendServer.FAILED, "请选择订单");
        }
        for (String id : ids) {
            sellers(call, id, HANDLE, PAY).addProperty("statusCode", DELIVER);
        }
        return null;
    }

    private static void pay(JsonObject order, Call call) {
        order.addProperty("isPay", 1);
        if (call.has("payMoney")) {
            order.addProperty("paymoney", call.number("payMoney", 0));
        }
        if (call.has("payRemark")) {
            order.addProperty("payRemark", call.str("payRemark"));
        }
    }

    private static JsonArray images(JsonObject order) {
        if (!order.has("payimages") || !order.get("payimages").isJsonArray()) {
            order.add("payimages", new JsonArray());
        }
        return order.getAsJsonArray("payimages");
    }

    /** The order the member buys or sells, else refused. */
    private static JsonObject order(Call call, String id) {
        JsonObject order = call.store.get(Store.SHARED, ORDERS, id);
        if (order == null || !(call.memberId().equals(str(order, "buyerId"))
                || call.memberId().equals(str(order, "sellerId")))) {
            throw new Fail(BackendServer.FAILED, "订单不存在");
        }
        return order;
    }

    private static JsonObject buyers(Call call, String id, int... states) {
        return inState(role(call, id, "buyerId"), states);
    }

    private static JsonObject sellers(Call call, String id, int... states) {
        return inState(role(call, id, "sellerId"), states);
    }

    private static JsonObject role(Call call, String id, String role) {
        JsonObject order = order(call, id);
        if (!call.memberId().equals(str(order, role))) {
            throw new Fail(BackendServer.FAILED, "无权操作此订单");
        }
        return order;
    }

    private static JsonObject inState(JsonObject order, int... states) {
        int state = order.get("statusCode").getAsInt();
        for (int allowed : states) {
            if (state == allowed) {
                return order;
            }
        }
        throw new Fail(BackendServer.FAILED, "订单状态已变化，请刷新");
    }

    /** The total of this month's orders that are not closed. */
    private static double monthlyMoney(List<JsonObject> orders) {
        String month = now().substring(0, 7);
        double total = 0;
        for (JsonObject order : orders) {
            if (str(order, "createDt").startsWith(month) && order.get("statusCode").getAsInt() != CLOSED) {
                total += order.get("totalMoney").getAsDouble();
            }
        }
        return total;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
