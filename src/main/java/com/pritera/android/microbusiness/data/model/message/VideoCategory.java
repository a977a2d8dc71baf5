/*
 * A video category with id, name and sort index, holding short video summaries.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class VideoCategory implements Serializable {

    public long categoryId;//栏目分类ID
    public String categoryName;//分类名称
    public long categorySortIndex;//分类排序规则
    public List<VideoList> videoList;

    /**
     * Unrelated to the top-level VideoList class that has the same simple name; inside this file,
     * VideoList means this nested type.
     */
    public static class VideoList implements Serializable {

        public long id;//视频ID
        public String smallImageUrl;//小视频封面链接
        public String title;//视频标题
        public String subtitle;//视频副标题
        public String publishDtShort;//视频文章发布短时间，简单显示（如：12小时前，03月09日）
        public long sortIndex;//视频排序
        public int viewCount;//视频浏览量
    }
}
