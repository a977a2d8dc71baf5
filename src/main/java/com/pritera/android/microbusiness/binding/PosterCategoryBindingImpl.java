/*
 * Renders a PosterCategory as one TextView whose text is the category name and whose background
 * and text color follow its isChecked state. setPosterCategory sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and each requests a rebind. executeBindings snapshots and clears the bits under
 * the instance lock, chooses the drawable and the color, and applies background, text and color
 * together.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.PosterCategory;

public class PosterCategoryBindingImpl extends PosterCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public PosterCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout at 0 and the name TextView at 1, found by layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PosterCategoryBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.nameText.setTag(null);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosterCategory(PosterCategory posterCategory) {
        this.posterCategory = posterCategory;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so one pass covers both.
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PosterCategory posterCategory = this.posterCategory;
        java.lang.String posterCategoryName = null;
        android.graphics.drawable.Drawable nameTextAndroidDrawableNameTextGetDrawableNameTextGetContextGetDrawableRImgPosterCatSelectedNameTextAndroidDrawableNullR = null;
        boolean posterCategoryCheck = false;
        // Stays 0 only when the 0x3 test fails, and in that case no view is touched.
        int nameTextAndroidColorNameTextGetContextGetColorRColorWhiteR = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category yields null text and is treated as unchecked.
                if (posterCategory != null) {
                    // read posterCategory.name
                    posterCategoryName = posterCategory.name;
                    // read posterCategory.isChecked
                    posterCategoryCheck = posterCategory.isChecked;
                }
            // For a checked category, bits 0x8 and 0x20 are added to the local copy, and 0x4 and
            // 0x10 otherwise; the view writes below test only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(posterCategoryCheck) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read posterCategory.isChecked ? @drawable/img_poster_cat_selected : null
                nameTextAndroidDrawableNameTextGetDrawableNameTextGetContextGetDrawableRImgPosterCatSelectedNameTextAndroidDrawableNullR = ((posterCategoryCheck) ? getDrawableFromResource(this.nameText, R.drawable.img_poster_cat_selected) : null);
                // read posterCategory.isChecked ? @color/white : @color/color_413636
                nameTextAndroidColorNameTextGetContextGetColorRColorWhiteR = ((posterCategoryCheck) ? getColorFromResource(this.nameText, R.color.white) : getColorFromResource(this.nameText, R.color.color_413636));
        }
        // Checked means background img_poster_cat_selected and white text; unchecked means a null
        // background, which removes any earlier drawable, and color_413636 text. Both values are
        // resolved from the name view's context, and every pass sets all three properties, so an
        // item that changes state is fully restyled.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, nameTextAndroidDrawableNameTextGetDrawableNameTextGetContextGetDrawableRImgPosterCatSelectedNameTextAndroidDrawableNullR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, posterCategoryName);
            this.nameText.setTextColor(nameTextAndroidColorNameTextGetContextGetColorRColorWhiteR);
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x2 alone passes the 0x3 test, so the next pass
            // restyles the view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
