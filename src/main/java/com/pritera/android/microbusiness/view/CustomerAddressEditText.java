/*
 * Edit text whose measured height follows its line count with a floor of 50dp, and which resets
 * its width layout parameter to WRAP_CONTENT on every measure.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.eltania.demo2.AppContextHolder;

public class CustomerAddressEditText extends AppCompatEditText {

    public CustomerAddressEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerAddressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The spec height is raised to at least 50dp.
        heightSize = heightSize < AppContextHolder.dpToPx(50) ? AppContextHolder.dpToPx(50) : heightSize;
        // Holds the line count first, then the pixel height.
        int newHeight = getLineCount();
        // Text height is lines times line height plus top and bottom padding, used only when above
        // 50dp; otherwise the raised spec height wins. With 40px lines, 10px paddings and 50dp at
        // 150px, three lines (140px) keep the spec height and four lines give 180px.
        newHeight = (newHeight * getLineHeight() + getPaddingTop() + getPaddingBottom() > AppContextHolder.dpToPx(50)) ? newHeight * getLineHeight() + getPaddingTop() + getPaddingBottom() : heightSize;
        // The measured width stays the spec width.
        setMeasuredDimension(widthSize, newHeight);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Replaces any width given in XML each time the view is measured.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }
}
