/*
 * Wires three views of the authorize-check layout to an AuthorizeCheckClickHandler and exposes the
 * input field for the activity. setHandler stores the handler, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then points one reusable listener per view at the handler and installs
 * them, or installs null listeners when the handler is null. Each listener object is created on
 * first use and kept, so a later handler change only swaps its target. The constructor calls
 * invalidateAll after every view field is assigned, because the pass reads those fields.
 */
package com.pritera.android.microbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.AuthorizeCheckActivity;

/**
 * Binds activity_authorize_check: the hint text and the confirm and cancel buttons call the
 * handler's onClickHint, onClickConfirm and onClickCancel.
 */
public class AuthorizeCheckBindingImpl extends AuthorizeCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: 0 root, 1 hint text, 2 confirm, 3 cancel, 4 the input found by id.
        sViewsWithIds = new SparseIntArray();
        // The id entry must index below the 5 slots passed to mapBindings by the public
        // constructor.
        sViewsWithIds.put(R.id.input, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    // listeners
    private HintClickListener mHintListener;
    /**
     * The listener fields stay null until a non-null handler first arrives, and are then reused on
     * every later pass.
     */
    private ConfirmClickListener mConfirmListener;
    private CancelClickListener mCancelListener;
    // 0x1 handler, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public AuthorizeCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AuthorizeCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because the handler is a plain variable, not an observable, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass run, and that pass installs null listeners if
        // no handler has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls inside the 0x3 mask that executeBindings checks, so a full rebind
            // reinstalls all three listeners.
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
    public void setHandler(AuthorizeCheckActivity.AuthorizeCheckClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a setHandler call during the pass
            // sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        AuthorizeCheckActivity.AuthorizeCheckClickHandler handler = mHandler;
        HintClickListener handlerOnClickHintAndroidViewViewOnClickListener = null;
        ConfirmClickListener handlerOnClickConfirmAndroidViewViewOnClickListener = null;
        CancelClickListener handlerOnClickCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a handler the listeners stay null and the clicks set before are cleared.
            if (handler != null) {
                if (mHintListener == null) {
                    mHintListener = new HintClickListener();
                }
                // setValue returns the listener itself for a non-null handler, and the handler is
                // checked above, so the result here is not null.
                handlerOnClickHintAndroidViewViewOnClickListener = mHintListener.setValue(handler);
                if (mConfirmListener == null) {
                    mConfirmListener = new ConfirmClickListener();
                }
                handlerOnClickConfirmAndroidViewViewOnClickListener = mConfirmListener.setValue(handler);
                if (mCancelListener == null) {
                    mCancelListener = new CancelClickListener();
                }
                handlerOnClickCancelAndroidViewViewOnClickListener = mCancelListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on every pass that has any bit set; passing null removes a listener that
            // an earlier handler left on the view.
            this.mboundView1.setOnClickListener(handlerOnClickHintAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerOnClickConfirmAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnClickCancelAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class HintClickListener implements android.view.View.OnClickListener {
        private AuthorizeCheckActivity.AuthorizeCheckClickHandler value;

        public HintClickListener setValue(AuthorizeCheckActivity.AuthorizeCheckClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener rather than
            // one whose target is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This calls the handler stored by the last setValue; executeBindings installs this
            // listener only after it has been given a non-null handler.
            this.value.onClickHint(arg0);
        }
    }

    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        private AuthorizeCheckActivity.AuthorizeCheckClickHandler value;

        public ConfirmClickListener setValue(AuthorizeCheckActivity.AuthorizeCheckClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The confirm button reaches onClickConfirm through the same handler that the hint and
            // cancel listeners share.
            this.value.onClickConfirm(arg0);
        }
    }

    public static class CancelClickListener implements android.view.View.OnClickListener {
        private AuthorizeCheckActivity.AuthorizeCheckClickHandler value;

        public CancelClickListener setValue(AuthorizeCheckActivity.AuthorizeCheckClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancel(arg0);
        }
    }
}
