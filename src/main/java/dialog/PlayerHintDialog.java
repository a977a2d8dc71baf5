package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The hint the video players show while a slide on them seeks or changes volume or brightness: a
 * window laid over the player (its width, height and on-screen location) with one line of text in
 * the middle. It takes no touches, so the slide goes on in the player underneath.
 */
public class PlayerHintDialog extends Dialog {

    protected final TextView hintText;

    public PlayerHintDialog(Context context, int width, int height, int[] location) {
        super(context);
        // Has to come before setContentView, which is why it is the first call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintText = new TextView(context);
        hintText.setTextColor(Color.WHITE);
        hintText.setTextSize(16);
        hintText.setGravity(Gravity.CENTER);
        setContentView(hintText);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // NOT_TOUCHABLE passes touches through to the player; NOT_FOCUSABLE leaves focus with the
        // player.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // No dimming, so the video stays fully visible under the hint.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // x and y count from the top-left, so location must hold the player's position in that
        // order.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1];
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
}
