package com.pritera.android.microbusiness.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps what the poster screens made: a view drawn as it is shown, saved as a picture.
 */
public class JsonUtils {

    /**
     * Draws the view into a JPEG in the app's pictures folder and answers the file's path, or null
     * when the folder can't be had or written.
     */
    public static String saveViewShot(View view) {
        // Without a pictures folder nothing is drawn and null is returned.
        File directory = CommonUtils.getPicturesDir(view.getContext());
        if (directory == null) {
            return null;
        }
        // The bitmap takes the view's current size and is recycled in the finally block on every
        // path, so nothing may use it after this method.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The millisecond time keeps each shot under its own name unless two come in the same
        // millisecond.
        File file = new File(directory, "poster_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }
}
