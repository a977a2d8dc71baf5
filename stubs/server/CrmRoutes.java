/*
 * Part of the stand-in for the app's servers (see BackendServer): the CRM server (host crm).
 * - Code tables (admin/select/{enum}/code-desc): the server's own enumerations of trace status, customer status,
 *   source, order status, pay type and the list filters ("-1" = all).
 * - Customers, each member's "crm/customer" {customerId, name, phone, gender ("1" male), birthday, province, city,
 *   area, address, remark, traceStatus, customerStatus, sourceType (+ their *Text), createDt, updateDt}; read with
 *   their return visits counted (feedBackCount) and their orders summed (orderQuantity, totalMoney).
 * - Return visits, each member's "crm/feedback" {id, customerId, name, revisitDt, subscribeDt, revisitAdd, alertFlag,
 *   addSubFlag, beforeAlertDt, result, remark, imagesJson (+ imageUrls), createDt}; listForDate groups a customer's
 *   visits by the day of revisitDt, newest first.
 * - Orders, each member's "crm/order" {orderId, orderCode, customerId, customer*, orderStatus, payType, payDt,
 *   freight, orderPrice, remark, orderProductList, orderType (1 scanned, 2 from the cloud warehouse), createDt};
 *   order/getProduct turns scanned anti-counterfeit codes into products: shared "crm/productCode" {code, productId}
 *   names the product of a code (a box code counts one piece, a case code the product's boxNum) and shared
 *   "napi/product" {id, name, price, erpCode, thumbImg, boxNum} describes it.
 * - Statistics computed from the member's customers, orders and return visits (statistics/*, order/pageStatistics).
 * - Messages, each member's "crm/message" {id, title, content, status (1 read), createDt}: listed, marked read.
 * - Questionnaires, each member's "crm/question" {id, ancestorId, version, status (2 collecting, 3 ended), quTitle,
 *   descrip, endDescrip, bgImgUrl, questionItems [...]}, their answers "crm/answer" {questionnaireId, createDt,
 *   answers {questionId: text}} and the answer form page app/questionnaire/answerForm.jsp.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CrmRoutes {

    static final String CUSTOMERS = "crm/customer";
    static final String FEEDBACKS = "crm/feedback";
    static final String ORDERS = "crm/order";
    static final String MESSAGES = "crm/message";
    static final String FORMS = "crm/question";
    static final String ANSWERS = "crm/answer";
    static final String CODES = "crm/productCode";

    private static final Map<String, String[][]> ENUMS = new LinkedHashMap<>();

    static {
        String[][] trace = {{"1", "待跟进"}, {"2", "跟进中"}, {"3", "已成交"}};
        String[][] customer = {{"1", "潜在客户"}, {"2", "意向客户"}, {"3", "成交客户"}, {"4", "流失客户"}};
        String[][] orderStatus = {{"1", "未付款"}, {"2", "已付款"}, {"3", "已发货"}, {"4", "已完成"}};
        ENUMS.put("getTraceStatusEnum", trace);
        ENUMS.put("getTraceStatusQueryEnum", withAll("全部跟进状态", trace));
        ENUMS.put("getCustomerStatusEnum", customer);
        ENUMS.put("getCustomerStatusQueryEnum", withAll("全部客户", customer));
        ENUMS.put("getSourceTypeEnum", new String[][]{{"1", "朋友介绍"}, {"2", "门店到访"}, {"3", "网络推广"},
                {"4", "其他"}});
        ENUMS.put("getOrderStatusEnum", orderStatus);
        ENUMS.put("getOrderStatusQueryEnum", withAll("全部状态", orderStatus));
        ENUMS.put("getPayTypeEnum", new String[][]{{"1", "未付款"}, {"2", "微信"}, {"3", "支付宝"}, {"4", "现金"},
                {"5", "银行转账"}});
        ENUMS.put("getOrderDtQueryEnum", new String[][]{{"-1", "全部时间"}, {"1", "今天"}, {"2", "近7天"},
                {"3", "近30天"}});
        ENUMS.put("getOrderSortEnum", new String[][]{{"1", "金额最高"}, {"2", "最新下单"}});
    }

    private static String[][] withAll(String all, String[][] codes) {
        String[][] out = new String[codes.length + 1][];
        out[0] = new String[]{"-1", all};
        System.arraycopy(codes, 0, out, 1, codes.length);
        return out;
    }

    void register(BackendServer s) {
        s.anonymous("crm/app/questionnaire/");
        s.on("crm", "GET", "admin/select/{enumClassName}/code-desc", CrmRoutes::codes);

        // customers
        s.on("crm", "POST", "customer/add", call -> saveCustomer(call, null));
        s.on("crm", "POST", "customer/update", call -> saveCustomer(call, call.need("customerId")));
        s.on("crm", "GET", "customer/get", call -> withTotals(call, customer(call, call.need("customerId"))));
        s.on("crm", "GET", "customer/delete", call -> {
            if (!call.store.delete(call.memberId(), CUSTOMERS, call.need("customerId"))) {
                throw new Fail(BackendServer.FAILED, "客户不存在");
            }
            call.message = "删除成功";
            return null;
        });
        s.on("crm", "GET", "customer/pageCount", CrmRoutes::customerPage);
        s.on("crm", "GET", "customer/page", call -> Store.page(orderCustomers(call, null), call.params));
        s.on("crm", "GET", "customer/searchForPage", call -> Store.page(orderCustomers(call, call.str("keyword")),
                call.params));
        s.on("crm", "POST", "customer/getCustomerAddress", call -> {
            JsonObject customer = customer(call, call.need("customerId"));
            JsonObject address = new JsonObject();
            address.addProperty("customerId", customer.get("customerId").getAsString());
            address.addProperty("province", str(customer, "province"));
            address.addProperty("city", str(customer, "city"));
            address.addProperty("area", str(customer, "area"));
            address.addProperty("detail", str(customer, "address"));
            return address;
        });

        // return visits
        s.on("crm", "POST", "feedback/add", call -> saveFeedback(call, null));
        s.on("crm", "POST", "feedback/update", call -> saveFeedback(call, call.need("id")));
        s.on("crm", "POST", "feedback/delete", call -> {
            if (!call.store.delete(call.memberId(), FEEDBACKS, call.need("id"))) {
                throw new Fail(BackendServer.FAILED, "记录不存在");
            }
            call.message = "删除成功";
            return Boolean.TRUE;
        });
        s.on("crm", "GET", "feedback/listForDate", CrmRoutes::feedbacksByDay);

        // orders
        s.on("crm", "POST", "order/add", call -> {
            saveOrder(call, null, 1);
            call.message = "订单已保存";
            return null;
        });
        s.on("crm", "POST", "order/update", call -> {
            saveOrder(call, call.need("orderId"), 1);
            call.message = "订单已修改";
            return null;
        });
        s.on("crm", "POST", "order/addToCloudwarehouse", call -> {
            saveOrder(call, null, 2);
            call.message = "已提交云仓发货";
            return null;
        });
        s.on("crm", "GET", "order/get", call -> order(call, call.need("orderId")));
        s.on("crm", "GET", "order/delete", call -> {
            if (!call.store.delete(call.memberId(), ORDERS, call.need("orderId"))) {
                throw new Fail(BackendServer.FAILED, "订单不存在");
            }
            call.message = "删除成功";
            return null;
        });
        s.on("crm", "GET", "order/page", CrmRoutes::orderPage);
        s.on("crm", "GET", "order/pageForCustomer", call -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : newestFirst(call.store.all(call.memberId(), ORDERS))) {
                if (call.need("customerId").equals(str(order, "customerId"))) {
                    orders.add(order);
                }
            }
            return Store.page(orders, call.params);
        });
        s.on("crm", "POST", "order/getProduct", CrmRoutes::productsByCodes);
        s.on("crm", "GET", "order/pageStatistics", call -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject order : newestFirst(inPeriod(call.store.all(call.memberId(), ORDERS),
                    call.str("yearMonth")))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"createDt", "customerId", "customerName", "orderPrice", "orderStatus",
                        "orderStatusText"}) {
                    item.add(key, order.get(key));
                }
                items.add(item);
            }
            return Store.page(items, call.params);
        });

        // statistics
        s.on("crm", "GET", "statistics/get", CrmRoutes::monthStatistics);
        s.on("crm", "GET", "statistics/getUserPortrait", CrmRoutes::portrait);
        s.on("crm", "GET", "statistics/tradeTrend", CrmRoutes::tradeTrend);
        s.on("crm", "GET", "statistics/statOrder", CrmRoutes::statOrder);
        s.on("crm", "GET", "statistics/statProductSell", CrmRoutes::statProductSell);
        s.on("crm", "GET", "statistics/statCustomerPurchaseAmount", call -> purchases(call, true));
        s.on("crm", "GET", "statistics/statCustomerPurchaseNum", call -> purchases(call, false));

        // messages
        s.on("crm", "GET", "message/list", call -> Store.page(newestFirst(call.store.visible(call.memberId(),
                MESSAGES)), call.params));
        s.on("crm", "POST", "message/readMessage", call -> {
            JsonObject message = call.store.get(call.memberId(), MESSAGES, call.need("id"));
            if (message == null) {
                throw new Fail(BackendServer.FAILED, "消息不存在");
            }
            message.addProperty("status", 1);
            return null;
        });

        // questionnaires
        s.on("crm", "POST", "question/listQuestionForm", call -> Store.page(newestFirst(call.store.all(
                call.memberId(), FORMS)), call.params));
        s.on("crm", "POST", "question/getQuestionForm", call -> form(call, call.need("id")));
        s.on("crm", "POST", "question/delQuestionForm", call -> {
            if (!call.store.delete(call.memberId(), FORMS, call.need("id"))) {
                throw new Fail(BackendServer.FAILED, "问卷不存在");
            }
            call.message = "删除成功";
            return null;
        });
        s.on("crm", "POST", "question/saveQuestionForm", CrmRoutes::saveForm);
        s.on("crm", "POST", "question/recycleQuestionForm", call -> {
            JsonObject form = form(call, call.need("questionId"));
            int status = call.integer("submitType", 3);
            form.addProperty("status", status);
            call.message = status == 3 ? "问卷已结束回收" : "问卷已开始回收";
            return null;
        });
        s.on("crm", "POST", "question/saveQuestionItem", CrmRoutes::saveQuestion);
        s.on("crm", "POST", "answer/listAnswerForPage", CrmRoutes::answers);
        s.on("crm", "GET", "app/questionnaire/answerForm.jsp", CrmRoutes::answerForm);
    }

    // ---- code tables

    private static Object codes(Call call) {
        String[][] codes = ENUMS.get(call.need("enumClassName"));
        if (codes == null) {
            throw new Fail(BackendServer.FAILED, "没有这个枚举: " + call.str("enumClassName"));
        }
        JsonArray list = new JsonArray();
        for (String[] code : codes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", code[0]);
            o.addProperty("text", code[1]);
            list.add(o);
        }
        return list;
    }

    private static String text(String enumName, String id) {
        if (id == null) {
            return null;
        }
        for (String[] code : ENUMS.get(enumName)) {
            if (code[0].equals(id)) {
                return code[1];
            }
        }
        return null;
    }

    // ---- customers

    private static JsonObject customer(Call call, String id) {
        JsonObject customer = call.store.get(call.memberId(), CUSTOMERS, id);
        if (customer == null) {
            throw new Fail(BackendServer.FAILED, "客户不存在");
        }
        return customer;
    }

    private static Object saveCustomer(Call call, String id) {
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"name", "phone", "birthday", "address", "traceStatus", "customerStatus",
                "sourceType", "gender", "remark", "province", "city", "area"}) {
            if (call.has(key)) {
                fields.addProperty(key, call.params.get(key).getAsString());
            }
        }
        if (id == null) {
            if (call.str("name") == null || call.str("phone") == null) {
                throw new Fail(BackendServer.FAILED, "请填写客户姓名和电话");
            }
            fields.addProperty("createDt", OrderRoutes.now());
            fields.addProperty("userId", call.memberId());
            fields.addProperty("deleteFlag", 0);
        } else {
            customer(call, id);
            fields.addProperty("customerId", id);
        }
        fields.addProperty("updateDt", OrderRoutes.now());
        JsonObject stored = call.store.put(call.memberId(), CUSTOMERS, fields);
        describe(stored);
        call.message = "保存成功";
        return null;
    }

    /** Sets the texts of the customer's codes. */
    private static void describe(JsonObject customer) {
        customer.addProperty("traceStatusText", text("getTraceStatusEnum", str(customer, "traceStatus")));
        customer.addProperty("customerStatusText", text("getCustomerStatusEnum", str(customer, "customerStatus")));
        customer.addProperty("sourceTypeText", text("getSourceTypeEnum", str(customer, "sourceType")));
    }

    /** A copy of the customer with its return visits counted and its orders summed. */
    private static JsonObject withTotals(Call call, JsonObject customer) {
        JsonObject copy = customer.deepCopy();
        String id = str(customer, "customerId");
        int visits = 0;
        for (JsonObject feedback : call.store.all(call.memberId(), FEEDBACKS)) {
            if (id.equals(str(feedback, "customerId"))) {
                visits++;
            }
        }
        int orders = 0;
        double money = 0;
        for (JsonObject order : call.store.all(call.memberId(), ORDERS)) {
            if (id.equals(str(order, "customerId"))) {
                orders++;
                money += num(order, "orderPrice");
            }
        }
        copy.addProperty("feedBackCount", visits);
        copy.addProperty("orderQuantity", orders);
        copy.addProperty("totalMoney", money);
        return copy;
    }

    private static Object customerPage(Call call) {
        String trace = call.str("traceStatus");
        String status = call.str("customerStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject customer : newestFirst(call.store.all(call.memberId(), CUSTOMERS))) {
            if (trace != null && !"-1".equals(trace) && !trace.equals(str(customer, "traceStatus"))) {
                continue;
            }
            if (status != null && !"-1".equals(status) && !status.equals(str(customer, "customerStatus"))) {
                continue;
            }
            list.add(withTotals(call, customer));
        }
        return Store.page(list, call.params);
    }

    /** The customers as the order screens pick them (AddOrderCustomer), those holding the keyword if one comes. */
    private static List<JsonObject> orderCustomers(Call call, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject customer : newestFirst(call.store.all(call.memberId(), CUSTOMERS))) {
            if (keyword != null && !(str(customer, "name") + " " + str(customer, "phone")).contains(keyword)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(customer, "customerId"));
            for (String key : new String[]{"name", "phone", "address", "remark", "createDt", "updateDt", "userId"}) {
                o.add(key, customer.get(key));
            }
            for (String key : new String[]{"gender", "customerStatus", "traceStatus", "sourceType"}) {
                o.addProperty(key, (int) num(customer, key));
            }
            list.add(o);
        }
        return list;
    }

    // ---- return visits

    private static Object saveFeedback(Call call, String id) {
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"name", "revisitDt", "subscribeDt", "revisitAdd", "alertFlag", "addSubFlag",
                "beforeAlertDt", "result", "remark", "imagesJson", "customerId"}) {
            if (call.has(key)) {
                fields.add(key, call.params.get(key));
            }
        }
        if (call.str("revisitDt") == null || call.str("result") == null) {
            throw new Fail(BackendServer.FAILED, "请填写跟进时间和跟进结果");
        }
        if (id == null) {
            customer(call, call.need("customerId"));
            fields.addProperty("type", 0);
            fields.addProperty("createDt", OrderRoutes.now());
        } else {
            if (call.store.get(call.memberId(), FEEDBACKS, id) == null) {
                throw new Fail(BackendServer.FAILED, "记录不存在");
            }
            fields.addProperty("id", id);
        }
        String images = call.str("imagesJson");
        fields.add("imageUrls", images == null ? new JsonArray() : JsonParser.parseString(images));
        fields.addProperty("updateDt", OrderRoutes.now());
        call.store.put(call.memberId(), FEEDBACKS, fields);
        call.message = "保存成功";
        return Boolean.TRUE;
    }

    private static Object feedbacksByDay(Call call) {
        String customerId = call.need("customerId");
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject feedback : call.store.all(call.memberId(), FEEDBACKS)) {
            if (customerId.equals(str(feedback, "customerId"))) {
                visits.add(feedback);
            }
        }
        visits.sort(Comparator.comparing((JsonObject o) -> str(o, "revisitDt")).reversed());
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject visit : visits) {
            String day = day(str(visit, "revisitDt"));
            JsonObject group = days.get(day);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("dateLine", day);
                group.add("feedbacks", new JsonArray());
                days.put(day, group);
            }
            group.getAsJsonArray("feedbacks").add(visit);
        }
        return Store.page(new ArrayList<>(days.values()), call.params);
    }

    // ---- orders

    private static JsonObject order(Call call, String id) {
        JsonObject order = call.store.get(call.memberId(), ORDERS, id);
        if (order == null) {
            throw new Fail(BackendServer.FAILED, "订单不存在");
        }
        return order;
    }

    private static void saveOrder(Call call, String id, int orderType) {
        JsonObject customer = customer(call, call.need("customerId"));
        JsonArray products = call.params.has("orderProducts") ? call.params.getAsJsonArray("orderProducts")
                : new JsonArray();
        if (products.size() == 0) {
            throw new Fail(BackendServer.FAILED, "请添加产品");
        }
        JsonObject order = new JsonObject();
        if (id != null) {
            order(call, id);
            order.addProperty("orderId", id);
        } else {
            order.addProperty("createDt", OrderRoutes.now());
            order.addProperty("orderType", orderType);
            order.addProperty("userId", call.memberId());
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : products) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            double total = line.has("productPriceTotal") ? num(line, "productPriceTotal")
                    : num(line, "productPrice") * num(line, "quantity");
            line.addProperty("totalPrice", total);
            line.addProperty("productPriceTotal", total);
            if (!line.has("productId") && line.has("wesaleProductId")) {
                line.add("productId", line.get("wesaleProductId"));
            }
            lines.add(line);
        }
        order.add("orderProductList", lines);
        order.addProperty("productNum", lines.size());
        order.addProperty("customerId", str(customer, "customerId"));
        order.addProperty("customerName", str(customer, "name"));
        order.addProperty("customerGender", "1".equals(str(customer, "gender")) ? 1 : 2);
        order.addProperty("customerGenderText", "1".equals(str(customer, "gender")) ? "男" : "女");
        String customerStatus = call.str("customerStatus");
        order.addProperty("customerStatus", customerStatus == null ? 0 : Integer.parseInt(customerStatus));
        order.addProperty("customerStatusText", text("getCustomerStatusEnum", customerStatus));
        order.addProperty("orderStatus", call.integer("orderStatus", 1));
        order.addProperty("orderStatusText", text("getOrderStatusEnum", String.valueOf(call.integer("orderStatus", 1))));
        order.addProperty("payType", call.integer("payType", 1));
        order.addProperty("payTypeText", text("getPayTypeEnum", String.valueOf(call.integer("payType", 1))));
        order.addProperty("payDt", call.str("payDt"));
        order.addProperty("freight", call.number("freight", 0));
        order.addProperty("orderPrice", call.number("orderPrice", 0));
        order.addProperty("remark", call.str("remark"));
        for (String key : new String[]{"province", "city", "area", "detailAddress"}) {
            if (call.has(key)) {
                order.addProperty(key, call.str(key));
            }
        }
        JsonObject stored = call.store.put(call.memberId(), ORDERS, order);
        if (!stored.has("orderCode")) {
            stored.addProperty("orderCode", "CRM" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                    + str(stored, "orderId"));
        }
        // the order records the customer's status: the customer takes it too
        if (customerStatus != null) {
            customer.addProperty("customerStatus", customerStatus);
            describe(customer);
        }
    }

    private static Object orderPage(Call call) {
        String dtType = call.str("orderDtType");
        String status = call.str("orderStatus");
        String sort = call.str("orderSortType");
        String today = day(OrderRoutes.now());
        String from = null;
        if ("1".equals(dtType)) {
            from = today;
        } else if ("2".equals(dtType)) {
            from = daysBefore(6);
        } else if ("3".equals(dtType)) {
            from = daysBefore(29);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : call.store.all(call.memberId(), ORDERS)) {
            if (from != null && day(str(order, "createDt")).compareTo(from) < 0) {
                continue;
            }
            if (status != null && !"-1".equals(status) && !status.equals(str(order, "orderStatus"))) {
                continue;
            }
            list.add(order);
        }
        if ("1".equals(sort)) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "orderPrice")).reversed());
        } else {
            list = newestFirst(list);
        }
        return Store.page(list, call.params);
    }

    private static Object productsByCodes(Call call) {
        Map<String, JsonObject> products = new LinkedHashMap<>();
        addCodes(call, products, call.list("productCodes"), "heCodeList", false);
        addCodes(call, products, call.list("productXiangCodes"), "xiangCodeList", true);
        if (products.isEmpty()) {
            throw new Fail(BackendServer.FAILED, "没有找到扫码的产品");
        }
        return new ArrayList<>(products.values());
    }

    private static void addCodes(Call call, Map<String, JsonObject> products, List<String> codes, String listName,
                                 boolean caseCodes) {
        for (String code : codes) {
            JsonObject codeRecord = null;
            for (JsonObject c : call.store.all(Store.SHARED, CODES)) {
                if (code.equals(str(c, "code"))) {
                    codeRecord = c;
                }
            }
            if (codeRecord == null) {
                continue;
            }
            String productId = str(codeRecord, "productId");
            JsonObject product = call.store.get(Store.SHARED, "napi/product", productId);
            if (product == null) {
                continue;
            }
            JsonObject line = products.get(productId);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", productId);
                line.addProperty("productId", productId);
                line.addProperty("name", str(product, "name"));
                line.addProperty("shortName", str(product, "name"));
                line.addProperty("price", (int) Math.round(num(product, "price")));
                line.addProperty("erpCode", str(product, "erpCode"));
                line.addProperty("img", str(product, "thumbImg"));
                line.addProperty("boxNum", product.has("boxNum") ? (int) num(product, "boxNum") : 1);
                line.addProperty("quantity", 0);
                line.add("heCodeList", new JsonArray());
                line.add("xiangCodeList", new JsonArray());
                products.put(productId, line);
            }
            line.getAsJsonArray(listName).add(code);
            int pieces = caseCodes ? line.get("boxNum").getAsInt() : 1;
            line.addProperty("quantity", line.get("quantity").getAsInt() + pieces);
        }
    }

    // ---- statistics

    private static Object monthStatistics(Call call) {
        String yearMonth = call.str("yearMonth");
        if (yearMonth == null) {
            yearMonth = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
        }
        String previous = previousPeriod(yearMonth);
        String member = call.memberId();
        List<JsonObject> orders = call.store.all(member, ORDERS);
        List<JsonObject> customers = call.store.all(member, CUSTOMERS);
        List<JsonObject> visits = call.store.all(member, FEEDBACKS);
        double money = sum(inPeriod(orders, yearMonth), "orderPrice");
        double moneyBefore = sum(inPeriod(orders, previous), "orderPrice");
        JsonObject info = new JsonObject();
        info.addProperty("id", member + yearMonth);
        info.addProperty("userId", member);
        info.addProperty("yearMonth", yearMonth);
        info.addProperty("type", yearMonth.length() == 4 ? 2 : 1);
        info.addProperty("orderMoney", money);
        info.addProperty("orderMoneyPercent", change(money, moneyBefore));
        int orderNum = inPeriod(orders, yearMonth).size();
        info.addProperty("orderNum", String.valueOf(orderNum));
        info.addProperty("orderNumPercent", change(orderNum, inPeriod(orders, previous).size()));
        int customerNum = inPeriod(customers, yearMonth).size();
        info.addProperty("customerNum", String.valueOf(customerNum));
        info.addProperty("customerNumPercent", change(customerNum, inPeriod(customers, previous).size()));
        int feedBackNum = inPeriod(visits, yearMonth).size();
        info.addProperty("feedBackNum", String.valueOf(feedBackNum));
        info.addProperty("feedBackNumPercent", change(feedBackNum, inPeriod(visits, previous).size()));
        return info;
    }

    private static Object portrait(Call call) {
        List<JsonObject> customers = inRange(call.store.all(call.memberId(), CUSTOMERS), call);
        int total = customers.size();
        JsonObject portrait = new JsonObject();

        Map<String, Map<String, Integer>> provinces = new LinkedHashMap<>();
        int male = 0;
        int[] ages = new int[5];
        String[] ageNames = {"20岁以下", "20-30岁", "30-40岁", "40-50岁", "50岁以上"};
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (JsonObject customer : customers) {
            String province = str(customer, "province");
            if (province != null && !province.isEmpty()) {
                Map<String, Integer> cities = provinces.computeIfAbsent(province, k -> new LinkedHashMap<>());
                String city = str(customer, "city") == null ? "" : str(customer, "city");
                cities.put(city, cities.getOrDefault(city, 0) + 1);
            }
            if ("1".equals(str(customer, "gender"))) {
                male++;
            }
            String birthday = str(customer, "birthday");
            if (birthday != null && birthday.length() >= 4) {
                int age = year - Integer.parseInt(birthday.substring(0, 4));
                ages[Math.min(4, Math.max(0, age / 10 - 1))]++;
            }
        }
        JsonArray provinceList = new JsonArray();
        List<Map.Entry<String, Map<String, Integer>>> byCount = new ArrayList<>(provinces.entrySet());
        byCount.sort((a, b) -> count(b.getValue()) - count(a.getValue()));
        for (Map.Entry<String, Map<String, Integer>> p : byCount) {
            int count = count(p.getValue());
            JsonObject o = new JsonObject();
            o.addProperty("province", p.getKey());
            o.addProperty("count", count);
            o.addProperty("percent", percent(count, total));
            JsonArray cities = new JsonArray();
            for (Map.Entry<String, Integer> c : p.getValue().entrySet()) {
                JsonObject city = new JsonObject();
                city.addProperty("city", c.getKey());
                city.addProperty("count", c.getValue());
                city.addProperty("percent", percent(c.getValue(), count));
                cities.add(city);
            }
            o.add("cityStatList", cities);
            provinceList.add(o);
        }
        portrait.add("provinceStatList", provinceList);

        JsonArray sexes = new JsonArray();
        String[][] genders = {{"男", String.valueOf(male)}, {"女", String.valueOf(total - male)}};
        for (String[] g : genders) {
            JsonObject o = new JsonObject();
            o.addProperty("genderDesc", g[0]);
            o.addProperty("count", Integer.parseInt(g[1]));
            o.addProperty("percent", percent(Integer.parseInt(g[1]), total));
            sexes.add(o);
        }
        portrait.add("sexStatList", sexes);

        JsonArray ageList = new JsonArray();
        for (int i = 0; i < ages.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("ageRangeDesc", ageNames[i]);
            o.addProperty("count", ages[i]);
            o.addProperty("percent", percent(ages[i], total));
            ageList.add(o);
        }
        portrait.add("ageRangeStatList", ageList);
        return portrait;
    }

    private static Object tradeTrend(Call call) {
        List<JsonObject> orders = inRange(call.store.all(call.memberId(), ORDERS), call);
        Map<String, Double> ordered = new java.util.TreeMap<>();
        Map<String, Double> paid = new java.util.TreeMap<>();
        for (JsonObject order : orders) {
            String day = day(str(order, "createDt"));
            ordered.put(day, ordered.getOrDefault(day, 0.0) + num(order, "orderPrice"));
            if (isPaid(order)) {
                String payDay = str(order, "payDt") == null ? day : day(str(order, "payDt"));
                paid.put(payDay, paid.getOrDefault(payDay, 0.0) + num(order, "orderPrice"));
            }
        }
        JsonObject trend = new JsonObject();
        trend.add("everyDayOrderStatList", days(ordered));
        trend.add("everyDayPayStatList", days(paid));
        return trend;
    }

    private static JsonArray days(Map<String, Double> totals) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("day", e.getKey());
            o.addProperty("totalMoney", e.getValue());
            list.add(o);
        }
        return list;
    }

    private static Object statOrder(Call call) {
        List<JsonObject> orders = inRange(call.store.all(call.memberId(), ORDERS), call);
        int customers = call.store.all(call.memberId(), CUSTOMERS).size();
        java.util.Set<String> buyers = new java.util.HashSet<>();
        java.util.Set<String> payers = new java.util.HashSet<>();
        int pieces = 0;
        int paidOrders = 0;
        double money = 0;
        double paidMoney = 0;
        for (JsonObject order : orders) {
            buyers.add(str(order, "customerId"));
            money += num(order, "orderPrice");
            for (JsonElement line : order.getAsJsonArray("orderProductList")) {
                pieces += (int) num(line.getAsJsonObject(), "quantity");
            }
            if (isPaid(order)) {
                paidOrders++;
                paidMoney += num(order, "orderPrice");
                payers.add(str(order, "customerId"));
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("orderCount", orders.size());
        stat.addProperty("orderNum", pieces);
        stat.addProperty("orderMoney", money);
        stat.addProperty("customerNum", customers);
        stat.addProperty("orderCustomerNum", buyers.size());
        stat.addProperty("payOrderNum", paidOrders);
        stat.addProperty("payCustomerNum", payers.size());
        stat.addProperty("payConRate", percent(paidOrders, orders.size()) + "%");
        stat.addProperty("orderConRate", percent(buyers.size(), customers) + "%");
        stat.addProperty("totalSaleMoney", paidMoney);
        stat.addProperty("unitPrice", orders.isEmpty() ? 0 : round(money / orders.size()));
        return stat;
    }

    private static Object statProductSell(Call call) {
        Map<String, JsonObject> sold = new LinkedHashMap<>();
        int pieces = 0;
        double amount = 0;
        for (JsonObject order : inRange(call.store.all(call.memberId(), ORDERS), call)) {
            for (JsonElement e : order.getAsJsonArray("orderProductList")) {
                JsonObject line = e.getAsJsonObject();
                String id = str(line, "productId");
                JsonObject product = sold.computeIfAbsent(id, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("productId", k);
                    o.addProperty("productName", str(line, "productName"));
                    o.addProperty("productImg", str(line, "productImg"));
                    o.addProperty("sellNum", 0);
                    o.addProperty("sellAmount", 0);
                    return o;
                });
                int quantity = (int) num(line, "quantity");
                double lineAmount = num(line, "totalPrice");
                product.addProperty("sellNum", product.get("sellNum").getAsInt() + quantity);
                product.addProperty("sellAmount", round(num(product, "sellAmount") + lineAmount));
                pieces += quantity;
                amount += lineAmount;
            }
        }
        List<JsonObject> byNum = new ArrayList<>(sold.values());
        byNum.sort((a, b) -> b.get("sellNum").getAsInt() - a.get("sellNum").getAsInt());
        List<JsonObject> byAmount = new ArrayList<>(sold.values());
        byAmount.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "sellAmount")).reversed());
        double top5 = 0;
        for (JsonObject o : byAmount.subList(0, Math.min(5, byAmount.size()))) {
            top5 += num(o, "sellAmount");
        }
        int forSell = call.store.all(Store.SHARED, "napi/product").size();
        JsonObject stat = new JsonObject();
        stat.addProperty("sellTotalNum", pieces);
        stat.addProperty("totalAmount", round(amount));
        stat.addProperty("top5Amount", round(top5));
        stat.addProperty("otherAmount", round(amount - top5));
        stat.addProperty("forSellNum", forSell);
        stat.addProperty("hasSellNum", sold.size());
        stat.addProperty("noSellNum", Math.max(0, forSell - sold.size()));
        stat.add("top5SellNumList", BackendServer.GSON.toJsonTree(byNum.subList(0, Math.min(5, byNum.size()))));
        stat.add("top5SellAmountList", BackendServer.GSON.toJsonTree(byAmount.subList(0, Math.min(5,
                byAmount.size()))));
        return stat;
    }

    /** New customers (added within the range) against the older ones, by amount or by pieces bought. */
    private static Object purchases(Call call, boolean byAmount) {
        String start = call.str("startDt");
        Map<String, JsonObject> tops = new LinkedHashMap<>();
        double newAmount = 0;
        double oldAmount = 0;
        int newPieces = 0;
        int oldPieces = 0;
        for (JsonObject order : inRange(call.store.all(call.memberId(), ORDERS), call)) {
            JsonObject customer = call.store.get(call.memberId(), CUSTOMERS, str(order, "customerId"));
            boolean isNew = customer != null && start != null && day(str(customer, "createDt")).compareTo(start) >= 0;
            int pieces = 0;
            for (JsonElement line : order.getAsJsonArray("orderProductList")) {
                pieces += (int) num(line.getAsJsonObject(), "quantity");
            }
            double money = num(order, "orderPrice");
            if (isNew) {
                newAmount += money;
                newPieces += pieces;
            } else {
                oldAmount += money;
                oldPieces += pieces;
            }
            JsonObject top = tops.computeIfAbsent(str(order, "customerId"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("customerName", str(order, "customerName"));
                o.addProperty("customerPhone", customer == null ? "" : str(customer, "phone"));
                o.addProperty("totalAmount", 0);
                o.addProperty("totalQuantity", 0);
                return o;
            });
            top.addProperty("totalAmount", round(num(top, "totalAmount") + money));
            top.addProperty("totalQuantity", top.get("totalQuantity").getAsInt() + pieces);
        }
        List<JsonObject> ranked = new ArrayList<>(tops.values());
        ranked.sort(Comparator.comparingDouble((JsonObject o) -> num(o, byAmount ? "totalAmount" : "totalQuantity"))
                .reversed());
        JsonObject stat = new JsonObject();
        if (byAmount) {
            stat.addProperty("customerAmount", round(newAmount));
            stat.addProperty("oldCustomerAmount", round(oldAmount));
            stat.addProperty("totalAmount", round(newAmount + oldAmount));
            stat.addProperty("customerPercent", percent(newAmount, newAmount + oldAmount) + "%");
            stat.addProperty("oldCustomerPercent", percent(oldAmount, newAmount + oldAmount) + "%");
        } else {
            stat.addProperty("customerQuantity", newPieces);
            stat.addProperty("oldCustomerQuantity", oldPieces);
            stat.addProperty("totalQuantity", newPieces + oldPieces);
            stat.addProperty("customerPercent", percent(newPieces, newPieces + oldPieces) + "%");
            stat.addProperty("oldCustomerPercent", percent(oldPieces, newPieces + oldPieces) + "%");
        }
        stat.add("top5CustomerList", BackendServer.GSON.toJsonTree(ranked.subList(0, Math.min(5, ranked.size()))));
        return stat;
    }

    // ---- questionnaires

    private static JsonObject form(Call call, String id) {
        JsonObject form = call.store.get(call.memberId(), FORMS, id);
        if (form == null) {
            throw new Fail(BackendServer.FAILED, "问卷不存在");
        }
        return form;
    }

    /** Stores the questionnaire (a new one when its id is 0) and answers its id, ancestorId and version. */
    private static Object saveForm(Call call) {
        JsonObject fields = call.params.deepCopy();
        String id = call.str("id");
        JsonObject form;
        if (id == null || "0".equals(id)) {
            fields.remove("id");
            fields.addProperty("userId", call.memberId());
            fields.addProperty("version", 1);
            fields.addProperty("startDate", day(OrderRoutes.now()));
            form = call.store.put(call.memberId(), FORMS, fields);
            form.addProperty("ancestorId", str(form, "id"));
        } else {
            JsonObject old = form(call, id);
            fields.addProperty("version", (int) num(old, "version") + 1);
            form = call.store.put(call.memberId(), FORMS, fields);
        }
        if (!form.has("questionItems") || !form.get("questionItems").isJsonArray()) {
            form.add("questionItems", new JsonArray());
        }
        JsonArray items = form.getAsJsonArray("questionItems");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if ((int) num(item, "questionId") == 0) {
                item.addProperty("questionId", call.store.nextId());
            }
            item.addProperty("orderNum", i + 1);
        }
        form.addProperty("quNum", items.size());
        JsonObject result = new JsonObject();
        result.add("id", form.get("id"));
        result.add("ancestorId", form.get("ancestorId"));
        result.add("version", form.get("version"));
        call.message = "保存成功";
        return result;
    }

    /** Stores one question of a questionnaire (a new one when its questionId is 0) and answers it. */
    private static Object saveQuestion(Call call) {
        JsonObject form = form(call, call.need("id"));
        if (!call.params.has("questionItem") || !call.params.get("questionItem").isJsonObject()) {
            throw new Fail(BackendServer.FAILED, "缺少题目");
        }
        JsonObject item = call.params.getAsJsonObject("questionItem").deepCopy();
        if (str(item, "quTitle") == null || str(item, "quTitle").isEmpty()) {
            throw new Fail(BackendServer.FAILED, "请输入题目标题");
        }
        if (!form.has("questionItems") || !form.get("questionItems").isJsonArray()) {
            form.add("questionItems", new JsonArray());
        }
        JsonArray items = form.getAsJsonArray("questionItems");
        int at = -1;
        if ((int) num(item, "questionId") == 0) {
            item.addProperty("questionId", call.store.nextId());
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (str(items.get(i).getAsJsonObject(), "questionId").equals(str(item, "questionId"))) {
                    at = i;
                }
            }
        }
        if (at >= 0) {
            item.addProperty("orderNum", at + 1);
            items.set(at, item);
        } else {
            item.addProperty("orderNum", items.size() + 1);
            items.add(item);
        }
        form.addProperty("quNum", items.size());
        return item;
    }

    /** The questionnaire's answers as one table: its questions as columns, a page of answers as rows. */
    private static Object answers(Call call) {
        JsonObject form = form(call, call.need("id"));
        List<JsonObject> answers = new ArrayList<>();
        int today = 0;
        String now = day(OrderRoutes.now());
        for (JsonObject answer : call.store.all(call.memberId(), ANSWERS)) {
            if (str(form, "id").equals(str(answer, "questionnaireId"))) {
                answers.add(answer);
                if (now.equals(day(str(answer, "createDt")))) {
                    today++;
                }
            }
        }
        JsonArray columns = new JsonArray();
        JsonArray items = form.has("questionItems") ? form.getAsJsonArray("questionItems") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject column = new JsonObject();
            column.add("id", item.get("questionId"));
            column.add("quTitle", item.get("quTitle"));
            column.add("orderNum", item.get("orderNum"));
            columns.add(column);
        }
        JsonObject pageOfRows = Store.page(answers, call.params);
        JsonArray rows = new JsonArray();
        for (JsonElement e : pageOfRows.getAsJsonArray("data")) {
            JsonObject given = e.getAsJsonObject().has("answers") ? e.getAsJsonObject().getAsJsonObject("answers")
                    : new JsonObject();
            JsonObject row = new JsonObject();
            for (JsonElement c : columns) {
                String qid = str(c.getAsJsonObject(), "id");
                row.addProperty(qid, given.has(qid) ? given.get(qid).getAsString() : "");
            }
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("id", form.get("id"));
        result.add("ancestorId", form.get("ancestorId"));
        result.add("quTitle", form.get("quTitle"));
        result.addProperty("useAmount", answers.size());
        result.addProperty("todayUseAmount", today);
        result.add("columns", columns);
        result.add("data", rows);
        JsonArray data = new JsonArray();
        data.add(result);
        JsonObject page = new JsonObject();
        page.add("totalCount", pageOfRows.get("totalCount"));
        page.add("totalPage", pageOfRows.get("totalPage"));
        page.add("data", data);
        return page;
    }

    /** The answer form of a questionnaire (anId: its ancestorId, uId: its member) as a plain HTML page. */
    private static Object answerForm(Call call) {
        JsonObject form = null;
        String member = call.need("uId");
        for (JsonObject f : call.store.all(member, FORMS)) {
            if (call.need("anId").equals(str(f, "ancestorId"))) {
                form = f;
            }
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (form == null) {
            html.append("问卷不存在</title></head><body><p>问卷不存在</p></body></html>");
        } else {
            html.append(escape(str(form, "quTitle"))).append("</title></head><body><h1>")
                    .append(escape(str(form, "quTitle"))).append("</h1><p>").append(escape(str(form, "descrip")))
                    .append("</p><ol>");
            if (form.has("questionItems")) {
                for (JsonElement e : form.getAsJsonArray("questionItems")) {
                    JsonObject item = e.getAsJsonObject();
                    html.append("<li>").append(escape(str(item, "quTitle")));
                    if (item.has("options") && item.get("options").isJsonArray()) {
                        html.append("<ul>");
                        for (JsonElement o : item.getAsJsonArray("options")) {
                            html.append("<li>").append(escape(str(o.getAsJsonObject(), "optionValue")))
                                    .append("</li>");
                        }
                        html.append("</ul>");
                    }
                    html.append("</li>");
                }
            }
            html.append("</ol><p>").append(escape(str(form, "endDescrip"))).append("</p></body></html>");
        }
        return Reply.bytes(html.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double sum(List<JsonObject> list, String key) {
        double total = 0;
        for (JsonObject o : list) {
            total += num(o, key);
        }
        return round(total);
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The day ("yyyy-MM-dd") of a date-time text. */
    private static String day(String dateTime) {
        return dateTime == null ? "" : dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    private static String daysBefore(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** The records created in a period "yyyyMM" (a month) or "yyyy" (a year). */
    private static List<JsonObject> inPeriod(List<JsonObject> list, String period) {
        String prefix = period == null ? "" : period.length() == 6 ? period.substring(0, 4) + "-"
                + period.substring(4) : period;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            String created = str(o, "createDt");
            if (created != null && created.startsWith(prefix)) {
                out.add(o);
            }
        }
        return out;
    }

    private static String previousPeriod(String period) {
        if (period.length() == 4) {
            return String.valueOf(Integer.parseInt(period) - 1);
        }
        int year = Integer.parseInt(period.substring(0, 4));
        int month = Integer.parseInt(period.substring(4)) - 1;
        if (month == 0) {
            year--;
            month = 12;
        }
        return String.format(Locale.CHINA, "%04d%02d", year, month);
    }

    /** The records created between the call's startDt and endDt (days, both included). */
    private static List<JsonObject> inRange(List<JsonObject> list, Call call) {
        String start = call.str("startDt");
        String end = call.str("endDt");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            String day = day(str(o, "createDt"));
            if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> String.valueOf(str(b, "createDt")).compareTo(String.valueOf(str(a, "createDt"))));
        return out;
    }

    private static boolean isPaid(JsonObject order) {
        return num(order, "orderStatus") >= 2;
    }

    /** Percent change from before to now, two decimals (0 when there was nothing before). */
    private static double change(double now, double before) {
        return before == 0 ? 0 : round((now - before) * 100 / before);
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0" : String.valueOf(round(part * 100 / whole));
    }

    private static int count(Map<String, Integer> counts) {
        int total = 0;
        for (int n : counts.values()) {
            total += n;
        }
        return total;
    }
}
