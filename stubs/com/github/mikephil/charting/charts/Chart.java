/*
 * Stand-in for MPAndroidChart 3.0's Chart (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a view that draws its data plainly on a Canvas, with a legend and a
 * description, or the no-data text when there is nothing to draw. Charts here don't react to touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Takes changed data into account (redraws).
     */
    public void notifyDataSetChanged() {
        // This only redraws. MPAndroidChart's notifyDataSetChanged also recomputes the axis
        // ranges, legend entries and offsets; this stub works those out again in every onDraw.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Shown when there is no data. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Touch handling; charts here ignore touch either way. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** How fast a fling slows; charts here are not flung. */
    public void setDragDecelerationFrictionCoef(float coef) {
        // The value is stored unchecked and never read. MPAndroidChart clamps it to between 0 and
        // 0.999.
        dragDecelerationFrictionCoef = coef;
    }

    /** Space kept free around the chart, dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The text drawn for an entry's value. */
    protected String formatValue(BaseDataSet<?> set, Entry entry, float value, int dataSetIndex) {
        // With no formatter set, the value always gets at most one decimal here. MPAndroidChart
        // falls back to a default formatter whose number of decimals depends on the data's range.
        IValueFormatter formatter = set.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
        }
        return new DecimalFormat("#.#").format(value);
    }

    /** The legend's rows: colour and label. */
    protected abstract void collectLegend(List<Integer> colors, List<String> labels);

    /** Draws the data inside the content area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        drawLegend(canvas, content);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom, textPaint);
            content.bottom -= textPaint.getTextSize() * 1.5f;
        }
        mViewPortHandler.getContentRect().set(content);
        drawData(canvas, content);
    }

    /**
     * Draws the legend beside the content (taking its room from content) or inside it.
     */
    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) {
            return;
        }
        List<Integer> colors = new java.util.ArrayList<>();
        List<String> labels = new java.util.ArrayList<>();
        collectLegend(colors, labels);
        if (labels.isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8);
        float gap = dp(6);
        float lineHeight = Math.max(form, textPaint.getTextSize()) + gap;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (String label : labels) {
            float item = form + gap + textPaint.measureText(label);
            width = vertical ? Math.max(width, item) : width + item + gap * 2;
        }
        float height = vertical ? lineHeight * labels.size() : lineHeight;
        float left;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                left = content.right - width;
                break;
            case CENTER:
                left = content.centerX() - width / 2f;
                break;
            default:
                left = content.left;
                break;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = content.top;
                break;
            case CENTER:
                top = content.centerY() - height / 2f;
                break;
            default:
                top = content.bottom - height;
                break;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right -= width + gap;
            } else if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                content.left += width + gap;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                content.top += height;
            } else {
                content.bottom -= height;
            }
        }
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            formPaint.setColor(colors.get(i));
            canvas.drawRect(x, y + (lineHeight - gap - form) / 2f, x + form, y + (lineHeight - gap + form) / 2f, formPaint);
            textPaint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap, y + (lineHeight - gap) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += form + gap + textPaint.measureText(labels.get(i)) + gap * 2;
            }
        }
    }
}
