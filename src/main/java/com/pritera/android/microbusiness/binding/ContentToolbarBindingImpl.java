/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding and a content frame,
 * copying the title variable into the toolbar text. setTitle and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, writes the text when either bit is set, and then runs the included binding's own
 * pending work. The constructor ends with invalidateAll, so the first pass always sets the toolbar
 * text, even when no title was given and mTitle is still null.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ContentToolbarBindingImpl extends ContentToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the included toolbar and 2 is the content
        // frame, and the include sits inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContent, 2);
    }
    // views
    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mIncludeToolbar;

    public ContentToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mIncludeToolbar = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.mIncludeToolbar);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        mIncludeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setTitle that arrives
            // during the pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;

        // Example: after setTitle("A") on a settled binding the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the toolbar text becomes "A".
        if ((dirtyFlags & 0x3L) != 0) {

            this.mIncludeToolbar.setText(mTitle);
        }
        executeBindingsOn(this.mIncludeToolbar);
    }

    // dirty flags: bit 0 = title changed, bit 1 = full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
