/*
 * Connects SellerConfirmDeliverActivity to the delivery-confirmation layout. The title goes to the
 * toolbar, and clicks on the confirm view reach the activity. Each setter ORs in its own dirty
 * bit: 0x1 for a toolbar field change, 0x2 for the title, 0x4 for the activity, and 0x8 from
 * invalidateAll. executeBindings masks these to decide what to rewrite. A single
 * ConfirmClickHandler is created lazily and reused across rebinds, pointed at whichever activity
 * is current.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.order.SellerConfirmDeliverActivity;

public class SellerConfirmDeliverContentBinding extends SellerConfirmDeliverBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Created on the first rebind that has a non-null activity, then reused so a new activity only
     * replaces its target.
     */
    private ConfirmClickHandler clickHandler;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 3);
    }

    public SellerConfirmDeliverContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SellerConfirmDeliverContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the confirm view, slot 2 the toolbar binding and slot 3 the list. The 1 is the
        // one observed local field, the toolbar.
        super(bindingComponent, root, 1, (TextView) bindings[1],
                (ShopCartTitleBinding) bindings[2],
                (RecyclerView) bindings[3]);
        // The super constructor has already stored the confirm view, so its binding tag can be
        // cleared here.
        this.confirmView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ShopCartTitleBinding toolbar, int fieldId) {
        // Only field id 0 from the toolbar counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setActivity(SellerConfirmDeliverActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x4 feeds mask 0xc, so the click listener is rebuilt on the next rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ShopCartTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        SellerConfirmDeliverActivity activity = this.activity;
        // Stays null when there is no activity, so the setOnClickListener call below removes any
        // earlier listener.
        ConfirmClickHandler activityConfirmAndroidViewViewOnClickListener = null;

        // Mask 0xc is bit 0x4 (activity set) or bit 0x8 (full invalidation).
        if ((dirtyFlags & 0xcL) != 0) {

            if (activity != null) {
                if (clickHandler == null) {
                    clickHandler = new ConfirmClickHandler();
                }
                // setActivity returns the handler itself for a non-null activity, which becomes
                // the view's listener.
                activityConfirmAndroidViewViewOnClickListener = clickHandler.setActivity(activity);
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.confirmView.setOnClickListener(activityConfirmAndroidViewViewOnClickListener);
        }
        // Mask 0xa is bit 0x2 (title set) or 0x8 (full invalidation). For example, after only
        // setActivity the flags are 0x4, so the title is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setText(title);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both masks, so a full invalidation rewrites the listener and the
            // title.
            mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A reusable click listener that forwards each click to the confirm method of the activity it
     * was given.
     */
    public static class ConfirmClickHandler implements android.view.View.OnClickListener {
        private SellerConfirmDeliverActivity activity;

        public ConfirmClickHandler setActivity(SellerConfirmDeliverActivity activity) {
            this.activity = activity;
            // Returning null for a null activity means a cleared activity also leaves no listener
            // on the view.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Calls the activity stored by the last setActivity. Setting a null activity leaves no
            // listener on the view, so this is not reached in that case.
            this.activity.confirm(view);
        }
    }
}
