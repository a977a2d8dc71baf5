/*
 * Part of the stand-in for the app's servers (see BackendServer): the poster tools.
 * - Poster templates: shared records "cms/posterCategory" {categoryId, name, sortIndex} and "cms/posterTpl" (one record
 *   holds a template's list fields id, title, categoryId, previewImgUrl, width, height, publishFlag, recommend and its
 *   detail fields bgImgUrl, posterTplImgList, posterTplText). tools/posterTplCategoryList lists the categories by
 *   sortIndex; tools/listPosterTplForPage pages a category's published templates (searchKey in the title);
 *   tools/recommendPosterTplList the ones marked recommend=1; tools/posterTplDetail one template;
 *   tools/increaseUseCount counts a use of it (useCount).
 * - tools/addTplFeedBack keeps the member's feedback on the templates ("cms/tplFeedback", with the time it came).
 * - The material centre: shared records "cms/materialCategory" {categoryId, name, imageUrl, sortIndex} and
 *   "cms/materialPoster" {id, name, categoryId, productImageList [{imgName, imgUrl}]}: productPoster/productCategoryList,
 *   productPoster/listProductPosterForPage (a category's, paged), productPoster/productPosterDetail.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PosterRoutes {

    static final String CATEGORIES = "cms/posterCategory";
    static final String TEMPLATES = "cms/posterTpl";
    static final String FEEDBACK = "cms/tplFeedback";
    static final String PRODUCT_CATEGORIES = "cms/materialCategory";
    static final String PRODUCT_POSTERS = "cms/materialPoster";

    void register(BackendServer s) {
        s.on("cms", "GET", "tools/posterTplCategoryList", call -> bySortIndex(call.store.all(Store.SHARED, CATEGORIES)));
        s.on("cms", "GET", "tools/listPosterTplForPage", call -> {
            List<JsonObject> found = new ArrayList<>();
            String category = call.str("categoryId");
            String key = call.str("searchKey");
            for (JsonObject template : call.store.all(Store.SHARED, TEMPLATES)) {
                if ((category == null || category.equals(OrderRoutes.str(template, "categoryId")))
                        && (key == null || (OrderRoutes.str(template, "title") != null && OrderRoutes.str(template, "title").contains(key)))
                        && (!call.has("publishFlag") || !template.has("publishFlag")
                        || template.get("publishFlag").getAsInt() == call.integer("publishFlag", 1))) {
                    found.add(template);
                }
            }
            return Store.page(found, call.params);
        });
        s.on("cms", "GET", "tools/recommendPosterTplList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject template : call.store.all(Store.SHARED, TEMPLATES)) {
                if (template.has("recommend") && template.get("recommend").getAsInt() == 1) {
                    found.add(template);
                }
            }
            return Store.page(found, call.params);
        });
        s.on("cms", "GET", "tools/posterTplDetail", call -> template(call, call.need("id")));
        s.on("cms", "GET", "tools/increaseUseCount", call -> {
            JsonObject template = template(call, call.need("id"));
            JsonObject fields = new JsonObject();
            fields.addProperty("id", template.get("id").getAsString());
            fields.addProperty("useCount", (template.has("useCount") ? template.get("useCount").getAsInt() : 0) + 1);
            call.store.put(Store.SHARED, TEMPLATES, fields);
            return null;
        });
        s.on("cms", "POST", "tools/addTplFeedBack", call -> {
            if (call.str("content") == null) {
                throw new Fail(BackendServer.FAILED, "内容不能为空");
            }
            JsonObject feedback = call.params.deepCopy();
            feedback.addProperty("createDt", OrderRoutes.now());
            call.store.put(call.memberId(), FEEDBACK, feedback);
            call.message = "提交成功，感谢您的反馈";
            return null;
        });
        s.on("cms", "GET", "productPoster/productCategoryList",
                call -> bySortIndex(call.store.all(Store.SHARED, PRODUCT_CATEGORIES)));
        s.on("cms", "GET", "productPoster/listProductPosterForPage", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject poster : call.store.all(Store.SHARED, PRODUCT_POSTERS)) {
                if (!call.has("categoryId") || call.str("categoryId").equals(OrderRoutes.str(poster, "categoryId"))) {
                    found.add(poster);
                }
            }
            return Store.page(found, call.params);
        });
        s.on("cms", "GET", "productPoster/productPosterDetail", call -> {
            JsonObject poster = call.store.get(Store.SHARED, PRODUCT_POSTERS, call.need("id"));
            if (poster == null) {
                throw new Fail(BackendServer.FAILED, "素材不存在");
            }
            return poster;
        });
    }

    private static JsonObject template(Call call, String id) {
        JsonObject template = call.store.get(Store.SHARED, TEMPLATES, id);
        if (template == null) {
            throw new Fail(BackendServer.FAILED, "模板不存在");
        }
        return template;
    }

    private static List<JsonObject> bySortIndex(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> Integer.compare(a.has("sortIndex") ? a.get("sortIndex").getAsInt() : 0,
                b.has("sortIndex") ? b.get("sortIndex").getAsInt() : 0));
        return sorted;
    }
}
