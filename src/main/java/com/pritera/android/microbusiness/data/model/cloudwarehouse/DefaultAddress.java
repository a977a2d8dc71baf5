/*
 * Serializable pair holding two address forms side by side: an Address model and a
 * CloudWarehouseAddress.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import com.pritera.android.microbusiness.data.model.Address;

import java.io.Serializable;

public class DefaultAddress implements Serializable{
    //系统
    public Address address;
    //云仓库
    public CloudWarehouseAddress cloudWarehouseAddress;
}
