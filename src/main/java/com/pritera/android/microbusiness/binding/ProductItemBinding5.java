/*
 * Renders one Product as a square tile with quantity controls. setProduct and setQuantity store
 * the value, set a dirty bit (0x2 for product, 0x1 for quantity) and request a rebind.
 * executeBindings then reads and clears the mask, recomputes only the values whose inputs changed,
 * and writes them to the views. Bit 0x4 from invalidateAll is part of every mask and forces a full
 * refresh. Stock and gift flag come from the product, and the quantity controls hide when quantity
 * is not positive or stock is empty.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.SquareImageView;

public class ProductItemBinding5 extends ProductSquareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id mapping is needed, because mapBindings fills all 10 slots from the layout's bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutStock;
    private final LinearLayout layoutGift;
    private long mDirtyFlags = -1L;

    public ProductItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 9, 1, 8, 2, 3, 5 and 4 fill the ProductSquareBinding fields in its constructor
        // order; slots 0 and 6 become the private layouts.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[9]
                , (SquareImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.squareImage.setTag(null);
        this.layoutStock = (LinearLayout) bindings[0];
        this.layoutStock.setTag(null);
        this.layoutGift = (LinearLayout) bindings[6];
        this.layoutGift.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.soldText.setTag(null);
        this.labelText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the product before marking 0x2, so the scheduled pass reads the new value.
     */
    @Override
    public void setProduct(com.pritera.android.microbusiness.data.model.Product Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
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
            // Taking a snapshot and clearing the mask under the lock keeps any bit set during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int quantityInt = this.quantity;
        com.pritera.android.microbusiness.data.model.Product productProduct = this.product;

        java.lang.String stringValueOfQuantityInt = null;
        // 0x7 is quantity, product and invalidation, which are all the inputs of the
        // quantity-control visibility.
        long dirtyFlags0x7L = dirtyFlags & 0x7L;
        boolean quantityIntLEInt = false;
        if (dirtyFlags0x7L != 0) {
            quantityIntLEInt = quantityInt <= 0;
            if (dirtyFlags0x7L != 0) {
                if (quantityIntLEInt) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x5 limits the quantity text to quantity changes or full refreshes; for example,
            // quantity 2 gives "2".
            if ((dirtyFlags & 0x5L) != 0) {
                stringValueOfQuantityInt = String.valueOf(quantityInt);
            }
        }

        long dirtyFlags0x6L = dirtyFlags & 0x6L;
        int stock = 0;
        java.lang.String name = null;
        java.lang.String preShip = null;
        java.lang.String thumbImg = null;
        java.lang.String priceString = null;
        java.lang.String stockString = null;
        boolean stockEmpty = false;
        int increaseButtonVisibility = View.VISIBLE;
        int layoutGiftVisibility = View.VISIBLE;
        // 0x6 is product plus invalidation. A null product leaves stock 0, giftFlag 0 and the
        // strings null, so increaseButton turns INVISIBLE and layoutGift stays VISIBLE.
        if (dirtyFlags0x6L != 0) {
            int giftFlag = 0;
            if (productProduct != null) {
                stock = productProduct.stock;
                name = productProduct.name;
                giftFlag = productProduct.giftFlag;
                preShip = productProduct.preShip;
                thumbImg = productProduct.thumbImg;
            }
            // The price text comes from formatProductPrice applied to the whole product and is
            // then placed into the rmb_s format.
            java.lang.String mPriceFormat = MoneyFormatter.formatProductPrice(productProduct);
            stockEmpty = stock <= 0;
            stockString = tagText.getResources().getString(R.string.product_stock, stock);
            // Only a giftFlag of exactly 1 counts as a gift, and a gift hides layoutGift with
            // GONE; giftFlag 2, for example, keeps it VISIBLE.
            boolean isGift = giftFlag == 1;
            priceString = labelText.getResources().getString(R.string.rmb_s, mPriceFormat);
            if (dirtyFlags0x6L != 0) {
                if (stockEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isGift) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            increaseButtonVisibility = stockEmpty ? View.INVISIBLE : View.VISIBLE;
            layoutGiftVisibility = isGift ? View.GONE : View.VISIBLE;
        }
        // 0x20 is set above only when quantity is positive. When only quantity changed, stockEmpty
        // is read from the product here. For example, quantity 2 and stock 0 with only 0x1 dirty
        // gives stockEmpty true and hides the controls.
        if ((dirtyFlags & 0x20L) != 0) {
            stockEmpty = (productProduct != null ? productProduct.stock : stock) <= 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (stockEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        long dirtyFlags0x7LUpdated = dirtyFlags & 0x7L;
        int quantityControlsVisibility = View.VISIBLE;
        if (dirtyFlags0x7LUpdated != 0) {
            // the quantity controls are hidden when the quantity is not positive or nothing is in stock
            boolean hideQuantityControls = quantityIntLEInt || stockEmpty;
            if (dirtyFlags0x7LUpdated != 0) {
                if (hideQuantityControls) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // INVISIBLE rather than GONE keeps the hidden views' space in the tile.
            quantityControlsVisibility = hideQuantityControls ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // decreaseButton and titleText share the quantity-control visibility.
            this.decreaseButton.setVisibility(quantityControlsVisibility);
            this.titleText.setVisibility(quantityControlsVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.increaseButton.setVisibility(increaseButtonVisibility);
            SiBuBindingAdapter.showImage(this.squareImage, thumbImg);
            this.layoutGift.setVisibility(layoutGiftVisibility);
            // priceText shows the name, soldText shows preShip, labelText shows the formatted
            // price and tagText shows the stock string.
            TextViewBindingAdapter.setText(this.priceText, name);
            TextViewBindingAdapter.setText(this.soldText, preShip);
            TextViewBindingAdapter.setText(this.labelText, priceString);
            TextViewBindingAdapter.setText(this.tagText, stockString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringValueOfQuantityInt);
        }
    }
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
            // Assigns 0x4 and so replaces any pending bits, since every mask in executeBindings
            // includes 0x4.
            mDirtyFlags =  0x4L;
        }
        requestRebind();
    }


}
