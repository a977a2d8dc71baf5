/*
 * Binds a layout to PosterCourserSudokuImageActivity: the toolbar title goes to an included
 * ShopCartTitleBinding, and clicks on the preview image call the activity's shareWeb. The setters
 * record dirty bits 0x1 (title) and 0x2 (activity), and invalidateAll records 0x4. executeBindings
 * consumes these bits under the lock and updates only what the matching masks select, then runs
 * the toolbar's bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity;

public class SudokuImageBindingImpl extends SudokuImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout linearLayout;
    private final RelativeLayout relativeLayout;
    private final ShopCartTitleBinding includeToolbar;

    /**
     * Cached share listener, created once and pointed at each new activity.
     */
    private ShareClickListener mPresenterShareAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    static {
        // Six slots: 0 root, 1 relative layout holding the include, 2 preview image, 3 toolbar
        // binding, 4 refresh layout, 5 list.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"include_toolbar"}
            , new int[] {3}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
    }

    public SudokuImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SudokuImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields take slots 5, 2 and 4: list, preview image and refresh layout.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.includeToolbar = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[3];
        setContainedBinding(this.includeToolbar);
        // previewImage receives a click listener below, so its tag is cleared here.
        this.previewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; masks 0x5 and 0x6 both include it.
                mDirtyFlags = 0x4L;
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(PosterCourserSudokuImageActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x2 marks the activity dirty and is tested by mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            // Bit 0x1 marks the title dirty and is tested by mask 0x5.
            mDirtyFlags |= 0x1L;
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
        // Takes and resets the flags atomically, so bits set during the pass are kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarTitle = this.toolbarTitle;
        ShareClickListener presenterShareAndroidViewViewOnClickListener = null;
        PosterCourserSudokuImageActivity activity = this.activity;

        // Mask 0x6 is activity (0x2) plus full rebind (0x4). For example, calling setToolbarTitle
        // alone leaves 0x1. Then 0x1 & 0x6 = 0, so the listener is untouched, while 0x1 & 0x5 =
        // 0x1, so the title is updated.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null activity keeps the local null, so the preview image's listener is cleared
                // below.
                if (activity != null) {
                    // read activity::shareWeb(view)
                    presenterShareAndroidViewViewOnClickListener = (((mPresenterShareAndroidViewViewOnClickListener == null) ? (mPresenterShareAndroidViewViewOnClickListener = new ShareClickListener()) : mPresenterShareAndroidViewViewOnClickListener).setActivity(activity));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.includeToolbar.setText(toolbarTitle);
        }
        // Uses the same mask as the build step, so the listener installed is the one just
        // prepared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.previewImage.setOnClickListener(presenterShareAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings after its title was set.
        executeBindingsOn(includeToolbar);
    }
    // callback impls
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private PosterCourserSudokuImageActivity activity;

        public ShareClickListener setActivity(PosterCourserSudokuImageActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller gets no listener rather than one
            // with no target.
            return ( activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the preview image ends here and passes the view to the activity's
            // shareWeb.
            this.activity.shareWeb(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarTitle
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
