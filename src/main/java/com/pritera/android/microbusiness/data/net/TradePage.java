/*
 * Extends Page with a totalMoney sum and a Data2 object kept alongside the paged rows.
 */
package com.pritera.android.microbusiness.data.net;

import com.pritera.android.microbusiness.data.model.Data2;

import java.io.Serializable;

/**
 * <ul>
 * <li>流水结构
 * </ul>
 */

public class TradePage<T> extends Page<T> implements Serializable {

    public double totalMoney;
    public Data2 data2;
}
