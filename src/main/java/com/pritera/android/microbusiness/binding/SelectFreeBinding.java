/*
 * Binds the free-gift selection screen. The shared report views (two text views, a button, a
 * frame, a list and a swipe-refresh layout) go to ReportBaseBinding, and the included toolbar is
 * kept as a child binding. The only data bound is a fixed toolbar title. invalidateAll sets dirty
 * bit 0x1, and executeBindings writes that title before running the toolbar's own bindings. The
 * constructor calls invalidateAll, so the title is set on the first rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class SelectFreeBinding extends ReportBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final ShopCartTitleBinding toolbar;
    /**
     * All bits start set. The constructor's invalidateAll call narrows this to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(9);
        // The toolbar include is inside the RelativeLayout in slot 1, and its binding fills slot
        // 2.
        sIncludes.setIncludes(1, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayout, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.a_selectFree_tv1, 6);
        sViewsWithIds.put(R.id.a_selectFree_tv2, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
    }

    public SelectFreeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root, content layout, toolbar binding, then the six id-mapped views in slots
        // 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectFreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. onFieldChange therefore always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[6],
                (TextView) bindings[7],
                (Button) bindings[8],
                (FrameLayout) bindings[3],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbar = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.toolbar);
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
        // Bit 0x1 is set only by invalidateAll, so the title is written again only after a full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.toolbar.setText("选择赠品");
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
