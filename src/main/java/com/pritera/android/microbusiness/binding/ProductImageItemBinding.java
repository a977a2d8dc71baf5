/*
 * Binds a layout that holds one product image. It maps the root layout and the SimpleDraweeView
 * with id image_product, passes the image to ImageBaseBinding and keeps the root for itself. It
 * binds no variables, so a pass only clears the dirty mask and this class sets no image itself.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;

public class ProductImageItemBinding extends ImageBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the image_product id to slot 1, which the constructor passes on as imageProduct.
        sViewsWithIds.put(R.id.image_product, 1);
    }
    private final RelativeLayout layoutRoot;
    private long mDirtyFlags = -1L;

    public ProductImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
        );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the mask, so after a pass hasPendingBindings returns false and no view has
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here; setting it schedules one pass, which clears it.
            mDirtyFlags =  0x1L;
        }
        requestRebind();
    }


}
