package dialog;

import android.content.Context;

/**
 * Shown while a sideways slide seeks the video: the time slid to and the length, with an arrow for
 * the direction.
 */
public class ProgressDialog2 extends PlayerHintDialog {

    public ProgressDialog2(Context context, int width, int height, int[] location) {
        super(context, width, height, location);
    }

    public void updateProgress(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Negative deltaX means a slide back; zero or positive shows the forward arrow.
        hintText.setText((deltaX < 0 ? "<< " : ">> ") + seekTime + " / " + totalTime);
    }
}
