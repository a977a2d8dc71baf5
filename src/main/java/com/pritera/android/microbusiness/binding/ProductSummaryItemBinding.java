/*
 * Renders one Product as a summary row. setProduct stores the product, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads and clears the mask, and if 0x1 or the
 * invalidateAll bit 0x2 is set, it formats name, unit price, amount and subtotal and writes them
 * along with the image. The divider and image go to the base class, while the root and four text
 * views stay private.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductSummaryItemBinding extends ProductSummaryBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The dividerLine id is placed in slot 6, which the constructor passes on as viewDivider.
        sViewsWithIds.put(R.id.dividerLine, 6);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout layoutRoot;
    private final TextView textName;
    private final TextView textPrice;
    private final TextView textAmount;
    private final TextView textTotal;

    public ProductSummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (SimpleDraweeView) bindings[1]
        );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textName = (TextView) bindings[2];
        this.textName.setTag(null);
        this.textPrice = (TextView) bindings[3];
        this.textPrice.setTag(null);
        this.textAmount = (TextView) bindings[4];
        this.textAmount.setTag(null);
        this.textTotal = (TextView) bindings[5];
        this.textTotal.setTag(null);
        this.imageProduct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProduct(Product Product) {
        this.product = Product;
        // The lock keeps this bit from being lost while executeBindings reads and clears the mask.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no field change triggers a rebind here.
     */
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
        Product productProduct = this.product;

        long dirtyFlags0x3L = dirtyFlags & 0x3L;
        java.lang.String productName = null;
        java.lang.String thumbImg = null;
        java.lang.String textAmountString = null;
        java.lang.String textTotalString = null;
        java.lang.String textPriceString = null;
        if (dirtyFlags0x3L != 0) {
            int amount = 0;
            double price = 0.0;
            // A null product leaves amount and price at 0 and the name and image URL null, while
            // the subtotal formatter still receives the null product.
            if (productProduct != null) {
                amount = productProduct.amount;
                productName = productProduct.name;
                thumbImg = productProduct.thumbImg;
                price = productProduct.price;
            }

            java.lang.String totalMoney = MoneyFormatter.formatProductSubtotal(productProduct);
            // Joins the symbol_multiply string, a space and the amount; for example, amount 2
            // gives that symbol followed by " 2".
            textAmountString = textAmount.getResources().getString(R.string.symbol_multiply) + " " + amount;
            java.lang.String priceFormat = MoneyFormatter.formatDecimalMoney(price);
            textTotalString = textTotal.getResources().getString(R.string.all_money_s, totalMoney);
            // The unit price fills the rmb_s format, while the subtotal fills all_money_s.
            textPriceString = textPrice.getResources().getString(R.string.rmb_s, priceFormat);
        }
        if (dirtyFlags0x3L != 0) {
            TextViewBindingAdapter.setText(this.textName, productName);
            TextViewBindingAdapter.setText(this.textPrice, textPriceString);
            TextViewBindingAdapter.setText(this.textAmount, textAmountString);
            TextViewBindingAdapter.setText(this.textTotal, textTotalString);
            SiBuBindingAdapter.showImage(this.imageProduct, thumbImg);
        }
    }
    /**
     * Returns true while setProduct or invalidateAll has left a bit for the next pass.
     */
    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which drops any pending 0x1, but the 0x3 mask covers both bits, so the
            // full pass still runs.
            mDirtyFlags =  0x2L;
        }
        requestRebind();
    }


}
