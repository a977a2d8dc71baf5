/*
 * Stand-in for the scan-code module's MyImageView (com.liang.scancode.defineview, a local module no
 * registry serves): the image view that shows the frame a code was read from.
 */
package com.liang.scancode.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
