/*
 * Binds a click handler to a layout mapped into eight slots, and watches no observable data. The
 * handler setter ORs a dirty bit into mDirtyFlags and schedules a rebind. executeBindings then
 * snapshots the bits, wraps the handler in two reusable listener objects and installs them on the
 * summary text and the inherited title text. mDirtyFlags is read and written only under the
 * instance lock.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.cloudwarehouse.AccessDetailsFragment.FragmentClickHandler;

public class CloudWarehouseBinding2 extends CloudWarehouseBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 7 of the array mapBindings returns; slots 0 to 2 are not listed
     * here and hold the root and the two tagged text views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llConditions, 3);
        sViewsWithIds.put(R.id.tvSummary, 4);
        sViewsWithIds.put(R.id.framelayout, 5);
        sViewsWithIds.put(R.id.mSwipeRefresh, 6);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 7);
    }

    // views
    private final LinearLayout conditionsLayout;
    private final TextView summaryText;

    // listeners
    private PrimaryClickListener mPrimaryListener;
    private SecondaryClickListener mSecondaryListener;

    // dirty flag
    private long mDirtyFlags = -1;

    public CloudWarehouseBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CloudWarehouseBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local fields because nothing observable is registered; each cast fixes the slot a
        // base view comes from, so slots and types must stay in step with the layout.
        super(bindingComponent, root, 0
                
                , (FrameLayout) bindings[ 5]
                , (LinearLayout) bindings[ 3]
                , (RecyclerView) bindings[ 7]
                , (SwipeRefreshLayout) bindings[ 6]
                , (TextView) bindings[ 1]
                , (TextView) bindings[ 4]
);
        // Once each tagged view is captured, its tag is cleared.
        this.conditionsLayout = (LinearLayout) bindings[ 0];
        this.conditionsLayout.setTag(null);
        this.summaryText = (TextView) bindings[ 2];
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        // Attaching to the root must come before invalidateAll() so that the first pass finds its views in
        // place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(final FragmentClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; executeBindings() tests it with mask 0x5, so a handler
            // change or a full rebind both reapply the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    

    /**
     * Always false: with no registered observables, no field change can make the views dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final FragmentClickHandler Handler = this.handler;
        android.view.View.OnClickListener handlerB = null;
        android.view.View.OnClickListener handlerA = null;

        // With a null handler both listener locals stay null, and the setOnClickListener calls
        // below clear any earlier click action.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Handler != null) {
                // Each listener object is created once and rebound on later passes, so a new
                // handler only replaces its target.
                if (mPrimaryListener == null) {
                    mPrimaryListener = new PrimaryClickListener();
                }
                handlerB = mPrimaryListener.bind(Handler);

                if (mSecondaryListener == null) {
                    mSecondaryListener = new SecondaryClickListener();
                }
                handlerA = mSecondaryListener.bind(Handler);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The primary listener, which calls onProductFilterClick, goes on the summary text;
            // the secondary one, which calls onDateClick, goes on the title text.
            this.summaryText.setOnClickListener(handlerB);
            this.titleText.setOnClickListener(handlerA);
        }


    }
    // Listener Stub Implementations

    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private FragmentClickHandler item;

        /**
         * Returns this only for a non-null handler, so a null handler yields no listener; the same
         * returns-null-or-this rule holds in SecondaryClickListener, whose onClick calls
         * onDateClick.
         */
        public PrimaryClickListener bind(FragmentClickHandler item) {
            this.item = item;
            @SuppressWarnings("ConstantConditions")
            PrimaryClickListener listener = (item == null) ? null : this;
            return listener;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onProductFilterClick(arg0);

        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private FragmentClickHandler item;

        public SecondaryClickListener bind(FragmentClickHandler item) {
            this.item = item;
            @SuppressWarnings("ConstantConditions")
            SecondaryClickListener listener = (item == null) ? null : this;
            return listener;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onDateClick(arg0);

        }
    }

    /**
     * Replaces all pending bits with 0x4, which both 0x5 masks in executeBindings include, so both
     * listeners are reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the field starts at -1 and is 0x4 after the constructor, so a new
     * binding reports pending work until its first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
