/*
 * Reports the user-visible Android release string of the device the app runs on.
 */
package com.pritera.android.microbusiness.util;

import android.os.Build;

public class DeviceUtils {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
