/*
 * Hosts a gesture crop image view inside a frame and confines its drawing to a polygon taken from
 * one sub-view of a template. Template points are scaled from the template's own size to the
 * parent TemplateLayout's measured size, then shifted into this view's coordinates. setSubTemplate
 * must come before setImagePath. setImagePath measures the polygon's bounding box to set the crop
 * ratio and output size, then rebuilds the crop view and loads the file into it. dispatchDraw
 * reapplies the clip on every frame.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.data.model.SuperTemplate;
import com.pritera.android.microbusiness.data.model.TemplatePointInfo;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.ArrayList;
import java.util.List;

public class ClipCropLayout extends FrameLayout {

    private SuperTemplate template;
    private GestureCropImageView cropView;
    private Paint clipPaint;

    private FrameLayout.LayoutParams cropLayoutParams;
    private String imagePath;

    public ClipCropLayout(Context context){
        this(context, null);
    }

    public ClipCropLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipCropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCropView();
    }

    /**
     * Gives the layout a crop child right away, so getChildView works before any image is set;
     * setImagePath later replaces this view.
     */
    private void initCropView() {
        cropLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cropView = new GestureCropImageView(getContext());
        cropView.setLayoutParams(cropLayoutParams);
        addView(cropView);

        clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(null);
    }

    /**
     * Non-positive sizes leave the crop view's ratio and limits untouched. For a 300 by 200 box,
     * the target ratio is 1.5 and results are capped at 300 by 200 pixels.
     */
    private void applyOutputSize(int w, int h){
        if(w > 0 && h > 0) {
            cropView.setTargetAspectRatio((float) w / (float) h);
            cropView.setMaxResultImageSizeX(w);
            cropView.setMaxResultImageSizeY(h);
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Starts empty, so clipping is skipped until a template is set, and getLayoutRectF would fail
     * on the missing first point.
     */
    private List<TemplatePointInfo> pointInfos = new ArrayList<>();

    private void clipToPolygon(Canvas canvas){
        if (pointInfos != null && pointInfos.size() > 0) {
            int pointCount = pointInfos.size();
            // Fewer than three points cannot enclose an area, so the canvas is left unclipped and
            // the whole child shows.
            if (pointCount < 3) return ;
            Path path = new Path();
            float[] indexpoint = toViewPoint(pointInfos.get(0));
            path.moveTo(indexpoint[0], indexpoint[1]);
            for (int i = 1; i < pointCount; i++) {
                float[] tempPoint = toViewPoint(pointInfos.get(i));
                path.lineTo(tempPoint[0], tempPoint[1]);
            }
            path.close();
            canvas.clipPath(path);
        }
    }

    /**
     * Returns the polygon's bounding box in this view's coordinates. It starts from the first
     * point and widens left, top, right and bottom with each later point, so at least one point
     * must exist.
     */
    private float[] getLayoutRectF(){
        float[] rect = new float[4];
        //rect[0] = left, rect[1] = top, rect[2] = right, rect[3] = bottom.
        int pointCount = pointInfos.size();
        TemplatePointInfo info = pointInfos.get(0);

        rect[0] = toViewPoint(info)[0];
        rect[1] = toViewPoint(info)[1];
        rect[2] = toViewPoint(info)[0];
        rect[3] = toViewPoint(info)[1];

        for (int i = 1; i < pointCount; i++) {
            float x = toViewPoint(pointInfos.get(i))[0];
            float y = toViewPoint(pointInfos.get(i))[1];
            if(x < rect[0]){
                rect[0] = x;
            }

            if(y < rect[1]){
                rect[1] = y;
            }

            if(x > rect[2]){
                rect[2] = x;
            }

            if(y > rect[3]){
                rect[3] = y;
            }
        }
        return  rect;
    }

    public void setSubTemplate(SuperTemplate template, int pIndex){
        this.template = template;
        // The template's own point list is used as it is; it stays whole for a later call.
        pointInfos = template.getSubViews().get(pIndex).getPointInfos();
        this.invalidate();
    }

    /**
     * Scales a template point by parent size over template size, then subtracts this view's left
     * and top so the result is local to this view. If the parent is not a TemplateLayout, it
     * returns (0, 0).
     */
    public float[] toViewPoint(TemplatePointInfo info){
        float[] point = new float[2];
        if(this.getParent() instanceof TemplateLayout) {

            float x = info.getPointX() / template.getSuperW() * ((TemplateLayout)this.getParent()).getMeasuredWidth();
            float y = info.getPointY() / template.getSuperH() * ((TemplateLayout)this.getParent()).getMeasuredHeight();

            point[0] = x - getLeft();
            point[1] = y - getTop();

        }
        return point;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping before the children draw confines the crop view to the polygon for this frame.
        clipToPolygon(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * Returns the current crop view. setImagePath swaps in a new one, so references taken earlier
     * point at a view that is no longer attached.
     */
    public GestureCropImageView getChildView() {
        return cropView;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;

        float[] rect = getLayoutRectF();
        float w = rect[2] - rect[0];
        float h = rect[3] - rect[1];

        // Adding 0.5 before the int cast rounds to nearest; for example, a width of 299.6 becomes
        // 300.
        int targetW = (int) (w+0.5f);
        int targetH = (int) (h+0.5f);

        // Each call discards the old crop view along with its zoom and pan, so every image starts
        // in a fresh view.
        if(getChildCount() > 0)
             removeAllViews();

        cropLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        cropView = new GestureCropImageView(getContext());
        cropView.setLayoutParams(cropLayoutParams);
        addView(cropView);

        applyOutputSize(targetW, targetH);

        // A load failure is only printed, and the fresh crop view stays in place without an image.
        try {
            cropView.setImageUri(Uri.parse("file://" + imagePath), Uri.parse("_"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-measures the crop child with this layout's own specs so it takes the same size as
        // this view.
        if(getChildAt(0) != null) {
            getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
