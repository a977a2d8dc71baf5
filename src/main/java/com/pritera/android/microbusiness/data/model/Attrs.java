/*
 * Named product attribute holding its list of ItemAttrs values. selected starts as false and
 * attrNameAndValues starts as empty, whichever constructor builds the object.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性
 */
public class Attrs implements Serializable {

    public int id;
    public List<ItemAttrs> attrValues;
    public String attrName;
    public boolean selected = false;
    public String attrNameAndValues = "";

    public Attrs() {
    }

    public Attrs(List<ItemAttrs> attrValues, String attrName) {
        this.attrValues = attrValues;
        this.attrName = attrName;
    }

    public Attrs(String attrName) {
        this.attrName = attrName;
    }

}
