/*
 * Binds a search result list screen whose only bound value is a toolbar text, forwarded to an
 * included toolbar binding. The constructor resolves an eight-slot view array, passes the frame,
 * list, search image, refresh layout and video container to the superclass, and keeps the root,
 * search bar and toolbar binding. setText and invalidateAll raise bits in mDirtyFlags and request
 * a rebind. executeBindings clears the bits, sets the toolbar text when needed, and runs the
 * toolbar's own pending bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;

public class SearchListBinding extends SearchListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits under slot 1, the search bar, and its binding goes to slot 2.
        // The ids below fill slots 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"include_toolbar"},
                        new int[] {2}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchImg, 3);
        sViewsWithIds.put(R.id.framelayout, 4);
        sViewsWithIds.put(R.id.swiperefreshlayout, 5);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.video_full_container, 7);
    }
    /**
     * Bit 0x1 means the text changed and 0x2 a full invalidation. The constructor replaces the
     * all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final ShopCartTitleBinding toolbarBinding;
    private final RelativeLayout searchBar;

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable field is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[3]
            , (SwipeRefreshLayout) bindings[5]
            , (FrameLayout) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchBar = (RelativeLayout) bindings[1];
        this.searchBar.setTag(null);
        this.toolbarBinding = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation resets the bits to 0x2, which the 0x3 mask in
                // executeBindings always matches.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work keeps this reporting true even after the screen's own bits are
        // cleared.
        if (toolbarBinding.hasPendingBindings()) {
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
        // Reading and clearing the bits under one lock keeps a concurrent setText from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // For example, after setText alone the bits are 0x1, and 0x1 & 0x3 is non-zero, so the
        // toolbar receives the text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setText(text);
        }
        executeBindingsOn(toolbarBinding);
    }


    @Override
    public void setText(String Text) {
        // The text is stored before the bit is set, so the rebind it schedules sees the new value.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
}
