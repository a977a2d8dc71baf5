/*
 * Binds a count label into a layout rooted in a FrameLayout. mapBindings fills three slots: the
 * root frame and the ImageView found by id go to ImageFrameBinding2, and slot 1 holds the count
 * TextView. executeBindings runs when either dirty bit is set and joins a fixed prefix, the
 * inherited countLabel and a fixed suffix, then sets the result on the count text.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class RecordCountBinding extends ImageFrameBinding2 {

    private final TextView countText;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // The image view is found by id in slot 2; the root frame is in slot 0 and the count text
        // in slot 1.
        viewsWithIds.put(R.id.SquareImageView, 2);
    }

    public RecordCountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RecordCountBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the inherited label once into a local so the prefix and suffix are joined around a
        // single value.
        java.lang.String countLabel = this.countLabel;
        java.lang.String dataJavaLangStringCountLabelYes = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ("共") + (countLabel)
                dataJavaLangStringCountLabelYes = ("共") + (countLabel);


                // read ((("共") + (countLabel))) + ("条记录")
                dataJavaLangStringCountLabelYes = (dataJavaLangStringCountLabelYes) + ("条记录");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, dataJavaLangStringCountLabelYes);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 on its own falls inside the 0x3 mask, so a full invalidation rewrites
                // the count text even if the label has not changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
