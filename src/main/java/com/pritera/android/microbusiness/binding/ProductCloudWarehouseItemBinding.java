/*
 * Binds one ProductCloudWarehouse to a product row. setProductCloudWarehouse stores the item and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x4. When either bit is pending, executeBindings
 * reads the item's image URL, name and checked state, formats its price through MoneyFormatter,
 * and writes the results into the checkbox, name text, image and stock text. The constructor
 * passes ten child views to ProductCloudWarehouseBinding; only those four receive data here. Flags
 * change under a lock on this, and views are written after the lock is released.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductCloudWarehouseItemBinding extends ProductCloudWarehouseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids registered here fill slots 5 to 10; slots 0 to 4 are not listed and are filled by
     * mapBindings from the layout itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.tvTotalMoney, 6);
        sViewsWithIds.put(R.id.tvStock, 7);
        sViewsWithIds.put(R.id.btnDecrease, 8);
        sViewsWithIds.put(R.id.edtAmount, 9);
        sViewsWithIds.put(R.id.btnIncrease, 10);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ProductCloudWarehouseItemBinding(android.databinding.DataBindingComponent e, View root) {
        // Eleven slots, indices 0 to 10, matching the highest index cast below.
        this(e, root, mapBindings(e, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductCloudWarehouseItemBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        // Views are handed over by position, so each cast must match both the layout's view type
        // and the matching superclass parameter.
        super(e, root, 0
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.EditText) bindings[9]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags on the views this binding writes to, and on the root.
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specText.setTag(null);
        this.productImage.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. executeBindings tests against mask 0x5, so this
                // bit alone still rebinds every view.
                mDirtyFlags = 0x4L;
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
    public void setProductCloudWarehouse(com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse ProductCloudWarehouse) {
        // A null item is accepted; it leads to a null image URL, empty name text and an unchecked
        // box.
        this.mProductCloudWarehouse = ProductCloudWarehouse;
        synchronized(this) {
            // OR keeps a pending 0x4 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners before scheduling the rebind.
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
            // Takes a snapshot of the flags and resets them under the lock, so a setter called
            // during this pass marks work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mProductCloudWarehouseProductImgUrl = null;
        com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse productCloudWarehouse = mProductCloudWarehouse;
        java.lang.String mProductCloudWarehouseProductName = null;
        android.content.res.Resources stockTextResources = null;
        java.lang.String stockTextRootStringRmbSImplProductCloudWarehouse = null;
        boolean mProductCloudWarehouseCheckedViewVISIBLEViewGONE = false;
        java.lang.String mProductCloudWarehouseMoneyFormatterFormatMProductCloudWarehouseImplProductCloudWarehouse = null;
        boolean mProductCloudWarehouseChecked = false;

        // Example: a fresh binding has flags 0x4, and 0x4 & 0x5 = 0x4 is nonzero, so the values
        // are recomputed even before an item is set.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the locals keep their defaults: null URL and name, and checked
                // false.
                if (productCloudWarehouse != null) {
                    mProductCloudWarehouseProductImgUrl = productCloudWarehouse.productImgUrl;
                    mProductCloudWarehouseProductName = productCloudWarehouse.productName;
                    mProductCloudWarehouseChecked = productCloudWarehouse.checked;
                }



                // The item itself is passed, null included, so MoneyFormatter decides what price
                // text a missing item gets.
                mProductCloudWarehouseMoneyFormatterFormatMProductCloudWarehouseImplProductCloudWarehouse = MoneyFormatter.formatWarehousePrice(productCloudWarehouse);
                mProductCloudWarehouseCheckedViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(mProductCloudWarehouseChecked);
            // read @string/rmb_s
                stockTextResources = this.stockText.getResources();
                // Puts the formatted price into the rmb_s string resource, using the stock text
                // view's resources.
                stockTextRootStringRmbSImplProductCloudWarehouse = stockTextResources.getString(R.string.rmb_s, mProductCloudWarehouseMoneyFormatterFormatMProductCloudWarehouseImplProductCloudWarehouse);
        }

        // Uses the same mask as above, so views are written only when the values were just
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // The checkbox state follows the item's checked field.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, mProductCloudWarehouseCheckedViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specText, mProductCloudWarehouseProductName);
            // Image loading for the URL goes through the project's SiBuBindingAdapter.showImage.
            SiBuBindingAdapter.showImage(this.productImage, mProductCloudWarehouseProductImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stockTextRootStringRmbSImplProductCloudWarehouse);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
