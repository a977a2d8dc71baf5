package com.pritera.android.microbusiness.view.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a guide shows: the target view it highlights, the dimming, and the components
 * placed around the target.
 */
public class GuideBuilder {

    public interface GuideListener {
        void onShown();

        void onDismiss();
    }

    /**
     * Required: createGuide takes the context from this view, and GuideView measures around it.
     */
    View targetView;
    /**
     * Darkness of the dimming, 0 to 255.
     */
    int alpha = 150;
    /**
     * Corner radius and padding of the highlighted area, in dp.
     */
    int corner;
    int padding;
    /**
     * True dims the target as well; false leaves it clear.
     */
    boolean overlayTarget;
    /**
     * True lets touches outside the target reach the screen below; false makes a tap close the
     * guide.
     */
    boolean outsideTouchable;
    GuideListener listener;
    /**
     * Components are added to the guide in this order.
     */
    final List<GuideComponent> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public GuideView createGuide() {
        // Call only after setTargetView; a null target throws here.
        return new GuideView(targetView.getContext(), this);
    }
}
