/*
 * One attribute value with an id. status starts at 1 under both constructors unless it is assigned
 * later.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * 商品属性
 */
public class ItemAttrs  implements Serializable {

    public int id;
    public String attrValue;
    public int status = 1;

    public ItemAttrs() {

    }

    public ItemAttrs(String attrValue) {
        this.attrValue = attrValue;
    }


}
