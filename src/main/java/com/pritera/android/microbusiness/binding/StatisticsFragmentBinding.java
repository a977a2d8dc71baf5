/*
 * Binds the statistics screen layout. The root FrameLayout is at entry 0, and seven more views are
 * found by id and handed to the base class. Its two setters only store their values: they set no
 * dirty bit and request no rebind, and executeBindings reads neither value, so neither the handler
 * nor the info changes any view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.data.model.crm.StatisticsInfo;
import com.pritera.android.microbusiness.ui.crm.StatisticsFragment;

public class StatisticsFragmentBinding extends StatisticsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // sIncludes is null because no layout is included. Entries 1 to 7 are the views found by
        // id, with the root at entry 0, for 8 entries in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.right, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.title, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.imgMsg, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.frameLayout, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 7);
    }

    private long mDirtyFlags;

    private final FrameLayout frameLayoutRoot;

    public StatisticsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private StatisticsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the base constructor's order: entry 5 as frameLayout, 4 as
        // imageView, 7 as recyclerView, 6 as swipeRefreshLayout, 3 as textView, 1 as
        // relativeLayout and 2 as imageButton.
        super(bindingComponent, view, 0, (FrameLayout) objects[5], (ImageView) objects[4], (RecyclerView) objects[7], (SwipeRefreshLayout) objects[6], (TextView) objects[3], (RelativeLayout) objects[1], (ImageButton) objects[2]);

        this.mDirtyFlags = -1L;

        this.frameLayoutRoot = (FrameLayout) objects[0];
        this.frameLayoutRoot.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit ever set; executeBindings tests none, so it only makes
            // hasPendingBindings return true until the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags is the whole pass; no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void setStatisticsInfo(StatisticsInfo statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    @Override
    public void setHandler(StatisticsFragment.StatisticsClickHandler handler) {
        this.handler = handler;
    }

}
