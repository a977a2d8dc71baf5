/*
 * Binds a splice layout whose root relative layout directly includes four sub-layouts and holds
 * three ID-tagged views. The constructor fills eight slots, passes them to the base and uses a
 * local field count of 4, giving each included binding an observer slot. Changes reported by the
 * children set bits 0x1 to 0x8, and a full invalidate sets 0x10. executeBindings binds no values
 * of its own and runs the four child bindings in a fixed order on every pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.TemplateLayout;
import com.pritera.android.microbusiness.view.poster.PosterSpliceView;
import com.xinlan.imageeditlibrary.editimage.view.FreeDomView;

public class SpliceBinding extends SpliceBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 holds all four includes, whose bindings go to slots 1 to 4; ID lookups fill
        // slots 5 to 7.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_splice", "include_splice_bottom_layout", "include_splice_layout_two_list", "include_splice_layout_one_list"}
            , new int[]{1, 2, 3, 4}
            , new int[]{R.layout.include_toolbar_splice, R.layout.include_splice_bottom_layout, R.layout.include_splice_layout_two_list, R.layout.include_splice_layout_one_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tempalte_layout, 5);
        sViewsWithIds.put(R.id.free_view, 6);
        sViewsWithIds.put(R.id.splice_view, 7);
    }

    private long mDirtyFlags = -1L;

    public SpliceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SpliceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate mRoot field, because slot 0, the root, is passed in as the
        // container.
        super(bindingComponent, root, 4
            , (FreeDomView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ToolListBindingBase) bindings[4]
                , (PosterSpliceBindingBase) bindings[2]
                , (PosterSpliceView) bindings[7]
                , (TemplateLayout) bindings[5]
                , (PosterSpliceButtonsBinding) bindings[1]
                , (PosterSpliceBinding2) bindings[3]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies above the four per-child bits, so a full refresh is never confused with
            // one child's change.
            mDirtyFlags = 0x10L;
        }
        // Each child is invalidated so the whole tree is marked dirty; hasPendingBindings below
        // checks the children in the same order.
        twoListLayout.invalidateAll();
        bottomLayout.invalidateAll();
        oneListLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // One dirty child is enough for this binding to report pending work, even when its own
        // flags are 0.
        if (twoListLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        if (oneListLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs 0 to 3 map one to one onto the four handlers below, and any other ID
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolListBindingBase) object, fieldId);
            case 1 :
                return onChangeBottomLayout((PosterSpliceBindingBase) object, fieldId);
            case 2 :
                return onChangeTwoListLayout((PosterSpliceButtonsBinding) object, fieldId);
            case 3 :
                return onChangeOneListLayout((PosterSpliceBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not tested, so every pass runs all four children whichever
        // bits were set.
        executeBindingsOn(twoListLayout);
        executeBindingsOn(bottomLayout);
        executeBindingsOn(oneListLayout);
        executeBindingsOn(toolbar);
    }

    // flag mapping
    private boolean onChangeToolbar(ToolListBindingBase Toolbar, int fieldId) {
        // The four handlers differ only in the bit they set: 0x1 for the toolbar, 0x2 for the
        // bottom layout, 0x4 for the two-list layout and 0x8 for the one-list layout. Each accepts
        // only a field ID of 0 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(PosterSpliceBindingBase BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTwoListLayout(PosterSpliceButtonsBinding TwoListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneListLayout(PosterSpliceBinding2 OneListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}
