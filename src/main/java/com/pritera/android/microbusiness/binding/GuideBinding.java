/*
 * Concrete binding for the guide pager layout. The constructor maps five slots, the root frame
 * plus four views located by id, and hands those four to the abstract pager binding. It has no
 * variables and observes no fields, so the dirty mask only tracks the initial full invalidation.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class GuideBinding extends ViewPagerBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.indicatorOne, 1);
        VIEWS_WITH_IDS.put(R.id.indicatorTwo, 2);
        VIEWS_WITH_IDS.put(R.id.image_tip, 3);
        VIEWS_WITH_IDS.put(R.id.downImage, 4);
    }

    /**
     * Starts at -1 (all bits set); `invalidateAll` in the constructor replaces it with the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout root;

    public GuideBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private GuideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in reverse of their id-map order: slot 4 becomes the first text field
        // and slot 1 the pager.
        super(bindingComponent, view, 0, (TextView) bindings[4]
                        , (TextView) bindings[3], (ImageView) bindings[2], (ViewPager) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view value depends on a variable, so a pass only takes and clears the mask, after
        // which `hasPendingBindings` returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
