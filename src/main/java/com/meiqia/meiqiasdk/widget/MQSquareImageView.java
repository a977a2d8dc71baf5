/*
 * Forces the view to be square: whatever width the parent allows is also used as the height.
 */
package com.meiqia.meiqiasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽和高相等的 ImageView
 */
public class MQSquareImageView extends ImageView {

    public MQSquareImageView(Context context) {
        super(context);
    }

    public MQSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MQSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED, so
        // the width is read from the incoming width spec alone.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // The width becomes an EXACTLY spec for both dimensions, so a width of 300 px measures as
        // 300 by 300 whatever height was offered.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
