/*
 * Extends the GSY standard player with a replay and share overlay that appears when playback
 * completes, plus its own full-screen dialogs for seek, volume and brightness gestures. init wires
 * the overlay after the superclass has set up the layout. Starting playback or returning to the
 * normal state hides the overlay, and completion shows it. Each gesture dialog is created lazily
 * from the player's on-screen position and size, shown only in full screen, and dropped on dismiss
 * so the next gesture builds a new one.
 */
package com.pritera.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dialog.BrightnessDialog;
import dialog.ProgressDialog2;
import dialog.VolumeDialog;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BaseVideoPlayer extends StandardGSYVideoPlayer {

    protected BrightnessDialog brightnessDialog;
    protected ProgressDialog2 progressDialog;
    protected VolumeDialog volumeDialog;

    /**
     * Used without null checks below, so every layout the player uses must contain replay_layout;
     * the two buttons are optional.
     */
    private View replayLayout;
    private TextView shareButton;
    private TextView replayButton;
    private ShareListener shareListener;

    public interface ShareListener {
        void onShare();
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // These lookups must follow super.init, which inflates the layout.
        replayLayout = findViewById(R.id.replay_layout);
        replayButton = (TextView) findViewById(R.id.replay);
        shareButton = (TextView) findViewById(R.id.share);

        if (shareButton != null) {
            shareButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.onShare();
                    }
                }
            });
        }

        if (replayButton != null) {
            replayButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replay goes through startPlayLogic, which also hides the overlay.
                    startPlayLogic();
                }
            });
        }

        // consume clicks so they do not reach the player underneath
        replayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * With no listener set, share clicks do nothing.
     */
    public void setShareListenter(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        replayLayout.setVisibility(View.GONE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        replayLayout.setVisibility(View.GONE);
    }

    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        replayLayout.setVisibility(View.VISIBLE);
        // Hides the start button and the bottom bar, so only the overlay's controls stay usable.
        mStartButton.setVisibility(View.INVISIBLE);
        mBottomContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Inline mode shows no seek dialog, though the gesture itself is still handled by the
        // superclass.
        if(!mIfCurrentIsFullscreen) return;
        if (progressDialog == null) {
            int location[] = new int[2];
            getLocationOnScreen(location);
            // Position and size are captured only when the dialog is created; nulling it on
            // dismiss makes the next gesture pick up new geometry.
            progressDialog = new ProgressDialog2(getContext(), getWidth(), getHeight(), location);
        }
        if (!progressDialog.isShowing()) {
            // The other controls are cleared only when the dialog first appears, not on every
            // progress update.
            changeUiToClear();
            progressDialog.show();
        }
        progressDialog.updateProgress(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }

    @Override
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if(!mIfCurrentIsFullscreen) return;
        if (volumeDialog == null) {
            int location[] = new int[2];
            getLocationOnScreen(location);
            volumeDialog = new VolumeDialog(getContext(), getWidth(), getHeight(), location);
        }
        if (!volumeDialog.isShowing()) {
            changeUiToClear();
            volumeDialog.show();
        }
        volumeDialog.updateVolume(deltaY, volumePercent);
    }

    @Override
    protected void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
            volumeDialog = null;
        }
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        if(!mIfCurrentIsFullscreen) return;
        if (brightnessDialog == null) {
            int location[] = new int[2];
            getLocationOnScreen(location);
            brightnessDialog = new BrightnessDialog(getContext(), getWidth(), getHeight(), location);
        }

        if (!brightnessDialog.isShowing()) {
            changeUiToClear();
            brightnessDialog.show();
        }
        brightnessDialog.updateBrightness(percent);
    }

    @Override
    protected void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
            brightnessDialog = null;
        }
    }
}
