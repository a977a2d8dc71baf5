/*
 * Binds the online statistics screen, whose only data-driven step is writing one fixed label into
 * a text view. The constructor maps the inflated views into an 11-slot array and gives slots 2 to
 * 10 to StatBaseBinding. It then calls invalidateAll, which sets the single dirty bit and
 * schedules executeBindings to write the label. No observable fields are registered, so nothing
 * else ever marks the binding dirty.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.view.tableRecyclerLayout.ObservableScrollView;
import com.pritera.android.microbusiness.view.tableRecyclerLayout.TableRecyclerView;

public class OnlineStatBinding extends StatBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are missing here because
     * mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.backButton, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.swipeRefresh, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.scrollView, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_queName, 6);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_todaySubmit, 7);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_totalSubmit, 8);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tableLayout, 9);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_noDataHint, 10);
    }

    /**
     * Only bit 0x1 is used. The -1 start value lasts only until the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView onlineStatView;

    public OnlineStatBinding(DataBindingComponent bindingComponent,
                             View root) {
        // The array size of 11 covers slots 0 to 10: the two tagged views plus the nine id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 11, sIncludes, sViewsWithIds));
    }

    private OnlineStatBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Passes 0 as the observable field count, which matches onFieldChange ignoring every
        // callback.
        super(bindingComponent, root, 0,
                (ObservableScrollView) bindings[5],
                (SwipeRefreshLayout) bindings[4],
                (TableRecyclerView) bindings[9],
                (RelativeLayout) bindings[2],
                (ImageButton) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so they no longer
        // hold binding markers.
        this.rootLayout.setTag(null);
        this.onlineStatView = (TextView) bindings[1];
        this.onlineStatView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;

        // Reads and clears the bits in one step under the lock. A change arriving during the pass
        // sets the bit again and is handled on the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((flags & 0x1L) != 0) {

            // Runs only after invalidateAll, since nothing else sets bit 0x1.
            TextViewBindingAdapter.setText(this.onlineStatView, "在线统计");
        }
    }

}
