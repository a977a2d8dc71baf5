package com.pritera.android.microbusiness.view.richtext;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView for an article's rich text (the friend circle's content layout).
 */
public class RichText extends AppCompatTextView {

    /**
     * Only the XML constructor exists, so it is made from layouts.
     */
    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
