/*
 * Reports whether the app's own package is not the one in the foreground. Below Lollipop it reads
 * the package of the top task's top activity. On Lollipop and up it scans running processes for a
 * foreground one whose processState marks it as top. If no package is found, the method returns
 * true.
 */
package com.pritera.android.microbusiness.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class ProcessChecker {
    /**
     * 判断App是否处于后台
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // getRunningTasks(1) returns at most the top task, and get(0) requires that one is
            // returned.
            currentPackageName = am.getRunningTasks(1)
                                    .get(0)
                                    .topActivity
                                    .getPackageName();
        } else {
            // android 5.0以上必须得用这个
            currentPackageName = null;
            Field processStateField = null;
            try {
                // processState is read through reflection. If the lookup fails, the field stays
                // null and each getInt below throws, is caught and printed, and leaves the name
                // null.
                processStateField = ActivityManager.RunningAppProcessInfo.class.getField("processState");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            // When several processes match, the last one in the list wins.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    try {
                        int state = processStateField.getInt(process);
                        // 2 == PROCESS_STATE_TOP
                        if (state == 2) {
                            currentPackageName = process.processName;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // A null name never equals the package name, so finding no top process counts as
        // background.
        return !context.getPackageName().equals(currentPackageName);
    }
}
