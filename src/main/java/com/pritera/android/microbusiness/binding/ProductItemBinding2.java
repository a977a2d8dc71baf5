/*
 * Binds a product and a quantity to a row with minus, plus and delete buttons. setQuantity raises
 * dirty bit 1, setProduct bit 2 and invalidateAll bit 4. executeBindings takes those bits under
 * the lock and recomputes only the views each bit affects: quantity-driven visibility and text for
 * bits 1 and 4, and product name, image, price and plus-button visibility for bits 2 and 4. The
 * higher bits it ORs into its local copy record which branch each condition took.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductItemBinding2 extends ProductItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the marker image (slot 8) and the layout in slot 9 are looked up by id; the other slots
     * of the ten are filled by mapBindings without this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout2;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.simpleDraweeView_markerImg, 8);
        sViewsWithIds.put(R.id.addProductNumber, 9);
    }

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is handed up as mRootLayout while slot 0 is kept here as the root row. Slot 5
        // becomes mNameText, slot 2 mPriceText, slot 3 mStockText and slot 1 the drawee thumbnail.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (ImageButton) bindings[4],
            (ImageButton) bindings[6], (ImageButton) bindings[7], (SimpleDraweeView) bindings[1],
            (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[2],
            (TextView) bindings[3]);
        this.mMinusButton.setTag(null);
        this.mPlusButton.setTag(null);
        this.mDeleteButton.setTag(null);
        this.mRootLayout2 = (LinearLayout) bindings[0];
        this.mRootLayout2.setTag(null);
        this.mThumbImage.setTag(null);
        this.mNameText.setTag(null);
        this.mPriceText.setTag(null);
        this.mStockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProduct(Product product) {
        this.mProduct = product;
        synchronized(this) {
            // Bit 2 marks the product as changed; it is ORed in so that pending quantity or
            // full-refresh bits survive.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int mQuantity = this.mQuantity;
        Product mProduct = this.mProduct;
        // Covers bits 1, 2 and 4, because minus and delete visibility depend on quantity and stock
        // together, so any change needs the quantity tests.
        long dirtyFlags2 = dirtyFlags & 7L;
        int deleteVisibility = 0;
        boolean quantityAboveZero;
        boolean quantityAtMostZero;
        String quantityText;
        if (dirtyFlags2 != 0L) {
            quantityAboveZero = mQuantity > 0;
            quantityAtMostZero = mQuantity <= 0;
            if (dirtyFlags2 != 0L) {
                dirtyFlags |= quantityAboveZero ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= quantityAtMostZero ? 0x40L : 0x20L;
            }
            // The quantity string is built only when the quantity changed or everything is
            // refreshed; for example, quantity 3 gives "3".
            quantityText = (dirtyFlags & 5L) != 0L ? String.valueOf(mQuantity) : null;
        } else {
            quantityText = null;
            quantityAboveZero = false;
            quantityAtMostZero = false;
        }
        long dirtyFlags4 = dirtyFlags & 6L;
        int stock;
        String name;
        String thumbImg;
        String mStockTextValue;
        int plusVisibility;
        boolean outOfStock;
        if (dirtyFlags4 != 0L) {
            double price;
            if (mProduct != null) {
                stock = mProduct.stock;
                name = mProduct.name;
                thumbImg = mProduct.thumbImg;
                price = mProduct.price;
            } else {
                // A null product is treated as stock 0 and price 0.0, so the plus button hides and
                // the price text formats zero.
                name = null;
                thumbImg = null;
                stock = 0;
                price = 0.0;
            }
            outOfStock = stock <= 0;
            String mProductPriceStr = MoneyFormatter.formatMoney(price);
            if (dirtyFlags4 != 0L) {
                dirtyFlags |= outOfStock ? 0x1000L : 0x800L;
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so with stock 0 the plus button keeps its
            // space but is not drawn.
            plusVisibility = outOfStock ? 4 : 0;
            // The formatted price is inserted into the rmb_s string resource and later shown in
            // mStockText.
            mStockTextValue = this.mStockText.getResources().getString(R.string.rmb_s, mProductPriceStr);
        } else {
            mStockTextValue = null;
            name = null;
            thumbImg = null;
            plusVisibility = 0;
            outOfStock = false;
            stock = 0;
        }
        // stock state is also needed when only the quantity changed
        if ((dirtyFlags & 0xa0L) != 0L) {
            // Either 0x20 or 0x80 is set whenever bits 1, 2 or 4 are dirty, because one of the two
            // quantity tests is always false, so this block runs on every such pass. A null
            // product counts as out of stock, since the local stock is 0 on both earlier branches.
            outOfStock = (mProduct != null ? mProduct.stock : stock) <= 0;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= outOfStock ? 0x1000L : 0x800L;
            }
        }
        long dirtyFlags3 = dirtyFlags & 7L;
        int minusVisibility;
        if (dirtyFlags3 != 0L) {
            // minus hidden with no quantity or no stock, delete hidden with a quantity or no stock
            boolean hideMinus = quantityAtMostZero ? true : outOfStock;
            boolean hideDelete = quantityAboveZero ? true : outOfStock;
            if (dirtyFlags3 != 0L) {
                dirtyFlags |= hideMinus ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hideDelete ? 0x10L : 0x8L;
            }
            // Example: quantity 2 with stock 5 shows minus and hides delete. Quantity 0 with stock
            // 5 hides minus and shows delete. Any quantity with stock 0 hides both.
            minusVisibility = hideMinus ? 4 : 0;
            if (hideDelete) {
                deleteVisibility = 4;
            }
        } else {
            minusVisibility = 0;
        }
        if ((7L & dirtyFlags) != 0L) {
            this.mMinusButton.setVisibility(minusVisibility);
            this.mDeleteButton.setVisibility(deleteVisibility);
            // mNameText takes the same visibility as the minus button, so they appear and
            // disappear together.
            this.mNameText.setVisibility(minusVisibility);
        }
        if ((6L & dirtyFlags) != 0L) {
            this.mPlusButton.setVisibility(plusVisibility);
            SiBuBindingAdapter.showImage(this.mThumbImage, thumbImg);
            // The product name goes to mPriceText and the formatted price string to mStockText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mStockText, mStockTextValue);
        }
        if ((dirtyFlags & 5L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, quantityText);
        }
    }

    @Override
    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 4 alone, and executeBindings includes bit 4 in every mask, so every view
            // is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
