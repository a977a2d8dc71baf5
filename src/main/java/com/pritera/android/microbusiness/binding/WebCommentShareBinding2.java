/*
 * Binds a web page screen with comment, praise and share controls to three variables. url goes to
 * the included toolbar's text. The WebCommentShareActivity becomes the click target of the praise
 * row, the comment input row and the share icon. The CMSBase item supplies the comment and praise
 * counts shown as text. Each setter stores its value, ORs its own dirty bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock and updates only the groups whose own
 * bit, or the full-rebind bit 3, is set. The toolbar is a nested binding, and its invalidation,
 * pending state and execution are all driven from here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.ui.webview.WebCommentShareActivity;
import com.pritera.android.microbusiness.view.ResizeLayout;

public class WebCommentShareBinding2 extends WebCommentShareBinding  { 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Reused across passes; each pass points them at the current activity instead of creating new
     * listeners.
     */
    private AllPraisesListener praiseListener;
    private ShareWebListener shareListener;
    private AllCommentsListener commentsListener;
    // bit 0: url, bit 1: activity, bit 2: cms, bit 3: full rebind
    private long dirtyFlags = -1L;
    /**
     * Binding for the include_toolbar layout, which mapBindings creates in slot 7 from the include
     * entry declared below.
     */
    private final ShopCartTitleBinding includeToolbar;
    private final LinearLayout praiseLayout;

    static {
        // 11 is the slot count. setIncludes records that the view in slot 1 holds one
        // include_toolbar layout, whose binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"include_toolbar"},
            new int[]{7},
            new int[]{R.layout.include_toolbar});
        // Slots 8 to 10 are views matched by id. Slots 0 to 6 are located by mapBindings without
        // an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 8);
        sViewsWithIds.put(R.id.commentInputLayout, 9);
        sViewsWithIds.put(R.id.commentsEdt, 10);
    }
    
    public WebCommentShareBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WebCommentShareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the root
        // ResizeLayout is slot 0, the RelativeLayout is slot 1 and the WebView is slot 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (ResizeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (WebView) bindings[8]
            );
        this.includeToolbar  = (ShopCartTitleBinding) bindings[7];
        // Registers the toolbar binding as a child of this one, so the toolbar rebinds together
        // with this binding.
        setContainedBinding(this.includeToolbar);
        this.praiseLayout  = (LinearLayout) bindings[5];
        this.praiseLayout .setTag(null);
        this.tvCount .setTag(null);
        this.llInput .setTag(null);
        this.tvComment .setTag(null);
        this.resizeLayout .setTag(null);
        this.ivShare .setTag(null);
        this.rlRoot .setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setCms(CMSBase cms) {
        // Bit 2 marks the count texts for recomputation. ORing keeps bits set by the other setters
        // pending for the same pass.
        this.cmsData = cms;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(WebCommentShareActivity activity) {
        // Bit 1 marks the three click listeners for recomputation on the next pass.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setUrl(String url) {
        // Bit 0 marks the toolbar text for update; the url is passed on unchanged, even when it is
        // null.
        this.url = url;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    
    public static class AllCommentsListener implements View.OnClickListener{
        private WebCommentShareActivity activity;
        /**
         * Returns null for a null activity, so executeBindings clears the row's listener instead
         * of installing this one.
         */
        public AllCommentsListener setActivity(WebCommentShareActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.allComments(arg0);
        }
    }
    public static class ShareWebListener implements View.OnClickListener{
        private WebCommentShareActivity activity;
        /**
         * Uses the same null rule, so the share icon has no listener while the activity is null.
         */
        public ShareWebListener setActivity(WebCommentShareActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.shareWeb(arg0);
        }
    }
    public static class AllPraisesListener implements View.OnClickListener{
        private WebCommentShareActivity activity;
        /**
         * Uses the same null rule for the praise row; onClick forwards to the activity's
         * allParises method.
         */
        public AllPraisesListener setActivity(WebCommentShareActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.allParises(arg0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String urlCommand = url;
        com.pritera.android.microbusiness.ui.webview.WebCommentShareActivity activityCommand = activity;
        com.pritera.android.microbusiness.data.model.message.CMSBase cmsCms = cmsData;
        long commentCount = 0;
        java.lang.String tvCommentCmsPraiseCountCmsToString = null;
        AllCommentsListener activityAllCommentsAndroidViewViewOnClickListener = null;
        AllPraisesListener activityAllParisesAndroidViewViewOnClickListener = null;
        java.lang.String tvCountCmsCommentCountCmsToString = null;
        long praiseCount = 0;
        ShareWebListener activityShareWebAndroidViewViewOnClickListener = null;

        // Mask 0xa is the activity bit plus the full-rebind bit. Example: setActivity alone leaves
        // 0x2, and 0x2 & 0xa = 2, so the listeners are rebuilt. setCms alone leaves 0x4, and 0x4 &
        // 0xa = 0, so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null activity leaves all three listener locals null, and the later block then
                // removes click handling from the views.
                if (activityCommand != null) {
                    // read activity::allParises
                    activityAllParisesAndroidViewViewOnClickListener = (((praiseListener == null) ? (praiseListener = new AllPraisesListener()) : praiseListener).setActivity(activityCommand));
                    // read activity::shareWeb
                    activityShareWebAndroidViewViewOnClickListener = (((shareListener == null) ? (shareListener = new ShareWebListener()) : shareListener).setActivity(activityCommand));
                    // read activity::allComments
                    activityAllCommentsAndroidViewViewOnClickListener = (((commentsListener == null) ? (commentsListener = new AllCommentsListener()) : commentsListener).setActivity(activityCommand));
                }
        }
        // Mask 0xc is the cms bit plus bit 3. Each count is turned into decimal text by string
        // concatenation, so a praiseCount of 12 becomes "12".
        if ((dirtyFlags & 0xcL) != 0) {
                // When cms is null both counts keep their default of 0, so the texts show "0"
                // rather than the previous item's values.
                if (cmsCms != null) {
                    // read cms.praiseCount
                    praiseCount = cmsCms.praiseCount;
                    // read cms.commentCount
                    commentCount = cmsCms.commentCount;
                }


                // read (cms.praiseCount)
                tvCommentCmsPraiseCountCmsToString = ("" + praiseCount);
                // read (cms.commentCount)
                tvCountCmsCommentCountCmsToString = ("" + commentCount);
        }
        // Mask 0x9 is the url bit plus bit 3, so only setUrl or a full rebind updates the toolbar
        // text.
        if ((dirtyFlags & 0x9L) != 0) {

            this.includeToolbar.setText(urlCommand);
        }
        // Listeners are applied under the same mask they were computed with, so passes that only
        // change url or cms leave the existing listeners in place.
        if ((dirtyFlags & 0xaL) != 0) {

            this.praiseLayout.setOnClickListener(activityAllParisesAndroidViewViewOnClickListener);
            this.llInput.setOnClickListener(activityAllCommentsAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(activityShareWebAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals its
            // current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountCmsCommentCountCmsToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, tvCommentCmsPraiseCountCmsToString);
        }
        // Runs the toolbar binding's own pending work after this pass, including the text just
        // set, so both bindings are current in the same pass.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone forces every group in executeBindings, because it belongs to all
                // three masks, 0x9, 0xa and 0xc.
                dirtyFlags = 0x8L;
        }
        // The included binding tracks its pending state separately, so it has to be invalidated
        // explicitly as well.
        includeToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending for this binding.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
