/*
 * Shows a Country's code, description and icon image. The constructor gets five views from
 * mapBindings. The view with id check at slot 4 becomes the base icon field, while the image URL
 * goes to a separate private view at slot 1. setCountry and invalidateAll record a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and, for either bit, writes
 * both texts and passes the URL to SiBuBindingAdapter.showImage.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Country;

public class CountryItemBindingImpl extends CountryItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layout;
    private final SimpleDraweeView iconView;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the check view is found by id. Slots 0 to 3 are found by their layout tags.
        sViewsWithIds.put(R.id.check, 4);
    }

    public CountryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Tags are cleared only on the views mapBindings found by tag. The icon view at slot 4
        // keeps its tag.
        this.code.setTag(null);
        this.desc.setTag(null);
        layout = (android.widget.LinearLayout) bindings[0];
        layout.setTag(null);
        iconView = (SimpleDraweeView) bindings[1];
        iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; a later setCountry adds 0x1 on top of it.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCountry(final com.pritera.android.microbusiness.data.model.Country Country) {
        this.mCountry = Country;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock, so a setCountry during the pass sets a new bit
            // instead of being wiped.
            this.dirtyFlags = 0;
        }
        java.lang.String countryCode = null;
        java.lang.String countryDesc = null;
        java.lang.String countryIcon = null;
        Country mCountry = this.mCountry;

        if ((dirtyFlags & 0x3L) != 0) {


                // The code comes from getCode(), while iconImg and desc are read as fields. With a
                // null Country all three stay null and both texts are cleared.
                if (mCountry != null) {
                    // read country.code
                    countryCode = mCountry.getCode();
                    // read country.iconImg
                    countryIcon = mCountry.iconImg;
                    // read country.desc
                    countryDesc = mCountry.desc;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.code, countryCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, countryDesc);
            // showImage receives null when there is no Country.
            SiBuBindingAdapter.showImage(this.iconView, countryIcon);
        }
    }
}
