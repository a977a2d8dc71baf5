/*
 * Reports whether a call came within the given milliseconds of the previous call; each call stores
 * its time and interval in static fields shared by the whole app.
 */
package com.pritera.android.microbusiness.util;

public class ClickThrottle {
    private static long lastClickTime;

    private static int intervalMillis = 1500;

    /**
     * 返回距上次调用是否在间隔之内，并记录本次调用时间
     */
    public static boolean isWithinInterval(int interval) {
        intervalMillis = interval;
        long time = System.currentTimeMillis();
        boolean justNow = (time - lastClickTime) <= intervalMillis;
        lastClickTime = time;
        return justNow;
    }

}
