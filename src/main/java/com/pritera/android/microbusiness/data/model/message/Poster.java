/*
 * Poster index with two lists. One holds second-level categories, each carrying its own poster
 * list. The other holds first-level categories, each with a cover image and the latest article id.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class Poster implements Serializable {


    public List<FirstCategoryBehalfPosterList> firstCategoryBehalfPosterList;//海报二级分类列表
    public List<PosterFirstCategory> posterFirstCategoryList;

    /**
     * totalSize is stored apart from behalfPosterList, so it need not equal that list's size.
     */
    public static class FirstCategoryBehalfPosterList implements Serializable {

        public long categoryId;//品类ID
        public String name;//海报二级分类名称
        public String imageUrl;//海报二级分类封面链接
        public String updateDt;//海报二级分类更新日期
        public List<PosterBean> behalfPosterList;//海报列表
        public int totalSize;//展示数量

    }

    /**
     * Shares its simple name with the top-level PosterFirstCategory class but is a different type;
     * refer to it as Poster.PosterFirstCategory.
     */
    public static class PosterFirstCategory implements Serializable {

        public long categoryId;//品类ID
        public String name;//海报一级分类名称
        public String imageUrl;//海报一级分类封面链接
        public long latestArticleId;//最新文章ID
    }
}
