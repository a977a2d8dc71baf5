package com.pritera.android.microbusiness.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pritera.android.microbusiness.R;

/**
 * Status bar colouring shared by the screens.
 */
public class StatusBarUtils {

    /**
     * Light status bar: the bar takes the window background colour and its icons turn dark, so
     * they stay readable over the white toolbars.
     */
    public static void applyStatusBar(Activity activity) {
        setStatusBarColor(activity, activity.getResources().getColor(R.color.status_bar_light), true);
    }

    /**
     * Dark status bar: the bar takes the primary colour and keeps light icons.
     */
    public static void applyDarkStatusBar(Activity activity) {
        setStatusBarColor(activity, activity.getResources().getColor(R.color.colorPrimaryDark), false);
    }

    private static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        // Before Lollipop the system bar is left as the platform draws it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The colour only shows when the bar is not translucent and the window draws the system
        // bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Dark icons exist from Marshmallow on; below it a light bar would hide the white icons,
        // so the bar is darkened instead.
        if (darkIcons && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            color = activity.getResources().getColor(R.color.colorPrimaryDark);
            darkIcons = false;
        }
        window.setStatusBarColor(color);
        // The flag is cleared as well as set because it stays on the window's decor, so a screen
        // that goes from light to dark gets its light icons back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
