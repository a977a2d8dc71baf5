/*
 * Builds two text views in code: a grey title filled from the itemTitle attribute at inflation,
 * and a dark, end-aligned content that only setItemContent changes.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

/**
 * One row of a details page: the title given by the layout (attribute itemTitle) on the left and
 * the item's content on the right.
 */
public class DetailsItemView extends LinearLayout {

    private TextView titleView;
    private TextView contentView;

    public DetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels; at density 3 that is 45 px on every side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#999999"));
        // With zero width and weights 1 and 2, the title gets one third of the row and the content
        // two thirds.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setGravity(Gravity.END);
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailsItemView);
        // A layout without itemTitle gives null here, which leaves the title empty.
        titleView.setText(a.getString(R.styleable.DetailsItemView_itemTitle));
        a.recycle();
    }

    public void setItemContent(String content) {
        contentView.setText(content);
    }
}
