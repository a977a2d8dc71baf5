/*
 * Binds a Category into a list row: executeBindings takes its name, image URL and checked flag and
 * sets the image, the row background colour, the divider's visibility, and the name text and its
 * colour. setCategory marks bit 0x1 and invalidateAll bit 0x2, each followed by a rebind request.
 * The view writes run only when either bit was pending, after the flags are copied and zeroed
 * under the lock.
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

public class CategoryListItemBinding extends BaseCategoryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view has a binding tag, so mapBindings needs neither an id map nor include
        // data.
        sViewsWithIds = null;
    }
    private final RelativeLayout rootLayout;
    private final View divider;

    public CategoryListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 divider, 2 image, 3 name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so the row is bound once with a null Category even if
        // setCategory is never called.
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first; the views themselves change only in the executeBindings
        // pass that requestRebind schedules.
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
            // A null Category yields a null name and URL and counts as unchecked.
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
            // Unchecked rows hide the divider with INVISIBLE, which keeps its space; checked rows
            // leave it at 0, which is View.VISIBLE.
            if (!dataChecked) {
                dividerVisibility = View.INVISIBLE;
            }
            // Example: checked gives color_403B3E text on white, unchecked gives color_6A6A6A text
            // on app_gray, both resolved against the view's resources.
            nameTextColor = getColorFromResource(this.nameText, dataChecked ? R.color.color_403B3E : R.color.color_6A6A6A);
            rootBackgroundColor = getColorFromResource(this.rootLayout, dataChecked ? R.color.white : R.color.app_gray);
        } else {
            // These defaults are never applied, because the write block below tests the same bits
            // that were clear here.
            categoryImageUrl = null;
            rootBackgroundColor = 0;
            nameTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SiBuBindingAdapter.showImage(this.imageView, categoryImageUrl);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.nameText, categoryName);
            this.nameText.setTextColor(nameTextColor);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
