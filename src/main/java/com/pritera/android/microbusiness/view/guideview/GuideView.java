/*
 * Draws a dimmed overlay over the activity's content view, leaving a clear hole over the target
 * view, and places the builder's component views around that hole. show() must run first: it
 * measures the target relative to the content view into targetRect, then uses that rectangle to
 * position each component, then attaches the overlay. onDraw reads the same rectangle to cut the
 * hole. A tap on the overlay either dismisses the guide or, if outsideTouchable is set, is left
 * for the views underneath.
 */
package com.pritera.android.microbusiness.view.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Dims the screen over the activity's content except for the target, and shows the builder's
 * components beside the target.
 */
public class GuideView extends FrameLayout {

    /**
     * Holds the target, alpha, corner, padding and flags set before createGuide; they are read
     * again at show, draw and touch time.
     */
    private final GuideBuilder builder;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Padded target bounds relative to the content view; set in show() and used by both
     * placeComponent and onDraw.
     */
    private final RectF targetRect = new RectF();
    /**
     * Defaults to false, so screen coordinates are used unless a caller switches it.
     */
    private boolean shouldCheckLocInWindow;
    /**
     * The content view the guide is attached to; stays null until show(), which dismiss() relies
     * on.
     */
    private ViewGroup host;

    GuideView(Context context, GuideBuilder builder) {
        super(context);
        this.builder = builder;
        // FrameLayout skips onDraw by default, so without this the dimming and the hole would
        // never be painted.
        setWillNotDraw(false);
        // CLEAR needs a software layer so it erases only this view's pixels and lets the content
        // below show through, rather than leaving a black hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * True measures the target in window coordinates, false in screen coordinates.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        host = (ViewGroup) activity.findViewById(android.R.id.content);
        // Converts the builder's dp padding to pixels.
        float density = getResources().getDisplayMetrics().density;
        int[] target = new int[2];
        int[] origin = new int[2];
        if (shouldCheckLocInWindow) {
            builder.targetView.getLocationInWindow(target);
            host.getLocationInWindow(origin);
        } else {
            builder.targetView.getLocationOnScreen(target);
            host.getLocationOnScreen(origin);
        }
        float padding = builder.padding * density;
        // Both positions use the same coordinate system, so the difference places the target
        // inside the content view. Example: target at (100, 300), content at (0, 75), 4dp padding
        // at density 2 gives left 92, top 217, right 108 plus the width.
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        targetRect.set(left - padding, top - padding, left + builder.targetView.getWidth() + padding,
                top + builder.targetView.getHeight() + padding);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (GuideComponent component : builder.components) {
            View view = component.getView(inflater);
            // addView throws if the view already has a parent, so a component view reused from an
            // earlier show is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // placeComponent reads targetRect, so the rectangle must already be set here.
            addView(view, placeComponent(component, view));
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        // Calling this before show, or a second time, does nothing, so onDismiss fires at most
        // once per show.
        if (host != null && getParent() == host) {
            host.removeView(this);
            if (builder.listener != null) {
                builder.listener.onDismiss();
            }
        }
    }

    /**
     * Lays the component's view out beside the target: anchor picks the side, the fit position
     * aligns it along that side, and the offsets move it.
     */
    private LayoutParams placeComponent(GuideComponent component, View view) {
        // UNSPECIFIED lets the view take the size it wants, and that size is then used to align it
        // against the target.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        float x;
        float y;
        // LEFT puts the view's right edge on the target's left edge, and RIGHT puts its left edge
        // on the target's right edge. TOP, BOTTOM and OVER align it horizontally by the fit
        // position instead.
        switch (component.getAnchor()) {
            case GuideComponent.ANCHOR_LEFT:
                x = targetRect.left - width;
                break;
            case GuideComponent.ANCHOR_RIGHT:
                x = targetRect.right;
                break;
            default:
                x = fit(component.getFitPosition(), targetRect.left, targetRect.right, width);
                break;
        }
        // LEFT and RIGHT are aligned vertically by the fit position, while OVER uses fit on both
        // axes, centring the view on the target by default.
        switch (component.getAnchor()) {
            case GuideComponent.ANCHOR_TOP:
                y = targetRect.top - height;
                break;
            case GuideComponent.ANCHOR_BOTTOM:
                y = targetRect.bottom;
                break;
            default:
                y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, height);
                break;
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With the FrameLayout's default top-left placement, the margins act as absolute
        // coordinates; the cast drops fractions.
        params.leftMargin = (int) x + component.getXOffset();
        params.topMargin = (int) y + component.getYOffset();
        return params;
    }

    /**
     * Example: start 100, end 300, size 80 gives START 100, END 220 and the default centre (100 +
     * 300 - 80) / 2 = 160.
     */
    private static float fit(int fitPosition, float start, float end, int size) {
        switch (fitPosition) {
            case GuideComponent.FIT_START:
                return start;
            case GuideComponent.FIT_END:
                return end - size;
            default:
                return (start + end - size) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole view is dimmed first, and the hole is then erased from it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (!builder.overlayTarget) {
            // The corner radius is converted from dp to pixels.
            float corner = builder.corner * getResources().getDisplayMetrics().density;
            canvas.drawRoundRect(targetRect, corner, corner, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it goes to the views beneath.
        if (builder.outsideTouchable) {
            return false;
        }
        // Every event is consumed, since the UP only arrives after DOWN was taken; only the UP
        // closes the guide.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }
}
