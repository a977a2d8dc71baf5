/*
 * An image view whose measured height is 5/12 of the width it is offered.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class QueImageView extends android.support.v7.widget.AppCompatImageView {

    public QueImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QueImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Rounds to the nearest pixel: width 1200 gives 500, and width 100 gives 41.67 + 0.5,
        // which truncates to 42. The superclass measure runs first, but its result is replaced
        // here.
        setMeasuredDimension(widthSize, (int) (widthSize / 12f * 5 + 0.5));
    }
}
