/*
 * Part of the stand-in for the app's servers (see BackendServer): what a buyer needs around the cart.
 * - Addresses (address/*): each member's records "napi/address" {addressId, contact, phone, zipCode, province, city,
 *   area, detail, isDefault, addressType}; add/update with isDefault=1 make that address the only default.
 *   setdefault picks an address, or (cloudWarehouseId) one of the shared cloud warehouses "napi/cloudWarehouse",
 *   as the member's default way of receiving; getDefaultAddress answers {address, cloudWarehouseAddress}, refused
 *   when the member has neither. getAddressData answers the shared region tree "napi/address/region" (provinces
 *   {code, name, childrens: cities {code, name, childrens: areas}}, a data file) as {version, models}; a caller
 *   that already has the version gets no models (keep the cached copy).
 * - cloudWarehouse/cloudWarehouseAuthentication: whether the member may receive into a cloud warehouse (the
 *   member record's "cloudWarehouseAuthentication", false when absent).
 * - Gifts (gift/*): shared rules "napi/gift" {id (the group id), desc, productIds (the products of the group),
 *   buyNum, giftNum, giftIds}: every buyNum pieces of the group's products bought give giftNum pieces chosen
 *   among the giftIds. getProductGroupList groups the cart by rule (group 0: no rule) with today's prices from
 *   "napi/product" (products no longer there are left out); a group is enabled when it reaches buyNum.
 *   getGiftList answers the gifts and how many to choose; checkGiftRule refuses a group whose chosen gifts are not
 *   exactly that many; giftEnterCloudWarehouse: gifts may go into a cloud warehouse when the member may use one.
 * - productPremium/payInfo: what the products cost: premium (the products' per-piece "premium"), discountAmount
 *   (per-piece "discount"), payMoney = goods + premium + freight - discount.
 * - member/getParentUser: the member who sells to the caller (its parentPhone).
 * - member/listBuyerMembers: the members who buy from the caller {version, data: [{name, phone}]}.
 * - express/getExpressMsg: the tracking of a parcel, shared records "napi/express" {expressCode, expressName,
 *   msg: [{status, time}]} (a data file: the carriers' service is outside).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuyRoutes {

    static final String ADDRESSES = "napi/address";
    static final String REGIONS = "napi/address/region";
    static final String GIFTS = "napi/gift";
    static final String EXPRESS = "napi/express";

    void register(BackendServer s) {
        // addresses (records keyed by addressId, see BackendServer)
        s.on("napi", "POST", "address/add", call -> saveAddress(call, new JsonObject()));
        s.on("napi", "POST", "address/update/{addressId}", call -> saveAddress(call, mine(call, call.need("addressId"))));
        s.on("napi", "POST", "address/setdefault", call -> {
            if (call.has("cloudWarehouseId")) {
                if (call.store.get(Store.SHARED, SellRoutes.WAREHOUSES, call.str("cloudWarehouseId")) == null) {
                    throw new Fail(BackendServer.FAILED, "云仓不存在");
                }
                clearDefault(call);
                call.store.table("defaultCloudWarehouse").put(call.memberId(), call.str("cloudWarehouseId"));
            } else {
                JsonObject address = mine(call, call.need("id"));
                clearDefault(call);
                address.addProperty("isDefault", 1);
            }
            call.message = "设置默认成功";
            return null;
        });
        s.on("napi", "GET", "address/getDefaultAddress", call -> {
            JsonObject result = new JsonObject();
            for (JsonObject address : call.store.all(call.memberId(), ADDRESSES)) {
                if (address.has("isDefault") && address.get("isDefault").getAsInt() == 1) {
                    result.add("address", address);
                }
            }
            String cloudId = call.store.table("defaultCloudWarehouse").get(call.memberId());
            if (cloudId != null) {
                result.add("cloudWarehouseAddress", call.store.get(Store.SHARED, SellRoutes.WAREHOUSES, cloudId));
            }
            if (result.size() == 0) {
                throw new Fail(BackendServer.FAILED, "暂无默认收货地址");
            }
            return result;
        });
        s.on("napi", "GET", "address/getAddressData", call -> {
            List<JsonObject> provinces = call.store.all(Store.SHARED, REGIONS);
            String version = String.valueOf(provinces.size());
            JsonObject data = new JsonObject();
            data.addProperty("version", version);
            if (!version.equals(call.str("version"))) {
                JsonArray models = new JsonArray();
                provinces.forEach(models::add);
                data.add("models", models);
            }
            return data;
        });
        s.on("napi", "GET", "cloudWarehouse/cloudWarehouseAuthentication",
                call -> call.member.has("cloudWarehouseAuthentication")
                        && call.member.get("cloudWarehouseAuthentication").getAsBoolean());

        // gifts and what the order costs
        s.on("napi", "POST", "gift/getProductGroupList", BuyRoutes::productGroups);
        s.on("napi", "POST", "gift/getGiftList", call -> {
            JsonObject rule = rule(call, call.need("groupId"));
            JsonObject result = new JsonObject();
            result.add("giftDesc", rule.get("desc"));
            result.addProperty("giftMaxNum", giftCount(rule, call.params.get("purchaseProductList")));
            JsonArray gifts = new JsonArray();
            for (JsonElement id : lines(rule.get("giftIds"))) {
                JsonObject product = product(call, id.getAsString());
                if (product != null) {
                    JsonObject gift = new JsonObject();
                    gift.addProperty("groupId", rule.get("id").getAsInt());
                    gift.add("productId", product.get("id"));
                    gift.add("productName", product.get("name"));
                    gift.add("thumbImg", product.get("thumbImg"));
                    gift.add("price", product.get("price"));
                    gifts.add(gift);
                }
            }
            result.add("giftItemList", gifts);
            return result;
        });
        s.on("napi", "POST", "gift/checkGiftRule", call -> {
            for (JsonElement e : lines(call.params.get("checkGiftRuleItemList"))) {
                JsonObject group = e.getAsJsonObject();
                JsonObject rule = rule(call, group.get("groupId").getAsString());
                int chosen = 0;
                for (JsonElement line : lines(group.get("purchaseProductList"))) {
                    if (contains(rule.get("giftIds"), line.getAsJsonObject().get("productId").getAsString())) {
                        chosen += line.getAsJsonObject().get("purchaseQuantity").getAsInt();
                    }
                }
                int allowed = giftCount(rule, group.get("purchaseProductList"));
                if (chosen != allowed) {
                    throw new Fail(BackendServer.FAILED, "请为\"" + OrderRoutes.str(rule, "desc") + "\"选择" + allowed
                            + "件赠品");
                }
            }
            return null;
        });
        s.on("napi", "POST", "gift/giftEnterCloudWarehouse", call -> {
            boolean gifts = false;
            for (JsonElement line : lines(call.params.get("purchaseProductList"))) {
                String id = line.getAsJsonObject().get("productId").getAsString();
                for (JsonObject rule : call.store.all(Store.SHARED, GIFTS)) {
                    gifts |= contains(rule.get("giftIds"), id);
                }
            }
            return gifts && call.member.has("cloudWarehouseAuthentication")
                    && call.member.get("cloudWarehouseAuthentication").getAsBoolean();
        });
        s.on("napi", "POST", "productPremium/payInfo", call -> {
            BigDecimal goods = BigDecimal.ZERO;
            BigDecimal premium = BigDecimal.ZERO;
            BigDecimal discount = BigDecimal.ZERO;
            for (JsonElement e : lines(call.params.get("products"))) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = product(call, line.get("productId").getAsString());
                if (product == null) {
                    throw new Fail(BackendServer.FAILED, "商品不存在");
                }
                BigDecimal amount = new BigDecimal(line.get("purchaseQuantity").getAsInt());
                goods = goods.add(decimal(product, "price").multiply(amount));
                premium = premium.add(decimal(product, "premium").multiply(amount));
                discount = discount.add(decimal(product, "discount").multiply(amount));
            }
            BigDecimal freight = new BigDecimal(String.valueOf(call.number("freight", 0)));
            JsonObject info = new JsonObject();
            info.addProperty("premium", premium.doubleValue());
            info.addProperty("discountAmount", discount.doubleValue());
            info.addProperty("payMoney", goods.add(premium).add(freight).subtract(discount).doubleValue());
            if (premium.signum() > 0) {
                info.addProperty("sellerRemarkWithPremium", "含溢价¥" + premium.stripTrailingZeros().toPlainString());
            }
            return info;
        });

        // the members around the caller
        s.on("napi", "GET", "member/getParentUser", call -> {
            JsonObject parent = UserRoutes.user(call.store,
                    UserRoutes.idOf(call.store, OrderRoutes.str(call.member, "parentPhone")));
            if (parent == null) {
                throw new Fail(BackendServer.FAILED, "暂无上级");
            }
            return UserRoutes.publicUser(parent);
        });
        s.on("napi", "GET", "member/listBuyerMembers", call -> {
            JsonArray buyers = new JsonArray();
            String phone = OrderRoutes.str(call.member, "phone");
            for (JsonObject user : call.store.all(Store.SHARED, UserRoutes.USERS)) {
                if (phone != null && phone.equals(OrderRoutes.str(user, "parentPhone"))) {
                    JsonObject buyer = new JsonObject();
                    buyer.add("name", user.has("nickName") ? user.get("nickName") : user.get("phone"));
                    buyer.add("phone", user.get("phone"));
                    buyers.add(buyer);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("version", buyers.size());
            result.add("data", buyers);
            return result;
        });

        // parcels
        s.on("napi", "POST", "express/getExpressMsg", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject parcel : call.store.all(Store.SHARED, EXPRESS)) {
                if (call.need("expressCode").equals(OrderRoutes.str(parcel, "expressCode"))
                        && (call.str("expressName") == null
                        || call.str("expressName").equals(OrderRoutes.str(parcel, "expressName")))) {
                    found.add(parcel);
                }
            }
            return found;
        });
    }

    /** Stores the query's address fields into the record (new or the member's own); a default clears the others. */
    private static Object saveAddress(Call call, JsonObject address) {
        for (String key : new String[]{"contact", "phone", "province", "detail"}) {
            call.need(key);
        }
        boolean isDefault = call.integer("isDefault", 0) == 1;
        if (isDefault) {
            clearDefault(call);
        }
        JsonObject fields = address.deepCopy();
        for (String key : new String[]{"contact", "phone", "zipCode", "province", "city", "area", "detail"}) {
            fields.addProperty(key, call.str(key));
        }
        fields.addProperty("isDefault", isDefault ? 1 : 0);
        fields.addProperty("addressType", call.integer("addressType", 0));
        fields.addProperty("memberId", call.memberId());
        call.message = "保存成功";
        return call.store.put(call.memberId(), ADDRESSES, fields);
    }

    private static void clearDefault(Call call) {
        for (JsonObject address : call.store.all(call.memberId(), ADDRESSES)) {
            address.addProperty("isDefault", 0);
        }
        call.store.table("defaultCloudWarehouse").remove(call.memberId());
    }

    private static JsonObject mine(Call call, String addressId) {
        for (JsonObject address : call.store.all(call.memberId(), ADDRESSES)) {
            if (addressId.equals(OrderRoutes.str(address, "addressId"))) {
                return address;
            }
        }
        throw new Fail(BackendServer.FAILED, "地址不存在");
    }

    /** The cart's products grouped by gift rule, in the order the cart lists them (group 0: without a rule). */
    private static Object productGroups(Call call) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : lines(call.params.get("shoppingCartProductList"))) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = product(call, line.get("productId").getAsString());
            if (product == null) {
                continue;
            }
            JsonObject rule = null;
            for (JsonObject candidate : call.store.all(Store.SHARED, GIFTS)) {
                if (contains(candidate.get("productIds"), product.get("id").getAsString())) {
                    rule = candidate;
                }
            }
            int groupId = rule == null ? 0 : rule.get("id").getAsInt();
            JsonObject group = groups.get(groupId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("groupId", groupId);
                group.add("desc", rule == null ? null : rule.get("desc"));
                group.add("itemList", new JsonArray());
                groups.put(groupId, group);
            }
            JsonObject item = new JsonObject();
            item.add("productId", product.get("id"));
            item.add("productName", product.get("name"));
            item.add("thumbImg", product.get("thumbImg"));
            item.add("price", product.get("price"));
            item.add("purchaseQuantity", line.get("purchaseQuantity"));
            group.getAsJsonArray("itemList").add(item);
        }
        for (JsonObject group : groups.values()) {
            int groupId = group.get("groupId").getAsInt();
            group.addProperty("enable", groupId > 0
                    && giftCount(rule(call, String.valueOf(groupId)), group.get("itemList")) > 0);
        }
        return new ArrayList<>(groups.values());
    }

    private static JsonObject rule(Call call, String groupId) {
        JsonObject rule = call.store.get(Store.SHARED, GIFTS, groupId);
        if (rule == null) {
            throw new Fail(BackendServer.FAILED, "赠品活动不存在");
        }
        return rule;
    }

    /** How many gifts the bought lines earn: every buyNum pieces of the rule's products give giftNum. */
    private static int giftCount(JsonObject rule, JsonElement lines) {
        int bought = 0;
        for (JsonElement e : lines(lines)) {
            JsonObject line = e.getAsJsonObject();
            if (contains(rule.get("productIds"), line.get("productId").getAsString())) {
                bought += line.get("purchaseQuantity").getAsInt();
            }
        }
        int buyNum = rule.has("buyNum") ? rule.get("buyNum").getAsInt() : 1;
        int giftNum = rule.has("giftNum") ? rule.get("giftNum").getAsInt() : 1;
        return bought / Math.max(1, buyNum) * giftNum;
    }

    private static JsonObject product(Call call, String id) {
        return call.store.get(Store.SHARED, CartRoutes.PRODUCTS, id);
    }

    private static boolean contains(JsonElement ids, String id) {
        for (JsonElement e : lines(ids)) {
            if (id.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal decimal(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull()
                ? new BigDecimal(record.get(key).getAsString()) : BigDecimal.ZERO;
    }

    private static JsonArray lines(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : BackendServer.asArray(e);
    }
}
