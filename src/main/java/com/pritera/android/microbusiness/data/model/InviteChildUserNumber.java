/*
 * Monthly invite count with neighbouring months, plus a formatter for the month value.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class InviteChildUserNumber implements Serializable {

    public int prevMonth;
    public int nextMonth;
    public int month;

    /**
     * Inserts "年" after the first four characters: 201805 gives "2018年05月". month must render as
     * at least three digits, or substring throws.
     */
    public String getMonth() {
        String monthString = month + "月";
        String prefix = monthString.substring(0, 4);
        String suffix = monthString.substring(4, monthString.length());
        return prefix + "年" + suffix;
    }

    public int count;

}
