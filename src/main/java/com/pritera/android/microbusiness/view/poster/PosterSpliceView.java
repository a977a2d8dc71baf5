package com.pritera.android.microbusiness.view.poster;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.HorizontalScrollBindingBase;
import com.pritera.android.microbusiness.binding.ScrollBindingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of bitmaps stitched either top to bottom or side by side, with optional borders
 * between and around them.
 */
public class PosterSpliceView extends LinearLayout {

    private int status = 1;

    private List<Bitmap> bitmaps = new ArrayList<>();

    private int borderColor = Color.WHITE;

    private int borderWidth = 0;

    private ScrollBindingBase verticalBinding;

    private HorizontalScrollBindingBase horizontalBinding;

    /**
     * Callers must remove old child views first, or images are appended twice.
     */
    private void layoutBitmaps() {
        if (borderWidth == 0) {
            verticalBinding.verticalLayout.setBackgroundColor(Color.TRANSPARENT);
            horizontalBinding.horizontalLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            verticalBinding.verticalLayout.setBackgroundColor(borderColor);
            horizontalBinding.horizontalLayout.setBackgroundColor(borderColor);
        }

        //初始化竖向
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // A zero-sized bitmap stops the whole layout, including padding; later bitmaps are not
            // added.
            if (bitmapWidth == 0 || bitmapHeight == 0) {
                return;
            }

            ImageView newImageView = new ImageView(getContext());
            int showWidth = getWidth() - borderWidth * 2;
            // Height scales with the width ratio; e.g. a 1000x500 bitmap shown 800 wide becomes
            // 400 tall.
            final int showHeight = (int) (((double) showWidth * 1.0d / (double) bitmapWidth) * (double) bitmapHeight);
            newImageView.setLayoutParams(new LayoutParams(showWidth, showHeight));
            newImageView.setImageBitmap(bitmap);
            newImageView.setBackgroundColor(Color.WHITE);
            verticalBinding.verticalLayout.addView(newImageView);
            // Spacers go only between images, not after the last one.
            if (i == bitmaps.size() - 1) break;
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(showWidth, borderWidth));
            verticalBinding.verticalLayout.addView(view);
        }
        verticalBinding.verticalLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        //初始化横向
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth == 0 || bitmapHeight == 0) {
                return;
            }
            ImageView newImageView = new ImageView(getContext());
            // Uses this view's measured height, so it needs a completed layout pass.
            int showHeight = getHeight() - borderWidth * 2;
            // Width scales with the height ratio; e.g. a 500x1000 bitmap shown 800 tall becomes
            // 400 wide.
            final int showWidth = (int) (((double) showHeight * 1.0d / (double) bitmapHeight) * (double) bitmapWidth);
            newImageView.setLayoutParams(new LayoutParams(showWidth, showHeight));
            newImageView.setImageBitmap(bitmap);
            newImageView.setBackgroundColor(Color.WHITE);
            horizontalBinding.horizontalLayout.addView(newImageView);
            if (i == bitmaps.size() - 1) break;
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(borderWidth, showHeight));
            horizontalBinding.horizontalLayout.addView(view);
        }
        horizontalBinding.horizontalLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
    }

    public PosterSpliceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Work waits for the first global layout so getWidth and getHeight are set; the listener
     * removes itself so it runs once.
     */
    public void setBitmaps(final List<Bitmap> bitmaps) {
        setBackgroundColor(getResources().getColor(R.color.white));
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PosterSpliceView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                verticalBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_poster_splice_vertical, null, false);
                horizontalBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_poster_splice_horizontal, null, false);

                // Bitmaps are appended, so calling this twice grows the list.
                PosterSpliceView.this.bitmaps.addAll(bitmaps);
                layoutBitmaps();
                setStatus(STATUS_VERTICAL);
            }
        });
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Returns the layout for the current orientation; null bindings before layout would fail here.
     */
    public View getNeedShotView() {
        if (status == STATUS_VERTICAL) {
            return verticalBinding.verticalLayout;
        } else {
            return horizontalBinding.horizontalLayout;
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Transparent is ignored as a colour, yet it still forces a rebuild; fails if called before
     * setBitmaps has laid out.
     */
    public void setBorderColor(int borderColor) {
        if(borderColor!=Color.TRANSPARENT){
            this.borderColor = borderColor;
        }
        verticalBinding.verticalLayout.removeAllViews();
        horizontalBinding.horizontalLayout.removeAllViews();
        layoutBitmaps();
    }

    public void setImageBorder(int borderWidth) {
        // The rebuild triggered here still uses the old width; the second rebuild below applies
        // the new one.
        if(borderWidth == 0){
            setBorderColor(Color.TRANSPARENT);
        }
        this.borderWidth = borderWidth;
        verticalBinding.verticalLayout.removeAllViews();
        horizontalBinding.horizontalLayout.removeAllViews();
        layoutBitmaps();
    }

    public static final int STATUS_VERTICAL = 1;
    public static final int STATUS_HORIZONTAL = 0;

    public void setStatus(int status) {
        removeAllViews();
        this.status = status;
        switch (status) {
            case STATUS_VERTICAL:
                addView(verticalBinding.getRoot());
                break;
            case STATUS_HORIZONTAL:
                addView(horizontalBinding.getRoot());
                break;
        }
    }
}
