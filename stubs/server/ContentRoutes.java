/*
 * Part of the stand-in for the app's servers (see BackendServer): the content channels of the cms host:
 * courses, videos, short videos, posters, good articles and the friend circles, their praises and the partner
 * circles' comments.
 * Shared records (loaded from a data file or by a test; no app endpoint creates them):
 * - "cms/article": the articles, each of a column "type" (1 notices, 2 courses, 3 videos, 4 posters, 5 friend circle,
 *   6 short videos, 7 good articles) with the CMSBase fields (categoryId, title, subtitle, content, smallImageUrl,
 *   bigImageUrl, resourceUrl, resourceTime, imageUrlList, showType, publishDt, viewCount, isTop ...). An article of
 *   type 5 with a "memberId" belongs to that member's partner circle (friendCircle/*), the others to 微商圈.
 * - "cms/courseCategory" {categoryId, name}, "cms/videoCategory" {categoryId, categoryName, categorySortIndex},
 *   "cms/shortVideoCategory" {categoryId, categoryName, categorySortIndex}, "cms/posterCategory" {categoryId, name,
 *   imageUrl, parentId (absent for a first-level category)}: posterFirstCategoryList lists the first-level ones, each
 *   also as a row with the posters of its second-level ones; "cms/courseProfile" and "cms/friendCircleProfile" (the
 *   course anchor's and the 微商圈's profile: first record).
 * Articles are answered with articleId (their id unless set), publishDtShort (the day of publishDt unless set), and
 * as the calling member sees them: praiseCount and like from the praises, commentCount from the comments (the
 * "cms/comment" records of CatalogueRoutes whose tid is the article). A detail call counts one view (viewCount).
 * Lists are newest first (pinned, isTop 1, before the rest); hotPosterTopList and hotPosterThreeTop most viewed first.
 * Kept by the endpoints: praises "cms/articlePraise" {articleId, uid, userName, userImg} (articlePraise/praise and
 * friendCircleArticlePraise/praise, once per member and article); a partner circle's comments
 * (friendCircleComment/addArticleComment) in "cms/comment" as well, with the circle's memberId.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class ContentRoutes {

    static final String ARTICLES = "cms/article";
    static final String PRAISES = "cms/articlePraise";
    static final String COMMENTS = "cms/comment";

    static final int NOTICE = 1, COURSE = 2, VIDEO = 3, POSTER = 4, FRIEND_CIRCLE = 5, SHORT_VIDEO = 6, GOOD_ARTICLE = 7;

    void register(BackendServer s) {
        s.on("cms", "GET", "article/serverDate", call -> OrderRoutes.now());

        // courses
        s.on("cms", "GET", "article/courseCategoryList", call -> call.store.all(Store.SHARED, "cms/courseCategory"));
        s.on("cms", "GET", "article/listCourseByCategoryId", call ->
                page(call, articles(call, COURSE, call.need("categoryId"))));
        s.on("cms", "GET", "article/courseDetail", call -> detail(call, COURSE));
        s.on("cms", "GET", "article/courseProfile", call -> first(call, "cms/courseProfile"));

        // videos
        s.on("cms", "GET", "article/hotVideoCategoryList", call -> {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject category : sorted(call.store.all(Store.SHARED, "cms/videoCategory"))) {
                JsonObject copy = category.deepCopy();
                List<JsonObject> videos = articles(call, VIDEO, OrderRoutes.str(category, "categoryId"));
                copy.add("videoList", array(videos.subList(0, Math.min(4, videos.size()))));
                categories.add(copy);
            }
            return categories;
        });
        s.on("cms", "GET", "article/videoList", call -> page(call, articles(call, VIDEO, call.need("categoryId"))));
        s.on("cms", "GET", "article/videoDetail", call -> detail(call, VIDEO));

        // short videos
        s.on("cms", "GET", "article/shortVideoCategoryList", call ->
                sorted(call.store.all(Store.SHARED, "cms/shortVideoCategory")));
        s.on("cms", "GET", "article/shortVideoList", call ->
                page(call, articles(call, SHORT_VIDEO, call.need("categoryId"))));
        s.on("cms", "GET", "article/shortVideoDetail", call -> detail(call, SHORT_VIDEO));

        // posters
        s.on("cms", "GET", "article/posterFirstCategoryList", call -> {
            JsonArray firsts = new JsonArray();
            JsonArray behalf = new JsonArray();
            List<JsonObject> categories = call.store.all(Store.SHARED, "cms/posterCategory");
            for (JsonObject category : categories) {
                if (category.has("parentId")) {
                    continue;
                }
                firsts.add(category);
                // a first category's row holds the posters of its second categories
                List<JsonObject> posters = new ArrayList<>();
                for (JsonObject second : categories) {
                    if (OrderRoutes.str(category, "categoryId").equals(OrderRoutes.str(second, "parentId"))) {
                        posters.addAll(articles(call, POSTER, OrderRoutes.str(second, "categoryId")));
                    }
                }
                posters.sort(Comparator.comparing((JsonObject a) -> String.valueOf(OrderRoutes.str(a, "publishDt")),
                        Comparator.reverseOrder()));
                JsonObject row = category.deepCopy();
                row.add("behalfPosterList", array(posters));
                row.addProperty("totalSize", posters.size());
                behalf.add(row);
            }
            JsonObject poster = new JsonObject();
            poster.add("posterFirstCategoryList", firsts);
            poster.add("firstCategoryBehalfPosterList", behalf);
            return poster;
        });
        s.on("cms", "GET", "article/posterFirstCategoryDetail", call -> {
            String parent = call.need("firstCategoryId");
            List<JsonObject> seconds = new ArrayList<>();
            for (JsonObject category : call.store.all(Store.SHARED, "cms/posterCategory")) {
                if (parent.equals(OrderRoutes.str(category, "parentId"))) {
                    seconds.add(category);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("secondCategoryBehalfPosterVoList", withPosters(call, seconds));
            return detail;
        });
        s.on("cms", "GET", "article/posterSecondCategoryDetail", call ->
                page(call, articles(call, POSTER, call.need("secondCategoryId"))));
        s.on("cms", "GET", "article/hotPosterThreeTop", call -> {
            List<JsonObject> posters = mostViewed(articles(call, POSTER, null));
            JsonObject hot = new JsonObject();
            hot.addProperty("categoryId", 0);
            hot.addProperty("categoryName", "热门海报");
            hot.add("posterList", array(posters.subList(0, Math.min(3, posters.size()))));
            return hot;
        });
        s.on("cms", "GET", "article/hotPosterTopList", call -> page(call, mostViewed(articles(call, POSTER, null))));
        s.on("cms", "GET", "article/posterDetail", call -> detail(call, POSTER));

        // good articles (新人必看; their list is the search of 美文分享 below)
        s.on("cms", "GET", "article/goodArticleDetail", call -> detail(call, GOOD_ARTICLE));

        // the searches of the channels: article/search?typeDesc=..&keyword=..
        s.on("cms", "GET", "article/search", call -> {
            List<JsonObject> found = new ArrayList<>();
            Integer showType = call.has("showType") ? call.integer("showType", 0) : null;
            for (JsonObject article : articles(call, typeOf(call.need("typeDesc")), null)) {
                if (call.has("keyword") && !Store.containsText(article, call.str("keyword"))) {
                    continue;
                }
                // courses: 4 asks for the voice courses, anything else for the others
                if (showType != null && (showType == 4) != (number(article, "showType") == 4)) {
                    continue;
                }
                found.add(article);
            }
            return page(call, found);
        });

        // 微商圈 and the partners' circles
        s.on("cms", "GET", "article/friendCircleList", call ->
                circle(call, first(call, "cms/friendCircleProfile"), null));
        s.on("cms", "GET", "article/friendCircleDetail", call -> detail(call, FRIEND_CIRCLE));
        s.on("cms", "GET", "friendCircle/list", call -> {
            String memberId = call.need("memberId");
            return circle(call, partnerProfile(call, memberId), memberId);
        });
        s.on("cms", "GET", "friendCircle/detail", call -> detail(call, FRIEND_CIRCLE));
        s.on("cms", "GET", "friendCircle/profile", call -> {
            JsonObject profile = partnerProfile(call, call.need("memberId"));
            profile.addProperty("memberId", call.str("memberId"));
            return profile;
        });

        // praises
        for (String prefix : new String[]{"articlePraise/", "friendCircleArticlePraise/"}) {
            s.on("cms", "POST", prefix + "praise", ContentRoutes::praise);
            s.on("cms", "GET", prefix + "list", call -> {
                List<JsonObject> praises = praisesOf(call, call.need("articleId"));
                Collections.reverse(praises);
                return page(call, praises);
            });
        }

        // a partner circle's comments
        s.on("cms", "POST", "friendCircleComment/addArticleComment", call -> {
            JsonObject comment = new JsonObject();
            comment.addProperty("tid", call.need("tid"));
            comment.addProperty("memberId", call.str("memberId"));
            comment.addProperty("uid", call.memberId());
            comment.addProperty("userName", call.str("userName"));
            comment.addProperty("userImg", call.str("userImg"));
            comment.addProperty("content", call.need("content"));
            comment.addProperty("createDate", OrderRoutes.now());
            comment.addProperty("praiseCount", 0);
            JsonObject stored = call.store.put(Store.SHARED, COMMENTS, comment);
            stored.addProperty("cid", stored.get("id").getAsInt());
            call.message = "评论成功";
            return stored;
        });
        s.on("cms", "GET", "friendCircleAnonComment/listArticleComment", call -> {
            String articleId = call.need("articleId");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : call.store.all(Store.SHARED, COMMENTS)) {
                if (articleId.equals(OrderRoutes.str(comment, "tid"))) {
                    comments.add(comment);
                }
            }
            Collections.reverse(comments);
            return page(call, comments);
        });
    }

    /** The column (type) an article search names. */
    private static int typeOf(String typeDesc) {
        switch (typeDesc) {
            case "公告":
                return NOTICE;
            case "课件":
                return COURSE;
            case "视频":
                return VIDEO;
            case "海报":
                return POSTER;
            case "老张朋友圈":
                return FRIEND_CIRCLE;
            case "美文分享":
                return GOOD_ARTICLE;
            default:
                throw new Fail(BackendServer.FAILED, "未知的栏目: " + typeDesc);
        }
    }

    /** The articles of a column (of one category when categoryId is given) as the caller sees them, newest first. */
    private static List<JsonObject> articles(Call call, int type, String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject article : call.store.all(Store.SHARED, ARTICLES)) {
            if (number(article, "type") == type
                    && (categoryId == null || categoryId.equals(OrderRoutes.str(article, "categoryId")))) {
                list.add(seen(call, article));
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> number(a, "isTop") == 1 ? 0 : 1)
                .thenComparing(a -> String.valueOf(OrderRoutes.str(a, "publishDt")), Comparator.reverseOrder()));
        return list;
    }

    private static List<JsonObject> mostViewed(List<JsonObject> articles) {
        List<JsonObject> list = new ArrayList<>(articles);
        list.sort(Comparator.comparingInt((JsonObject a) -> number(a, "viewCount")).reversed());
        return list;
    }

    /** One article of the column by articleId (its articleId or id); one more view. */
    private static JsonObject detail(Call call, int type) {
        String articleId = call.need("articleId");
        for (JsonObject article : call.store.all(Store.SHARED, ARTICLES)) {
            if (number(article, "type") == type && (articleId.equals(OrderRoutes.str(article, "articleId"))
                    || articleId.equals(OrderRoutes.str(article, "id")))) {
                article.addProperty("viewCount", number(article, "viewCount") + 1);
                return seen(call, article);
            }
        }
        throw new Fail(BackendServer.FAILED, "文章不存在");
    }

    /** A copy of the article with its articleId, short date, and the praises and comments the caller sees. */
    private static JsonObject seen(Call call, JsonObject article) {
        JsonObject copy = article.deepCopy();
        String id = OrderRoutes.str(article, "articleId");
        if (id == null) {
            id = article.get("id").getAsString();
            copy.addProperty("articleId", Long.parseLong(id));
        }
        String publishDt = OrderRoutes.str(article, "publishDt");
        if (!copy.has("publishDtShort") && publishDt != null && publishDt.length() >= 10) {
            copy.addProperty("publishDtShort", publishDt.substring(0, 10));
        }
        List<JsonObject> praises = praisesOf(call, id);
        boolean like = false;
        for (JsonObject praise : praises) {
            like |= call.member != null && call.memberId().equals(OrderRoutes.str(praise, "uid"));
        }
        copy.addProperty("praiseCount", praises.size());
        copy.addProperty("like", like);
        int comments = 0;
        for (JsonObject comment : call.store.all(Store.SHARED, COMMENTS)) {
            if (id.equals(OrderRoutes.str(comment, "tid"))) {
                comments++;
            }
        }
        copy.addProperty("commentCount", comments);
        return copy;
    }

    /** Poster categories, each with its posters (behalfPosterList) and their number (totalSize). */
    private static JsonArray withPosters(Call call, List<JsonObject> categories) {
        JsonArray out = new JsonArray();
        for (JsonObject category : categories) {
            JsonObject copy = category.deepCopy();
            List<JsonObject> posters = articles(call, POSTER, OrderRoutes.str(category, "categoryId"));
            copy.add("behalfPosterList", array(posters));
            copy.addProperty("totalSize", posters.size());
            out.add(copy);
        }
        return out;
    }

    /** A circle's page of articles {pageData, profile}: 微商圈 (memberId null) or a partner's. */
    private static JsonObject circle(Call call, JsonObject profile, String memberId) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : articles(call, FRIEND_CIRCLE, null)) {
            if (memberId == null ? !article.has("memberId") : memberId.equals(OrderRoutes.str(article, "memberId"))) {
                articles.add(article);
            }
        }
        JsonObject circle = new JsonObject();
        circle.add("pageData", page(call, articles));
        circle.add("profile", profile);
        return circle;
    }

    /** A partner's circle profile: the member's name and head picture. */
    private static JsonObject partnerProfile(Call call, String memberId) {
        JsonObject member = UserRoutes.user(call.store, memberId);
        if (member == null) {
            throw new Fail(BackendServer.FAILED, "创业伙伴不存在");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("id", memberId);
        profile.addProperty("nickName", OrderRoutes.str(member, "nickName"));
        profile.addProperty("headImgUrl", OrderRoutes.str(member, "head"));
        return profile;
    }

    private static Object praise(Call call) {
        String articleId = call.need("articleId");
        for (JsonObject praise : praisesOf(call, articleId)) {
            if (call.memberId().equals(OrderRoutes.str(praise, "uid"))) {
                throw new Fail(BackendServer.FAILED, "您已经赞过了");
            }
        }
        JsonObject praise = new JsonObject();
        praise.addProperty("articleId", articleId);
        praise.addProperty("uid", call.memberId());
        praise.addProperty("userName", call.str("userName"));
        praise.addProperty("userImg", call.str("userImg"));
        call.message = "点赞成功";
        return call.store.put(Store.SHARED, PRAISES, praise);
    }

    private static List<JsonObject> praisesOf(Call call, String articleId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject praise : call.store.all(Store.SHARED, PRAISES)) {
            if (articleId.equals(OrderRoutes.str(praise, "articleId"))) {
                list.add(praise);
            }
        }
        return list;
    }

    private static JsonObject page(Call call, List<JsonObject> rows) {
        return Store.page(rows, call.params);
    }

    private static JsonObject first(Call call, String resource) {
        List<JsonObject> records = call.store.all(Store.SHARED, resource);
        return records.isEmpty() ? null : records.get(0);
    }

    private static List<JsonObject> sorted(List<JsonObject> categories) {
        categories.sort(Comparator.comparingInt(c -> number(c, "categorySortIndex")));
        return categories;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static int number(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }
}
