package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on an article, together with its reply and praise state.
 */
public class Comment implements Serializable {

    //    cid	否	Long	评论id
//    uid	是	Long	评论者id
//    userImg	是	string	评论者头像
//    userName	是	string	评论者昵称
//    imgUrls	否	List<?>	用;联接
//    content	否	string	评论内容
//    createDate	是	date	评论时间
//    tid	父文章	Long	父文章id
//    replyUserImg	是	string	回复者头像
//    replyUserName	是	string	回复者昵称
//    replyContent	否	string	回复内容
//    replyDate	否	date	回复时间
//    praiseCount	是	string	点赞数
//    like	否	boolean	用户是否已点赞
    public int cid;
    public int tid;
    public String uid;
    public String userName;
    public String userImg;
    public String content;
    public String replyContent;
    public String createDate;
    public String createDateShort;
    public String replyUserName;
    public String replyUserImg;
    public String replyDate;
    public String replyDateShort;
    public int praiseCount;
    public boolean like;

    //评论图片
    public List<String> imgUrls;
}
