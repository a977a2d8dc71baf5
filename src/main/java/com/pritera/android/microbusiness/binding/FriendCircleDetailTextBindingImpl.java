/*
 * Binds a FriendCircleDetail to a text-only row: a subtitle plus an included date layout and a
 * divider. setDetail stores the detail, sets bit 0x2 and schedules a rebind. executeBindings
 * writes the subtitle and then always executes the included date binding. invalidateAll and
 * hasPendingBindings cover both this binding and the date binding, and all flag access happens
 * under synchronized(this).
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public class FriendCircleDetailTextBindingImpl extends FriendCircleDetailTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the item_we_chat_date include inside the root (slot 0) is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"item_we_chat_date"}, new int[] {2}, new int[] {R.layout.item_we_chat_date});
        sViewsWithIds = new SparseIntArray();
        // The day divider is found by id alone and placed in slot 3.
        sViewsWithIds.put(R.id.dividerLineBetweenDays, 3);
    }
    // views
    private final RelativeLayout mContainer;

    public FriendCircleDetailTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FriendCircleDetailTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The subtitle (slot 1), date binding (slot 2) and divider (slot 3) go to the base class;
        // only the root (slot 0) is kept here.
        super(bindingComponent, root, 1
            , (AbstractDayMonthBinding) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        // Slots 0 and 1 are the only tagged views, and both have their tag cleared here.
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 test in executeBindings, so it forces the subtitle to
                // be rewritten.
                mDirtyFlags = 0x4L;
        }
        // Marks the date binding dirty too, so the executeBindingsOn call at the end of the next
        // pass rebinds it.
        dateItem.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding holds any bit or the date binding has pending work.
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
                // Local field 0 is the date binding; any other local field id returns false.
                return onDateItemChanged((AbstractDayMonthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDateItemChanged(AbstractDayMonthBinding DateItem, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which does not pass the 0x6 mask, so only the date binding
            // is re-executed on that pass.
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
    public void setDetail(FriendCircleDetail detail) {
        // Stores the detail, sets bit 0x2 under the lock, notifies listeners and schedules a
        // rebind.
        this.detail = detail;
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
            // The snapshot-and-clear is atomic with respect to setDetail, so a bit set meanwhile
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = null;
        com.pritera.android.microbusiness.data.model.message.FriendCircleDetail detail = this.detail;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null detail leaves subtitle null, and the subtitle view is then given null.
                if (detail != null) {
                    // read detail.subtitle
                    subtitle = detail.subtitle;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Always executes the date binding, even when no bit of this binding was set.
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
