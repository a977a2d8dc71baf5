package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image view (a Fresco drawee, so it takes image URIs) whose height always equals its width.
 */
public class SquareImageView extends SimpleDraweeView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's height limit is dropped, so a parent that limits height can get a taller child
     * than it allowed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width decides both sides; a height given in the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
