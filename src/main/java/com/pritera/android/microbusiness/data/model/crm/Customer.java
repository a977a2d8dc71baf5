/*
 * Serializable CRM customer with address parts, profile fields, status codes alongside display
 * texts, order count and total spent. getCustomerNameText shortens the name for display.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class Customer implements Serializable {

    //详细地址
    public String address;
    public String area;
    //生日
    public String birthday;
    public String city;
    public String createDt;
    public int customerId;
    //状态
    public String customerStatus;
    public String customerStatusText;
    //是否删除
    public int deleteFlag;
    //Feedback数量
    public int feedBackCount;
    //性别
    public String gender;
    //客户名称
    public String name;
    //下单数量
    public int orderQuantity;
    public String phone;
    public String province;
    //消费总金额
    public double totalMoney;
    //备注
    public String remark;
    //跟踪状态
    public String traceStatus;
    public String traceStatusText;
    //更新时间
    public String updateDt;
    //创建客户的用户ID
    public int userId;
    //获取来源
    public String sourceType;
    public String sourceTypeText;

    /**
     * Returns "" for a null name and the whole name when it has up to five characters. A longer
     * name becomes its first five characters plus "...", so "Alexander" gives "Alexa...".
     */
    public String getCustomerNameText() {
        if (name == null) {
            return "";
        }
        return name.length() <= 5 ? name : name.substring(0, 5) + "...";
    }

}
