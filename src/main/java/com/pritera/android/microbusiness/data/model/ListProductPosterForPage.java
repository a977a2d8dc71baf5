/*
 * Serializable product record with texts, category, sort index, a publish flag and a list of image
 * entries.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 产品海报
 */
public class ListProductPosterForPage implements Serializable {
    public int id;
    public String name;
    public String shortName;
    public String brand;
    public String info;
    public int categoryId;
    public String details;
    public boolean is;
    public Object remark;
    public Object createDate;
    public Object updateDate;
    public int sortIndex;

    public List<Bean> productImageList;
    /**
     * Bean is an inner class, not a static one, so each instance holds a reference to its
     * enclosing object, and serializing a Bean also serializes that outer record.
     */
    public class Bean implements Serializable {
        public String imgName;
        public String imgUrl;
    }
    public boolean publishFlag;

}
