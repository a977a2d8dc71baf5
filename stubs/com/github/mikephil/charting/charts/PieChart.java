/*
 * Stand-in for MPAndroidChart 3.0's PieChart (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): slices of a circle in proportion to the entries, with an optional hole and
 * centre text; values inside the slices or outside on lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius, percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the see-through ring around the hole, percent of the pie's. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Centre text size, dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /** Where the first slice starts, degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Entries' labels drawn with their values. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                colors.add(set.getColor(i));
                labels.add(label);
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2f * (outside ? 0.7f : 1f);
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (total == 0 || radius <= 0) {
            return;
        }
        Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            float gap = sweep > spaceAngle ? spaceAngle : 0f;
            canvas.drawArc(circle, angle + gap / 2f, sweep - gap, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            holePaint.setColor(holeColor);
            holePaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, holePaint);
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
            if (drawCenterText && centerText.length() > 0) {
                drawCenterText(canvas, cx, cy, radius * holeRadius / 100f);
            }
        }
        drawValues(canvas, set, total, cx, cy, radius, outside);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadiusPx) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(centerTextColor);
        paint.setTextSize(dp(centerTextSize));
        int width = Math.max(1, (int) (holeRadiusPx * 1.6f));
        StaticLayout layout = new StaticLayout(centerText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius,
                            boolean outside) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(set.getValueTextSize()));
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(set.getValueLineColor());
        linePaint.setStrokeWidth(dp(1));
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getY()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
            String text = formatValue(set, entry, value, 0);
            String label = drawEntryLabels ? entry.getLabel() : null;
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            float x;
            float y;
            if (outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length());
                float bendX = cx + bend * cos;
                float bendY = cy + bend * sin;
                boolean right = cos >= 0;
                x = bendX + (right ? 1 : -1) * radius * set.getValueLinePart2Length();
                y = bendY;
                canvas.drawLine(cx + start * cos, cy + start * sin, bendX, bendY, linePaint);
                canvas.drawLine(bendX, bendY, x, y, linePaint);
                textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x += (right ? 1 : -1) * dp(2);
            } else {
                float middleRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
                x = cx + middleRadius * cos;
                y = cy + middleRadius * sin;
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
            textPaint.setColor(set.getValueTextColor());
            canvas.drawText(text, x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            // Labels here take the value's colour and size; the library draws entry labels in a
            // colour of their own, white by default.
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
    }
}
