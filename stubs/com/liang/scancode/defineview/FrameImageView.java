/*
 * Stand-in for the scan-code module's FrameImageView (com.liang.scancode.defineview, a local module
 * no registry serves): an image view framed by a thin border, for the frame a code was read from.
 */
package com.liang.scancode.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FrameImageView extends ImageView {

    private final Paint framePaint = new Paint();

    public FrameImageView(Context context) {
        this(context, null);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), framePaint);
        }
    }
}
