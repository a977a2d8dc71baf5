/*
 * Stand-in for the image-edit library's StickerView (com.xinlan.imageeditlibrary, which no registry
 * serves): the layer that holds stickers over the picture being edited; the app adds none, so it
 * stays an empty, see-through view.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
