/*
 * Binds a home-page channel tile: its SquareImageView shows the image at the imgUrl of the
 * ActionBean held in the base class, passed through SiBuBindingAdapter.showImage. No view is
 * looked up by id and nothing is observed. invalidateAll sets bit 0x2, and executeBindings takes
 * and clears the flags and reloads the image whenever bit 0x1 or 0x2 is set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.view.SquareImageView;

public class ProductChannelBinding extends ProductChannelBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null id map means both views are found by their binding tags alone.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProductChannelBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the channel image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
        );
        this.channel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePage.ModelsBean.ActionBean action = this.action;
        // field action.imgUrl
        String actionImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null action, showImage receives a null URL.
            if (action != null) {
                actionImgUrl = action.imgUrl;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            {
                SiBuBindingAdapter.showImage(this.channel, actionImgUrl);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces pending bits, and mask 0x3 in executeBindings covers the
            // image.
            mDirtyFlags = 0x2L;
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
}
