/*
 * Serializable customer record with contact details, integer status, gender, source and trace
 * codes, a delete flag and owning user id.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class AddOrderCustomer implements Serializable{

    public String address;
    public String createDt;
    public int customerStatus;
    public int deleteFlag;
    public int gender;
    public int id;
    public String name;
    public String phone;
    public String remark;
    public int sourceType;
    public int traceStatus;
    public String updateDt;
    public int userId;

}
