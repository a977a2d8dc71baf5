/*
 * Binds a layout whose root FrameLayout holds a CircleFrameLayout with id imgLayout and a
 * PosterImageView with id image, exposed through the base class fields. mapBindings places the
 * root at slot 0, imgLayout at 1 and image at 2 of a three-slot array. The private constructor
 * casts them, attaches the binding to the root and requests a rebind. Nothing is observed, so
 * rebinding only clears the dirty flags.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.CircleFrameLayout;
import com.pritera.android.microbusiness.view.poster.PosterImageView;

public class PosterImageBinding extends PosterImageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgLayout, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;
    public PosterImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PosterImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, image then imgLayout, so slot 2 is passed
        // before slot 1; zero local fields means no observables are registered.
        super(bindingComponent, root, 0
            , (PosterImageView) bindings[2]
            , (CircleFrameLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}
