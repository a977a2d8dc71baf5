/*
 * Draws a horizontal dashed line in the text_gray color along y = 0, with dashes and gaps each
 * about one density-independent pixel long. The view width sets the line length and the view
 * height sets the stroke thickness.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class DotView extends View {

    private Paint paint;
    private int lineLength;
    private int lineThickness;
    private int dashLength;

    public DotView(Context context) {
        super(context);
        initPaint(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.text_gray));
        // One dp rounded to whole pixels: density 2.0 gives 2 px, and density 1.5 gives (int) 2.0
        // = 2 px.
        dashLength = (int) (context.getResources().getDisplayMetrics().density * 1 + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineLength > 6) {
            // The step is two dash lengths, so dashes and gaps are equal: with 3 px dashes and a
            // width of 12, dashes start at 0 and 6. Widths of 6 px or less draw nothing.
            for (int i = 0; i < lineLength; i += (dashLength + dashLength)) {
                canvas.drawLine(i, 0, i + dashLength, 0, paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // lineLength holds the width in pixels and lineThickness the height, which becomes the
        // stroke width.
        this.lineLength = w;
        this.lineThickness = h;
        paint.setStrokeWidth(lineThickness);
        // Requests a redraw with the new length and thickness.
        postInvalidate();
    }

}
