/*
 * Binds one text string into a TextView of a layout that also holds a placeholder image and a
 * button. setText stores the string and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies the text into the view when either bit is set (mask 0x3); the image and
 * button are only exposed, never bound.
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

public class ButtonImageWithTextBindingImpl extends ButtonImageWithTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and button are found by id (slots 2 and 3); the TextView in slot 1 has no
        // entry here and is found through its binding tag.
        sViewsWithIds.put(R.id.placeHolderImageview, 2);
        sViewsWithIds.put(R.id.button, 3);
    }


    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView textView;

    public ButtonImageWithTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are collected: root 0, text 1, image 2 and button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonImageWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[2]
        );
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
            // Bit 0x1 falls inside executeBindings' 0x3 mask, so the next pass rewrites the text.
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
        // For example, the constructor leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so the
        // first pass writes the text, which is null if setText has not been called.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 replaces any pending 0x1, which loses nothing because mask 0x3 covers both
            // bits.
            mDirtyFlags = 2L;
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
