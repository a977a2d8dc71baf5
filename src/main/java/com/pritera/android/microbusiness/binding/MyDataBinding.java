/*
 * Concrete binding for a list screen whose only bound value is a fixed title string. The public
 * constructor resolves views with mapBindings into a six-slot array. The private constructor casts
 * slots to the base class's list, refresh and toolbar views. Each later rebind reads and clears
 * dirtyFlags under the object lock before writing the title.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class MyDataBinding extends RecyclerRefreshBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots 2 to 5. Slots 0 and 1 are not listed here; they are kept as the
     * root layout and the title view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.titleText, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
    }

    // views
    private final LinearLayout rootLayout;

    private final TextView titleText;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public MyDataBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count of 6 sizes the slot array, so every index in sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private MyDataBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0,
                (RecyclerView) objects[5],  // recycler view
                (SwipeRefreshLayout) objects[4],    // refresh layout
                (RelativeLayout) objects[2],    // toolbar
                (ImageButton) objects[3]
        );

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * change to react to and no rebind is requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock, so an invalidateAll racing with
        // this rebind either lands in the snapshot or leaves bit 1 set for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 1 is the only flag this class sets. After invalidateAll, 1 & 1 = 1 and the title is
        // written; a rebind with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, "我的数据");
        }
    }

}
