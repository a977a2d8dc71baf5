/*
 * Serializable display entry with names, summary, images, an action type and its parameters, a
 * sort order and a flag. Several fields are typed Object, so callers must check their runtime type
 * before casting.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class BrandStory implements Serializable{

    public String summary;
    public Object parentId;
    public String name;
    public String actionParams;
    public String actionParams2;
    public int actionType;
    public String actionTypeDesc;
    public Object desc;
    public Object list;
    public Object product;
    public Object bottomIconType;
    public String bottomIconTypeDesc;
    public Object productAreaStyle;
    public int sort;
    public int id;
    public String productAreaStyleDesc;
    public List<Object> productList;
    public int type;
    public String imgUrl;
    public String imgUrl2;
    public boolean showFlag1;



}
