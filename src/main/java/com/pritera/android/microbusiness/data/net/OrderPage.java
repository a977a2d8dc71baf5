/*
 * Extends Page with a totalMoney sum kept alongside the paged rows.
 */
package com.pritera.android.microbusiness.data.net;

import java.io.Serializable;

/**
 * <ul>
 * <li>流水结构
 * </ul>
 */

public class OrderPage<T> extends Page<T> implements Serializable {

    public double totalMoney;
}
