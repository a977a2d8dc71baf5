/*
 * A ListView that measures itself tall enough for all its rows and never consumes touches, so it
 * can sit inside a scrolling parent that moves it as a whole.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可以展开高度的ListView
 */
public class AutoHeightListview extends ListView {

	public AutoHeightListview(Context context) {
		super(context);
	}

	public AutoHeightListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoHeightListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST bound this large lets ListView add up the heights of every row instead of
		// stopping at the parent's size, so no row is cut off.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/*禁止list点击事件*/
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
