/*
 * Stand-in for the image-edit library's FreeDomView (com.xinlan.imageeditlibrary, which no registry
 * serves): a free collage. A background picture fills the view; added pictures sit on it, framed by
 * a border of the set width and colour, and can be dragged and pinched (the touched one comes to the
 * front).
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FreeDomView extends View {

    private static final float START_WIDTH = 0.45f;

    private final List<Item> items = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap background;
    private float borderWidth;
    private int borderColor = Color.WHITE;
    private Item touched;
    private float lastX;
    private float lastY;

    /** An added picture: its centre and width in view px (height follows the picture). */
    private static class Item {
        final Bitmap bitmap;
        float centerX = -1;
        float centerY;
        float width;

        Item(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        RectF bounds() {
            float height = width * bitmap.getHeight() / bitmap.getWidth();
            return new RectF(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
        }
    }

    public FreeDomView(Context context) {
        this(context, null);
    }

    public FreeDomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (touched != null) {
                    float min = getWidth() * 0.1f;
                    touched.width = Math.max(min, Math.min(getWidth() * 2f, touched.width * detector.getScaleFactor()));
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * The background picture, covering the whole view.
     */
    public void setBitmap(Bitmap bitmap) {
        background = bitmap;
        invalidate();
    }

    /**
     * Puts a picture on the collage, a little below and right of the last one.
     */
    public void addBitmap(Bitmap bitmap) {
        items.add(new Item(bitmap));
        invalidate();
    }

    /** Border around each picture, px. */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Gives pictures not yet placed their starting place, cascading from the top left.
     */
    private void placeNewItems() {
        if (getWidth() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.centerX < 0) {
                float step = getWidth() * 0.08f;
                item.width = getWidth() * START_WIDTH;
                item.centerX = item.width / 2f + step * (1 + i % 6);
                item.centerY = item.width / 2f + step * (1 + i % 6);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background != null) {
            float scale = Math.max((float) getWidth() / background.getWidth(), (float) getHeight() / background.getHeight());
            int srcWidth = Math.round(getWidth() / scale);
            int srcHeight = Math.round(getHeight() / scale);
            int left = (background.getWidth() - srcWidth) / 2;
            int top = (background.getHeight() - srcHeight) / 2;
            canvas.drawBitmap(background, new Rect(left, top, left + srcWidth, top + srcHeight),
                    new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);
        }
        placeNewItems();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        for (Item item : items) {
            RectF bounds = item.bounds();
            canvas.drawBitmap(item.bitmap, null, bounds, bitmapPaint);
            if (borderWidth > 0) {
                canvas.drawRect(bounds.left - borderWidth / 2f, bounds.top - borderWidth / 2f,
                        bounds.right + borderWidth / 2f, bounds.bottom + borderWidth / 2f, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).bounds().contains(event.getX(), event.getY())) {
                        touched = items.remove(i);
                        items.add(touched);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return touched != null;
            case MotionEvent.ACTION_MOVE:
                if (touched != null && !scaleDetector.isInProgress()) {
                    touched.centerX += event.getX() - lastX;
                    touched.centerY += event.getY() - lastY;
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                return true;
            default:
                return true;
        }
    }
}
