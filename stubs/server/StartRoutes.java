/*
 * Part of the stand-in for the app's servers (see BackendServer): the start of the app.
 * - member/checkTokenVer: the launcher asks whether the kept session still holds; a signed-in member gets true
 *   (an unknown token never gets here: the server answers errorCode 1 first).
 * - homepage/getBootstrapAdvertConfig and homepage/getBottomButtonIcon: the launcher's advert and the main screen's
 *   tab icons, {version, models}: the shared records "napi/homepage/bootstrapAdvert" (HomeBean: imgUrl, actionType
 *   ...) and "napi/homepage/bottomButtonIcon" (normalImgUrl, activityImgUrl, bottomIconType); version is the count
 *   of records and the highest id, so it changes whenever they change. A caller that already has that version gets
 *   a null result (keep what you have).
 * - The message tab's dots: article/selectNewestArticleList (cms) answers, per column "type" of the shared articles
 *   "cms/article", the newest one {type, id, publishDt}; message/listNotDo counts the member's notices
 *   ("napi/message") still to be handled (needDo 1, isDo 0) per messageType [{messageType, count}].
 * - user/queryAllCountryCode: the countries a phone number may belong to, the shared records "napi/country" {code,
 *   desc, iconImg}.
 * - userCollect/save: the join request of the login screen's "join us" (JoinSiBuActivity), open to anyone: kept as a
 *   shared record "napi/userCollect" {name, mobile, wechatName, wechatNo}; the answer is the text the screen shows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class StartRoutes {

    void register(BackendServer s) {
        s.on("napi", "GET", "member/checkTokenVer", call -> true);
        s.on("napi", "GET", "user/queryAllCountryCode", call -> call.store.visible(Store.SHARED, "napi/country"));
        s.anonymous("napi/userCollect/");
        s.on("napi", "POST", "userCollect/save", call -> {
            JsonObject request = new JsonObject();
            request.addProperty("name", call.need("name"));
            request.addProperty("mobile", call.need("mobile"));
            request.addProperty("wechatName", call.str("wechatName"));
            request.addProperty("wechatNo", call.str("wechatNo"));
            call.store.put(Store.SHARED, "napi/userCollect", request);
            return "提交成功，我们会尽快与您联系";
        });
        s.on("napi", "GET", "homepage/getBootstrapAdvertConfig", call -> versioned(call, "napi/homepage/bootstrapAdvert"));
        s.on("napi", "GET", "homepage/getBottomButtonIcon", call -> versioned(call, "napi/homepage/bottomButtonIcon"));
        s.on("cms", "GET", "article/selectNewestArticleList", call -> {
            Map<String, JsonObject> newest = new TreeMap<>();
            for (JsonObject article : call.store.visible(call.memberId(), "cms/article")) {
                if (!article.has("type") || !article.has("publishDt")) {
                    continue;
                }
                String type = article.get("type").getAsString();
                JsonObject kept = newest.get(type);
                if (kept == null || article.get("publishDt").getAsString().compareTo(kept.get("publishDt").getAsString()) > 0) {
                    JsonObject entry = new JsonObject();
                    entry.add("type", article.get("type"));
                    entry.add("id", article.get("id"));
                    entry.add("publishDt", article.get("publishDt"));
                    newest.put(type, entry);
                }
            }
            return new ArrayList<>(newest.values());
        });
        s.on("napi", "GET", "message/listNotDo", call -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject notice : call.store.visible(call.memberId(), "napi/message")) {
                if (number(notice, "needDo") == 1 && number(notice, "isDo") == 0) {
                    String type = notice.has("messageType") ? notice.get("messageType").getAsString() : "0";
                    counts.merge(type, 1, Integer::sum);
                }
            }
            JsonArray dots = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject dot = new JsonObject();
                dot.addProperty("messageType", count.getKey());
                dot.addProperty("count", count.getValue());
                dots.add(dot);
            }
            return dots;
        });
    }

    private static int number(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsInt() : 0;
    }

    /** The records of a resource as {version, models}; null when the caller's version is the current one. */
    private static Object versioned(Call call, String resource) {
        List<JsonObject> records = call.store.visible(call.memberId(), resource);
        long highest = 0;
        JsonArray models = new JsonArray();
        for (JsonObject record : records) {
            highest = Math.max(highest, Long.parseLong(record.get("id").getAsString()));
            models.add(record);
        }
        String version = records.size() + "." + highest;
        if (version.equals(call.str("version"))) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("version", version);
        result.add("models", models);
        return result;
    }
}
