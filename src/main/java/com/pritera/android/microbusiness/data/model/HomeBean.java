/*
 * Home-page entry holding a module type, an action type with two string parameters, sort order,
 * texts, two image URLs and either one ProductBean or a list of them.
 * HomePage.ModelsBean.ActionBean extends this class, so any field added here also appears on every
 * action entry.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    public int type;//  模块类型
    public String actionTypeDesc;
    public int actionType;//操作类型

    public String actionParams;
    public String actionParams2;
    public int id;
    public int sort;
    public String name;
    public String desc;
    public String summary;//品牌故事描述

    public ProductBean product;
    public List<ProductBean> productList;

    public String imgUrl;

    public String imgUrl2;
    public int productAreaStyle;// 产品区样式
    /**
     * parentId is typed Object, so its runtime type depends on what was deserialized and must be
     * checked before use.
     */
    public Object parentId;
    public String config;//3D页面配置


    /**
     * Static product snapshot whose prices and stock are primitives, so missing values read as 0
     * rather than null.
     */
    public static class ProductBean implements Serializable {
        public String shortName;
        public String label;//标签
        public String productId;
        public int categoryId; //分类id
        public double marketPrice;
        public String thumbImg;  //小图
        public String markerImg;
        public double retailPrice;
        public String name;
        public double price;
        public String brand;
        public int stockNum;


    }
}
