/*
 * Serializable payload that ties a cloud warehouse id and a customer id to a destination address,
 * freight, order price, status, payment fields and a remark. It also carries a nested list of line
 * items, each with ERP code, image, name, unit price, line total, quantity and product id.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;
import java.util.List;

public class CloudWarehouseDeliverForCrm implements Serializable {

    public String area;
    public String city;
    public int cloudWarehouseId;
    public int customerId;
    public int customerStatus;
    public String detailAddress;
    public double freight;
    public double orderPrice;
    public int orderStatus;
    public String payDt;
    public int payType;
    public String province;
    public String remark;
    public List<OrderProductsBean> orderProducts;

    public static class OrderProductsBean implements Serializable {

        public String erpCode;
        public String productImg;
        public String productName;
        public double productPrice;
        public double productPriceTotal;
        public int quantity;
        public String wesaleProductId;
    }
}
