/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer-java), which no registry
 * serves: turns the activity between portrait and landscape for a player, by the fullscreen button
 * and, while enabled and the player rotates automatically, with the device.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private final OrientationEventListener orientationListener;
    private boolean enabled = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enabled || !OrientationUtils.this.player.isRotateViewAuto()
                        || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((degrees >= 0 && degrees <= 30) || degrees >= 330) {
                    if (landscape && !OrientationUtils.this.player.isLockLand()) {
                        setLandscape(false);
                    }
                } else if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
                    if (!landscape) {
                        setLandscape(true);
                    }
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * Whether the device's turning rotates the screen.
     */
    public void setEnable(boolean enable) {
        enabled = enable;
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /**
     * Switches between portrait and landscape.
     */
    public void resolveByClick() {
        setLandscape(!landscape);
    }

    /**
     * Back to portrait; returns how long to wait for the turn, ms (0 when already portrait).
     */
    public int backToProtVideo() {
        if (!landscape) {
            return 0;
        }
        setLandscape(false);
        return 500;
    }

    public void releaseListener() {
        orientationListener.disable();
    }

    private void setLandscape(boolean toLandscape) {
        landscape = toLandscape;
        activity.setRequestedOrientation(toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
