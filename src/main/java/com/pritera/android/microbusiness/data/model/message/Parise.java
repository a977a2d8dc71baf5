package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

/**
 * A user who praised an article.
 */
public class Parise implements Serializable {

    //    uid	是	Long	用户id
//    userImg	是	string	头像
//    userName	是	string	昵称
    public String uid;
    public String userImg;
    public String userName;
}
