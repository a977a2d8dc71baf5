/*
 * Stand-in for QMUIDisplayHelper of QMUI Android 1.x (com.qmuiteam:qmui), whose 1.x line no
 * registry serves (2.x needs AndroidX): the display sizes the app asks for.
 */
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    /**
     * dp converted to whole pixels for this context's screen density, rounded to nearest.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
