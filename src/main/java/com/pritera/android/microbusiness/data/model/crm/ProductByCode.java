/*
 * Serializable product looked up by code, with id, names, integer price and quantity, box count,
 * code lists and image.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class ProductByCode implements Serializable {

    public int id;
    public String name;
    public int price;
    public int quantity;

    public String shortName;

    public String erpCode;

    public List<String> heCodeList;

    public int boxNum;

    public String xiangCode;
    public List<String> xiangCodeList;
    public String tdCode;
    public String img;
    public int productId;
}
