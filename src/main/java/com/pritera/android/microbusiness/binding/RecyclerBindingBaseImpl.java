/*
 * Binds activity_choose_province. mapBindings fills three slots: the root LinearLayout (0), the
 * included toolbar binding (1) and the RecyclerView (2). setTitle stores the title, sets a dirty
 * bit and requests a rebind. executeBindings then clears the flags and passes the title to the
 * toolbar when the title or a full rebind is pending. It always runs the toolbar's own bindings
 * last.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

/**
 * What the data-binding compiler would generate for activity_choose_province: the toolbar include
 * in slot 1 shows the title, the list is found by id. Dirty bits: 0x1 title, 0x2 full rebind.
 */
public class RecyclerBindingBaseImpl extends RecyclerBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in total, one for each view or include mapped below.
        sIncludes = new IncludedLayouts(3);
        // The include sits under slot 0, the root. Its layout tag include_toolbar maps to slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mToolbarBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public RecyclerBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.mToolbarBinding = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.mToolbarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but executeBindings' mask also covers it, so the
            // title is pushed.
            this.mDirtyFlags = 0x2L;
        }
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, even when this binding has nothing dirty.
        return this.mToolbarBinding.hasPendingBindings();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // BR._all tells observers that every property may have changed.
        notifyPropertyChanged(com.pritera.android.microbusiness.BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x3 covers the title bit and the full-rebind bit. For example, a later setTitle leaves
        // flags at 0x1, and 0x1 & 0x3 is nonzero, so the toolbar gets the new text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mToolbarBinding.setText(mTitle);
        }
        // Runs every time, so changes pending inside the toolbar are applied even when the title
        // did not change.
        executeBindingsOn(this.mToolbarBinding);
    }
}
