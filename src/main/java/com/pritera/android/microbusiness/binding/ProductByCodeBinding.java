/*
 * Binds a ProductByCode to a row with an image, a name, a quantity and a total price. setProduct
 * stores the product and sets bit 0, and invalidateAll sets bit 1. executeBindings takes and
 * clears the flags under the lock, builds the quantity and price labels, and writes all four views
 * when either bit is set. The price is formatted by MoneyFormatter and placed between a fixed
 * prefix and a currency suffix.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.crm.ProductByCode;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductByCodeBinding extends AbstractProductByCodeBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    
    private final TextView quantityText;
    
    private final TextView totalPriceText;
    
    // Bit 0: product changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    public ProductByCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, all found by binding tag: 0 is the root, 1 the image, 2 the name, 3 the
        // quantity and 4 the total price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ProductByCodeBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantityText = (TextView) bindings[3];
        this.quantityText.setTag(null);
        this.totalPriceText = (TextView) bindings[4];
        this.totalPriceText.setTag(null);
        // The name view is held in the parent's field, so its tag is cleared here after the parent
        // constructor has assigned it.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setProduct(ProductByCode product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Property id 60 differs from the id 6 used by the other single-variable bindings in this
        // package.
        notifyPropertyChanged(60);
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
        ProductByCode product = this.product;
        String productName = null;
        int productQuantity = 0;
        int productPrice = 0;
        String productImg = null;
        String formattedPrice = null;
        String quantity = null;
        String a4 = null;
        
        if ((dirtyFlags & 0x3) != 0) {
            
            // A null product leaves the name and image null and the quantity and price at 0, so
            // the row still gets labels showing a quantity of 0 and the formatted zero price.
            if (product != null) {
                // read product.name
                productName = product.name;
                // read product.quantity
                productQuantity = product.quantity;
                // read product.price
                productPrice = product.price;
                // read product.img
                productImg = product.img;
            }
            
            // The int price is widened to double before formatting; formattedPrice keeps the
            // formatted value, but only a4 is written to a view.
            a4 = "成交总价：" + (formattedPrice = MoneyFormatter.formatMoney((double) productPrice)) + "元";
            
            // A quantity of 3 gives the fixed prefix followed by 3.
            quantity = "数量：" + productQuantity;
        }
        if ((dirtyFlags & 0x3) != 0) {
            
            // The image URL is handed to SiBuBindingAdapter.showCircleViewUrl, even when it is
            // null.
            SiBuBindingAdapter.showCircleViewUrl(this.image, productImg);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            TextViewBindingAdapter.setText(this.totalPriceText, a4);
            TextViewBindingAdapter.setText(this.name, productName);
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
