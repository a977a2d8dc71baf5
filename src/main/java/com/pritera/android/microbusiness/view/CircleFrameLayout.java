/*
 * FrameLayout that draws its children into an offscreen layer and then either strokes a
 * rectangular border (shape 0) or strokes a circular border and erases the four corners outside
 * the circle (shape 1), so children appear clipped to a circle. Colour, width and shape come from
 * the cfl attributes or the setters; in circle mode the radius is recomputed from the width on
 * each draw.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;

public class CircleFrameLayout extends FrameLayout {

    public int borderColor;

    public float borderWidth;

    private Paint cornerPaint, layerPaint;

    public float radius;

    /**
     * 0 means rectangle and 1 circle; other values draw no border and erase nothing.
     */
    public int layoutShape;

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleFrameLayout);
            radius = typedArray.getDimension(R.styleable.CircleFrameLayout_cflRadius, 0);
            borderWidth = typedArray.getDimension(R.styleable.CircleFrameLayout_cflBorderWidth, 0);
            // Attribute defaults are radius and border width 0, opaque white border and rectangle
            // shape; with null attrs every field stays 0.
            borderColor = typedArray.getColor(R.styleable.CircleFrameLayout_cflBorderColor, 0xffffffff);
            layoutShape = typedArray.getInt(R.styleable.CircleFrameLayout_cflLayoutShape, 0);
            typedArray.recycle();
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(0xffffffff);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears the layer wherever this opaque paint falls, so the corner paths erase
        // child pixels rather than painting white.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        // No transfer mode, so the finished layer is composited back normally on restore.
        layerPaint.setXfermode(null);
    }


    private void drawBorderCircle(Canvas canvas) {
        if (borderWidth != 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the radius; on a square view its outer half lies outside
            // the circle and is erased by the corner passes that follow.
            canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, paint);
        }
    }

    private void drawBorderRect(Canvas canvas) {
        if (borderWidth != 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), paint);
        }
    }

    /**
     * 左上角
     *
     * @param canvas
     */
    private void drawTopLeftCorner(Canvas canvas) {
        // The path goes down the left edge to the corner, along the top to (r,0), then along a
        // quarter of the circle inscribed in the 2r square back to (0,r); filling it erases the
        // area between corner and arc, e.g. outside the arc from (50,0) to (0,50) when r is 50.
        if (radius > 0) {
            Path path = new Path();
            path.moveTo(0, radius);//左边上的起点
            path.lineTo(0, 0);//左上角顶点
            path.lineTo(radius, 0);//上边上的点
            path.arcTo(new RectF(0, 0, 2 * radius, 2 * radius), -90, -90);//画出圆弧 起始角度-90 旋转-90度
            path.close();//闭合路径
            canvas.drawPath(path, cornerPaint);//擦除角落区域
        }

    }

    /**
     * 右上角，同上
     *
     * @param canvas
     */
    private void drawTopRightCorner(Canvas canvas) {
        // Mirrored: the arc starts at angle 0, point (width, r), and sweeps -90 to (width - r, 0).
        if (radius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - radius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, radius);
            path.arcTo(new RectF(width - 2 * radius, 0, width, 2 * radius), 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * 左下角
     *
     * @param canvas
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        // The arc starts at 90, the bottom point (r, height), and sweeps to 180, the left point
        // (0, height - r).
        if (radius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - radius);
            path.lineTo(0, height);
            path.lineTo(radius, height);
            path.arcTo(new RectF(0, height - 2 * radius, 2 * radius, height), 90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * 右下角
     *
     * @param canvas
     */
    private void drawBottomRightCorner(Canvas canvas) {
        // The arc starts at 0, point (width, height - r), and sweeps to 90, point (width - r,
        // height).
        if (radius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - radius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - radius);
            path.arcTo(new RectF(width - 2 * radius, height - 2 * radius, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public void refresh() {
        this.invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer keeps DST_OUT erasing to this view's own drawing; drawn straight onto the
        // canvas the corner paths would also erase pixels already drawn beneath the view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (layoutShape == 0) {
            drawBorderRect(canvas);
        }
        if (layoutShape == 1) {
            // Any radius from cflRadius or setRadius is replaced by half the width here; rectangle
            // mode never uses radius.
            radius = getWidth() / 2.0F;
            drawBorderCircle(canvas);

            drawTopLeftCorner(canvas);
            drawTopRightCorner(canvas);
            drawBottomLeftCorner(canvas);
            drawBottomRightCorner(canvas);
        }
        canvas.restore();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getLayoutShape() {
        return layoutShape;
    }

    public float getRadius() {
        return radius;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    /**
     * Only 0 or 1 can be set through this boolean.
     */
    public void setLayoutShape(boolean isRect) {
        layoutShape = isRect ? 0 : 1;
        invalidate();
    }

    public void setRadius(float radius) {
        // There is no invalidate here, so the value shows only on the next redraw, and circle mode
        // overwrites it.
        this.radius = radius;
    }

}
