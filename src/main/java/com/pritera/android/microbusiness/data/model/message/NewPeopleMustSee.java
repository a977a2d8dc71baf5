/*
 * A category with its name and sort index, holding a list of short article summaries.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class NewPeopleMustSee implements Serializable {

    public long categoryId;
    public String categoryName;
    public int categorySortIndex;
    public List<GoodArticleListBean> goodArticleList;

    /**
     * Article summary with ids, image link, titles, publish times, view count and sort index. Its
     * ids are int here, while CMS items use long.
     */
    public static class GoodArticleListBean implements Serializable {

        public int id;
        public int articleId;
        public String smallImageUrl;
        public String title;
        public String subtitle;
        public String publishDt;
        public String publishDtShort;
        public int viewCount;
        public int sortIndex;
    }
}
