package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

/**
 * Comment payload for an article; the two constructors fill different field sets.
 */
public class ArticleComment implements Serializable {

    //    tid	否	Long	父文章id
//    userImg	是	string	评论者头像
//    userName	是	string	评论者昵称
//    content	否	string	评论内容
//    imgUrls	否	List<?>	用;联接
    public String tid;
    public String userName;
    public String userImg;
    public String content;
    public List<String> imgUrls;
    public String productId;//商品id
    public String productName;//商品名称
    public Integer visibilitySelf;//是否只有我可见    0：不是  1：是

    /**
     * Sets only the article id, user and content; the product fields, images and visibility stay
     * null.
     */
    public ArticleComment(String tid, String userName, String userImg, String content) {
        this.tid = tid;
        this.userName = userName;
        this.userImg = userImg;
        this.content = content;
    }

    /**
     * Leaves tid null; visibilitySelf is boxed from int here, so it is never null on this path.
     */
    public ArticleComment(String userName, String userImg, String content,
                          String productId, String productName, List<String> imgUrls, int visibilitySelf) {
        this.userName = userName;
        this.userImg = userImg;
        this.content = content;
        this.productId = productId;
        this.productName = productName;
        this.imgUrls = imgUrls;
        this.visibilitySelf = visibilitySelf;
    }
}
