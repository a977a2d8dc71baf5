/*
 * Serializable trade trend with two per-day series, payments and orders. Both entry types hold a
 * day string and a double total money.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class TradeTrend implements Serializable {

    public List<EveryDayPayStatList> everyDayPayStatList;
    public List<EveryDayOrderStatList> everyDayOrderStatList;

    public static class EveryDayPayStatList implements Serializable {

        public String day;
        public double totalMoney;
    }

    public static class EveryDayOrderStatList implements Serializable {

        public String day;
        public double totalMoney;
    }
}
