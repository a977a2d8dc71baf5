/*
 * Draws a square progress dial: a thin outer ring, a circle of sixteen small dots in two
 * alternating colours, a thicker inner track ring, and a gradient arc on that track whose sweep is
 * animated. startAnimation, which setCapacity forwards to, stores the total and runs a linear
 * animator. The animator writes the shared progress field and posts a redraw. onDraw reads
 * progress, total and direction on every frame. onMeasure makes the height equal to the width,
 * which onDraw relies on when it uses w/2 as the vertical centre of the dots.
 */
package com.pritera.android.microbusiness.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pritera.android.microbusiness.util.CommonUtil;

public class GrandientCircleView extends View {


    Paint strokePaint;
    Paint arcPaint;

    Paint dotPaint;

    /**
     * Number of dots around the ring; each sits 360 / dotCount degrees after the previous one,
     * which is 22.5 degrees for 16.
     */
    int dotCount = 16;
    /**
     * These defaults are replaced by density-scaled pixel values in initPaints before any draw.
     */
    int strokeWidth = 4;

    int arcWidth = 10;
    /**
     * Inset of the inner track ring and of the arc's bounding box from each edge, so the arc's
     * radius, w/2 - margin, matches the track's.
     */
    int margin;
    int dotInset;
    int dotRadius;

    /**
     * Denominator of the sweep fraction; it keeps the value from the last startAnimation call.
     */
    private int total= 200;
    private float progress=0;
    private ValueAnimator animator;
    /**
     * Code looked up in DirectionEnum to get the arc's start angle.
     */
    private int direction = 1;



    public GrandientCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Converts the dimensions to pixels for the current density and builds the three paints once;
     * onDraw changes only their colour, width and shader.
     */
    private void initPaints() {
        strokeWidth = CommonUtil.dpToPx(getContext(), 4);
        arcWidth = CommonUtil.dpToPx(getContext(), 8);
        margin = CommonUtil.dpToPx(getContext(), 28);
        dotInset = CommonUtil.dpToPx(getContext(), 14);
        dotRadius = CommonUtil.dpToPx(getContext(), 2);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(0xffeeeeee);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(0xffff578e);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    public class Point2 {
        float x;
        float y;
    }

    /**
     * Converts an angle in radians, measured clockwise from twelve o'clock, into canvas
     * coordinates where y grows downward: angle 0 gives (xc, yc - r) and PI / 2 gives (xc + r,
     * yc).
     */
    public Point2 pointOnCircle(double angle, double xc, double yc, double r) {
        double x = xc + Math.sin(angle) * r;
        double y = yc - Math.cos(angle) * r;

        Point2 point = new Point2();
        point.x = (float) x;
        point.y = (float) y;
        return point;
    }


    /**
     * Draws the used part of a capacity: the arc sweeps notAvailableCapacity / capacity of the
     * circle.
     */
    public void setCapacity(int capacity, int notAvailableCapacity) {
        startAnimation(capacity, notAvailableCapacity);
    }

    public void startAnimation(int total, float progress) {
        this.total = total;
        // The value animates from 0 up to progress. The run time is always 2000 ms, and the
        // total argument only scales the sweep in onDraw.
        animator = ObjectAnimator.ofFloat(0, progress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               // Runs on each animation frame; postInvalidate lets the redraw be requested from
               // whichever thread delivers the update.
               GrandientCircleView.this.progress =(float)animation.getAnimatedValue();
               postInvalidate();
            }
        });

        animator.setStartDelay(0);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // One paint draws both rings, and the track below widens it, so the thin width has to be
        // restored on every pass. Otherwise the outer ring would come out arcWidth wide from the
        // second frame on.
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(w/2,h/2, w/2-strokeWidth, strokePaint);

        dotPaint.setColor(0xffff578e);
        // Even indices take the first colour and odd indices the second, so the two alternate
        // around the ring.
        for (int i = 0; i < dotCount; i++) {
            if (i % 2 == 0) {
                dotPaint.setColor(0xffff578e);
            } else {
                dotPaint.setColor(0xffff9c6b);
            }
            // Dot i sits (i + 1) * 22.5 degrees clockwise from the top, so the first dot is at
            // 22.5 degrees and the sixteenth lands at 360, the top itself.
            Point2 point = pointOnCircle((i + 1) * (Math.PI / 180) * (360.0 / dotCount), w/2, w/2, w/2-dotInset);
            canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
        }


        strokePaint.setStrokeWidth(arcWidth);
        canvas.drawCircle(w/2,h/2, w/2-margin, strokePaint);

        dotPaint.setColor(0xffff578e);
        // A filled dot of diameter arcWidth at angle 0, the top of the track, marking the point
        // where the arc starts.
        Point2 point = pointOnCircle(0, w/2, w/2, w/2-margin);
        canvas.drawCircle(point.x, point.y, arcWidth/2, dotPaint);

        RectF rectF = new RectF(margin, margin, w -margin, h -margin);
        int[] colors = new int[4];
        colors[0] = 0xffff9c6b;
        colors[1] = 0xffff578e;
        colors[2] = 0xffff9c6b;
        colors[3] = 0xffff578e;


        // Four colours are spread evenly along the diagonal from the top-left to the bottom-right
        // corner and mirrored beyond it. The shader is rebuilt on each draw, so it follows the
        // current size.
        Shader shader = new LinearGradient(0,0,w,h,colors,null, Shader.TileMode.MIRROR);
        arcPaint.setShader(shader);
        // Sweep is progress / total * 360 degrees, so a progress equal to total draws a full
        // circle. With total 200 and progress 100 the sweep is 180. The start angle comes from
        // direction, and 1 gives 270, the top.
        canvas.drawArc(rectF, DirectionEnum.getDegree(direction),progress/total*360,false, arcPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is set first only so the width can be read back. Both specs are then
        // fixed EXACTLY to that width, giving a square whose side is the width; the original
        // height spec is discarded.
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0,
                heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


     enum DirectionEnum {
        LEFT(0, 180),//左
        TOP(1, 270),//上
        RIGHT(2, 0),//右
        BOTTOM(3, 90);//下


        private final int direction;

        private final float degree;

        DirectionEnum(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        /**
         * Maps a code to a start angle in degrees as drawArc uses them, clockwise from three
         * o'clock: 1 gives 270 (the top) and 3 gives 90 (the bottom).
         */
        public static float getDegree(int direction) {
            final DirectionEnum value = DirectionEnum.getDirection(direction);
            if (value == null)
                return 0;
            else
                return value.getDegree();
        }

        /**
         * Scans the four constants in order; a code with no match, such as 7, falls back to RIGHT,
         * so the start angle becomes 0.
         */
        public static DirectionEnum getDirection(int value) {
            for (DirectionEnum each : values()) {
                if (each.equalsDescription(value)) {
                    return each;
                }
            }
            return RIGHT;

        }


        public boolean equalsDescription(int otherDirection) {
            return direction==otherDirection;
        }

        public float getDegree() {
            return degree;
        }

        public int getDirection() {
            return direction;
        }
    }
}
