package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase order between a buyer and a seller, as order/get and the order/list* calls return it.
 * statusCode holds the int value of the OrderType the order is in.
 */
public class Order implements Serializable {
    public String id;
    /**
     * 订单号
     */
    public String code;
    public String createTime;
    /**
     * 状态描述
     */
    public String status;
    /**
     * Map back with OrderType.fromValue, which returns null for a code no type has.
     */
    public int statusCode;
    /**
     * 2 为活动订单
     */
    public int activityOrderType;
    /**
     * The buyer (seller lists) or the seller (buyer lists).
     */
    public User user;
    public String contact;
    /**
     * Null when the goods go to a cloud warehouse instead of an address.
     */
    public Address address;

    /**
     * productIds, productAmount and products are parallel lists: index i of each is the same line.
     */
    public ArrayList<Product> products;
    public ArrayList<String> productIds;
    public ArrayList<Integer> productAmount;

    public double totalMoney;
    public double paymoney;
    public double needPayMoney;
    public double freight;
    public double discountAmount;

    public String remark;
    public String sellerRemark;
    public String systemRemark;
    public String payRemark;
    public String preShipRemark;

    /**
     * 物流公司与起止运单号
     */
    public String express;
    public String expressStart;
    public String expressEnd;

    /**
     * 1 paid, 0 not yet.
     */
    public int isPay;
    public List<String> payimages;

    /**
     * 1 when merged into another order.
     */
    public int ismerge;
    public int mergeOverdue;
    public int mergeCanOverdue;
    public String mergeOverdueTime;
    public int orderCanClose;
    public String orderCloseTime;
    /**
     * Server time of the reply ("yyyy-MM-dd HH:mm:ss"), the start of the countdowns.
     */
    public String serverTime;

    public int canDeliverGood;
    public int canReceiveGood;
    /**
     * 0 received at the address by express, 1 received into the buyer's cloud warehouse.
     */
    public int receiveType;
    public String receiveTypeTagImg;
    public String orderTypeImg;
    /**
     * 可选的发货方式: -1 none, 0 local express, 1 cloud warehouse.
     */
    public ArrayList<Integer> deliveryTypeOptionalList;

    /**
     * Set by the screens, not by the server: the list's check box and which waybill number the
     * logistics screen asks about.
     */
    public boolean isChecked;
    public boolean isStart;

    /**
     * True only when an address object is present. An empty address still counts.
     */
    public boolean hasAddress() {
        return address != null;
    }

    /**
     * Only 1 means cloud warehouse. Any other value, including an unknown one, is read as express.
     */
    public boolean deliveryByCloudWareHouse() {
        return receiveType == 1;
    }

    /**
     * The detail screen shows the default cloud warehouse for an order without an address, so
     * such an order is delivered by cloud warehouse there too.
     */
    public boolean deliveryByCloudWareHouseInOrderDetailsPage() {
        // For example, receiveType 0 with a null address gives true, and receiveType 0 with an
        // address gives false.
        return deliveryByCloudWareHouse() || !hasAddress();
    }

    /**
     * The order lists, in tab order; intValue is the statusCode of orders in that list.
     */
    public enum OrderType {
        /**
         * fromValue compares intValue, not ordinal, so each new constant needs its own distinct
         * value.
         */
        OrderListTypeAll(0),
        OrderListTypeHandle(1),
        OrderListTypePay(2),
        OrderListTypeDeliver(3),
        OrderListTypeDelivered(4),
        OrderListTypeReceived(5),
        ErrorOrders(6),
        ClosedOrders(7);

        private final int intValue;

        OrderType(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Returns null for a value no type has.
         */
        public static OrderType fromValue(int value) {
            // Linear scan over the constants. The first match wins, so a duplicated value would
            // hide the later constant.
            for (OrderType type : values()) {
                if (type.intValue == value) {
                    return type;
                }
            }
            // Callers must handle null, for example fromValue(8) or fromValue(-1).
            return null;
        }
    }

    /**
     * Whose orders the search screen looks at.
     */
    public enum OrderTradeType {
        Buy,
        Sell
    }

    /**
     * Body of order/add.
     */
    public static class OrderAdd implements Serializable {
        /**
         * Both lists start empty so callers can add to them directly. Like Order's lists, index i
         * of each is the same line.
         */
        public List<String> productIds = new ArrayList<>();
        public List<Integer> productAmount = new ArrayList<>();
        public String remark;
        public String express;
        public int addressType;
        public String addressId;
        public OrderAddress orderAddress;
        public int receiveCloudWarehouseId;
        public boolean giftEnterCloudWarehouse;
        public double freight;
        public double payMoney;
        public String payRemark;
        public double premium;
        public double orderTotalMoney;
        public String sellerRemark;

        public static class OrderAddress implements Serializable {
            public String contact;
            public String phone;
            public String province;
            public String city;
            public String area;
            public String detail;
            public String zipCode;
        }
    }

    /**
     * The seller's confirmation of a new order.
     */
    public static class OrderConfirm implements Serializable {
        public String id;
        /**
         * These lists start null, unlike OrderAdd's, so they must be set before use.
         */
        public ArrayList<String> productIds;
        public ArrayList<Integer> productAmount;
        public double freight;
        public String sellerRemark;
        public String express;
    }

    /**
     * Body of order/confirmDeliver2 and confirmDeliverNotCheckQrCode.
     */
    public static class OrderDeliver implements Serializable {
        public String id;
        public ArrayList<ProductItem> products;
        public String express;
        public String expressStart;
        public String expressEnd;
        public double freight;
        public String sellerRemark;

        /**
         * One delivered product with its scanned codes: qrcodeList single items, qrcodeList2 boxes
         * and bags.
         */
        public static class ProductItem implements Serializable {
            public String productId;
            public int amount;
            public double price;
            /**
             * Both code lists are null until filled. They do not start empty.
             */
            public ArrayList<String> qrcodeList;
            public ArrayList<String> qrcodeList2;
        }
    }
}
