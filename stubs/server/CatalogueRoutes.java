/*
 * Part of the stand-in for the app's servers (see BackendServer): the home feed and the product catalogue.
 * Shared records (loaded from a data file or by a test; no app endpoint creates them):
 * - "napi/homepage/module": the home page's modules (HomePage.ModelsBean: type, typeDesc, show, list of actions),
 *   shown in id order. homepage/index answers {version, models}; version is the count of modules and the highest id,
 *   and a caller that already has that version gets null (the app then draws its cached copy).
 * - "napi/wechatPublicAccountUrl": the web page addresses {url1, url2, url4, url5} (anonymous/getWechatPublicAccountUrl;
 *   {} while none is set).
 * - "napi/brandStory": brand stories (HomeBean: name, summary, imgUrl, actionParams, actionParams2, productList),
 *   answered by brandStory/list as a home page with one module.
 * - "napi/categoryAdvert": banners of a product category (HomeBean plus productCategoryId), answered by
 *   product/getCategoryAdvertConfig as {version, models}.
 * - "napi/productRecommend": products recommended with a product (productId, recommendProduct...).
 * - "cms/productCourse", "cms/productVideo", "cms/productPoster": a product's courses, videos and posters (with
 *   productId), by productInfo/findArticleByProductId/course, productInfo/shortVideoList and
 *   productInfo/posterSecondCategoryDetail.
 * Kept by the endpoints:
 * - comments "cms/comment" (comment/addArticleComment, with a product's productId or an article's tid; cid is the
 *   record id; visibilitySelf 1 = only its author sees it); anonComment/listArticleComment pages them newest first
 *   (POST by productId, GET by articleId); comment/praise likes one once per member (praiseCount, like).
 * - questions "cms/productQuestion" and answers "cms/productAnswer" (productQuestion/askQuestion, answerTheQuestion);
 *   productQuestion/indexShowByProductId (the latest three with counts), showByProductId (all, each with its first
 *   answers and count) and showByQuestionId (one with all its answers).
 * - article/recordingProgress: the member's listened seconds of a course ("cms/courseProgress").
 * - member/licence: the member's authorisation certificate picture (user field licenceUrl);
 *   member/getProductQuestionFlag: 1 when the member may answer buyers' questions (user field productQuestionFlag).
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

final class CatalogueRoutes {

    void register(BackendServer s) {
        s.anonymous("napi/anonymous/");
        s.store.idField("cms/courseProgress", "articleId");
        s.on("napi", "GET", "homepage/index", CatalogueRoutes::homepage);
        s.on("napi", "GET", "anonymous/getWechatPublicAccountUrl", call -> {
            List<JsonObject> urls = call.store.visible(call.memberId(), "napi/wechatPublicAccountUrl");
            return urls.isEmpty() ? new JsonObject() : urls.get(urls.size() - 1);
        });
        s.on("napi", "GET", "brandStory/list", call -> {
            JsonObject module = new JsonObject();
            module.addProperty("type", 10);
            module.addProperty("show", true);
            module.add("list", array(call.store.visible(call.memberId(), "napi/brandStory")));
            JsonArray models = new JsonArray();
            models.add(module);
            JsonObject page = new JsonObject();
            page.add("models", models);
            return page;
        });
        s.on("napi", "GET", "product/getCategoryAdvertConfig", call -> {
            List<JsonObject> banners = new ArrayList<>();
            if (call.has("productCategoryId")) {
                JsonObject filter = new JsonObject();
                filter.addProperty("productCategoryId", call.str("productCategoryId"));
                banners = Store.filter(call.store.visible(call.memberId(), "napi/categoryAdvert"), filter);
            }
            JsonObject config = new JsonObject();
            config.addProperty("version", String.valueOf(banners.size()));
            config.add("models", array(banners));
            return config;
        });
        s.on("napi", "POST", "product/findRecommendProducts", call ->
                byProduct(call, "napi/productRecommend"));
        s.on("napi", "GET", "member/getProductQuestionFlag", call -> userNumber(call.member, "productQuestionFlag"));
        s.on("napi", "GET", "member/licence", call ->
                call.member.has("licenceUrl") ? call.member.get("licenceUrl").getAsString() : null);

        s.on("cms", "POST", "productInfo/findArticleByProductId/course", call ->
                withProgress(call, byProduct(call, "cms/productCourse")));
        s.on("cms", "POST", "productInfo/shortVideoList", call -> Store.page(byProduct(call, "cms/productVideo"), call.params));
        s.on("cms", "POST", "productInfo/posterSecondCategoryDetail", call ->
                Store.page(byProduct(call, "cms/productPoster"), call.params));
        s.on("cms", "POST", "article/recordingProgress", call -> {
            JsonObject progress = new JsonObject();
            progress.addProperty("articleId", call.need("articleId"));
            progress.addProperty("alreadyPlayed", call.integer("alreadyPlayed", 0));
            call.store.put(call.memberId(), "cms/courseProgress", progress);
            return true;
        });

        s.on("cms", "POST", "comment/addArticleComment", CatalogueRoutes::addComment);
        s.on("cms", "*", "anonComment/listArticleComment", CatalogueRoutes::listComments);
        s.on("cms", "POST", "comment/praise", call -> {
            JsonObject comment = call.store.get(Store.SHARED, "cms/comment", call.need("cid"));
            if (comment == null) {
                throw new Fail(BackendServer.FAILED, "评论不存在");
            }
            String key = comment.get("id").getAsString() + "/" + call.memberId();
            if (call.store.table("commentPraise").put(key, "1") == null) {
                comment.addProperty("praiseCount", userNumber(comment, "praiseCount") + 1);
            }
            return true;
        });

        s.on("cms", "POST", "productQuestion/askQuestion", call -> {
            JsonObject question = new JsonObject();
            question.addProperty("type", 1);
            question.addProperty("content", call.need("question"));
            question.addProperty("productId", call.need("productId"));
            question.addProperty("productName", call.str("productName"));
            question.addProperty("memberId", call.memberId());
            question.addProperty("memberName", call.str("questionMemberName"));
            question.addProperty("memberPhone", call.str("questionMemberPhone"));
            question.addProperty("headImg", call.str("headImg"));
            question.addProperty("createDt", now());
            question.addProperty("state", 1);
            call.store.put(Store.SHARED, "cms/productQuestion", question);
            call.message = "提问成功";
            return null;
        });
        s.on("cms", "POST", "productQuestion/answerTheQuestion", call -> {
            String questionId = call.need("questionId");
            if (call.store.get(Store.SHARED, "cms/productQuestion", questionId) == null) {
                throw new Fail(BackendServer.FAILED, "问题不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("type", 2);
            answer.addProperty("content", call.need("answer"));
            answer.addProperty("productId", call.need("productId"));
            answer.addProperty("questionId", questionId);
            answer.addProperty("memberId", call.memberId());
            answer.addProperty("memberName", call.str("answerMemberName"));
            answer.addProperty("memberPhone", call.str("answerMemberPhone"));
            answer.addProperty("headImg", call.str("headImg"));
            answer.addProperty("createDt", now());
            answer.addProperty("state", 1);
            call.store.put(Store.SHARED, "cms/productAnswer", answer);
            call.message = "回答成功";
            return null;
        });
        s.on("cms", "GET", "productQuestion/indexShowByProductId", call -> {
            List<JsonObject> questions = questions(call, call.need("id"));
            JsonArray shown = new JsonArray();
            for (int i = 0; i < Math.min(3, questions.size()); i++) {
                JsonObject question = questions.get(i);
                JsonObject row = new JsonObject();
                row.add("content", question.get("content"));
                row.addProperty("questionId", question.get("id").getAsInt());
                row.addProperty("questionCount", questions.size());
                row.addProperty("answerCount", answers(call, question).size());
                shown.add(row);
            }
            return shown;
        });
        s.on("cms", "GET", "productQuestion/showByProductId", call -> {
            JsonArray all = new JsonArray();
            for (JsonObject question : questions(call, call.need("id"))) {
                all.add(oneQuestion(call, question, 2));
            }
            JsonObject qa = new JsonObject();
            qa.add("allQuestion", all);
            return qa;
        });
        s.on("cms", "GET", "productQuestion/showByQuestionId", call -> {
            JsonObject question = call.store.get(Store.SHARED, "cms/productQuestion", call.need("id"));
            if (question == null) {
                throw new Fail(BackendServer.FAILED, "问题不存在");
            }
            JsonObject qa = new JsonObject();
            qa.add("oneQuestion", oneQuestion(call, question, Integer.MAX_VALUE));
            return qa;
        });
    }

    private static Object homepage(Call call) {
        List<JsonObject> modules = call.store.visible(call.memberId(), "napi/homepage/module");
        long highest = 0;
        for (JsonObject module : modules) {
            highest = Math.max(highest, Long.parseLong(module.get("id").getAsString()));
        }
        String version = modules.size() + "." + highest;
        if (version.equals(call.str("version"))) {
            return null;
        }
        JsonObject page = new JsonObject();
        page.addProperty("version", version);
        page.add("models", array(modules));
        return page;
    }

    /** Stores a product's comment (ArticleComment body) or an article's (tid, form). */
    private static Object addComment(Call call) {
        JsonObject comment = new JsonObject();
        comment.addProperty("content", call.need("content"));
        comment.addProperty("tid", call.has("tid") ? call.str("tid") : call.need("productId"));
        if (call.has("productId")) {
            comment.addProperty("productId", call.str("productId"));
            comment.addProperty("productName", call.str("productName"));
        }
        comment.addProperty("uid", call.memberId());
        comment.addProperty("userName", call.str("userName"));
        comment.addProperty("userImg", call.str("userImg"));
        comment.add("imgUrls", call.params.has("imgUrls") ? call.params.get("imgUrls") : new JsonArray());
        comment.addProperty("visibilitySelf", call.integer("visibilitySelf", 0));
        comment.addProperty("createDate", now());
        comment.addProperty("praiseCount", 0);
        JsonObject stored = call.store.put(Store.SHARED, "cms/comment", comment);
        stored.addProperty("cid", stored.get("id").getAsInt());
        call.message = "评价成功";
        return forMember(call, stored);
    }

    /** A page of the comments on a product (productId) or an article (articleId), newest first. */
    private static Object listComments(Call call) {
        String target = call.has("productId") ? call.str("productId") : call.need("articleId");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject comment : call.store.all(Store.SHARED, "cms/comment")) {
            boolean own = call.memberId().equals(text(comment, "uid"));
            if (target.equals(text(comment, "tid")) && (userNumber(comment, "visibilitySelf") != 1 || own)) {
                shown.add(forMember(call, comment));
            }
        }
        Collections.reverse(shown);
        return Store.page(shown, call.params);
    }

    private static JsonObject forMember(Call call, JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        copy.addProperty("like", call.store.table("commentPraise").containsKey(
                comment.get("id").getAsString() + "/" + call.memberId()));
        return copy;
    }

    /** The product's questions, newest first. */
    private static List<JsonObject> questions(Call call, String productId) {
        JsonObject filter = new JsonObject();
        filter.addProperty("productId", productId);
        List<JsonObject> questions = Store.filter(call.store.all(Store.SHARED, "cms/productQuestion"), filter);
        Collections.reverse(questions);
        return questions;
    }

    private static List<JsonObject> answers(Call call, JsonObject question) {
        JsonObject filter = new JsonObject();
        filter.addProperty("questionId", question.get("id").getAsString());
        return Store.filter(call.store.all(Store.SHARED, "cms/productAnswer"), filter);
    }

    /** {question, answers (at most max), count (of all answers)}. */
    private static JsonObject oneQuestion(Call call, JsonObject question, int max) {
        List<JsonObject> answers = answers(call, question);
        JsonObject one = new JsonObject();
        one.add("question", question);
        one.add("answers", array(answers.subList(0, Math.min(max, answers.size()))));
        one.addProperty("count", answers.size());
        return one;
    }

    /** The visible records of the resource that belong to the call's productId. */
    private static List<JsonObject> byProduct(Call call, String resource) {
        JsonObject filter = new JsonObject();
        filter.addProperty("productId", call.need("productId"));
        return Store.filter(call.store.visible(call.memberId(), resource), filter);
    }

    /** The courses with the member's recorded progress (alreadyPlayed, seconds). */
    private static List<JsonObject> withProgress(Call call, List<JsonObject> courses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject course : courses) {
            JsonObject copy = course.deepCopy();
            JsonObject progress = call.store.get(call.memberId(), "cms/courseProgress", text(course, "articleId"));
            if (progress != null) {
                copy.add("alreadyPlayed", progress.get("alreadyPlayed"));
            }
            out.add(copy);
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    private static String text(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int userNumber(JsonObject record, String field) {
        JsonElement e = record == null ? null : record.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
