/*
 * Stand-in for MPAndroidChart 3.0's BarLineChartBase (com.github.PhilJay:MPAndroidChart, JitPack
 * only, no registry serves it): a chart with an x axis and left and right y axes, their lines, grid
 * lines and labels; the data is drawn in the area between them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint gridPaint = new Paint();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    protected RectF plot;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Dragging the chart; charts here don't move. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Pinch zoom; charts here don't zoom. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Extra x room on each side of the data, in x units. */
    protected abstract float xPadding();

    /** Draws the data sets in the plot area. */
    protected abstract void drawSets(Canvas canvas);

    /**
     * A set with several colours gets one legend row, in its first colour, and a set with no label
     * gets no row. MPAndroidChart's legend shows a square for each colour.
     */
    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BaseDataSet<?> set = (BaseDataSet<?>) mData.getDataSetByIndex(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                colors.add(set.getColor(0));
                labels.add(set.getLabel());
            }
        }
    }

    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    /** The y of the zero line, kept inside the plot. */
    protected float baseline() {
        return py(Math.max(yMin, Math.min(yMax, 0f)));
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float padding = xPadding();
        xMin = (xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : mData.getXMin()) - padding;
        xMax = mData.getXMax() + padding;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // Unless the left axis has a minimum set, the range always reaches down to zero, and a
        // right-axis minimum is never read. MPAndroidChart instead starts at the data minimum less
        // a 10% space, so all-positive data does not start at zero there.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        yMax = mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        yMax += (yMax - yMin) * 0.1f;

        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float labelHeight = textPaint.getTextSize() * 1.5f;
        plot = new RectF(content);
        float[] yLabels = yLabelValues();
        if (showsLabels(axisLeft)) {
            plot.left += widest(axisLeft, yLabels) + dp(4);
        }
        if (showsLabels(axisRight)) {
            plot.right -= widest(axisRight, yLabels) + dp(4);
        }
        if (showsLabels(xAxis)) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                plot.bottom -= labelHeight;
            } else {
                plot.top += labelHeight;
            }
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        drawYAxis(canvas, axisLeft, yLabels, true);
        drawYAxis(canvas, axisRight, yLabels, false);
        drawXAxis(canvas, labelHeight);
        drawSets(canvas);
    }

    private static boolean showsLabels(com.github.mikephil.charting.components.AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /**
     * Labels are spread evenly from yMin to yMax, both ends included, with no rounding.
     * MPAndroidChart picks rounded label intervals instead.
     */
    private float[] yLabelValues() {
        int count = axisLeft.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = yMin + (yMax - yMin) * i / (count - 1);
        }
        return values;
    }

    private float widest(YAxis axis, float[] values) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0;
        for (float value : values) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        // Grid lines and axis lines of both axes share this one fixed light grey. MPAndroidChart
        // lets each axis set its own grid colour and axis line colour.
        gridPaint.setColor(Color.rgb(200, 200, 200));
        gridPaint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : values) {
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? plot.left - dp(4) : plot.right + dp(4);
                canvas.drawText(axis.getFormattedLabel(value), x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? plot.left : plot.right;
            canvas.drawLine(x, plot.top, x, plot.bottom, gridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float labelHeight) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float range = xMax - xMin;
        float step = range / xAxis.getLabelCount();
        if (xAxis.isGranularityEnabled() && step < xAxis.getGranularity()) {
            step = xAxis.getGranularity();
        }
        if (xAxis.isGranularityEnabled()) {
            step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
        }
        if (step <= 0) {
            step = 1;
        }
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float screenX = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(screenX, plot.top, screenX, plot.bottom, gridPaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = bottom ? plot.bottom + labelHeight * 0.8f : plot.top - labelHeight * 0.3f;
                canvas.drawText(xAxis.getFormattedLabel(x), screenX, y, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? plot.bottom : plot.top;
            canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
        }
    }
}
