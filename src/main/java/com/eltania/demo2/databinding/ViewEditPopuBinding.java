/*
 * Binds the text edit popup layout. One mapBindings pass collects the root LinearLayout and
 * fourteen id'd child views into a 15-slot array, and the constructor hands them to
 * ViewEditPopuBaseBinding in that class's parameter order, not in slot order. Nothing is observed,
 * so only invalidateAll marks the binding dirty, and executeBindings clears the mark.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eltania.demo2.R;

public class ViewEditPopuBinding extends ViewEditPopuBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child view id gets a fixed slot from 1 to 14, and slot 0 is left for the root. The
        // constructor below reads views by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_rlt, 1);
        sViewsWithIds.put(R.id.rltEdit, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.editDelect, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.keyboardImage, 6);
        sViewsWithIds.put(R.id.llt, 7);
        sViewsWithIds.put(R.id.text_font, 8);
        sViewsWithIds.put(R.id.font_icon, 9);
        sViewsWithIds.put(R.id.text_color, 10);
        sViewsWithIds.put(R.id.color_icon, 11);
        sViewsWithIds.put(R.id.text_size, 12);
        sViewsWithIds.put(R.id.size_icon, 13);
        sViewsWithIds.put(R.id.flt, 14);
    }
    public ViewEditPopuBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots cover the root plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewEditPopuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so slot numbers jump. For example,
        // R.id.color_icon is slot 11 and becomes colorIcon, the first parameter, and
        // R.id.editDelect is slot 4 and becomes editDelete.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            );
        // The root arrives from slot 0 as rootLayout. Its layout tag is cleared before setRootTag
        // links this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll call replaces this with 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen under the same lock that invalidateAll uses, so neither call
            // can interleave with the other.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
