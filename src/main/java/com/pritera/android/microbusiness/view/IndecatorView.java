/*
 * Draws a row of page indicator bitmaps centred horizontally: the bitmap at the selected index
 * uses the selected image and the rest use the normal one. setCount changes the size and so
 * triggers a new layout, while setSelected only redraws.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class IndecatorView extends View {


    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;

    private int count;
    private int selected;
    private int space = 10;


    public IndecatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    private void loadBitmaps() {
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_normal);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_select);

    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With zero or one page nothing is drawn, although onMeasure still sizes the view for a
        // single bitmap when count is 1.
        if (count <= 1) {
            return;
        }
        if (normalBitmap != null && selectedBitmap != null) {

            // The row is count bitmaps plus count - 1 gaps; for example, 3 bitmaps of 20 px with
            // space 10 give 80 px. Every slot is advanced by the normal bitmap's width.
            int totalWidth = count*normalBitmap.getWidth()+(count-1) *space;
            int x = (this.getMeasuredWidth()- totalWidth)/2;

            for (int  i = 0; i < count; i ++) {
                Bitmap bitmap = selected == i ? selectedBitmap : normalBitmap;
                canvas.drawBitmap(bitmap, x, 0, null);
                x += normalBitmap.getWidth()+space;
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a positive count the specs are ignored, and the view is exactly one row of bitmaps
        // wide and one bitmap high; otherwise the default measurement applies.
        if (count <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(count*normalBitmap.getWidth()+(count-1)*space, normalBitmap.getHeight());
        }

    }

    public void setCount(int count) {
        this.count = count;
        this.requestLayout();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        this.invalidate();
    }

    /**
     * Requests neither a layout nor a redraw, so the new gap takes effect at the next measure and
     * draw.
     */
    public void setSpace(int space) {
        this.space = space;
    }
}
