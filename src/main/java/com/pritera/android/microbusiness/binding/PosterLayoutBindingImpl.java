/*
 * Concrete binding for PosterLayoutBinding. It maps ten slots from the view tree, nests a
 * ShopCartNoticeBinding for an included toolbar and sets that toolbar's text to a fixed string on
 * a full rebind. No other values are bound, so the single dirty bit 0x1 only marks the initial or
 * invalidated state.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class PosterLayoutBindingImpl extends PosterLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ShopCartNoticeBinding includeToolbar;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Ten slots: 0 root frame, 1 bottom layout holding the include, 2 toolbar binding, and 3
        // to 9 the views found by id below.
        sIncludes.setIncludes(1
            , new String[] {"include_toolbar_poster"}
            , new int[] {2}
            , new int[] {R.layout.include_toolbar_poster});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.bgLayout, 4);
        sViewsWithIds.put(R.id.imgDownLayout, 5);
        sViewsWithIds.put(R.id.bgImage, 6);
        sViewsWithIds.put(R.id.imgUpLayout, 7);
        sViewsWithIds.put(R.id.textLayout, 8);
        sViewsWithIds.put(R.id.save, 9);
    }

    public PosterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PosterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, matching the id table: for example, bgImage is
        // slot 6 and bgLayout is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // bottomLayout and rootLayout are base-class fields already assigned by super, so only
        // their tags are cleared here.
        this.bottomLayout.setTag(null);
        this.includeToolbar = (com.pritera.android.microbusiness.binding.ShopCartNoticeBinding) bindings[2];
        setContainedBinding(this.includeToolbar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, meaning full rebind.
                mDirtyFlags = 0x1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after construction or invalidateAll, writing the constant toolbar text once per
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            this.includeToolbar.setText("制作海报");
        }
        // Runs the toolbar's own pending bindings after its text was set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
