/*
 * Binds an AddOrderCustomer to a small row made of a gender icon and a name. setCustomer stores
 * the object, sets bit 0 and asks the data binding framework to rebind, while invalidateAll sets
 * bit 1. executeBindings later takes and clears the flags under the lock and writes both views
 * whenever either bit is set. The constructor ends with invalidateAll, so the row is drawn once
 * even if no customer is ever set; it then shows the women_red icon and a null name.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.AddOrderCustomer;

public class AddOrderCustomerBinding extends AbstractAddOrderCustomerBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * With no id map, every bound view is found by its binding tag rather than by id, which is why
     * each view's tag is cleared after lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    
    private final TextView nameText;
    
    // Bit 0: customer changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    public AddOrderCustomerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 the gender image and 2 the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddOrderCustomerBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.genderImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with the full-rebind bit, so the first pass
        // draws from the current customer.
        invalidateAll();
    }

    @Override
    public void setCustomer(AddOrderCustomer customer) {
        this.customer = customer;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddOrderCustomer customer = this.customer;
        int customerGender = 0;
        boolean customerGenderEq1 = false;
        int androidDrawableManBlueGenderImageAndroidDrawableWomenRed = 0;
        Drawable androidDrawableManBlueInt0GenderImageAndroidDrawableWomenRed = null;
        String customerName = null;

        if ((dirtyFlags & 0x3) != 0) {

            if (customer != null) {
                // read customer.gender
                customerGender = customer.gender;
                // read customer.name
                customerName = customer.name;
            }


            // A null customer leaves gender at 0, so it falls to women_red; only gender 1 selects
            // man_blue, and gender 2, for example, also gives women_red.
            customerGenderEq1 = (customerGender) == (1);
            if ((dirtyFlags & 0x3) != 0) {
                if (customerGenderEq1) {
                    dirtyFlags |= 0x8;
                }
                else {
                    dirtyFlags |= 0x4;
                }
            }

            androidDrawableManBlueGenderImageAndroidDrawableWomenRed = customerGenderEq1 ? R.drawable.man_blue : R.drawable.women_red;

            // customer.gender == 1 ? R.drawable.man_blue : R.drawable.women_red
            androidDrawableManBlueInt0GenderImageAndroidDrawableWomenRed = getDrawableFromResource(genderImage, androidDrawableManBlueGenderImageAndroidDrawableWomenRed);
        }
        if ((dirtyFlags & 0x3) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.genderImage, androidDrawableManBlueInt0GenderImageAndroidDrawableWomenRed);
            TextViewBindingAdapter.setText(this.nameText, customerName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
