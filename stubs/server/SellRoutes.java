/*
 * Part of the stand-in for the app's servers (see BackendServer): the seller's money and stock.
 * - Rebates (trade/*): shared records "napi/trade" {fromMemberId, toMemberId, month (yyyyMM), type (1 earned,
 *   2 deducted), payMoney, orderCode, orderDate, orderMoney ...}, listed per member and month (listOtherToMe,
 *   listMeToOther, one row per other member) and per member pair (list*Money, the single rebates).
 * - Cloud warehouse (cloudWarehouse/*): shared warehouses "napi/cloudWarehouse" {id, name, addressType, isDefault};
 *   each member's stock "napi/cloudWarehouse/stock" {cloudWarehouseId, productId, productName, categoryId, stockNum,
 *   price, retailPrice ...}, stock movements "napi/cloudWarehouse/stockDetail" {cloudWarehouseId, productId, opType
 *   ("入仓"/"出仓"), num, orderCode, createDt ...} and capacity "napi/cloudWarehouse/capacity" {cloudWarehouseId,
 *   capacity}. orderDeliver/submitCloudWarehouseDeliver ships a seller's order out of the seller's stock (into the
 *   buyer's stock when the order is received into a cloud warehouse); orderDeliver/calcFreight prices the shipment
 *   from the products' per-piece "freight".
 * - Wallet (memberWallet/*, WXPay/addMoneyForApp): each member's movements "napi/memberWallet/detail" {type, title,
 *   actionMoney ("+50.00"), createDt ...}; types 1 recharge, 2 pre-deducted, 3 deducted, 4 returned, 5 deducted
 *   later, 7 refund. A recharge is a flow (createAddMoneyFlow) that WeChat pay would pay: addMoneyForApp answers the
 *   pay parameters and the flow stays unpaid; only a test's POST _debug/wxpay/{flowSn} pays it (adds the recharge).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SellRoutes {

    static final String TRADES = "napi/trade";
    static final String WAREHOUSES = "napi/cloudWarehouse";
    static final String STOCK = "napi/cloudWarehouse/stock";
    static final String STOCK_DETAILS = "napi/cloudWarehouse/stockDetail";
    static final String CAPACITY = "napi/cloudWarehouse/capacity";
    static final String WALLET = "napi/memberWallet/detail";
    static final String FLOWS = "napi/memberWallet/flow";

    static final int RECHARGE = 1;
    static final int PRE_DEDUCTED = 2;
    static final int DEDUCTED = 3;
    static final int RETURNED = 4;
    static final int DEDUCTED_LATER = 5;
    static final int REFUND = 7;

    private static final String IN = "入仓";
    private static final String OUT = "出仓";

    void register(BackendServer s) {
        // rebates
        s.on("napi", "GET", "trade/listOtherToMe", call -> rebates(call, "toMemberId", "fromMemberId"));
        s.on("napi", "GET", "trade/listMeToOther", call -> rebates(call, "fromMemberId", "toMemberId"));
        s.on("napi", "GET", "trade/listOtherToMeMoney",
                call -> rebateDetails(call, "toMemberId", "fromMemberId", call.need("fromMemberId")));
        s.on("napi", "GET", "trade/listMeToOtherMoney",
                call -> rebateDetails(call, "fromMemberId", "toMemberId", call.need("toMemberId")));

        // cloud warehouse
        s.on("napi", "GET", "cloudWarehouse/getDefault", SellRoutes::defaultWarehouse);
        s.on("napi", "GET", "cloudWarehouse/list", call -> call.store.all(Store.SHARED, WAREHOUSES));
        s.on("napi", "*", "cloudWarehouse/listMemberStock", SellRoutes::stockPage);
        s.on("napi", "*", "cloudWarehouse/listMemberStockForCrm", SellRoutes::stockPage);
        s.on("napi", "*", "cloudWarehouse/listCloudWarehouseProducts", SellRoutes::stockProducts);
        s.on("napi", "*", "cloudWarehouse/listMemberStockDetail",
                call -> Store.page(stockDetails(call), call.params));
        s.on("napi", "*", "cloudWarehouse/monthMemberStockSummary", call -> {
            int in = 0;
            int out = 0;
            for (JsonObject detail : stockDetails(call)) {
                if (IN.equals(OrderRoutes.str(detail, "opType"))) {
                    in += detail.get("num").getAsInt();
                } else {
                    out += detail.get("num").getAsInt();
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("inWarehouse", in);
            summary.addProperty("outWarehouse", out);
            return summary;
        });
        s.on("napi", "*", "cloudWarehouse/getMemberWarehouseCapacity", SellRoutes::capacity);
        s.on("napi", "POST", "orderDeliver/calcFreight", call -> {
            BigDecimal freight = BigDecimal.ZERO;
            for (JsonElement line : BackendServer.asArray(call.params.get("products"))) {
                JsonObject product = call.store.get(Store.SHARED, CartRoutes.PRODUCTS,
                        OrderRoutes.str(line.getAsJsonObject(), "productId"));
                if (product != null && product.has("freight")) {
                    freight = freight.add(product.get("freight").getAsBigDecimal()
                            .multiply(BigDecimal.valueOf(line.getAsJsonObject().get("amount").getAsInt())));
                }
            }
            return money(freight);
        });
        s.on("napi", "POST", "orderDeliver/submitCloudWarehouseDeliver", SellRoutes::deliverFromWarehouse);

        // wallet
        s.on("napi", "GET", "memberWallet/queryByMemberId", SellRoutes::wallet);
        s.on("napi", "GET", "memberWallet/listWalletDetails", call -> {
            List<JsonObject> details = walletMonth(call);
            int type = call.integer("type", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject detail : details) {
                if (type == 0 || detail.get("type").getAsInt() == type) {
                    out.add(detail);
                }
            }
            Collections.reverse(out);
            return out;
        });
        s.on("napi", "GET", "memberWallet/walletCountInfo", call -> {
            Map<Integer, BigDecimal> sums = new LinkedHashMap<>();
            for (JsonObject detail : walletMonth(call)) {
                sums.merge(detail.get("type").getAsInt(), amount(detail).abs(), BigDecimal::add);
            }
            JsonObject info = new JsonObject();
            info.addProperty("rechargeMoney", sum(sums, RECHARGE).intValue());
            info.addProperty("beforehandMoney", sum(sums, PRE_DEDUCTED).intValue());
            info.addProperty("realReduceMoney", sum(sums, DEDUCTED).intValue());
            info.addProperty("returnMoney", sum(sums, RETURNED).intValue());
            info.addProperty("secondOfMoney", sum(sums, DEDUCTED_LATER).intValue());
            info.addProperty("withdrawMoney", sum(sums, REFUND).intValue());
            return info;
        });
        s.on("napi", "POST", "memberWallet/createAddMoneyFlow", call -> {
            int cents = call.integer("money", 0);
            if (cents <= 0) {
                throw new Fail(BackendServer.FAILED, "充值金额有误");
            }
            JsonObject flow = new JsonObject();
            flow.addProperty("flowSn", "CZ" + call.store.nextId());
            flow.addProperty("money", BigDecimal.valueOf(cents).movePointLeft(2));
            flow.addProperty("state", 0);
            flow.addProperty("createDt", OrderRoutes.now());
            call.store.put(call.memberId(), FLOWS, flow);
            call.store.table("walletFlowOwner").put(flow.get("flowSn").getAsString(), call.memberId());
            return flow.get("flowSn").getAsString();
        });
        s.on("napi", "GET", "WXPay/addMoneyForApp", call -> {
            JsonObject flow = flow(call.store, call.need("flowSn"));
            if (flow == null || !call.memberId().equals(call.store.table("walletFlowOwner").get(call.need("flowSn")))) {
                throw new Fail(BackendServer.FAILED, "充值单不存在");
            }
            if (flow.get("state").getAsInt() != 0) {
                throw new Fail(BackendServer.FAILED, "该充值单已支付");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "1900000109");
            // Here prepayid is just "wx" plus the flow's flowSn, and no order is placed with
            // WeChat. With WeChat Pay's App payment, prepayid is the id that WeChat's
            // unified-order API returns when the merchant's server places the order.
            pay.addProperty("prepayid", "wx" + flow.get("flowSn").getAsString());
            pay.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            // sign is the MD5 of the other fields' JSON text, as upper-case hex, with no merchant
            // key. WeChat Pay's App signing sorts the fields by name, joins them as key=value
            // pairs with "&", appends the merchant's API key and hashes that. A payment request
            // carrying this sign would not pass WeChat's check.
            pay.addProperty("sign", md5(pay.toString()));
            return pay;
        });
        s.on("_debug", "POST", "wxpay/{flowSn}", call -> {
            String flowSn = call.need("flowSn");
            JsonObject flow = flow(call.store, flowSn);
            if (flow == null || flow.get("state").getAsInt() != 0) {
                throw new Fail(BackendServer.FAILED, "充值单不存在或已支付");
            }
            flow.addProperty("state", 1);
            JsonObject detail = new JsonObject();
            detail.addProperty("type", RECHARGE);
            detail.addProperty("title", "微信充值");
            detail.addProperty("actionMoney", "+" + money(flow.get("money").getAsBigDecimal()));
            detail.addProperty("flowSn", flowSn);
            detail.addProperty("state", 1);
            detail.addProperty("stateDesc", "成功");
            detail.addProperty("createDt", OrderRoutes.now());
            call.store.put(call.store.table("walletFlowOwner").get(flowSn), WALLET, detail);
            return null;
        });
    }

    // ---------------------------------------------------------------- rebates

    /** One row per other member: the member's rebates of the month summed, with the month around them. */
    private static Object rebates(Call call, String mine, String other) {
        int month = call.integer("month", 0);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject trade : trades(call, mine, month)) {
            String otherId = OrderRoutes.str(trade, other);
            JsonObject row = rows.get(otherId);
            if (row == null) {
                row = memberFields(call.store, otherId);
                row.addProperty("userId", otherId);
                row.addProperty(other, otherId);
                row.addProperty("payMoney", 0);
                rows.put(otherId, row);
            }
            BigDecimal signed = signed(trade);
            row.addProperty("payMoney", row.get("payMoney").getAsBigDecimal().add(signed));
            row.add("lastRewardDt", trade.get("orderDate"));
            total = total.add(signed);
        }
        JsonObject page = Store.page(new ArrayList<>(rows.values()), call.params);
        page.addProperty("totalMoney", total);
        page.add("data2", monthSummary(month, total));
        return page;
    }

    /** The single rebates of the month between the member and one other member. */
    private static Object rebateDetails(Call call, String mine, String other, String otherId) {
        int month = call.integer("month", 0);
        int type = call.integer("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject trade : trades(call, mine, month)) {
            if (otherId.equals(OrderRoutes.str(trade, other))
                    && (type == 0 || trade.get("type").getAsInt() == type)) {
                JsonObject row = trade.deepCopy();
                row.addProperty("payMoney", money(trade.get("payMoney").getAsBigDecimal()));
                rows.add(row);
                total = total.add(trade.get("payMoney").getAsBigDecimal());
            }
        }
        JsonObject page = Store.page(rows, call.params);
        page.addProperty("totalMoney", total);
        JsonObject summary = monthSummary(month, total);
        JsonObject member = memberFields(call.store, otherId);
        for (String key : new String[]{"nickName", "head", "phone", "wechat"}) {
            summary.add(key, member.get(key));
        }
        summary.addProperty("siBu", Store.SHARED.equals(otherId));
        page.add("data2", summary);
        return page;
    }

    private static List<JsonObject> trades(Call call, String mine, int month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trade : call.store.all(Store.SHARED, TRADES)) {
            if (call.memberId().equals(OrderRoutes.str(trade, mine)) && trade.get("month").getAsInt() == month) {
                out.add(trade);
            }
        }
        return out;
    }

    private static BigDecimal signed(JsonObject trade) {
        BigDecimal money = trade.get("payMoney").getAsBigDecimal();
        return trade.has("type") && trade.get("type").getAsInt() == 2 ? money.negate() : money;
    }

    private static JsonObject monthSummary(int month, BigDecimal total) {
        JsonObject summary = new JsonObject();
        summary.addProperty("month", month);
        summary.addProperty("prevMonth", shift(month, -1));
        summary.addProperty("nextMonth", shift(month, 1));
        summary.addProperty("monthTotalMoney", total);
        return summary;
    }

    /** yyyyMM moved by months, e.g. 201801 - 1 = 201712. */
    private static int shift(int month, int by) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month / 100, month % 100 - 1, 1);
        c.add(Calendar.MONTH, by);
        return c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
    }

    /** nickName, head, phone and wechat of a member ({} for the brand "0" or an unknown id). */
    private static JsonObject memberFields(Store store, String id) {
        JsonObject user = UserRoutes.user(store, id);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"nickName", "head", "phone", "wechat"}) {
            if (user != null && user.has(key)) {
                out.add(key, user.get(key));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- cloud warehouse

    private static Object defaultWarehouse(Call call) {
        List<JsonObject> warehouses = call.store.all(Store.SHARED, WAREHOUSES);
        for (JsonObject warehouse : warehouses) {
            if (warehouse.has("isDefault") && warehouse.get("isDefault").getAsBoolean()) {
                return warehouse;
            }
        }
        if (warehouses.isEmpty()) {
            throw new Fail(BackendServer.FAILED, "暂无可用云仓");
        }
        return warehouses.get(0);
    }

    /** The member's stock in one warehouse (and category), products with pieces left. */
    private static List<JsonObject> stock(Call call, String owner) {
        List<JsonObject> out = new ArrayList<>();
        String category = call.str("categoryId");
        for (JsonObject item : call.store.all(owner, STOCK)) {
            if (call.need("cloudWarehouseId").equals(OrderRoutes.str(item, "cloudWarehouseId"))
                    && (category == null || category.equals(OrderRoutes.str(item, "categoryId")))
                    && item.get("stockNum").getAsInt() > 0) {
                out.add(item);
            }
        }
        return out;
    }

    private static Object stockPage(Call call) {
        return Store.page(stock(call, call.memberId()), call.params);
    }

    /** The products the member has moved through the warehouse (stock or movements), for the filter. */
    private static Object stockProducts(Call call) {
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (JsonObject item : call.store.all(call.memberId(), STOCK)) {
            if (call.need("cloudWarehouseId").equals(OrderRoutes.str(item, "cloudWarehouseId"))) {
                JsonObject product = new JsonObject();
                product.add("productId", item.get("productId"));
                product.add("productName", item.get("productName"));
                product.add("stockNum", item.get("stockNum"));
                products.put(OrderRoutes.str(item, "productId"), product);
            }
        }
        for (JsonObject detail : call.store.all(call.memberId(), STOCK_DETAILS)) {
            String productId = OrderRoutes.str(detail, "productId");
            if (call.need("cloudWarehouseId").equals(OrderRoutes.str(detail, "cloudWarehouseId"))
                    && !products.containsKey(productId)) {
                JsonObject product = new JsonObject();
                product.addProperty("productId", productId);
                product.add("productName", detail.get("productName"));
                product.addProperty("stockNum", 0);
                products.put(productId, product);
            }
        }
        return new ArrayList<>(products.values());
    }

    /** The member's stock movements of a month (yearMonth "yyyy-MM"), newest first, by opType and product. */
    private static List<JsonObject> stockDetails(Call call) {
        String month = call.str("yearMonth");
        int opType = call.integer("opType", -1);
        String productId = call.str("productId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject detail : call.store.all(call.memberId(), STOCK_DETAILS)) {
            String op = OrderRoutes.str(detail, "opType");
            if (call.need("cloudWarehouseId").equals(OrderRoutes.str(detail, "cloudWarehouseId"))
                    && (month == null || OrderRoutes.str(detail, "createDt").startsWith(month))
                    && (opType == -1 || (opType == 0) == IN.equals(op))
                    && (productId == null || productId.equals(OrderRoutes.str(detail, "productId")))) {
                out.add(detail);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static Object capacity(Call call) {
        String warehouseId = call.need("cloudWarehouseId");
        int capacity = 0;
        for (JsonObject record : call.store.all(call.memberId(), CAPACITY)) {
            if (warehouseId.equals(OrderRoutes.str(record, "cloudWarehouseId"))) {
                capacity = record.get("capacity").getAsInt();
            }
        }
        int used = 0;
        for (JsonObject item : stock(call, call.memberId())) {
            used += item.get("stockNum").getAsInt();
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"phone", "nickName", "levelName", "sex"}) {
            if (call.member.has(key)) {
                result.add(key, call.member.get(key));
            }
        }
        result.add("headImg", call.member.get("head"));
        result.addProperty("capacity", capacity);
        result.addProperty("notAvailableCapacity", used);
        result.addProperty("usableCapacity", Math.max(0, capacity - used));
        return result;
    }

    /**
     * Ships a seller's order to deliver from the seller's stock in the warehouse: every line must be in stock; the
     * stock goes out, and into the buyer's stock of that warehouse when the buyer receives into a cloud warehouse
     * (receiveType 1). The order is then delivered.
     */
    private static Object deliverFromWarehouse(Call call) {
        JsonObject order = call.store.get(Store.SHARED, OrderRoutes.ORDERS, call.need("orderId"));
        if (order == null || !call.memberId().equals(OrderRoutes.str(order, "sellerId"))) {
            throw new Fail(BackendServer.FAILED, "订单不存在");
        }
        if (order.get("statusCode").getAsInt() != OrderRoutes.DELIVER) {
            throw new Fail(BackendServer.FAILED, "订单状态已变化，请刷新");
        }
        String warehouseId = call.need("deliveryCloudWarehouseId");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement line : order.getAsJsonArray("products")) {
            JsonObject product = line.getAsJsonObject();
            JsonObject item = stockItem(call.store, call.memberId(), warehouseId, OrderRoutes.str(product, "id"));
            if (item == null || item.get("stockNum").getAsInt() < product.get("amount").getAsInt()) {
                throw new Fail(BackendServer.FAILED, "云仓库存不足：" + OrderRoutes.str(product, "name"));
            }
            lines.add(product);
        }
        boolean intoBuyersWarehouse = order.has("receiveType") && order.get("receiveType").getAsInt() == 1;
        String buyer = OrderRoutes.str(order, "buyerId");
        JsonObject buyerUser = UserRoutes.user(call.store, buyer);
        for (JsonObject product : lines) {
            int amount = product.get("amount").getAsInt();
            String productId = OrderRoutes.str(product, "id");
            JsonObject item = stockItem(call.store, call.memberId(), warehouseId, productId);
            item.addProperty("stockNum", item.get("stockNum").getAsInt() - amount);
            move(call.store, call.memberId(), warehouseId, product, OUT, amount, order,
                    buyerUser == null ? null : OrderRoutes.str(buyerUser, "nickName"));
            if (intoBuyersWarehouse) {
                JsonObject mine = stockItem(call.store, buyer, warehouseId, productId);
                if (mine == null) {
                    mine = new JsonObject();
                    mine.addProperty("cloudWarehouseId", Integer.parseInt(warehouseId));
                    mine.addProperty("productId", productId);
                    mine.add("productName", product.get("name"));
                    mine.add("productImgUrl", product.get("thumbImg"));
                    mine.add("categoryId", item.get("categoryId"));
                    mine.add("erpCode", item.get("erpCode"));
                    mine.add("price", product.get("price"));
                    mine.add("retailPrice", item.get("retailPrice"));
                    mine.addProperty("stockNum", 0);
                    mine = call.store.put(buyer, STOCK, mine);
                }
                mine.addProperty("stockNum", mine.get("stockNum").getAsInt() + amount);
                move(call.store, buyer, warehouseId, product, IN, amount, order, OrderRoutes.str(call.member, "nickName"));
            }
        }
        order.addProperty("deliveryCloudWarehouseId", Integer.parseInt(warehouseId));
        order.addProperty("statusCode", OrderRoutes.DELIVERED);
        call.message = "云仓发货成功";
        return null;
    }

    private static JsonObject stockItem(Store store, String owner, String warehouseId, String productId) {
        for (JsonObject item : store.all(owner, STOCK)) {
            if (warehouseId.equals(OrderRoutes.str(item, "cloudWarehouseId"))
                    && productId != null && productId.equals(OrderRoutes.str(item, "productId"))) {
                return item;
            }
        }
        return null;
    }

    private static void move(Store store, String owner, String warehouseId, JsonObject product, String opType,
                             int num, JsonObject order, String nickName) {
        JsonObject detail = new JsonObject();
        detail.addProperty("cloudWarehouseId", Integer.parseInt(warehouseId));
        detail.add("productId", product.get("id"));
        detail.add("productName", product.get("name"));
        detail.addProperty("opType", opType);
        detail.addProperty("num", num);
        detail.add("orderCode", order.get("code"));
        detail.addProperty("memberNickName", nickName);
        detail.addProperty("createDt", OrderRoutes.now());
        store.put(owner, STOCK_DETAILS, detail);
    }

    // ---------------------------------------------------------------- wallet

    /**
     * The balance from the movements: useableMoney is their signed sum; what is pre-deducted and not yet deducted
     * or returned is frozen.
     */
    private static Object wallet(Call call) {
        BigDecimal usable = BigDecimal.ZERO;
        Map<Integer, BigDecimal> sums = new LinkedHashMap<>();
        for (JsonObject detail : call.store.all(call.memberId(), WALLET)) {
            usable = usable.add(amount(detail));
            sums.merge(detail.get("type").getAsInt(), amount(detail).abs(), BigDecimal::add);
        }
        BigDecimal frozen = sum(sums, PRE_DEDUCTED).subtract(sum(sums, RETURNED)).subtract(sum(sums, DEDUCTED))
                .max(BigDecimal.ZERO);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("memberId", call.memberId());
        wallet.addProperty("useableMoney", usable);
        wallet.addProperty("freezeMoney", frozen);
        wallet.addProperty("amountMoney", usable.add(frozen));
        wallet.addProperty("rechargeMoney", sum(sums, RECHARGE));
        wallet.addProperty("spendMoney", sum(sums, DEDUCTED).add(sum(sums, DEDUCTED_LATER)));
        wallet.addProperty("state", 1);
        return wallet;
    }

    /** The member's movements of the month createDt (yyyyMM), oldest first. */
    private static List<JsonObject> walletMonth(Call call) {
        String month = call.need("createDt");
        String prefix = month.length() == 6 ? month.substring(0, 4) + "-" + month.substring(4) : month;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject detail : call.store.all(call.memberId(), WALLET)) {
            if (OrderRoutes.str(detail, "createDt").startsWith(prefix)) {
                out.add(detail);
            }
        }
        return out;
    }

    private static BigDecimal amount(JsonObject detail) {
        return new BigDecimal(OrderRoutes.str(detail, "actionMoney").replace("+", ""));
    }

    private static BigDecimal sum(Map<Integer, BigDecimal> sums, int type) {
        return sums.getOrDefault(type, BigDecimal.ZERO);
    }

    private static JsonObject flow(Store store, String flowSn) {
        String owner = store.table("walletFlowOwner").get(flowSn);
        if (owner == null) {
            return null;
        }
        for (JsonObject flow : store.all(owner, FLOWS)) {
            if (flowSn.equals(OrderRoutes.str(flow, "flowSn"))) {
                return flow;
            }
        }
        return null;
    }

    /** Money as the app shows it: two decimals. */
    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
