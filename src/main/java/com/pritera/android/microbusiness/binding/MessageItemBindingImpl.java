/*
 * Binds one Message to a row holding a status view and three text views inside a linear layout.
 * setMessage and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads the message fields, and writes the title,
 * creation date, content and status visibility into the views. The status view is shown only for
 * status 0, so a null message gives null texts with the status view shown.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.Message;

public class MessageItemBindingImpl extends MessageItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills the five slots from tagged views only.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layout;
    private final TextView status;
    private final TextView title;
    private final TextView createDt;
    private final TextView content;

    /**
     * Bit 0x1 marks a new message and 0x2 a full invalidation. The starting value -1 is replaced
     * by invalidateAll in the constructor before any binding runs.
     */
    private long dirtyFlags = -1;
    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root layout at 0, then status, title, createDt and content at 1
        // to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout = (LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker that mapBindings read to find the view.
        this.layout.setTag(null);
        this.status = (TextView) bindings[1];
        this.status.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.createDt = (TextView) bindings[3];
        this.createDt.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the row shows the null-message state even before setMessage is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing them; 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full invalidation that has not yet been
            // processed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMessage(Message Message) {
        this.message = Message;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a set that races with a bind is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and then zeroing lets bits set during this pass trigger another pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageTitle = null;
        int messageStatus = 0;
        java.lang.String messageCreateDt = null;
        java.lang.String messageContent = null;
        boolean statusPendingRead = false;
        int statusVisibility = 0;
        Message message = this.message;

        // Fields are read only when the message changed or everything was invalidated. With a null
        // message, every text stays null and messageStatus stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                // read message.content
                messageContent = message.content;
                // read message.title
                messageTitle = message.title;
                // read message.status
                messageStatus = message.status;
                // read message.createDt
                messageCreateDt = message.createDt;
            }


            // read (message.status) == (0)
            statusPendingRead = (messageStatus) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(statusPendingRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read message.status == 0 ? VISIBLE : GONE
            statusVisibility = ((statusPendingRead) ? (0) : (8));
        }

        // The views are written only on the same mask, so a pass with no message change leaves
        // them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.status.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.title, messageTitle);
            TextViewBindingAdapter.setText(this.createDt, messageCreateDt);
            TextViewBindingAdapter.setText(this.content, messageContent);
        }
    }
}
