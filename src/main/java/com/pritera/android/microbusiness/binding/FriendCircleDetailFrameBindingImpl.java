/*
 * Binds a FriendCircleDetail to a row showing an image inside a frame, a subtitle and an included
 * date layout. setDetail stores the detail, sets bit 0x2 and schedules a rebind. executeBindings
 * then pushes the small image URL and subtitle into the views and always ends by executing the
 * included date binding. Dirty bits are kept in mDirtyFlags under synchronized(this).
 * invalidateAll and hasPendingBindings cover the date binding as well as this row.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public class FriendCircleDetailFrameBindingImpl extends FriendCircleDetailFrameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six-slot array has the item_we_chat_date include inside the root (slot 0) bound into
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"item_we_chat_date"}, new int[] {3}, new int[] {R.layout.item_we_chat_date});
        sViewsWithIds = new SparseIntArray();
        // The divider and the frame layout are located by id only, into slots 4 and 5.
        sViewsWithIds.put(R.id.dividerLineBetweenDays, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }
    // views
    private final RelativeLayout mContainer;
    private final TextView mSubtitleView;

    public FriendCircleDetailFrameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The image (slot 1), date binding (slot 3), divider (slot 4) and frame (slot 5) go to the
     * base class; the root (slot 0) and subtitle (slot 2) are held here.
     */
    private FriendCircleDetailFrameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AbstractDayMonthBinding) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Tags are cleared only on the views that were located by tag; the id-only slots 4 and 5
        // are left alone.
        this.image.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full pass, since 0x4 passes the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Marks the date binding dirty as well, so executeBindingsOn(dateItem) at the end of the
        // next pass rebinds it.
        dateItem.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the date binding has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the date binding; other ids return false.
                return onDateItemChanged((AbstractDayMonthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDateItemChanged(AbstractDayMonthBinding DateItem, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which fails the 0x6 mask, so only the date binding is
            // executed again on that pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(FriendCircleDetail FriendCircleDetail) {
        this.detail = FriendCircleDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps a concurrent setDetail's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = null;
        String smallImageUrl = null;
        com.pritera.android.microbusiness.data.model.message.FriendCircleDetail FriendCircleDetail = this.detail;

        // Example: invalidateAll leaves 0x4, and 0x4 & 0x6 = 4, so the detail is read. If it is
        // null, smallImageUrl and subtitle stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (FriendCircleDetail != null) {
                    // read FriendCircleDetail.smallImageUrl
                    smallImageUrl = FriendCircleDetail.smallImageUrl;
                    // read FriendCircleDetail.subtitle
                    subtitle = FriendCircleDetail.subtitle;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            SiBuBindingAdapter.showImage(this.image, smallImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
        }
        // Runs unconditionally after this row's own views are written.
        executeBindingsOn(dateItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateItem
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
