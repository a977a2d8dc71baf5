/*
 * Stand-in for MPAndroidChart 3.0's BarChart (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a bar per entry, from the zero line to its value, with the value above it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Half a bar width plus 0.1 is always added on each side of the x range, so the outermost bars
     * are never cut. MPAndroidChart adds this room only after setFitBars(true).
     */
    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2f + 0.1f;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float half = mData.getBarWidth() / 2f;
        float base = baseline();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSetByIndex(s);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float top = py(entry.getY());
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(px(entry.getX() - half), Math.min(top, base), px(entry.getX() + half),
                        Math.max(top, base), barPaint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    canvas.drawText(formatValue(set, entry, entry.getY(), s), px(entry.getX()),
                            Math.min(top, base) - dp(3), textPaint);
                }
            }
        }
    }
}
