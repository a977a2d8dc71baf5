/*
 * Wires four text views of a frame layout to a PosterDayDayActivity.ClickHandler. setHandler
 * stores the handler, sets dirty bit 0x1 and requests a rebind; executeBindings then points four
 * cached listener objects at the handler and installs them. Through the listener classes, the name
 * view calls openPosterList, the phone view onGalleryClick, the address view openFeedback and the
 * date view openMaterialCenter. Which method a view reaches depends on the listener class attached
 * to it, not on the listener field names.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;

public class PosterDayDayBindingImpl extends PosterDayDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout frameLayout;
    private final TextView nameView;
    private final TextView phoneView;
    private final TextView addressView;
    private final TextView dateView;

    /**
     * Cached listeners, created on first use and pointed at each new handler. The letter suffixes
     * do not follow class order: D holds a ThirdClickListener and C holds a FourthClickListener.
     */
    private FirstClickListener mPresenterAAndroidViewViewOnClickListener;
    private SecondClickListener mPresenterBAndroidViewViewOnClickListener;
    private ThirdClickListener mPresenterDAndroidViewViewOnClickListener;
    private FourthClickListener mPresenterCAndroidViewViewOnClickListener;
    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        // No included layouts, so mapBindings gets null and there is no child binding to
        // invalidate or execute.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six slots: 0 frame root, 1 name, 2 phone, 3 address, 4 date, 5 background image. Only
        // the image is found by id.
        sViewsWithIds.put(R.id.bgImage, 5);
    }

    public PosterDayDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PosterDayDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The background image from slot 5 is the only base-class view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[2];
        this.phoneView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[3];
        this.addressView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; mask 0x3 in executeBindings covers both it and the
                // handler bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(PosterDayDayActivity.ClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 marks the handler dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically, so bits set during the pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstClickListener presenterAAndroidViewViewOnClickListener = null;
        SecondClickListener presenterBAndroidViewViewOnClickListener = null;
        ThirdClickListener presenterDAndroidViewViewOnClickListener = null;
        FourthClickListener presenterCAndroidViewViewOnClickListener = null;
        PosterDayDayActivity.ClickHandler handler = this.handler;

        // Mask 0x3 is handler (0x1) plus full rebind (0x2); either bit rebuilds and reinstalls all
        // four listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves all four locals null, so every view's click listener is
                // cleared.
                if (handler != null) {
                    // read handler::onNameClick(view)
                    presenterAAndroidViewViewOnClickListener = (((mPresenterAAndroidViewViewOnClickListener == null) ? (mPresenterAAndroidViewViewOnClickListener = new FirstClickListener()) : mPresenterAAndroidViewViewOnClickListener).setHandler(handler));
                    // read handler::onPhoneClick(view)
                    presenterBAndroidViewViewOnClickListener = (((mPresenterBAndroidViewViewOnClickListener == null) ? (mPresenterBAndroidViewViewOnClickListener = new SecondClickListener()) : mPresenterBAndroidViewViewOnClickListener).setHandler(handler));
                    // read handler::onDateClick(view)
                    presenterDAndroidViewViewOnClickListener = (((mPresenterDAndroidViewViewOnClickListener == null) ? (mPresenterDAndroidViewViewOnClickListener = new ThirdClickListener()) : mPresenterDAndroidViewViewOnClickListener).setHandler(handler));
                    // read handler::onAddressClick(view)
                    presenterCAndroidViewViewOnClickListener = (((mPresenterCAndroidViewViewOnClickListener == null) ? (mPresenterCAndroidViewViewOnClickListener = new FourthClickListener()) : mPresenterCAndroidViewViewOnClickListener).setHandler(handler));
            }
        }
        // Uses the same mask as above, so the listeners installed here are the ones just built.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nameView.setOnClickListener(presenterAAndroidViewViewOnClickListener);
            this.phoneView.setOnClickListener(presenterBAndroidViewViewOnClickListener);
            // The C listener (FourthClickListener, openFeedback) goes on the address view, and D
            // (ThirdClickListener, openMaterialCenter) goes on the date view.
            this.addressView.setOnClickListener(presenterCAndroidViewViewOnClickListener);
            this.dateView.setOnClickListener(presenterDAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to, replaced on each rebind.
         */
        private PosterDayDayActivity.ClickHandler handler;

        public FirstClickListener setHandler(PosterDayDayActivity.ClickHandler handler) {
            this.handler = handler;
            // Returns null for a null handler, so a caller gets no listener instead of one with no
            // target.
            return ( handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the name view lands here and passes that view to openPosterList.
            this.handler.openPosterList(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private PosterDayDayActivity.ClickHandler handler;

        public SecondClickListener setHandler(PosterDayDayActivity.ClickHandler handler) {
            this.handler = handler;
            return ( handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the phone view lands here and calls onGalleryClick.
            this.handler.onGalleryClick(arg0);
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private PosterDayDayActivity.ClickHandler handler;

        public ThirdClickListener setHandler(PosterDayDayActivity.ClickHandler handler) {
            this.handler = handler;
            return ( handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the date view lands here and calls openMaterialCenter.
            this.handler.openMaterialCenter(arg0);
        }
    }
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private PosterDayDayActivity.ClickHandler handler;

        public FourthClickListener setHandler(PosterDayDayActivity.ClickHandler handler) {
            this.handler = handler;
            return ( handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the address view lands here and calls openFeedback.
            this.handler.openFeedback(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
