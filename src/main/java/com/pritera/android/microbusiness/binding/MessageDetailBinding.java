/*
 * Binds a message detail screen. The title, time and content of a Message go into text views, and
 * a fixed title goes into an included toolbar. Bits in dirtyFlags select the work: 0x1 marks a
 * toolbar change, 0x2 a new message and 0x4 a full refresh. executeBindings clears them under the
 * lock and then runs the toolbar's own pending bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Message;

public class MessageDetailBinding extends MessageItemBinding {
    /**
     * Six slots in total. Slot 0, the root, holds the include_toolbar_customer layout at slot 4,
     * and anchorView is placed at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"include_toolbar_customer" }, new int[]{4 }, new int[]{R.layout.include_toolbar_customer });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.anchorView, 5);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView contentText;

    private long dirtyFlags = -1;

    public MessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is declared for the included toolbar binding; onFieldChange
        // routes it to onIncludedToolbarChanged.
        super(bindingComponent, root, 1
                , (View) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ShopCartItemBinding) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces the message views and the toolbar title to be written. The toolbar is
            // invalidated as well, so its pending state is reset too.
            dirtyFlags = 0x4L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings runs the
        // toolbar's bindings on each pass.
        if(includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(Message message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedToolbarChanged((ShopCartItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageContent = null;
        Message message = this.message;
        String messageTitle = null;
        String messageCreateDt = null;

        // Mask 0x6 covers a new message and a full refresh. A null message leaves all three fields
        // null before the content gets its prefix.
        if ((dirtyFlags & 0x6L) != 0) {
            if (message != null) {
                messageContent = message.content;
                messageTitle = message.title;
                messageCreateDt = message.createDt;
            }
            // The content is shown with two leading tab characters.
            messageContent = "\t\t" + messageContent;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, messageContent);
            TextViewBindingAdapter.setText(this.titleText, messageTitle);
            TextViewBindingAdapter.setText(this.timeText, messageCreateDt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The fixed toolbar title is set only on a full refresh, not when the message changes.
            this.includedToolbar.setText("通知详情");
        }
        // Runs the included toolbar's own pending bindings after this layout's views are written.
        this.executeBindingsOn(this.includedToolbar);

    }

    /**
     * A whole-value change (fieldId 0) of the included binding marks bit 0x1 and returns true so a
     * rebind is scheduled. Other ids return false.
     */
    private boolean onIncludedToolbarChanged(ShopCartItemBinding includedToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }

}
