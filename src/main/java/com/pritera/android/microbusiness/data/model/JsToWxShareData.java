/*
 * Four public share strings, title, description, image and link, all null until assigned.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * 保存js传进来的微信分享信息
 */
public class JsToWxShareData implements Serializable {

    public String AppShareTitle;//标题
    public String AppShareDes;//简介
    public String AppShareImg;//图标
    public String AppShareLink;//链接
}
