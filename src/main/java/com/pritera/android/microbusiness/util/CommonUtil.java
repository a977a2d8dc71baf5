/*
 * Static helpers for Android screen sizing, poster layout, duration text, cursor and keyboard
 * handling, and app version lookup. Screen width and height are measured once into shared static
 * fields and then reported according to the current orientation, and the poster size methods
 * combine those values with dpToPx to fit a poster on screen.
 */
package com.pritera.android.microbusiness.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pritera.android.microbusiness.data.model.PosterList;

public final class CommonUtil {
    /**
     * -1 means not yet measured; any non-positive value causes the next width or height call to
     * measure again.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static Boolean cachedFlag;

    public static float dipToPixels(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Converting px to px returns the value unchanged.
     */
    public static float pxToPixels(Context context, float pxValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pxValue, context.getResources().getDisplayMetrics());
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }


    /**
     * Portrait returns the smaller cached side and landscape the larger, whatever the orientation
     * was when measuring: measured as 1080x1920, landscape returns 1920. An undefined orientation
     * returns the raw cached width. If the WindowManager is null the metrics stay zero, so the
     * next call measures again.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth <= 0 || screenHeight <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getMetrics(dm);
            }
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                return screenWidth < screenHeight ? screenWidth : screenHeight;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                return screenWidth > screenHeight ? screenWidth : screenHeight;
            default:
                Log.e("CommonUtil", "can't get screen width!");
                return screenWidth;
        }
    }

    public static int getScreenHeight(Context context) {
        // Mirrors getScreenWidth and shares its cache, but here the WindowManager is not
        // null-checked.
        if (screenWidth <= 0 || screenHeight <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                return screenWidth > screenHeight ? screenWidth : screenHeight;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                return screenWidth < screenHeight ? screenWidth : screenHeight;
            default:
                Log.e("CommonUtil", "can't get screen height!");
                return screenWidth;
        }
    }

    public static int dpToPx(Context context, int dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 54 dp at density 2.75 gives
        // 148.5 + 0.5, so 149.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPosterWidth(Context context, PosterList poster) {
        // A missing dimension is replaced in the poster object itself with 9 by 16, which later
        // calls on the same poster then see.
        if(poster.width == 0 || poster.height == 0)
        {
            poster.width = 9;
            poster.height = 16;
        }
        double heightToWidthRatio = poster.height/poster.width;

        // Posters shorter than 16:9 fill 86% of the screen width. Taller ones are fitted to 86% of
        // the screen height minus 54 dp: height 2000 px with 54 dp = 149 px and ratio 2.0 gives
        // (1720 - 149) / 2, so 785.
        if (heightToWidthRatio < 16d / 9d) {
            return (int) (0.86 * CommonUtil.getScreenWidth(context));
        } else {
            return (int) ((0.86 * CommonUtil.getScreenHeight(context) - CommonUtil.dpToPx(context, 54)) / heightToWidthRatio);
        }
    }

    public static int getPosterHeight(Context context, PosterList poster) {
        if(poster.width == 0 || poster.height == 0)
        {
            poster.width = 9;
            poster.height = 16;
        }
        double heightToWidthRatio = poster.height/poster.width;

        // The companion of getPosterWidth: shorter posters scale from 86% of the width and add the
        // same 54 dp (260 - 206), while taller ones take 86% of the screen height.
        if (heightToWidthRatio < 16d / 9d) {
            double screenWidth = 0.86 * CommonUtil.getScreenWidth(context);
            return (int) (screenWidth * heightToWidthRatio + CommonUtil.dpToPx(context, 260 - 206));
        } else {
            return (int) (0.86 * CommonUtil.getScreenHeight(context));
        }
    }

    public static String formatTime(long seconds) {
        return formatDuration("mm:ss", seconds);
    }

    /**
     * 支持 分钟 mm 秒 ss
     *
     * @param format
     * @param duration 秒数
     * @return
     */
    public static String formatDuration(String format, long duration) {
        // Minutes are not capped at an hour: 125 gives 02:05 and 3725 gives 62:05.
        int minute = (int) (duration / 60);
        int seconds = (int) duration % 60;
        String m = String.format("%02d", minute);
        String s = String.format("%02d", seconds);
        return format.replace("mm", m).replace("ss", s);
    }

    public static void hideKeyboard(EditText et) {
        ((InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public static void moveCursorToEndLater(final EditText editText) {
        // Posting defers the move until the view has handled its pending work, so the cursor lands
        // after the text as it stands then.
        editText.post(new Runnable() {
            @Override
            public void run() {
                CharSequence text = editText.getText();
                Selection.setSelection((Spannable) text, editText.getText().length());
            }
        });
    }

    public static void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText();
        Selection.setSelection((Spannable) text, editText.getText().length());
        editText.requestFocus();
    }

    public static String getVersionName(Context context) {
        String appVersion = "";
        try {
            // Returns an empty string if the package lookup fails; getVersionCode returns 0 in the
            // same case.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    public static int getVersionCode(Context context) {
        int appVersion = 0;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * The context must be an Activity for this cast; unlike getScreenWidth, this is measured on
     * every call and not adjusted for orientation.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().
                getMetrics(dm);
        return dm.widthPixels;
    }

}
