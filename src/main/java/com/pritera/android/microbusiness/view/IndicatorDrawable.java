/*
 * Draws a rounded bar along the bottom of a tab strip, reading the indicator's left and right
 * edges from the tab view's private fields on every draw. The bar is inset by the same amount on
 * both sides and has a fixed height and corner radius. All three sizes are given in dp and
 * converted through the application instance.
 */
package com.pritera.android.microbusiness.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.util.CommonUtil;

import java.lang.reflect.Field;

public class IndicatorDrawable extends Drawable {
    /**
     * These initializers run before either constructor body, so the application instance must
     * exist when a drawable is created; the three-argument constructor then replaces the inset.
     */
    private int insetX = (int) CommonUtil.dipToPixels(SiBuApplication.getInstance(), 27.0f);
    private int indicatorHeight = (int) CommonUtil.dipToPixels(SiBuApplication.getInstance(), 3.0f);
    private int cornerRadius = (int) CommonUtil.dipToPixels(SiBuApplication.getInstance(), 1.5f);


    private View tabView;
    private Paint paint;

    public IndicatorDrawable(View tabView, int color) {
        super();
        this.tabView = tabView;
        paint = new Paint();
        paint.setColor(color);
    }

    public IndicatorDrawable(View tabView, int color, int insetDp) {
        this.insetX = (int) CommonUtil.dipToPixels(SiBuApplication.getInstance(), insetDp);
        this.tabView = tabView;
        paint = new Paint();
        paint.setColor(color);
    }

    // reads a private int field of the tab strip by reflection
    private int readIntField(String name){
        try {
            Field field = tabView.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (Integer) field.get(tabView);
        } catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int left = readIntField("mIndicatorLeft");
        int right = readIntField("mIndicatorRight");
        int r = cornerRadius;
        // A failed read gives 0 for both edges, which fails right > left, so nothing is drawn. For
        // example, edges at 100 and 300 with a 54-pixel inset give a bar from 154 to 246.
        if(left >= 0 && right > left) {
            RectF rect = new RectF(left + insetX, tabView.getHeight() - indicatorHeight, right - insetX, tabView.getHeight());
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
