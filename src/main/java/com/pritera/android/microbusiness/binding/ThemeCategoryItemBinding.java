/*
 * Renders a theme category row: the category name as the title, with the title color and the
 * divider's visibility both following the category's isChecked flag. setCategory and invalidateAll
 * each set a dirty bit and schedule a rebind. executeBindings takes and clears the flags under the
 * lock and writes the title text, title color and divider visibility together.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.ThemeCategory;

public class ThemeCategoryItemBinding extends AbstractThemeCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id. The root, title and divider are all found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final View mDividerView;
    // bit 0x1: category changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ThemeCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for the title, 2 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThemeCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clears each lookup tag once its view is held.
        this.mTitle.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDividerView = (View) bindings[2];
        this.mDividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, which the 0x3 mask treats as a full rebind.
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
    public void setCategory(ThemeCategory Category) {
        this.mCategory = Category;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three outputs come from the same category.
        com.pritera.android.microbusiness.data.model.ThemeCategory category = this.mCategory;
        int mTitleAndroidColorBlack = 0;
        int rowselectionIsCheckedTextView4 = 0;
        java.lang.String attrCategoryCategoryName = null;
        boolean javaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null category keeps the name null and isChecked false, which gives the unchecked
            // look.
            if (category != null) {
                // read category.categoryName
                attrCategoryCategoryName = category.categoryName;
                // read category.isChecked
                javaLangBooleanFalse = category.isChecked;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (javaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read category.isChecked ? @color/text_333333 : @color/text_999999
            mTitleAndroidColorBlack = ((javaLangBooleanFalse) ? (getColorFromResource(mTitle, R.color.text_333333)):(getColorFromResource(mTitle, R.color.text_999999)));
            // read category.isChecked ? View.VISIBLE : View.INVISIBLE
            rowselectionIsCheckedTextView4 = ((javaLangBooleanFalse) ? (View.VISIBLE):(View.INVISIBLE));
        }
        // Example: isChecked true gives color text_333333, resolved through the title's context,
        // and a visible divider. False gives text_999999 and View.INVISIBLE, which hides the
        // divider but keeps its space, so the row height stays the same.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, attrCategoryCategoryName);
            this.mTitle.setTextColor(mTitleAndroidColorBlack);
            this.mDividerView.setVisibility(rowselectionIsCheckedTextView4);
        }
    }
}
