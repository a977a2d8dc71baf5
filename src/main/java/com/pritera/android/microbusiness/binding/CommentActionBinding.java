/*
 * Wires the send button of a comment input bar to a caller-supplied click handler. setClickHandler
 * stores the handler, sets bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the bits and, on bit 0x1 or the full-invalidate bit 0x2, gives the button a reused
 * CommentClickListener that forwards to the handler, or null when there is none. The edit text has
 * an id but no binding expression, and no observable fields are tracked.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pritera.android.microbusiness.R;

public class CommentActionBinding extends AbstractSendCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // commentsEdt lands in slot 2 and is passed up as the edit text; slot 1 is the send
        // button.
        sViewsWithIds.put(R.id.commentsEdt, 2);
    }

    private final CardView cardView;

    public CommentActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommentActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so only setClickHandler and
        // invalidateAll trigger rebinding.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (EditText) bindings[2]
        );
        this.sendButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ever be reported here.
        return false;
    }

    /**
     * Forwarder kept in callback and reused on every rebind, so the button's listener object stays
     * the same while its delegate changes.
     */
    public static class CommentClickListener implements View.OnClickListener {

        private View.OnClickListener delegate;

        public CommentClickListener setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Null in, null out, so a cleared handler leaves the button with no listener.
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    private CommentClickListener callback;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        View.OnClickListener clickHandler = this.clickHandler;

        CommentClickListener sendButtonAndroidViewViewOnClickListener = null;
        // 3 covers the handler bit 0x1 and the full-invalidate bit 0x2.
        if ((dirtyFlags & 3) != 0) {

            if (clickHandler != null) {
                CommentClickListener localSendButtonAndroidViewViewOnClickListener = this.callback;
                if (localSendButtonAndroidViewViewOnClickListener == null) {
                    localSendButtonAndroidViewViewOnClickListener = new CommentClickListener();
                    this.callback = localSendButtonAndroidViewViewOnClickListener;
                }
                sendButtonAndroidViewViewOnClickListener = localSendButtonAndroidViewViewOnClickListener.setDelegate(clickHandler);
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // With a null handler the local is still null here, so the button loses any earlier
            // listener.
            this.sendButton.setOnClickListener(sendButtonAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the first pass match the 3 mask and attach whatever handler is set by
            // then.
            mDirtyFlags = 2;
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
