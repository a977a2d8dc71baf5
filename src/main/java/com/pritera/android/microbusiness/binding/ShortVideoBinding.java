/*
 * Concrete binding for the short-video screen. mapBindings finds the root layout, the included
 * comment-input binding and three views by id. Those are passed to the base class, which registers
 * the include as a child. Invalidation and pending checks also cover that child. Field changes on
 * the child set a dirty bit. executeBindings clears this binding's flags and then runs the child's
 * bindings, setting no values of its own.
 */
package com.pritera.android.microbusiness.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ShortVideoBinding extends AbstractShortVideoBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public ShortVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root RelativeLayout, 1 the included comment binding, and 2 to 4 the
        // player, refresh layout and list, matched by id in the table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShortVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] boundjests) {
        // One local field is declared, and onFieldChange handles local id 0 as the included
        // comment binding.
        super(bindingComponent, root, 1, (RecyclerView) boundjests[4], (RelativeLayout) boundjests[0], (BaseCommentBinding) boundjests[1], (com.pritera.mediaplayer.ShorVideoDetailsPlayer) boundjests[2], (android.support.v4.widget.SwipeRefreshLayout) boundjests[3]);
        // Clears the root layout's tag after mapBindings has matched it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending too.
        if (inputSmallVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and the child is invalidated as well so that both
                // rebind together.
                mDirtyFlags = 0x2L;
        }
        inputSmallVideo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included comment binding, is handled; any other id returns false
        // and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInputSmallVideo((BaseCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputSmallVideo(BaseCommentBinding InputSmallVideo, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id of the child is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags taken here select nothing, because the only work is running the child's
        // bindings below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch executeAction InputSmallVideo
        executeBindingsOn(this.inputSmallVideo);
    }
    static {
        sIncludes = new IncludedLayouts(5);
                sIncludes.setIncludes(0, new String[] {"include_input_small_video"},
                        new int[] {1},
                        new int[] { com.pritera.android.microbusiness.R.layout.include_input_small_video});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.standardVideoPlayer, 2);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.refreshLayout, 3);
                sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
    }

}
