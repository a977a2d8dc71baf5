/*
 * Serializable statistics record like Sta, except that its id and counts are strings and it adds a
 * month string. toString logs every field.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class StatisticsInfo implements Serializable {

    public String id;
    public int userId;
    public double orderMoney;
    public double orderMoneyPercent;
    public String orderNum;
    public double orderNumPercent;
    public String customerNum;
    public double customerNumPercent;
    public String feedBackNum;
    public double feedBackNumPercent;
    public String yearMonth;
    public String month;
    public int type;

    /**
     * Every field except userId and type is single-quoted, including the double amounts and
     * percents. A null string therefore shows as 'null', and 0.5 shows as '0.5'.
     */
    @Override
    public String toString() {
        return "StatisticsInfo{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", orderMoney='" + orderMoney + '\'' +
                ", orderMoneyPercent='" + orderMoneyPercent + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", orderNumPercent='" + orderNumPercent + '\'' +
                ", customerNum='" + customerNum + '\'' +
                ", customerNumPercent='" + customerNumPercent + '\'' +
                ", feedBackNum='" + feedBackNum + '\'' +
                ", feedBackNumPercent='" + feedBackNumPercent + '\'' +
                ", yearMonth='" + yearMonth + '\'' +
                ", month='" + month + '\'' +
                ", type=" + type +
                '}';
    }
}
