/*
 * Wraps a bill reply: a paged Orders list of generic rows with counts, and an OrdersStat summary
 * of paid, total and order money and freight, all doubles.
 */
package com.pritera.android.microbusiness.data.net;

import java.io.Serializable;
import java.util.List;

/**
 * <ul>
 * <li>账单
 * </ul>
 */

public class BillResult<T> implements Serializable {

    public Orders<T> orders;
    public OrdersStat ordersStat;

    public static class OrdersStat implements Serializable {
        public double payMoney;
        public double totalMoney;
        public double orderMoney;
        public double freight;
    }

    public static class Orders<T> implements Serializable {
        public int totalCount;
        public int totalPage;
        public List<T> data;
    }
}
