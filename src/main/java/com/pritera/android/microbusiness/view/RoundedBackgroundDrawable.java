package com.pritera.android.microbusiness.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Background that fills its bounds with one colour and rounded corners: the given radius in dp,
 * or half the height (a pill) when none is given.
 */
public class RoundedBackgroundDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Corner radius in pixels, or -1 for half the height.
     */
    private final float radius;

    public RoundedBackgroundDrawable(View view, int color) {
        this(view, color, -1);
    }

    public RoundedBackgroundDrawable(View view, int color, int radiusDp) {
        paint.setColor(color);
        // dp to pixels: 8dp at density 3 is 24px. Any negative radius is stored as -1.
        radius = radiusDp < 0 ? -1 : radiusDp * view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // With no radius, bounds 40px tall get 20px corners, so both ends are fully round.
        float r = radius < 0 ? rect.height() / 2 : radius;
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave pixels uncovered even when the colour is
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
