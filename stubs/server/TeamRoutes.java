/*
 * Part of the stand-in for the app's servers (see BackendServer): a member's team.
 * - Dealers: the members whose parentPhone is the caller's phone (member/listChildUsers, member/getChildUser/{id});
 *   the superior: the member of the caller's parentPhone (member/getParentUser).
 * - Referrals: the members whose referrerId is the caller's id, i.e. who registered through its invitation
 *   (member/listReferrerChildUsers); the referrer: the member of the caller's referrerId (member/getMyReferrerUser).
 * - hasFirstOrder=1 lists the members that have placed an order that was not closed, 0 the ones still to be
 *   activated; keyword matches the nickname, name or phone. Each member comes with its orderStat of this month
 *   (monthlyOrderMoney bought, monthlySaleMoney sold).
 * - Bills: member/getChildUserReport (a dealer's orders bought from the caller), member/getParentUserReport (the
 *   caller's own purchases), between startDt and endDt (days, inclusive), newest first, with their totals.
 * - credit/listInviteLevel: the levels one can invite to, shared records "napi/userLevel" {levelId, levelName,
 *   sortIndex, needIntegrate} by sortIndex (refused when there are none); credit/getLevelUserCount: how many members
 *   the caller invited in a month (yyyyMM, by their createDt) with the months before and after.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TeamRoutes {

    static final String LEVELS = "napi/userLevel";

    void register(BackendServer s) {
        s.on("napi", "GET", "member/listChildUsers",
                call -> Store.page(members(call, "parentPhone", OrderRoutes.str(call.member, "phone")), call.params));
        s.on("napi", "GET", "member/listReferrerChildUsers",
                call -> Store.page(members(call, "referrerId", call.memberId()), call.params));
        s.on("napi", "GET", "member/getChildUser/{id}", call -> {
            JsonObject child = UserRoutes.user(call.store, call.need("id"));
            if (child == null || !OrderRoutes.str(call.member, "phone").equals(OrderRoutes.str(child, "parentPhone"))) {
                throw new Fail(BackendServer.FAILED, "经销商不存在");
            }
            return withStat(call, child);
        });
        s.on("napi", "GET", "member/getParentUser", call -> {
            JsonObject parent = UserRoutes.user(call.store,
                    UserRoutes.idOf(call.store, OrderRoutes.str(call.member, "parentPhone")));
            if (parent == null) {
                throw new Fail(BackendServer.FAILED, "您还没有上级");
            }
            return UserRoutes.publicUser(parent);
        });
        s.on("napi", "GET", "member/getMyReferrerUser", call -> {
            JsonObject referrer = UserRoutes.user(call.store, OrderRoutes.str(call.member, "referrerId"));
            if (referrer == null) {
                throw new Fail(BackendServer.FAILED, "您还没有邀请人");
            }
            return UserRoutes.publicUser(referrer);
        });
        s.on("napi", "GET", "member/getChildUserReport", call -> {
            JsonObject child = UserRoutes.user(call.store, call.need("memberId"));
            if (child == null || !OrderRoutes.str(call.member, "phone").equals(OrderRoutes.str(child, "parentPhone"))) {
                throw new Fail(BackendServer.FAILED, "经销商不存在");
            }
            return bill(call, "buyerId", call.need("memberId"), "sellerId", call.memberId());
        });
        s.on("napi", "GET", "member/getParentUserReport",
                call -> bill(call, "buyerId", call.memberId(), null, null));
        s.on("napi", "GET", "credit/listInviteLevel", call -> {
            List<JsonObject> levels = new ArrayList<>(call.store.all(Store.SHARED, LEVELS));
            if (levels.isEmpty()) {
                throw new Fail(BackendServer.FAILED, "暂无可邀请的经销商等级");
            }
            levels.sort((a, b) -> Integer.compare(a.get("sortIndex").getAsInt(), b.get("sortIndex").getAsInt()));
            return levels;
        });
        s.on("napi", "GET", "credit/getLevelUserCount", call -> {
            int month = call.integer("month", 0);
            String prefix = String.format("%04d-%02d", month / 100, month % 100);
            int count = 0;
            for (JsonObject user : call.store.all(Store.SHARED, UserRoutes.USERS)) {
                String created = OrderRoutes.str(user, "createDt");
                if (call.memberId().equals(OrderRoutes.str(user, "referrerId"))
                        && created != null && created.startsWith(prefix)) {
                    count++;
                }
            }
            JsonObject number = new JsonObject();
            number.addProperty("month", month);
            number.addProperty("prevMonth", month % 100 == 1 ? month - 89 : month - 1);
            number.addProperty("nextMonth", month % 100 == 12 ? month + 89 : month + 1);
            number.addProperty("count", count);
            return number;
        });
    }

    /** The members whose field names the caller, of the hasFirstOrder state asked for, matching the keyword. */
    private static List<JsonObject> members(Call call, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        String keyword = call.str("keyword");
        for (JsonObject user : call.store.all(Store.SHARED, UserRoutes.USERS)) {
            if (value == null || !value.equals(OrderRoutes.str(user, field))) {
                continue;
            }
            if (call.has("hasFirstOrder") && (call.integer("hasFirstOrder", 0) == 1) != ordered(call, user)) {
                continue;
            }
            if (keyword != null && !(contains(user, "nickName", keyword) || contains(user, "trueName", keyword)
                    || contains(user, "phone", keyword))) {
                continue;
            }
            out.add(withStat(call, user));
        }
        return out;
    }

    private static boolean contains(JsonObject user, String field, String keyword) {
        String value = OrderRoutes.str(user, field);
        return value != null && value.contains(keyword);
    }

    /** Whether the member has placed an order that was not closed. */
    private static boolean ordered(Call call, JsonObject user) {
        for (JsonObject order : call.store.all(Store.SHARED, OrderRoutes.ORDERS)) {
            if (user.get("id").getAsString().equals(OrderRoutes.str(order, "buyerId"))
                    && order.get("statusCode").getAsInt() != OrderRoutes.CLOSED) {
                return true;
            }
        }
        return false;
    }

    /** The member as the app gets it, with this month's bought and sold totals. */
    private static JsonObject withStat(Call call, JsonObject user) {
        String id = user.get("id").getAsString();
        String month = OrderRoutes.now().substring(0, 7);
        double bought = 0;
        double sold = 0;
        for (JsonObject order : call.store.all(Store.SHARED, OrderRoutes.ORDERS)) {
            if (!OrderRoutes.str(order, "createDt").startsWith(month)
                    || order.get("statusCode").getAsInt() == OrderRoutes.CLOSED) {
                continue;
            }
            if (id.equals(OrderRoutes.str(order, "buyerId"))) {
                bought += order.get("totalMoney").getAsDouble();
            }
            if (id.equals(OrderRoutes.str(order, "sellerId"))) {
                sold += order.get("totalMoney").getAsDouble();
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("monthlyOrderMoney", bought);
        stat.addProperty("monthlySaleMoney", sold);
        JsonObject out = UserRoutes.publicUser(user);
        out.add("orderStat", stat);
        return out;
    }

    /**
     * The orders whose field is value (and other field otherValue, when given) created between startDt and endDt,
     * newest first: one page as BillResult.orders of OrderReport rows, and the totals of all as ordersStat.
     */
    private static JsonObject bill(Call call, String field, String value, String other, String otherValue) {
        String from = call.str("startDt");
        String to = call.str("endDt");
        List<JsonObject> rows = new ArrayList<>();
        double orderMoney = 0;
        double payMoney = 0;
        double freight = 0;
        for (JsonObject order : call.store.all(Store.SHARED, OrderRoutes.ORDERS)) {
            String day = OrderRoutes.str(order, "createDt").substring(0, 10);
            if (!value.equals(OrderRoutes.str(order, field))
                    || (other != null && !otherValue.equals(OrderRoutes.str(order, other)))
                    || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)
                    || order.get("statusCode").getAsInt() == OrderRoutes.CLOSED) {
                continue;
            }
            boolean paid = order.has("isPay") && order.get("isPay").getAsInt() == 1;
            JsonObject row = new JsonObject();
            row.addProperty("orderId", order.get("id").getAsString());
            row.addProperty("orderCode", OrderRoutes.str(order, "code"));
            row.addProperty("orderMoney", order.get("totalMoney").getAsDouble());
            row.addProperty("freight", order.get("freight").getAsDouble());
            row.addProperty("payMoney", paid ? order.get("paymoney").getAsDouble() : 0);
            row.addProperty("orderStatus", paid ? "已付款" : "未付款");
            row.addProperty("createDt", OrderRoutes.str(order, "createDt"));
            rows.add(row);
            orderMoney += row.get("orderMoney").getAsDouble();
            payMoney += row.get("payMoney").getAsDouble();
            freight += row.get("freight").getAsDouble();
        }
        Collections.reverse(rows);
        JsonObject stat = new JsonObject();
        stat.addProperty("orderMoney", orderMoney);
        stat.addProperty("payMoney", payMoney);
        stat.addProperty("totalMoney", orderMoney);
        stat.addProperty("freight", freight);
        JsonObject bill = new JsonObject();
        bill.add("orders", Store.page(rows, call.params));
        bill.add("ordersStat", stat);
        return bill;
    }
}
