/*
 * Shows a list of image urls as pager pages; bindItem only loads each url into the ImageView it is
 * handed.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pritera.android.microbusiness.util.ImageLoader;

import java.util.List;

/**
 * Banner pager with one picture (by url) per page.
 */
public class ImagePagerAdapter extends BaseAdapter<String> {

    public ImagePagerAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    @Override
    public void bindItem(ImageView view, String url, int position) {
        ImageLoader.loadImage(view, url);
    }
}
