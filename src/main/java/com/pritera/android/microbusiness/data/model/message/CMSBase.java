package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

/**
 * Common article fields shared by the course, notice, poster, video and friend circle detail
 * types.
 */
public class CMSBase implements Serializable {

    /**
     * id and articleId are separate fields; subclasses such as CourseDetail compare by id only.
     */
    public long id; //自带
    public long articleId;//文章id
    public long categoryId;//品类ID
    public String publishDt;//文章发布时间，格式：2018-03-06 12:00
    public String publishDtShort;//文章发布短时间，简单显示（如：12小时前，03月09日）
    public String content;//内容,富文本, 文章的主体样式
    public String title;//标题
    public String subtitle;//副标题
    public String bigImageUrl;//大图片图片链接
    public String smallImageUrl;//小图片图片链接
    public int viewCount; //文章浏览次数
    public int type; //栏目分类ID
    public String resourceUrl; //  资源文件地址
    public boolean publishFlag; //  是否已发布
    public int deleteFlag; //删除标识
    public String createDt;  //创建日期
    public String updateDt;  // 更新日期
    public int pushCount;  //推送次数
    public int resourceTime; // 文件资源时间字段
    public List<String> imageUrlList; //多图展示
    public long commentCount;//评论数量
    public long praiseCount;//点赞数
    public boolean like;//是否点赞
    public int sortIndex;//排序标志值
    public int showType;//显示样式
}
