package dialog;

import android.content.Context;

/**
 * Shown while an up or down slide on the left half changes the brightness: the brightness (0 to 1)
 * in percent.
 */
public class BrightnessDialog extends PlayerHintDialog {

    public BrightnessDialog(Context context, int width, int height, int[] location) {
        super(context, width, height, location);
    }

    public void updateBrightness(float percent) {
        // percent runs 0 to 1 and is cut to whole percent: 0.456 shows 45%.
        hintText.setText("亮度 " + (int) (percent * 100) + "%");
    }
}
