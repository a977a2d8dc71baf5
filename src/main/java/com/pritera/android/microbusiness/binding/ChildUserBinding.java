/*
 * Binds a screen's views to a ChildUserActivity and a search keyword, with an included toolbar
 * binding nested inside. setActivity and setKeyword each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock. It wires the
 * click listeners when the activity bit is set and pushes the keyword to the toolbar when the
 * keyword bit is set. The toolbar binding is flushed at the end of every pass, and
 * hasPendingBindings reports pending work in either binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class ChildUserBinding extends AbstractChildUserBinding {


    /**
     * Sized for the eight view slots. The static block records that slot 1 contains the
     * include_toolbar layout, whose binding fills slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a keyword change, bit 2 an activity change and bit 4 a full refresh. Starting at
     * -1 marks everything dirty until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Both listener objects are created lazily and reused across passes; only their activity
     * reference changes.
     */
    private ChildUserBinding.SearchClickListener searchListener;
    private ChildUserBinding.ParentUserClickListener parentUserListener;
    private final LinearLayout containerLayout;
    private final FrameLayout containerFrame;
    private final ShopCartTitleBinding toolbarBinding;
    private final TextView titleView;

    static {
        sIncludes.setIncludes(1, new String[]{"include_toolbar"}, new int[]{4}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.childUserPager, 7);
    }

    public ChildUserBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ChildUserBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[5], (LinearLayout) bindings[3], (TabLayout) bindings[6], (ProductViewPager) bindings[7]);
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.containerFrame = (FrameLayout) bindings[1];
        this.containerFrame.setTag(null);
        this.toolbarBinding = (ShopCartTitleBinding) bindings[4];
        this.setContainedBinding(this.toolbarBinding);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.setRootTag(view);
        // Sets the full-refresh bit, so the first pass wires the listeners and sets the toolbar
        // text.
        this.invalidateAll();
    }

    @Override
    public void setActivity(ChildUserActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // OR keeps any keyword bit already pending, and the lock keeps executeBindings from
            // clearing the flags at the same moment.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String keyword = this.keyword;
        ChildUserActivity activity = this.activity;
        // Mask 5 selects keyword or full refresh, and mask 6 selects activity or full refresh.
        // Example: after only setKeyword the flags are 1, so 1 & 5 = 1 updates the toolbar text
        // while 1 & 6 = 0 leaves the listeners alone.
        long bindingFlag = 5L & dirtyFlags;
        long bindingFlag1 = dirtyFlags & 6L;
        ParentUserClickListener parentUserClickListener = null;
        SearchClickListener searchClickListener = null;


        if (bindingFlag1 != 0L) {
            // With a null activity both listener locals stay null, so the views below get their
            // click listeners removed.
            if (activity != null) {
                if (this.parentUserListener == null) {
                    this.parentUserListener = new ChildUserBinding.ParentUserClickListener();
                }
                parentUserClickListener = this.parentUserListener.setActivity(activity);
                if (this.searchListener == null) {
                    this.searchListener = new ChildUserBinding.SearchClickListener();
                }
                searchClickListener = this.searchListener.setActivity(activity);
            }
        }

        if (bindingFlag1 != 0L) {
            this.rootLayout.setOnClickListener(searchClickListener);
            this.titleView.setOnClickListener(parentUserClickListener);
        }
        if (bindingFlag != 0L) {
            this.toolbarBinding.setText(keyword);
        }


        // Runs after this binding's own updates, so the toolbar shows a keyword set in this same
        // pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits. That loses nothing, because bit 4
            // falls inside both masks and triggers every update.
            this.mDirtyFlags = 4L;
        }

        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar is checked as well, since it keeps its own dirty flags.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public static class ParentUserClickListener implements View.OnClickListener {

        private ChildUserActivity activity;

        public ParentUserClickListener setActivity(ChildUserActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller install no listener rather than
            // one with no activity to call.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.parentUser(view);
        }
    }

    public static class SearchClickListener implements View.OnClickListener {

        private ChildUserActivity activity;

        public SearchClickListener setActivity(ChildUserActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.search(view);
        }
    }
}
