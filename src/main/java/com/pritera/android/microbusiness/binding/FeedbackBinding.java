/*
 * Binds a feedback layout that includes a toolbar sub-binding and takes two variables, a keyword
 * and a FeedbackActivity. setKeyword sets dirty bit 1, setActivity sets bit 2, and invalidateAll
 * sets bit 4, which both masks in executeBindings contain. A rebind pushes the keyword into the
 * included toolbar's text and builds cached click listeners for three views from the activity.
 * Each rebind ends by executing the toolbar binding, so the toolbar's text change is applied in
 * the same pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eugeneek.smilebar.SmileBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.FeedbackActivity;

public class FeedbackBinding extends AbstractFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; the include registered for slot 0 places the include_toolbar layout in slot 4
        // as its own binding rather than as a plain view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{4}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent from this table; mapBindings fills them from binding tags in the
        // layout, and the constructor later clears those tags with setTag(null).
        sViewsWithIds.put(R.id.parentUserName, 5);
        sViewsWithIds.put(R.id.parentUserPhone, 6);
        sViewsWithIds.put(R.id.starBar, 7);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.editText, 9);
    }

    private final LinearLayout rootLayout;
    private final ShopCartTitleBinding includeToolbar;
    private final Button sure;
    /**
     * These listener objects are created the first time they are needed and reused on later
     * rebinds; only the activity stored inside them changes.
     */
    private FeedbackClickListener feedbackListener;
    private ChooseImageListener chooseImageListener;
    private FeedbackTypeListener typeListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4 before any
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent _bindingComponent,
                           View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, includedLayouts, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (EditText) bindings[9]
                , (TextView) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[8]
                , (SmileBar) bindings[7]
        );
        this.tvSubmit.setTag(null);

        this.avatar.setTag(null);

        this.includeToolbar = (ShopCartTitleBinding) bindings[4];
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sure = (Button) bindings[3];
        this.sure.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar update counts as pending here, since this binding's executeBindings is
        // what applies it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is covered by both masks used in executeBindings (4 & 5 = 4 and 4 & 6 = 4,
            // both nonzero), so a full invalidate reapplies the keyword and all three listeners.
            mDirtyFlags = 4L;
        }
        // The toolbar is invalidated as well, so its own bindings are redone on the next pass.
        includeToolbar.invalidateAll();
        requestRebind();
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
        // Reads the variables once into locals, so the whole pass works from one snapshot of them.
        String keyword = mKeyword;
        com.pritera.android.microbusiness.ui.me.FeedbackActivity activity = mActivity;
        java.lang.String keywordToolbar = null;
        FeedbackClickListener feedbackClick = null;
        ChooseImageListener chooseImageClick = null;
        FeedbackTypeListener typeClick = null;

        // Mask 0x5 picks the keyword bit (1) and the full-invalidate bit (4). After only
        // setActivity the flags are 2, 2 & 5 = 0, and the toolbar text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            keywordToolbar = keyword;
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null activity no listener is bound, so the three click variables stay null
            // and the views below lose their listeners.
            if (activity != null) {
                {
                    ChooseImageListener listenerSetterCache = chooseImageListener;
                    if (listenerSetterCache == null) {
                        listenerSetterCache = new ChooseImageListener();
                        this.chooseImageListener = listenerSetterCache;
                    }
                    // For a non-null activity, bind returns the cached listener itself, so each
                    // view keeps the same listener object across rebinds.
                    chooseImageClick = listenerSetterCache.bind(activity);
                }
                {
                    FeedbackClickListener listenerSetterCache = feedbackListener;
                    if (listenerSetterCache == null) {
                        listenerSetterCache = new FeedbackClickListener();
                        this.feedbackListener = listenerSetterCache;
                    }
                    feedbackClick = listenerSetterCache.bind(activity);
                }
                {
                    FeedbackTypeListener listenerSetterCache = typeListener;
                    if (listenerSetterCache == null) {
                        listenerSetterCache = new FeedbackTypeListener();
                        this.typeListener = listenerSetterCache;
                    }
                    typeClick = listenerSetterCache.bind(activity);
                }
            }
        }
        // Uses the same mask as the block above, so the views get exactly the listeners built
        // there, including null after the activity was cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvSubmit.setOnClickListener(typeClick);
            this.avatar.setOnClickListener(chooseImageClick);
            this.sure.setOnClickListener(feedbackClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.includeToolbar.setText(keywordToolbar);
        }
        // Runs the toolbar's pending bindings now, so the text set just above appears in this pass
        // instead of waiting for a separate one.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about the change under its field id, then schedules the rebind
        // that will read mKeyword.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setActivity(FeedbackActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Forwards clicks to FeedbackActivity.feedbackType; executeBindings attaches it to tvSubmit.
     */
    public static class FeedbackTypeListener implements View.OnClickListener {
        private com.pritera.android.microbusiness.ui.me.FeedbackActivity value;

        public FeedbackTypeListener bind(com.pritera.android.microbusiness.ui.me.FeedbackActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on bind having been given a non-null activity; executeBindings only installs
            // this listener in that case.
            this.value.feedbackType(arg0);
        }
    }

    /**
     * Forwards clicks to chooseFeedbackImage; executeBindings attaches it to the avatar view.
     */
    public static class ChooseImageListener implements View.OnClickListener {
        private com.pritera.android.microbusiness.ui.me.FeedbackActivity value;

        public ChooseImageListener bind(com.pritera.android.microbusiness.ui.me.FeedbackActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseFeedbackImage(arg0);
        }
    }

    /**
     * Forwards clicks to feedback; executeBindings attaches it to the sure button.
     */
    public static class FeedbackClickListener implements View.OnClickListener {
        private com.pritera.android.microbusiness.ui.me.FeedbackActivity value;

        public FeedbackClickListener bind(com.pritera.android.microbusiness.ui.me.FeedbackActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0);
        }
    }
}
