/*
 * Turns each item of a list into one pager page. instantiateItem creates a cropped ImageView, adds
 * it to the container and then has the subclass fill it. The view itself serves as the page key,
 * so destroyItem and isViewFromObject work directly on it.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager adapter with one full-size ImageView per item; subclasses put the item into the view.
 *
 * @param <T> item shown on a page
 */
public abstract class BaseAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> items;

    public BaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called from instantiateItem only after the view is already in the container; position is the
     * same index used to look up item.
     */
    public abstract void bindItem(ImageView view, T item, int position);

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added before binding, so bindItem gets a view that already has its full-size layout.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindItem(view, items.get(position), position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
