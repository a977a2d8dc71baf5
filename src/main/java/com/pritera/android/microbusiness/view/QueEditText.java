/*
 * A text field, made focusable in touch mode when constructed, that is measured at least 45 dp
 * high and grows with its text once the lines need more than that.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.eltania.demo2.AppContextHolder;

public class QueEditText extends AppCompatEditText {


    public QueEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QueEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the field take focus from a touch as well as from the keyboard.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // A spec height below 45 dp is raised to that floor; a larger spec height is kept for now.
        heightSize = heightSize < AppContextHolder.dpToPx(45) ? AppContextHolder.dpToPx(45) : heightSize;

        int linecount = this.getLineCount();
        int textHeight = this.getLineHeight() * linecount + getPaddingTop() + getPaddingBottom();

        // Text taller than the floor decides the height outright, even below a larger spec. For
        // example, 2 lines of 40 px plus 16 px of padding give 96 px, which beats a 90 px floor at
        // density 2.
        heightSize = textHeight > AppContextHolder.dpToPx(45) ? getLineHeight() * linecount + getPaddingTop() + getPaddingBottom() : heightSize;

        setMeasuredDimension(widthSize, heightSize);

    }
}
