/*
 * Binds a Product to a list row. setProduct stores it, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the flags under the lock, reads name, thumbnail and
 * price, and writes the image, name and formatted price. Those three views and the root are the
 * only ones found by binding tags. The count, total, status images and divider are found by
 * resource id, so callers can reach them through the base class fields, and executeBindings writes
 * none of them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductItemBindingImpl2 extends ProductItemBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each resource id to its slot in the eleven-entry bindings array. For example, tvNum
        // goes to slot 4 and dividerLine to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNum, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
        sViewsWithIds.put(R.id.imgReceiveTypeTag, 6);
        sViewsWithIds.put(R.id.img380, 7);
        sViewsWithIds.put(R.id.imgClosed, 8);
        sViewsWithIds.put(R.id.imgCannotMerge, 9);
        sViewsWithIds.put(R.id.dividerLine, 10);
    }

    public ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 (root, image, name, price) are filled from binding tags, and slots 4 to 10
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 10, the divider, is passed first and slot 0, the root, sixth.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (SimpleDraweeView) bindings[6]
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and falls inside the 0x3 mask tested by
                // executeBindings.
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
    public void setProduct(Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 marks a new product. Several calls before a pass share a single rebind.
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
        // The flags are snapshotted and cleared under the lock, so a setProduct call during
        // binding schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.Product product = mProduct;
        java.lang.String productPriceText = null;
        java.lang.String productUrl = null;
        java.lang.String productName = null;
        // Defaults to 0.0, so a null product still produces a formatted price.
        double productPrice = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.name
                    productName = product.name;
                    // read product.thumbImg
                    productUrl = product.thumbImg;
                    // read product.price
                    productPrice = product.price;
                }
                // With a null product, 0.0 is formatted. The text is the rmb resource string
                // followed directly by the formatted value, with nothing in between.
                java.lang.String formattedPrice = MoneyFormatter.formatDecimalMoney(productPrice);
                // read @string/rmb + formatted price
                productPriceText = String.valueOf(this.priceText.getResources().getString(R.string.rmb) + formattedPrice);
        }
        // Views are written only in a pass where the values above were computed, using the same
        // mask.
        if((dirtyFlags & 0x3L) != 0) {
            SiBuBindingAdapter.showImage(this.productImage, productUrl);
            TextViewBindingAdapter.setText(this.productName, productName);
            TextViewBindingAdapter.setText(this.priceText, productPriceText);
        }
    }
}
