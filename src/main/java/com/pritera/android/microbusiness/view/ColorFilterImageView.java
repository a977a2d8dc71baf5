/*
 * Draws its bitmap drawable through a 4 by 5 color matrix that callers replace with setColors. The
 * matrix starts as the identity, so colors first pass unchanged. Each onDraw paints the bitmap at
 * the origin twice, once plain and once through the filter, and keeps the canvas for
 * getPhtoViewCanvas. getBitmap snapshots what the view shows by way of the drawing cache.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;

public class ColorFilterImageView extends AppCompatImageView {
    private int viewWidth;
    private int viewHeight;
    private Paint paint = null;
    private Bitmap bitmap = null;
    private ColorMatrix colorMatrix = null;

    /**
     * Row-major, as ColorMatrix reads it: four rows of five values, one row per output channel R,
     * G, B and A, with the fifth column added as a constant.
     */
    private float[] colorMatrixValues = new float[] {
            // R    G    B  A  Const
            1,0,0,0,0,  0,1,0,0,0,
            0,0,1,0,0,  0,0,0,1,0
    };

    private Canvas canvas;

    public Bitmap getBitmap(){
        setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);

        return bitmap;
    }


    public Canvas getPhtoViewCanvas(){
        return this.canvas;
    }

    public ColorFilterImageView(Context context){
        super(context);
    }


    @Override protected void onDraw(Canvas canvas) {
            this.canvas = canvas;
            paint = new Paint();
            // 判断是否设置过图片
            if(getDrawable()!=null) {
                // The cast assumes the drawable is a BitmapDrawable; any other drawable type
                // throws ClassCastException here.
                bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                canvas.drawBitmap(bitmap, 0, 0, paint);
                colorMatrix = new ColorMatrix();
                colorMatrix.set(colorMatrixValues);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(filter);
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 设置颜色矩阵并重绘
     */
    public void setColors(float[] colors) {
        // The array is kept by reference and read on the next draw, so it needs 20 values, and
        // later edits to it appear after an invalidate.
        colorMatrixValues = colors;
        this.invalidate();
    }

}
