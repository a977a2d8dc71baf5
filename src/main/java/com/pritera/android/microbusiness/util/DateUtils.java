/*
 * Static helpers that parse "yyyy-MM-dd" style strings and turn them into Chinese display labels:
 * today, yesterday, or a month label plus a two-digit day. isToday and isYesterday compare year
 * and day-of-year against the current clock using a per-thread formatter. formatDateLabel chains
 * them with the month and day slicers. getTimeDifference measures milliseconds between two full
 * timestamps. formatDateLabel and getTimeDifference share the static formatter field, and
 * formatDateLabel refills one shared static list.
 */
package com.pritera.android.microbusiness.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    private static SimpleDateFormat formatter;
    private static Date now = new Date();
    private static Date today;
    private static String epochText = "1970-01-01 00:00:00";
    /**
     * formatDateLabel returns this list itself, not a copy. Each call clears and refills it, so a
     * list a caller kept from an earlier call changes too.
     */
    private static List<String> labels = new ArrayList<>();


    private static Date targetDate;// 你的自定义的目标日期

    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateTimeParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static ThreadLocal<SimpleDateFormat> dateFormatLocal= new ThreadLocal<SimpleDateFormat>();

    /**
     * 获取SimpleDateFormat
     *
     * @return SimpleDateFormat对象
     */
    public static SimpleDateFormat getDateFormat() {
        // SimpleDateFormat is not thread-safe, so each thread lazily gets its own "yyyy-MM-dd"
        // instance with a fixed Chinese locale.
        if (dateFormatLocal.get() == null) {
            dateFormatLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatLocal.get();
    }

    /**
     * 根据指定的时间得到相应的标志
     */
    public static List<String> formatDateLabel(String timeName, String time) {
        // Because the list is cleared first, a failed parse returns an empty list, or one holding
        // only the entries added before the failure.
        labels.clear();
        try {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            today = formatter.parse(formatter.format(now));// 当前的日期
            targetDate = formatter.parse(time);// 你的自定义的目标日期
            long diffDay = (today.getTime() - targetDate.getTime()) / 1000 / 3600 / 24;
            // Each branch gives a different shape: one label for today or yesterday, otherwise
            // two, such as "2月" and "02" for the second day of February.
            if (isToday(time)) {
                labels.add("今天");
                return labels;
            } else if (isYesterday(time)) {
                labels.add("昨天");
                return labels;
            } else {
                labels.add((getMonthLabelFromDate(time)));
                labels.add(getDayLabel(time));
                return labels;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("时间解析异常", "Time resolved anomaly");
        }
        return labels;
    }

    /**
     * 指定时间是否是今天
     *
     * @param sdate
     * @return boolean
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        try {
            // Parsing stops after the date part, so a "yyyy-MM-dd HH:mm:ss" string also works. An
            // unparseable string gives false, not an exception.
            Date time = getDateFormat().parse(sdate);
            Date today = new Date(System.currentTimeMillis());
            Calendar pre = Calendar.getInstance();
            pre.setTime(today);
            Calendar cal = Calendar.getInstance();
            cal.setTime(time);
            if ((cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR))) {

                int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                        - pre.get(Calendar.DAY_OF_YEAR);
                if (diffDay == 0) {
                    b = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }

    /*
     * * 得到时间差 *
     */
    public static Long getTimeDifference(String start_time, String end_time) {
        try {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start_date = formatter.parse(start_time);
            Date end_date = formatter.parse(end_time);
            // The result is start minus end in milliseconds, so a start one minute after the end
            // gives 60000. A parse failure returns 0, the same as equal times.
            return start_date.getTime() - end_date.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("时间解析异常", "Time resolved anomaly");
        }
        return (0L);
    }

    /**
     * 指定时间是否是是昨天
     *
     * @param sdate
     * @return boolean
     */
    public static boolean isYesterday(String sdate) {
        boolean b = false;
        try {
            Date time = getDateFormat().parse(sdate);
            Date today = new Date(System.currentTimeMillis());
            Calendar pre = Calendar.getInstance();
            pre.setTime(today);
            Calendar cal = Calendar.getInstance();
            cal.setTime(time);
            // Both dates must fall in the same calendar year, so on the first day of a year the
            // last day of the previous year is not reported as yesterday.
            if ((cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR))) {

                int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                        - pre.get(Calendar.DAY_OF_YEAR);
                if (diffDay == -1) {
                    b = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * 根据日期获得月份
     * 输入(String) 02
     *
     * @return （2月）
     */
    public static String getMonthLabel(String month) {
        // Accepts "1" to "12", with an optional leading zero for one-digit months; any other text
        // gives "xx".
        if (month.equals("1") || month.equals("01")) {
            return "1月";
        } else if (month.equals("2") || month.equals("02")) {
            return "2月";
        } else if (month.equals("3") || month.equals("03")) {
            return "3月";
        } else if (month.equals("4") || month.equals("04")) {
            return "4月";
        } else if (month.equals("5") || month.equals("05")) {
            return "5月";
        } else if (month.equals("6") || month.equals("06")) {
            return "6月";
        } else if (month.equals("7") || month.equals("07")) {
            return "7月";
        } else if (month.equals("8") || month.equals("08")) {
            return "8月";
        } else if (month.equals("9") || month.equals("09")) {
            return "9月";
        } else if (month.equals("10")) {
            return "10月";
        } else if (month.equals("11")) {
            return "11月";
        } else if (month.equals("12")) {
            return "12月";
        }
        return "xx";
    }

    /**
     * 根据日期获得月份
     * 输入(String) 2016-02-02
     *
     * @return （2月）*/

    public static String getMonthLabelFromDate(String month) {
        // Takes the two characters after "yyyy-". The input must start with a four-digit year and
        // two-digit month, otherwise the label is "xx" or the slice throws.
        return getMonthLabel(month.substring(5, 7));
    }

    /**
     * 根据日期获得天
     * 输入(String) 2016-02-02
     *
     * @return （02）*/

    public static String getDayLabel(String day) {
        // Characters 8 and 9 are the two-digit day; a shorter string throws
        // StringIndexOutOfBoundsException.
        return day.substring(8, 10);
    }


}
