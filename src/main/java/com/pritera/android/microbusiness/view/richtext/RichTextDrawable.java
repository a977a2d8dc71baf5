package com.pritera.android.microbusiness.view.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The drawable an image tag of rich text gets: it takes no room and draws nothing, so the text
 * around the tag reads on.
 */
public class RichTextDrawable extends Drawable {

    /**
     * Nothing is drawn, so alpha and color filter have no effect.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Fully transparent, so nothing beneath it is covered.
        return PixelFormat.TRANSPARENT;
    }
}
