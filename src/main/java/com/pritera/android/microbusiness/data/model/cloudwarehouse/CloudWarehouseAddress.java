/*
 * Serializable cloud warehouse address record: an id, an integer address type and a name.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class CloudWarehouseAddress implements Serializable{
    //地址id
    public int id;
    //地址类型
    public int addressType;
    public String name;
}
