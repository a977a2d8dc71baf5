/*
 * Shows one Category in a row: executeBindings reads its name, image URL and checked state and
 * sets the image, the root background, the divider, and a title text and a name text that both get
 * the name. setCategory stores the Category and sets dirty bit 0x1, invalidateAll sets bit 0x2,
 * and both request a rebind. executeBindings copies and clears the flags under the lock and writes
 * the views only when one of those two bits was set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.local.db.Category;

public class CategoryItemBinding extends BaseCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map and no includes, all four child views are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    private final RelativeLayout rootLayout;
    private final View divider;
    private final TextView titleText;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root layout, 1 divider, 2 title text, 3 image, 4 name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each view's binding tag is cleared once the view has been looked up; setRootTag then
        // attaches this binding to the root view.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        // The lock guards mDirtyFlags because executeBindings reads and resets it under the same
        // monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category data = category;
        long dataDirty = dirtyFlags & 0x3L;
        String categoryName = null;
        int dividerVisibility = 0;
        int rootBackgroundColor;
        int nameTextColor;
        String categoryImageUrl;
        if (dataDirty != 0L) {
            boolean dataChecked;
            // A null Category binds as unchecked with a null name and URL, so the row shows the
            // unchecked colours and an invisible divider.
            if (data != null) {
                categoryName = data.realmGet$name();
                categoryImageUrl = data.realmGet$imageUrl();
                dataChecked = data.realmGet$isChecked();
            } else {
                categoryImageUrl = null;
                dataChecked = false;
            }
            if (dataChecked) {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L;
            }
            // The divider keeps visibility 0 (View.VISIBLE) for a checked row and otherwise
            // becomes INVISIBLE, which still takes layout space.
            if (!dataChecked) {
                dividerVisibility = View.INVISIBLE;
            }
            // Example: a checked Category gives text_333333 text on a white background; an
            // unchecked one gives text_999999 on app_gray.
            nameTextColor = getColorFromResource(this.nameText, dataChecked ? R.color.text_333333 : R.color.text_999999);
            rootBackgroundColor = getColorFromResource(this.rootLayout, dataChecked ? R.color.white : R.color.app_gray);
        } else {
            // Only reached when neither bit 0x1 nor 0x2 is set, and then the block below is
            // skipped, so these zeros never reach a view.
            categoryImageUrl = null;
            rootBackgroundColor = 0;
            nameTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SiBuBindingAdapter.showImage(this.imageView, categoryImageUrl);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.titleText, categoryName);
            TextViewBindingAdapter.setText(this.nameText, categoryName);
            this.nameText.setTextColor(nameTextColor);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
