/*
 * Holds an invite count and three month values, and formats the current month for display.
 */
package com.pritera.android.microbusiness.model;

public class PartnerInviteNumber extends BaseModel {
    public int count;
    public int prevMonth;
    public int month;
    public int nextMonth;

    /**
     * Splits the digits after the fourth character, so 123405 gives "1234年05月"; a value with fewer
     * than three digits, such as 12, makes substring throw.
     */
    public String getMonth() {
        String month = this.month + "月";
        return month.substring(0, 4) + "年" + month.substring(4, month.length());
    }
}
