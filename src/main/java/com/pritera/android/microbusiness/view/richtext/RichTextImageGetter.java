/*
 * Supplies placeholder drawables for Html image tags and tracks GIF drawables so they can be
 * released. The constructor registers the getter as a tag on its TextView under R.id.img_tag, and
 * recycle() empties both tracked sets.
 */
package com.pritera.android.microbusiness.view.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.pritera.android.microbusiness.R;

import java.util.HashSet;

public class RichTextImageGetter implements Html.ImageGetter {

    private HashSet<Target> requests;
    private HashSet<GifDrawable> drawables;
    private final TextView view;
    private final Context context;

    public RichTextImageGetter(Context context, TextView view){
        this.context = context;
        this.view = view;
        requests = new HashSet<>();
        drawables = new HashSet<>();
        this.view.setTag(R.id.img_tag, this);
    }

    public void recycle(){
        requests.clear();

        for(GifDrawable drawable : drawables){
            // Detaching the callback before recycling stops the GIF from asking its view to redraw
            // once its frames are freed.
            drawable.setCallback(null);
            drawable.recycle();
        }
        drawables.clear();
    }

    @Override
    public Drawable getDrawable(String source) {
        return new RichTextDrawable();
    }
}
