package com.pritera.android.microbusiness.view.richtext;

import android.content.Context;

/**
 * Text sizes between pixels and scaled pixels (sp), with the display's font scale.
 */
public class TextSizeUtils {

    /**
     * The size in sp of a text px pixels high: 48 px at a scaled density of 3 gives 16.
     */
    public static float pxToSp(Context context, float px) {
        // scaledDensity includes the user's font scale, so larger system fonts give fewer sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
