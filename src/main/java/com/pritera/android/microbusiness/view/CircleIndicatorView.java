/*
 * Draws a horizontal row of dots centred in the view, one per count, with the selected index drawn
 * larger and in the selected colour. The count and selected-position setters redraw at once; the
 * colour, gap and radius setters take effect on the next redraw.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class CircleIndicatorView extends View {

    /**
     * 小圆点个数
     */
    private int circleCount = 0;

    /**
     * 小圆点之间的间隔
     */
    private int circleGap = 20;

    private int normalRadius;

    private int selectedRadius;

    private int unselectedColor;

    private int selectedColor;

    private int selectedPosition = 0;

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicatorView);
        // getDimension's fallback is 10 raw pixels. The selected radius and gap are derived from
        // it, replacing the initial gap of 20: radius 10 gives a selected radius of 13 and 36
        // between centres.
        normalRadius = (int) typedArray.getDimension(R.styleable.CircleIndicatorView_circleRadius, 10);
        unselectedColor = typedArray.getColor(R.styleable.CircleIndicatorView_circleUnselectedColor, Color.parseColor("#999999"));
        selectedColor = typedArray.getColor(R.styleable.CircleIndicatorView_circleSelectedColor, Color.parseColor("#ffffff"));
        selectedRadius = normalRadius + 3;
        circleGap = selectedRadius * 2 + 10;
    }

    public void refresh() {
        invalidate();
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getCircleSelectedColor() {
        return selectedColor;
    }

    public int getCircleSelectedPosition() {
        return selectedPosition;
    }

    public int getCircleUnSelectedColor() {
        return unselectedColor;
    }

    public int getCirlceGap() {
        return circleGap;
    }

    public int getNormalCircleRadius() {
        return normalRadius;
    }


    public int getSelectedCircleRadius() {
        return selectedRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int width = getWidth();
        int height = getHeight();
        int fristCircleXCoordinate = 0;
        int selectedPosition = getCircleSelectedPosition();
        // Centres the row: width 300, five dots and gap 36 give (300 - 144) / 2 = 78, so centres
        // fall at 78, 114, 150, 186 and 222. A count of 0 skips the loop; a selected position
        // outside 0..count-1 highlights no dot.
        fristCircleXCoordinate = (width - getCirlceGap() * (getCircleCount() - 1)) / 2;
        for (int i = 0; i < getCircleCount(); i++) {
            int radius = getNormalCircleRadius();
            int color = 0;
            if (i == selectedPosition) {
                radius = getSelectedCircleRadius();
                color = getCircleSelectedColor();
            } else {
                radius = getNormalCircleRadius();
                color = getCircleUnSelectedColor();
            }
            paint.setColor(color);
            // Every dot sits on the vertical centre line.
            canvas.drawCircle(fristCircleXCoordinate + getCirlceGap() * i, 0 + height / 2, radius, paint);
        }

    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        refresh();
    }


    public void setCircleSelectedColor(int circleSelectedColor) {
        this.selectedColor = circleSelectedColor;
    }

    public void setCircleSelectedPosition(int circleSelectedPosition) {
        selectedPosition = circleSelectedPosition;
        refresh();
    }

    public void setCircleUnSelectedColor(int circleUnSelectedColor) {
        unselectedColor = circleUnSelectedColor;
    }

    /**
     * 小圆点之间的间隔
     *
     * @param circleGap
     */
    public void setCirlceGap(int circleGap) {
        this.circleGap = circleGap;
    }

    /**
     * 小圆点的半径
     *
     * @param normalCircleRadius
     */
    public void setNormalCircleRadius(int normalCircleRadius) {
        // selectedRadius and circleGap are not recomputed; they were derived from the radius only
        // in the constructor.
        this.normalRadius = normalCircleRadius;
    }

    public void setSelectedCircleRadius(int selectedCircleRadius) {
        this.selectedRadius = selectedCircleRadius;
    }

}
