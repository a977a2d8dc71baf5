/*
 * Short summary of a poster article: id, long and short publish times, titles, view count and
 * small image link.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class PosterBean implements Serializable {


    public long articleId;//文章id
    public String publishDt;//文章发布时间，格式：2018-03-06 12:00
    public String publishDtShort;//文章发布短时间，简单显示（如：12小时前，03月09日）
    public String title;//标题
    public String subtitle;//副标题
    public int viewCount; //文章浏览次数
    public String smallImageUrl;//小图片图片链接
}
