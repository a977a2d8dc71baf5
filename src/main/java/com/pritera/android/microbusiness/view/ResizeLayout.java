package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the comment-and-share page (activity_web_comment_share): a LinearLayout that the
 * window resizes when the keyboard opens, so the comment bar stays above the keyboard.
 */
public class ResizeLayout extends LinearLayout {

    /**
     * Nothing beyond LinearLayout is added; the window's resizing does the work.
     */
    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
