/*
 * Binds a FriendCircleDetail to a row holding an avatar image, two text views and an included date
 * layout, on top of AbstractFriendCircleImageBinding. setFriendCircleDetail stores the detail,
 * records a dirty bit and schedules a rebind. executeBindings later reads the detail's small image
 * URL, subtitle and imagesCount(), pushes them into the views, and then runs the included date
 * binding. Dirty bits live in mDirtyFlags and are read and written under synchronized(this).
 * invalidateAll and hasPendingBindings also reach into dateBinding, so the row and its date part
 * refresh together.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public class FriendCircleDetailBindingImpl extends AbstractFriendCircleImageBinding  {

    /**
     * Declares that the root view (slot 0) contains one include of item_we_chat_date, whose
     * binding lands in slot 4 of the six-slot view array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"item_we_chat_date"}, new int[] {4}, new int[] {R.layout.item_we_chat_date});
        // Views listed here are found by id alone rather than by a binding tag; the day divider
        // goes to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLineBetweenDays, 5);
    }
    // views
    private final RelativeLayout mContainer;
    private final TextView mSubtitleView;
    private final TextView mCountView;

    /**
     * mapBindings walks the inflated root into a six-element array, and the private constructor
     * casts each slot to its concrete type.
     */
    public FriendCircleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 (date binding), slot 5 (divider) and slot 1 (avatar image) go to the base class,
     * while slots 0, 2 and 3 are kept here; 1 is the local field count given to the superclass.
     */
    private FriendCircleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AbstractDayMonthBinding) bindings[4]
            , (View) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Each tagged view has its tag cleared once mapBindings has located it.
        this.avatarImage.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mCountView = (TextView) bindings[3];
        this.mCountView.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings writes every view even if no detail is
        // ever set; with no detail those views receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is assigned rather than OR-ed because 0x4 alone
                // already passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included date binding too, so the executeBindingsOn call at the end of
        // executeBindings finds work there as well.
        dateBinding.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding holds any dirty bit or the included date binding reports
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is treated as the included date binding; any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onDateItemChanged((AbstractDayMonthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDateItemChanged(AbstractDayMonthBinding DateItem, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts and sets bit 0x1. Since 0x1 & 0x6 = 0, that bit alone leaves
            // this row's own views untouched and only leads to the date binding being executed
            // again.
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
    public void setFriendCircleDetail(FriendCircleDetail FriendCircleDetail) {
        this.friendCircleDetail = FriendCircleDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A setter that runs meanwhile
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countImages = null;
        String subtitle = null;
        String smallImageUrl = null;
        com.pritera.android.microbusiness.data.model.message.FriendCircleDetail friendCircleDetail = this.friendCircleDetail;

        // Example: after setFriendCircleDetail alone, dirtyFlags is 0x2 and 0x2 & 0x6 = 2, so the
        // values are read. A null detail leaves all three values null, and those nulls are what
        // reach the views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (friendCircleDetail != null) {
                    // read friendCircleDetail.imagesCount()
                    countImages = friendCircleDetail.imagesCount();
                    // read friendCircleDetail.smallImageUrl
                    smallImageUrl = friendCircleDetail.smallImageUrl;
                    // read friendCircleDetail.subtitle
                    subtitle = friendCircleDetail.subtitle;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            SiBuBindingAdapter.showImage(this.avatarImage, smallImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountView, countImages);
        }
        // Runs on every pass, whatever the dirty bits were, so the date layout is refreshed after
        // this row's own views.
        executeBindingsOn(dateBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateItem
        flag 1 (0x2L): friendCircleDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
