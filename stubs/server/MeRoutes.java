/*
 * Part of the stand-in for the app's servers (see BackendServer): the me tab, profile, notices, FAQ and feedback.
 * - member/checkIn: once a day a member gets CHECK_IN_CREDIT credit (its record's "credit" grows and a credit record
 *   "napi/credit" {date, message, credit, type} is kept for credit/list); the answer is the credit earned, a second
 *   check-in the same day is refused.
 * - member/externalTeam: the member record's "externalTeam" ("1" for a member of an external team, else "0").
 * - member/isUploadIdCard: the ID card the member gave with member/updateIdCardImg (front and back image, valid
 *   date), refused while there is none.
 * - member/saveAccount, member/accountInfo: the member's one bank card "napi/bankAccount" (null before the first save).
 * - feedBack/add, feedBack/list, feedBack/get/{id}: complaints about the member's superior "napi/feedback" (newest
 *   first, a code and the state "待处理" given on arrival); feedBack/addComplain, feedBack/listComplains,
 *   feedback/getComplain/{id}: product complaints "napi/complain", the same way.
 * - message/listSystemNotices, message/search: the member's notices "napi/message" (messageType 0 = system), newest
 *   first; member/agreeMoveTo (id) and member/checkUpgrade (memberId, messageId) handle a notice (isDo 1).
 * - cms article/noticeList: the shared articles "cms/article" of column (type) 1, the public notices, newest first.
 * - cms article/questionCategoryList, article/listQuestionByCategoryId, article/questionDetail: the FAQ, from the
 *   shared records "cms/questionCategory" {categoryId, categoryName} and "cms/question" {articleId, categoryId,
 *   title, content}; each category comes with its questions.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class MeRoutes {

    static final int CHECK_IN_CREDIT = 5;
    private static final String FEEDBACK = "napi/feedback";
    private static final String COMPLAIN = "napi/complain";
    private static final String NOTICE = "napi/message";

    void register(BackendServer s) {
        s.on("napi", "POST", "member/checkIn", call -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(call.store.table("checkIn").get(call.memberId()))) {
                throw new Fail(BackendServer.FAILED, "今天已经签到过了");
            }
            call.store.table("checkIn").put(call.memberId(), today);
            JsonObject fields = new JsonObject();
            fields.addProperty("credit", number(call.member, "credit") + CHECK_IN_CREDIT);
            UserRoutes.update(call, fields);
            JsonObject credit = new JsonObject();
            credit.addProperty("date", now());
            credit.addProperty("message", "每日签到");
            credit.addProperty("credit", CHECK_IN_CREDIT);
            credit.addProperty("type", 0);
            call.store.put(call.memberId(), "napi/credit", credit);
            call.message = "签到成功，积分+" + CHECK_IN_CREDIT;
            return CHECK_IN_CREDIT;
        });
        s.on("napi", "GET", "member/externalTeam", call -> "1".equals(OrderRoutes.str(call.member, "externalTeam")) ? "1" : "0");
        s.on("napi", "GET", "member/isUploadIdCard", call -> {
            if (OrderRoutes.str(call.member, "idCardFrontUrl") == null) {
                throw new Fail(BackendServer.FAILED, "未上传身份证");
            }
            JsonObject card = new JsonObject();
            for (String key : new String[]{"idCardFrontUrl", "idCardBackUrl", "validDate", "idCardAddress"}) {
                card.addProperty(key, OrderRoutes.str(call.member, key));
            }
            return card;
        });

        // the bank card
        s.on("napi", "POST", "member/saveAccount", call -> {
            JsonObject account = new JsonObject();
            account.addProperty("id", call.memberId());
            for (String key : new String[]{"acountClass", "name", "phone", "province", "city", "area", "detail", "acountNumber"}) {
                account.addProperty(key, call.need(key));
            }
            account.addProperty("acountStatus", 0);
            call.message = "保存成功";
            return call.store.put(call.memberId(), "napi/bankAccount", account);
        });
        s.on("napi", "GET", "member/accountInfo", call -> call.store.get(call.memberId(), "napi/bankAccount", call.memberId()));

        // complaints about the superior, product complaints
        s.on("napi", "POST", "feedBack/add", call -> {
            JsonObject feedback = received(call);
            feedback.addProperty("score", call.integer("score", 0));
            feedback.addProperty("type", call.need("type"));
            feedback.addProperty("content", call.need("content"));
            feedback.addProperty("image", call.str("image"));
            call.store.put(call.memberId(), FEEDBACK, feedback);
            call.message = "投诉成功，我们会尽快处理";
            return null;
        });
        s.on("napi", "GET", "feedBack/list", call -> Store.page(newestFirst(call.store.all(call.memberId(), FEEDBACK)), call.params));
        s.on("napi", "GET", "feedBack/get/{id}", call -> mine(call, FEEDBACK));
        s.on("napi", "POST", "feedBack/addComplain", call -> {
            JsonObject complain = received(call);
            for (String key : new String[]{"productCategory", "productName", "productQuestion", "content"}) {
                complain.addProperty(key, call.need(key));
            }
            for (String key : new String[]{"image", "image2", "image3", "image4", "image5", "image6"}) {
                complain.addProperty(key, call.str(key));
            }
            call.store.put(call.memberId(), COMPLAIN, complain);
            call.message = "提交成功，我们会尽快处理";
            return null;
        });
        s.on("napi", "GET", "feedBack/listComplains", call -> Store.page(newestFirst(call.store.all(call.memberId(), COMPLAIN)), call.params));
        s.on("napi", "GET", "feedback/getComplain/{id}", call -> mine(call, COMPLAIN));

        // notices
        s.on("napi", "GET", "message/listSystemNotices", call -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : call.store.visible(call.memberId(), NOTICE)) {
                if (number(notice, "messageType") == 0) {
                    notices.add(notice);
                }
            }
            return Store.page(newestFirst(notices), call.params);
        });
        s.on("napi", "GET", "message/search", call -> {
            JsonObject filter = new JsonObject();
            filter.addProperty("keyword", call.need("keyword"));
            return Store.page(newestFirst(Store.filter(call.store.visible(call.memberId(), NOTICE), filter)), call.params);
        });
        s.on("napi", "POST", "member/agreeMoveTo", call -> handle(call, call.need("id")));
        s.on("napi", "POST", "member/checkUpgrade", call -> {
            call.need("memberId");
            return handle(call, call.need("messageId"));
        });
        s.on("cms", "GET", "article/noticeList", call -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject article : call.store.visible(call.memberId(), "cms/article")) {
                if (number(article, "type") == 1) {
                    notices.add(article);
                }
            }
            notices.sort((a, b) -> String.valueOf(OrderRoutes.str(b, "publishDt")).compareTo(String.valueOf(OrderRoutes.str(a, "publishDt"))));
            return Store.page(notices, call.params);
        });

        // the FAQ
        s.on("cms", "GET", "article/questionCategoryList", call -> {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject category : call.store.visible(call.memberId(), "cms/questionCategory")) {
                JsonObject copy = category.deepCopy();
                com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
                for (JsonObject question : questions(call, OrderRoutes.str(category, "categoryId"))) {
                    questions.add(question);
                }
                copy.add("questionList", questions);
                categories.add(copy);
            }
            return categories;
        });
        s.on("cms", "GET", "article/listQuestionByCategoryId", call -> Store.page(questions(call, call.need("categoryId")), call.params));
        s.on("cms", "GET", "article/questionDetail", call -> {
            String articleId = call.need("articleId");
            for (JsonObject question : call.store.visible(call.memberId(), "cms/question")) {
                if (articleId.equals(OrderRoutes.str(question, "articleId"))) {
                    return question;
                }
            }
            throw new Fail(BackendServer.FAILED, "问题不存在");
        });
    }

    private static List<JsonObject> questions(Call call, String categoryId) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject question : call.store.visible(call.memberId(), "cms/question")) {
            if (categoryId != null && categoryId.equals(OrderRoutes.str(question, "categoryId"))) {
                questions.add(question);
            }
        }
        return questions;
    }

    /** A new complaint: its date, a code and the state it starts in. */
    private static JsonObject received(Call call) {
        JsonObject record = new JsonObject();
        record.addProperty("date", now());
        record.addProperty("code", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + call.store.nextId());
        record.addProperty("activeStatus", "待处理");
        record.addProperty("activeType", 0);
        return record;
    }

    private static JsonObject mine(Call call, String resource) {
        JsonObject record = call.store.get(call.memberId(), resource, call.need("id"));
        if (record == null) {
            throw new Fail(BackendServer.FAILED, "记录不存在");
        }
        return record;
    }

    /** Marks the member's notice as handled. */
    private static Object handle(Call call, String noticeId) {
        JsonObject notice = call.store.get(call.memberId(), NOTICE, noticeId);
        if (notice == null) {
            throw new Fail(BackendServer.FAILED, "消息不存在");
        }
        if (number(notice, "isDo") == 1) {
            throw new Fail(BackendServer.FAILED, "该消息已处理");
        }
        notice.addProperty("isDo", 1);
        call.message = "处理成功";
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int number(JsonObject record, String field) {
        return record != null && record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsInt() : 0;
    }
}
