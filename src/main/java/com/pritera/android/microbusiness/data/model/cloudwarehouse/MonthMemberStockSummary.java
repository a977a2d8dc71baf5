/*
 * Monthly member stock summary: item counts moved into and out of the warehouse.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class MonthMemberStockSummary implements Serializable {
    //本月入库量(xx件)
    public int inWarehouse;
    //本月出库量(xx件)
    public int outWarehouse;
}
