/*
 * Stand-in for SmileBar (com.eugeneek.smilebar, JitPack com.github.eugeneek:smilebar), which no
 * registry serves: a row of five faces; touching sets a 1..5 rating, reported while the finger moves
 * and when it lifts; a cancelled touch clears it.
 */
package com.eugeneek.smilebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileBar extends View {

    /**
     * Hears the rating while it is being chosen, when it is chosen, and when the touch is cancelled.
     */
    public interface OnRatingSliderChangeListener {

        void onPendingRating(int rating);

        void onFinalRating(int rating);

        void onCancelRating();
    }

    private static final int COUNT = 5;

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint featurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRatingSliderChangeListener listener;
    private int rating;

    public SmileBar(Context context) {
        this(context, null);
    }

    public SmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        featurePaint.setColor(Color.WHITE);
        featurePaint.setStyle(Paint.Style.STROKE);
        featurePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnRatingSliderChangeListener(OnRatingSliderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows rating faces lit (0 for none, at most 5).
     */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int face = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(face * COUNT, widthMeasureSpec), resolveSize(face, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2f;
            facePaint.setColor(i < rating ? Color.parseColor("#FFB300") : Color.parseColor("#BDBDBD"));
            canvas.drawCircle(cx, cy, radius, facePaint);
            canvas.drawPoint(cx - radius / 3f, cy - radius / 4f, featurePaint);
            canvas.drawPoint(cx + radius / 3f, cy - radius / 4f, featurePaint);
            RectF mouth = new RectF(cx - radius / 2f, cy - radius / 4f, cx + radius / 2f, cy + radius / 2f);
            canvas.drawArc(mouth, 20, 140, false, featurePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                if (listener != null) {
                    listener.onPendingRating(rating);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                if (listener != null) {
                    listener.onFinalRating(rating);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setRating(0);
                if (listener != null) {
                    listener.onCancelRating();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int ratingAt(float x) {
        float cell = getWidth() / (float) COUNT;
        return Math.max(1, Math.min(COUNT, (int) (x / cell) + 1));
    }
}
