/*
 * Concrete binding for the voice-course play screen. The public constructor resolves seven view
 * slots from the layout, including two included layouts (a comment input and a toolbar), hands
 * most of them to VoiceCoursePlayBinding and keeps the toolbar privately. A long of dirty bits
 * records what changed: 0x1 is the comment input's observed field, 0x2 is the activity and 0x4 is
 * a full invalidation. setActivity and invalidateAll set bits and request a rebind.
 * executeBindings later consumes those bits, wires the share click and the input's click handler
 * from the activity, sets the toolbar title, and then runs both child bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;

public class VoiceCoursePlayActivityBinding extends VoiceCoursePlayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots, 0 to 6. Root slot 0 includes the comment-input layout at slot 4,
        // and slot 1 includes the toolbar at slot 3. Slots 5 and 6 are not tagged, so they are
        // looked up through sViewsWithIds by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_input_comment2"}, new int[]{4}, new int[]{R.layout.include_input_comment2});
        sIncludes.setIncludes(1, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private VoiceCoursePlayActivityBinding.ShareClickListener clickListener;


    public VoiceCoursePlayActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VoiceCoursePlayActivityBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // localFieldCount is 1 because one local field, id 0 (the comment input), is observed in
        // onFieldChange. Slot order: 4 input binding, 6 recycler, 0 empty layout, 2 image, 5 swipe
        // refresh, 1 content layout.
        super(bindingComponent, root, 1
                , (AbstractCourseDetailBinding) bindings[4]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[2]
                , (SwipeRefreshLayout) bindings[5]
                , (RelativeLayout) bindings[1]
        );
        this.mToolbar = (ShopCartTitleBinding) bindings[3];
        this.setContainedBinding(this.mToolbar);
        // Clears the binding tags that mapBindings used to locate these tagged views.
        this.emptyLayout.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final ShopCartTitleBinding mToolbar;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is still work pending if this binding has dirty bits or if either contained
            // binding reports pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.inputComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set. Because the listener checks test 0x6 and the title check tests 0x4,
            // a full invalidation rebinds the click handlers and the title together.
            mDirtyFlags = 0x4L;
        }
        mToolbar.invalidateAll();
        this.inputComment.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, which reports the change as handled. Any other
     * field id is ignored.
     */
    private boolean onChangeInputComment(AbstractCourseDetailBinding InputComment, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputComment((AbstractCourseDetailBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(VoiceCoursePlayActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this property id before scheduling the rebind. The dirty bit is
        // already set at that point, so the rebind picks up the new activity.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoiceCoursePlayActivity clickHandler = this.activity;

        VoiceCoursePlayActivityBinding.ShareClickListener androidViewViewOnClickCallbackClickHandler = null;

        // Runs when the activity changed (0x2) or on a full invalidation (0x4). With a null
        // activity the listener stays null, so the image's click listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickHandler != null) {
                if (clickListener == null) {
                    clickListener = new VoiceCoursePlayActivityBinding.ShareClickListener();
                }
                // One listener instance is created lazily and then re-pointed at the current
                // activity on each rebind, instead of being allocated again.
                androidViewViewOnClickCallbackClickHandler = clickListener.withActivity(clickHandler);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The activity is passed to the comment input even when it is null.
            this.inputComment.setClickHandler(clickHandler);

            this.imageView.setOnClickListener(androidViewViewOnClickCallbackClickHandler);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.mToolbar.setText(getRoot().getResources().getString(R.string.lawu_voice_course));
        }
        // The child bindings execute after the parent has pushed the toolbar text into them, so
        // they apply it in this same pass.
        executeBindingsOn(mToolbar);
        executeBindingsOn(inputComment);
    }


    /**
     * Forwards an image click to the activity's shareWeb. withActivity returns null for a null
     * activity, so the view then gets no listener and no click is routed.
     */
    public static class ShareClickListener implements View.OnClickListener{
        private VoiceCoursePlayActivity activity;

        public VoiceCoursePlayActivityBinding.ShareClickListener withActivity(VoiceCoursePlayActivity activity){
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.activity.shareWeb(v);
        }
    }

}
