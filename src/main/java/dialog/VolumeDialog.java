package dialog;

import android.content.Context;

/**
 * Shown while an up or down slide on the right half changes the volume: the volume in percent.
 */
public class VolumeDialog extends PlayerHintDialog {

    public VolumeDialog(Context context, int width, int height, int[] location) {
        super(context, width, height, location);
    }

    public void updateVolume(float deltaY, int volumePercent) {
        // volumePercent is shown as given, with no clamping.
        hintText.setText("音量 " + volumePercent + "%");
    }
}
