/*
 * Binds the tab screen layout. It maps five views, passes the camera button, tab layout, search
 * image and pager to TabPagerBinding4, and keeps only the root layout itself. It binds no
 * variables, so executeBindings only clears the dirty mask and leaves every view as the layout
 * defined it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class MainTabsBinding2 extends TabPagerBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the bindings array that the private constructor reads, and
        // slot 0 is the root layout.
        sViewsWithIds.put(R.id.camera_img, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.searchImg, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    private final LinearLayout layoutRoot;
    private long mDirtyFlags = -1L;

    public MainTabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TabLayout) bindings[2]
                , (ImageButton) bindings[1]
                , (ProductViewPager) bindings[4]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the mask is the pass's only effect, which makes hasPendingBindings false
     * afterwards.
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
            // 0x1 is the only flag this binding uses, and setting it schedules a pass that clears
            // it again.
            mDirtyFlags =  0x1L;
        }
        requestRebind();
    }


}
