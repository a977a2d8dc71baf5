/*
 * Groups return visits under a dateLine string and offers static helpers that cut parts out of
 * date-time strings. Each helper returns "" for null or empty input.
 */
package com.pritera.android.microbusiness.data.model.crm;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 回访结果
 */

public class ReturnVisitResult implements Serializable {

    public String dateLine;
    public List<ReturnVisit> feedbacks;

    /**
     * Splits on '-' and joins the first two parts with a dot, so "yyyy-MM-dd HH:mm" gives
     * "yyyy.MM". With no '-' it returns "".
     */
    public static String getDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        String[] strings = str.split("-");
        return strings.length > 1 ? strings[0] + "." + strings[1] : "";
    }

    /**
     * Returns the third '-' part, which keeps any time after the day, so "yyyy-MM-dd HH:mm" gives
     * "dd HH:mm". With fewer than three parts it returns "".
     */
    public static String getDay(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        String[] strings = str.split("-");
        return strings.length > 2 ? strings[2] : "";

    }

    /**
     * Returns the second space-separated part, so "yyyy-MM-dd HH:mm" gives "HH:mm"; a string with
     * no space comes back whole.
     */
    public static String getTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String[] split = str.split(" ");
        if (split.length >= 2) {
            return split[1];
        }
        return split[0];
    }


}
