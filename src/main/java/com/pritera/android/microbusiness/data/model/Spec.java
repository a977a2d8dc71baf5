/*
 * Serializable product specification with public fields for identity, int prices and stock, image
 * lists and text. childList, preShip and info are typed Object and hold whatever is put into them.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class Spec implements Serializable{

    public String brand;
    public String id;
    public String specValue;
    public int stock;
    public int marketPrice;
    public String specCode;
    public Object childList;
    public int price;
    public String thumbImg;
    public List<String> bannelImgs;
    public List<String> bannelThumbImgs;
    public String size;
    public String detail;
    public Object preShip;
    public int boxNum;
    public String name;
    public boolean hasSpec;
    public int categoryId;
    public Object info;
    public String shareText;

}
