/*
 * Binds a layout to PosterCourserImagesActivity. It shows contentText in a text view, passes
 * toolbarTitle to an included toolbar binding, and routes clicks on the download, copy and share
 * views to the activity's downImage, copyContent and shareWeb. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask matches. The click listeners are cached
 * objects holding the current activity, so a new activity reuses them instead of allocating new
 * ones.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.message.PosterCourserImagesActivity;

public class PosterCourserImagesBindingImpl extends PosterCourserImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final RelativeLayout titleLayout;
    private final ShopCartTitleBinding includeToolbar;
    private final TextView contentView;
    private final TextView downloadButton;
    private final TextView copyButton;

    /**
     * Listener caches, created on first use and pointed at each new activity in executeBindings.
     */
    private DownloadClickListener mPresenterDownloadAndroidViewViewOnClickListener;
    private CopyClickListener mPresenterCopyAndroidViewViewOnClickListener;
    private ShareClickListener mPresenterShareAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    static {
        // Nine slots: 0 root, 1 title layout holding the include, 2 share image, 3 content text, 4
        // download, 5 copy, 6 toolbar binding, 7 content layout, 8 preview image.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"include_toolbar"}
            , new int[] {6}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.previewImg, 8);
    }

    public PosterCourserImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PosterCourserImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields take slots 7, 8 and 2 by position: content layout, preview image and share
        // image.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.includeToolbar = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[6];
        setContainedBinding(this.includeToolbar);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.downloadButton = (android.widget.TextView) bindings[4];
        this.downloadButton.setTag(null);
        this.copyButton = (android.widget.TextView) bindings[5];
        this.copyButton.setTag(null);
        // shareButton is a base-class field, but it gets a click listener below, so its tag is
        // cleared here as well.
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so one
                // invalidate refreshes the text, the title and the listeners.
                mDirtyFlags = 0x8L;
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
    public void setContentText(String contentText) {
        this.contentText = contentText;
        synchronized(this) {
            // Bit 0x1 marks contentText dirty; executeBindings tests it through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners, then requests a rebind that runs later, so several
        // setters called together are applied in one pass.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setActivity(PosterCourserImagesActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x4 marks the activity dirty and drives listener rebuilding through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            // Bit 0x2 marks the title dirty and is tested through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically, so bits set during the pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentText = this.contentText;
        java.lang.String toolbarTitle = this.toolbarTitle;
        DownloadClickListener presenterDownloadAndroidViewViewOnClickListener = null;
        CopyClickListener presenterCopyAndroidViewViewOnClickListener = null;
        ShareClickListener presenterShareAndroidViewViewOnClickListener = null;
        PosterCourserImagesActivity activity = this.activity;

        // Mask 0xc is activity (0x4) plus full rebind (0x8). For example, calling setActivity
        // alone leaves flags at 0x4, and 0x4 & 0xc = 0x4, so the listeners are rebuilt. The title
        // test (0x4 & 0xa = 0) and the text test (0x4 & 0x9 = 0) fail, so those views are
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null activity all three locals stay null, so the views below get a null
                // listener, which clears any earlier one.
                if (activity != null) {
                    // read activity::downImage(view)
                    presenterDownloadAndroidViewViewOnClickListener = (((mPresenterDownloadAndroidViewViewOnClickListener == null) ? (mPresenterDownloadAndroidViewViewOnClickListener = new DownloadClickListener()) : mPresenterDownloadAndroidViewViewOnClickListener).setActivity(activity));
                // read activity::copyContent(view)
                presenterCopyAndroidViewViewOnClickListener = (((mPresenterCopyAndroidViewViewOnClickListener == null) ? (mPresenterCopyAndroidViewViewOnClickListener = new CopyClickListener()) : mPresenterCopyAndroidViewViewOnClickListener).setActivity(activity));
                // read activity::shareWeb(view)
                presenterShareAndroidViewViewOnClickListener = (((mPresenterShareAndroidViewViewOnClickListener == null) ? (mPresenterShareAndroidViewViewOnClickListener = new ShareClickListener()) : mPresenterShareAndroidViewViewOnClickListener).setActivity(activity));
            }
        }
        // Mask 0xa is title (0x2) plus full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeToolbar.setText(toolbarTitle);
        }
        // Mask 0x9 is contentText (0x1) plus full rebind; the adapter leaves the view alone when
        // the new text equals the current one.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
        // Uses the same mask as the build step, so the listeners installed here are the ones just
        // prepared.
        if ((dirtyFlags & 0xcL) != 0) {

            this.downloadButton.setOnClickListener(presenterDownloadAndroidViewViewOnClickListener);
            this.copyButton.setOnClickListener(presenterCopyAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(presenterShareAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings in this pass, after its title was set.
        executeBindingsOn(includeToolbar);
    }
    // callback impls
    public static class DownloadClickListener implements android.view.View.OnClickListener{
        /**
         * Current target, replaced on each rebind through setActivity.
         */
        private PosterCourserImagesActivity activity;

        public DownloadClickListener setActivity(PosterCourserImagesActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller gets no listener rather than one
            // with no target.
            return ( activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to downImage; a non-null activity must have been set
            // first.
            this.activity.downImage(arg0);
        }
    }
    public static class CopyClickListener implements android.view.View.OnClickListener{
        private PosterCourserImagesActivity activity;

        public CopyClickListener setActivity(PosterCourserImagesActivity activity) {
            this.activity = activity;
            return ( activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's copyContent.
            this.activity.copyContent(arg0);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private PosterCourserImagesActivity activity;

        public ShareClickListener setActivity(PosterCourserImagesActivity activity) {
            this.activity = activity;
            return ( activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's shareWeb.
            this.activity.shareWeb(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): contentText
        flag 1 (0x2L): toolbarTitle
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
