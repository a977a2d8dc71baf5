/*
 * Builds a splice-picture layout from a SuperTemplate: setTemplatePointInfos creates one
 * ClipCropLayout child per sub view, in the same order, and setImagesPath then fills those
 * children with pictures by index. Measure and layout both size and place child i over the scaled
 * bounding box of sub view i, so the child order must stay aligned with the template's sub-view
 * list. After the children draw, dispatchDraw strokes each area's polygon and the outer edge with
 * the current border colour and width.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.data.model.SubTemplateInfo;
import com.pritera.android.microbusiness.data.model.SuperTemplate;
import com.pritera.android.microbusiness.data.model.TemplatePointInfo;

import java.util.List;

/**
 * A splice template: one ClipCropLayout per area of the template, each placed over its area's
 * bounding box (template points scaled from superW x superH to this view) and clipped to it, with
 * the areas' outlines drawn as the border.
 */
public class TemplateLayout extends FrameLayout {

    /**
     * Null until setTemplatePointInfos runs; measure, layout and drawing skip the areas and the
     * border while it is null.
     */
    private SuperTemplate template;
    private final Paint borderPaint;
    private int borderColor = Color.WHITE;
    private float borderWidth;

    public TemplateLayout(Context context) {
        this(context, null);
    }

    public TemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke-only paint whose round join softens the corners where polygon edges meet; its
        // colour and width are set at each draw, so the setters only need to invalidate.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Makes one area for each sub view of the template; the pictures go in with setImagesPath.
     */
    public void setTemplatePointInfos(SuperTemplate template) {
        this.template = template;
        // Old areas are removed first so that child index i always matches sub view i, which
        // areaBounds looks up by the same index.
        removeAllViews();
        for (int i = 0; i < template.getSubViews().size(); i++) {
            ClipCropLayout area = new ClipCropLayout(getContext());
            addView(area);
            area.setSubTemplate(template, i);
        }
        // The new children need a measure pass to get their boxes, and the border must be redrawn
        // for the new template.
        requestLayout();
        invalidate();
    }

    /**
     * Puts the chosen pictures into the areas in their order.
     */
    public void setImagesPath(List<LocalMedia> medias) {
        // A null list leaves the areas unchanged; with more pictures than areas, or more areas
        // than pictures, the extras are ignored.
        if (medias == null) {
            return;
        }
        for (int i = 0; i < getChildCount() && i < medias.size(); i++) {
            ((ClipCropLayout) getChildAt(i)).setImagePath(medias.get(i).getPath());
        }
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * The area's bounding box in this view: left, top, right, bottom.
     */
    private int[] areaBounds(int index, int width, int height) {
        // Maps each point from template space (superW by superH) into this view's size, then keeps
        // the smallest and largest x and y, giving the box that holds the whole polygon.
        List<TemplatePointInfo> points = template.getSubViews().get(index).getPointInfos();
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = 0;
        float bottom = 0;
        for (TemplatePointInfo point : points) {
            float x = point.getPointX() / template.getSuperW() * width;
            float y = point.getPointY() / template.getSuperH() * height;
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel, e.g. a
        // left edge at 12.5 becomes 13; measure and layout share this rounding, so the measured
        // size equals the laid-out size.
        return new int[]{(int) (left + 0.5f), (int) (top + 0.5f), (int) (right + 0.5f), (int) (bottom + 0.5f)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the size its parent offers rather than one derived from its children; the
        // areas are then fitted inside that size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; template != null && i < getChildCount(); i++) {
            int[] box = areaBounds(i, getMeasuredWidth(), getMeasuredHeight());
            // Each area is forced to exactly its box's width and height, so the later layout call
            // with the same box neither stretches nor clips it.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(box[2] - box[0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(box[3] - box[1], MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; template != null && i < getChildCount(); i++) {
            int[] box = areaBounds(i, getMeasuredWidth(), getMeasuredHeight());
            View area = getChildAt(i);
            area.layout(box[0], box[1], box[2], box[3]);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the border lines lie on top of the pictures.
        super.dispatchDraw(canvas);
        // A zero or negative width turns the border off entirely, including the outer edge.
        if (template == null || borderWidth <= 0) {
            return;
        }
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        for (SubTemplateInfo area : template.getSubViews()) {
            List<TemplatePointInfo> points = area.getPointInfos();
            // An area with fewer than three points encloses nothing and gets no outline.
            if (points == null || points.size() < 3) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = points.get(i).getPointX() / template.getSuperW() * getWidth();
                float y = points.get(i).getPointY() / template.getSuperH() * getHeight();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Joins the last point back to the first so the polygon's closing edge is stroked too.
            path.close();
            canvas.drawPath(path, borderPaint);
        }
        // The outer edge gets the border too.
        canvas.drawRect(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2,
                getHeight() - borderWidth / 2, borderPaint);
    }
}
