/*
 * Binds the tool-list layout's icon to an ActionHandler from PosterSpliceActivity, so a tap on the
 * icon calls hideOptionPanels with that view. setHandler sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and, when either is set, rebuilds the icon's listener.
 * The RecyclerView is found by id and only exposed through the base class.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

public class ToolListBinding extends ToolListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tool list RecyclerView fills slot 2; slots 0 and 1 are the tagged container and
        // icon.
        sViewsWithIds.put(R.id.tool_list_view, 2);
    }

    private ToolClickHandler clickHandler;
    private long mDirtyFlags = -1L;

    public ToolListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        this.iconView.setTag(null);
        this.container.setTag(null);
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

        ToolClickHandler clickHandlerJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null handler leaves the listener local null, so the icon loses its click listener.
            if (handler != null) {
                // The wrapper is created once per binding and reused, with only its handler
                // replaced.
                ToolClickHandler clickHandlerRef = clickHandler;
                if (clickHandlerRef == null) {
                    clickHandlerRef = new ToolClickHandler();
                    clickHandler = clickHandlerRef;
                }
                clickHandlerJavaLangObjectNull = clickHandlerRef.setHandler(handler);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            {
                this.iconView.setOnClickListener(clickHandlerJavaLangObjectNull);
            }
        }
    }

    /**
     * Forwards an icon click to hideOptionPanels. setHandler returns null for a null handler, so
     * its result can go straight to setOnClickListener.
     */
    public static class ToolClickHandler implements android.view.View.OnClickListener {
        private PosterSpliceActivity.ActionHandler handler;

        public ToolClickHandler setHandler(PosterSpliceActivity.ActionHandler handler) {
            this.handler = handler;
            return (handler == null ? null : this);
        }

        public void onClick(android.view.View arg0) {
            this.handler.hideOptionPanels(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces pending bits, and mask 0x3 in executeBindings covers the
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
