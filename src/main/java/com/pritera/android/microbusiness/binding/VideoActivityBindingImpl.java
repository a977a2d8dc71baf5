/*
 * Binds a title into an included toolbar layout that sits beside a frame, a recycler, a
 * swipe-refresh view and a container. The constructor receives the toolbar's own binding at slot 1
 * from mapBindings and registers it as a child. It passes the other four views to
 * RefreshListBaseBinding. invalidateAll and hasPendingBindings cover both this binding and the
 * toolbar's. executeBindings pushes mTitle into the toolbar and then flushes the toolbar's own
 * pending work.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class VideoActivityBindingImpl extends RefreshListBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ShopCartTitleBinding toolbar;
    private long dirtyFlags = -1;

    static {
        // Six slots in all. The include_toolbar layout is attached under the root at slot 0, and
        // its binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {1}
            , new int[] {com.pritera.android.microbusiness.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.frameLayout, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.video_full_container, 5);
    }

    public VideoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                );
        this.toolbar = (ShopCartTitleBinding) bindings[1];
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so a full refresh redraws its text and anything else it
        // binds.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the toolbar alone is enough to report true.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            // The title is set on the toolbar before executeBindingsOn, so that same call applies
            // it. A null title is passed through unchanged.
            this.toolbar.setText(title);
        }
        executeBindingsOn(toolbar);
    }
}
