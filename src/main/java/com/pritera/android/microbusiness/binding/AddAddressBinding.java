/*
 * Connects an inflated address-list layout to a title string, a url string and an observed search
 * view. The constructor resolves nine view slots, two of them filled from included layouts, and
 * hands most of them to ItemListBinding. setTitle and setUrl each store a string, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes only the changed values into the two included bindings, and then runs their own
 * pending work. invalidateAll marks everything and passes the invalidation on to both included
 * bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class AddAddressBinding extends ItemListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan for mapBindings: the root in slot 0 includes view_search_editview into slot 3,
        // and the view in slot 1 includes include_toolbar into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"view_search_editview"},
            new int[] {3}, new int[] {R.layout.view_search_editview});
        sIncludes.setIncludes(1, new String[] {"include_toolbar"},
            new int[] {2}, new int[] {R.layout.include_toolbar});
        // The plain views with ids take the fixed slots 4 to 8, and the private constructor's
        // casts rely on those numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_addr_btn, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
        sViewsWithIds.put(R.id.framelayout, 6);
        sViewsWithIds.put(R.id.loadingview, 7);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
    }
    // dirty bits: 0x1 search view, 0x2 url, 0x4 title, 0x8 everything
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding includedToolbar;

    public AddAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 9 covers every index from 0 through 8 that the private constructor reads from
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the search view that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.pritera.android.microbusiness.binding.SearchBindingBase) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedToolbar = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[2];
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.includedToolbar);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, so any earlier bits are replaced. 0x8
                // hits both masks in executeBindings (0x8 & 0xc and 0x8 & 0xa are both non-zero),
                // so the next pass pushes the title and the url alike.
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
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
        // Pending work in either included binding also counts, because executeBindings runs both
        // of them.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchView(((com.pritera.android.microbusiness.binding.SearchBindingBase) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSearchView(com.pritera.android.microbusiness.binding.SearchBindingBase SearchView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the search view sets this bit and returns true. Any
                        // other field id falls through and returns false, and no rebind is asked
                        // for.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setUrl(String Url) {
        this.url = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        // The rebind runs later, so several setter calls in a row are applied together in one
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = this.url;
        java.lang.String title = this.title;

        // Example: after only setTitle the flags are 0x4. 0x4 & 0xc is non-zero, so the title
        // reaches the toolbar, while 0x4 & 0xa is zero, so the keyword is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedToolbar.setText(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeToolbar.setKeyword(url);
        }
        // The included bindings run after their values are set above, so they apply the new title
        // and keyword in this same pass.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includeToolbar);
    }
}
