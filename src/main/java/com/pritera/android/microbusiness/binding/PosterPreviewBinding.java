/*
 * Binds a poster preview layout whose root relative layout holds an included toolbar poster and
 * four ID-tagged views. The constructor maps six slots, passes them to the base and invalidates
 * everything. Bit 0x2 means a full refresh and makes executeBindings put a string resource into
 * the toolbar's text. Bit 0x1 is set when the toolbar reports a change, and it only leads to the
 * child's bindings being run again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.CircleIndicatorView;
import com.pritera.android.microbusiness.view.RecyclerViewPager;

public class PosterPreviewBinding extends PosterPreviewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the include it holds puts the toolbar binding in slot 1; ID
        // lookups fill slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_poster"}
            , new int[]{1}
            , new int[]{R.layout.include_toolbar_poster});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvp, 2);
        sViewsWithIds.put(R.id.circle_indicator, 3);
        sViewsWithIds.put(R.id.more_tem, 4);
        sViewsWithIds.put(R.id.publishFlagChange, 5);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    // flag mapping
    private boolean onChangeToolbarPoster(ShopCartNoticeBinding ToolbarPoster, int fieldId) {
        // Only a field ID of 0 counts as a change: it sets bit 0x1 and returns true so a rebind is
        // scheduled, while any other ID is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public PosterPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PosterPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange routes to
        // onChangeToolbarPoster.
        super(bindingComponent, root, 1
            , (CircleIndicatorView) bindings[3]
            , (LinearLayout) bindings[4]
            , (CheckedTextView) bindings[5]
            , (RecyclerViewPager) bindings[2]
                , (ShopCartNoticeBinding) bindings[1]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarPoster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPoster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPoster((ShopCartNoticeBinding) object, fieldId);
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
        // Example: after only a toolbar change the flags are 0x1, and 0x1 & 0x2 is 0, so the text
        // is left as it is; after invalidateAll the flags are 0x2 and the text is read from
        // resources again.
        if ((dirtyFlags & 0x2L) != 0) {
            toolbarPoster.setText(getRoot().getResources().getString(R.string.poster_assistant));
        }
        executeBindingsOn(toolbarPoster);
    }
}
