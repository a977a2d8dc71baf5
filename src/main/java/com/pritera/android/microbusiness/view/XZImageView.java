package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain image view whose height equals its width (pictures in a grid).
 */
public class XZImageView extends ImageView {

    public XZImageView(Context context) {
        super(context);
    }

    public XZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the height under the width's spec, so a fixed or match_parent width gives a
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
