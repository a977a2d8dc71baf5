/*
 * Stand-in for PhotoDraweeView (me.relex:photodraweeview), which no registry serves: a Fresco
 * SimpleDraweeView whose picture can be pinched to zoom (1x..3x) and dragged while zoomed.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float translateX;
    private float translateY;
    private float lastX;
    private float lastY;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only pinching and dragging are handled in this stub; the library also zooms on double
        // tap and lets a drag fling the picture.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                clampTranslation();
                invalidate();
                return true;
            }
        });
    }

    /**
     * Called once the image of the given size is loaded: shows it whole again (no zoom).
     */
    public void update(int imageWidth, int imageHeight) {
        // Both image sizes are ignored in this stub, which only resets zoom and offset; the
        // library uses them to fit the picture to the view.
        scale = 1f;
        translateX = 0;
        translateY = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    translateX += event.getX() - lastX;
                    translateY += event.getY() - lastY;
                    clampTranslation();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event) || scale > 1f || scaleDetector.isInProgress();
    }

    /**
     * Keeps the zoomed picture covering the view: it may move by at most the part that overflows.
     */
    private void clampTranslation() {
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        translateX = Math.max(-maxX, Math.min(maxX, translateX));
        translateY = Math.max(-maxY, Math.min(maxY, translateY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
