/*
 * Stand-in for MPAndroidChart 3.0's LineChart (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): each data set's points joined by a line and marked by circles.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(px(entry.getX()), py(entry.getY()));
                } else {
                    line.lineTo(px(entry.getX()), py(entry.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), baseline());
                fill.lineTo(px(set.getEntryForIndex(0).getX()), baseline());
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor(0));
                // The fill always uses the line's colour at alpha 65. In MPAndroidChart the fill
                // colour is its own setting, and the default fill alpha is 85.
                linePaint.setAlpha(65);
                canvas.drawPath(fill, linePaint);
                linePaint.setAlpha(255);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor(0));
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, linePaint);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = px(entry.getX());
                float y = py(entry.getY());
                circlePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, circlePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    canvas.drawText(formatValue(set, entry, entry.getY(), s), x, y - radius - dp(3), textPaint);
                }
            }
        }
    }
}
