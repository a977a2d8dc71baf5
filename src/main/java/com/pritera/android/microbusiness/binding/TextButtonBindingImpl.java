/*
 * Binds two strings into a layout: text goes to a TextView and buttonText to the Button's label.
 * setText sets bit 0x1, setButtonText sets 0x2 and invalidateAll sets 0x4. executeBindings
 * rewrites the button for 0x2 or 0x4 (mask 0x6) and the text view for 0x1 or 0x4 (mask 0x5), so
 * each setter refreshes only its own view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class TextButtonBindingImpl extends TextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image is found by id, at slot 3; the button (slot 2) and the text view (slot 1)
        // come from binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.placeHolderImageview, 3);
    }


    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView textView;

    public TextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are collected: root 0, text 1, button 2 and image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[3]
        );
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(21);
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
            mDirtyFlags = 0L;
        }
        String text = this.text;
        String buttonText = this.buttonText;
        // For example, after setButtonText alone the flags are 0x2. Since 0x2 & 0x6 is nonzero and
        // 0x2 & 0x5 is zero, only the button label changes.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is in both masks, so the first pass writes both views, passing
            // null strings if nothing has been set yet.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
