/*
 * Binds the poster-splice screen's two menu items to an ActionHandler from PosterSpliceActivity.
 * Tapping the first item calls toggleLayoutStyle and tapping the second calls
 * refreshBorderSelection, each with the tapped view. setHandler sets bit 0x1 and invalidateAll
 * sets 0x2. Either bit makes executeBindings, after taking and clearing the flags, rebuild both
 * listeners. The icons, texts, badge and bottom menu are only looked up and exposed through the
 * base class.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

public class PosterSpliceBinding extends PosterSpliceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views found by id fill slots 3 to 8; slots 0 to 2 are the tagged top layout and the two
     * item layouts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_jigsaw_bottom_menu, 3);
        sViewsWithIds.put(R.id.icon_1, 4);
        sViewsWithIds.put(R.id.iv_update_new, 5);
        sViewsWithIds.put(R.id.text_1, 6);
        sViewsWithIds.put(R.id.icon_2, 7);
        sViewsWithIds.put(R.id.text_2, 8);
    }

    private FirstItemClickHandler firstItemHandler;
    private SecondItemClickHandler secondItemHandler;
    /**
     * Bit 0x1 marks a new handler and 0x2 a full refresh; both fall in the single mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public PosterSpliceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PosterSpliceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        // Clears the tags that let mapBindings find the three tagged views.
        this.topLayout.setTag(null);
        this.firstItemLayout.setTag(null);
        this.secondItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(PosterSpliceActivity.ActionHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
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
        PosterSpliceActivity.ActionHandler handler = this.handler;

        FirstItemClickHandler firstItemHandlerJavaLangObjectNull = null;
        SecondItemClickHandler secondItemHandlerJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null handler leaves both listener locals null, so both items lose their click
            // listeners.
            if (handler != null) {
                // Each wrapper is created once per binding and reused, with only its handler
                // replaced.
                FirstItemClickHandler firstItemHandlerRef = firstItemHandler;
                if (firstItemHandlerRef == null) {
                    firstItemHandlerRef = new FirstItemClickHandler();
                    firstItemHandler = firstItemHandlerRef;
                }
                firstItemHandlerJavaLangObjectNull = firstItemHandlerRef.setHandler(handler);
                SecondItemClickHandler secondItemHandlerRef = secondItemHandler;
                if (secondItemHandlerRef == null) {
                    secondItemHandlerRef = new SecondItemClickHandler();
                    secondItemHandler = secondItemHandlerRef;
                }
                secondItemHandlerJavaLangObjectNull = secondItemHandlerRef.setHandler(handler);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            {
                this.firstItemLayout.setOnClickListener(firstItemHandlerJavaLangObjectNull);
                this.secondItemLayout.setOnClickListener(secondItemHandlerJavaLangObjectNull);
            }
        }
    }

    /**
     * Forwards a click on the second item to refreshBorderSelection. setHandler returns null for a
     * null handler, so its result can go straight to setOnClickListener.
     */
    public static class SecondItemClickHandler implements android.view.View.OnClickListener {
        private PosterSpliceActivity.ActionHandler handler;

        public SecondItemClickHandler setHandler(PosterSpliceActivity.ActionHandler handler) {
            this.handler = handler;
            return (handler == null ? null : this);
        }

        public void onClick(android.view.View arg0) {
            this.handler.refreshBorderSelection(arg0);
        }
    }


    /**
     * Forwards a click on the first item to toggleLayoutStyle, with the same null rule in
     * setHandler.
     */
    public static class FirstItemClickHandler implements android.view.View.OnClickListener {
        private PosterSpliceActivity.ActionHandler handler;

        public FirstItemClickHandler setHandler(PosterSpliceActivity.ActionHandler handler) {
            this.handler = handler;
            return (handler == null ? null : this);
        }

        public void onClick(android.view.View arg0) {
            this.handler.toggleLayoutStyle(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces pending bits, which is enough because the single mask 0x3
            // covers all binding work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again after each
            // setHandler or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
