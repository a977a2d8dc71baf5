/*
 * Binds a row layout of one image and five text views that has no data expressions. The
 * constructor finds the views by id and hands them to AbstractItemStlBinding. Each binding pass
 * only resets mDirtyFlags under the object's lock.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class ItemStlBinding extends AbstractItemStlBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 6, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_stl_Iv, 1);
        sViewsWithIds.put(R.id.item_stl_dec_Tv, 2);
        sViewsWithIds.put(R.id.item_stl_isTop_Tv, 3);
        sViewsWithIds.put(R.id.item_stl_Tv1, 4);
        sViewsWithIds.put(R.id.item_stl_Tv2, 5);
        sViewsWithIds.put(R.id.item_stl_Tv3, 6);
    }
    // views
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ItemStlBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the abstract constructor's order: slots 2 and 3 come before the image in slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1 instead of ORing it, so any earlier flags are replaced. A rebind is then
            // scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. Until the first pass, that includes the bit set by the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the only work, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
