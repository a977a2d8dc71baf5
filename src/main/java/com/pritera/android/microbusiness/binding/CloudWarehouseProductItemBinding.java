/*
 * Binds one ProductCloudWarehouse row. The setters record product, quantity and the retail-price
 * switch in a dirty bitmask and request a rebind; executeBindings later reads and clears the mask,
 * recomputes only the text, image and visibility values whose inputs changed, and then writes them
 * to the views. Bit 0x1 is quantity, 0x2 is product, 0x4 is useRetailPrice and 0x8 is a full
 * invalidation, and every mask tested in executeBindings includes 0x8. Both quantity and product
 * feed the visibility of the quantity controls.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class CloudWarehouseProductItemBinding extends CloudWarehouseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view with id addProductNumber into slot 9 of the bindings array, which the
     * constructor passes on as layoutContainer.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addProductNumber, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout layoutRoot;
    private final TextView textStock2;
    private final LinearLayout layoutExtra;

    public CloudWarehouseProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 10 bound views into an array whose slots the private
        // constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CloudWarehouseProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 6, 8, 1, 7, 2 and 4 become layoutContainer, imageLeft, imageRight,
        // imageProduct, textName, textStock and textPrice, in the base constructor's order; slots
        // 0, 3 and 5 stay private here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textStock2 = (TextView) bindings[3];
        this.textStock2.setTag(null);
        this.layoutExtra = (LinearLayout) bindings[5];
        this.layoutExtra.setTag(null);
        this.imageProduct.setTag(null);
        this.textName.setTag(null);
        this.textStock.setTag(null);
        this.textPrice.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProduct(ProductCloudWarehouse Product) {
        this.product = Product;
        // The lock stops this bit from racing with executeBindings, which reads and clears the
        // mask.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUseRetailPrice(boolean UseRetailPrice) {
        this.useRetailPrice = UseRetailPrice;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * With zero local fields registered, no observed field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the mask in one locked step means a bit set during this
        // pass stays for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int quantityInt = this.quantity;
        ProductCloudWarehouse productProductCloudWarehouse = this.product;
        boolean useRetailPriceBoolean = this.useRetailPrice;

        java.lang.String stringValueOfQuantityInt = null;
        // 0xb is quantity, product and invalidation, which are all the inputs of the
        // quantity-control visibility.
        long dirtyFlags0xbL = dirtyFlags & 0xbL;
        boolean quantityIntLEInt = false;
        if (dirtyFlags0xbL != 0) {
            quantityIntLEInt = quantityInt <= 0;
            if (dirtyFlags0xbL != 0) {
                if (quantityIntLEInt) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x9 limits the quantity text to quantity changes or full refreshes; for example,
            // quantity 3 becomes "3".
            if ((dirtyFlags & 0x9L) != 0) {
                stringValueOfQuantityInt = String.valueOf(quantityInt);
            }
        }

        long dirtyFlags0xaL = dirtyFlags & 0xaL;
        java.lang.String productImgUrl = null;
        java.lang.String productName = null;
        int stockNum = 0;
        java.lang.String stockString = null;
        boolean stockEmpty = false;
        int imageRightVisibility = View.VISIBLE;
        // 0xa is product plus invalidation. With a null product, stockNum stays 0, so the stock
        // text shows 0 and imageRight turns INVISIBLE.
        if (dirtyFlags0xaL != 0) {
            if (productProductCloudWarehouse != null) {
                productImgUrl = productProductCloudWarehouse.productImgUrl;
                productName = productProductCloudWarehouse.productName;
                stockNum = productProductCloudWarehouse.stockNum;
            }
            stockString = textStock2.getResources().getString(R.string.product_stock, stockNum);
            stockEmpty = stockNum <= 0;
            if (dirtyFlags0xaL != 0) {
                if (stockEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            imageRightVisibility = stockEmpty ? View.INVISIBLE : View.VISIBLE;
        }

        int layoutExtraVisibility = View.VISIBLE;
        // The branch bits record which way the switch went, and 0x1000 (off) or 0x2000 (on) later
        // decides which product price field is loaded.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (useRetailPriceBoolean) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (useRetailPriceBoolean) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // layoutExtra becomes GONE only when the switch is on and is otherwise left VISIBLE.
            if ((dirtyFlags & 0xcL) != 0 && useRetailPriceBoolean) {
                layoutExtraVisibility = View.GONE;
            }
        }

        double retailPrice = 0.0;
        double price = 0.0;
        // 0x3040 joins 0x1000, 0x2000 and 0x40 (quantity positive), so only the price field the
        // formatter will use is read from the product.
        if ((dirtyFlags & 0x3040L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0 && productProductCloudWarehouse != null) {
                retailPrice = productProductCloudWarehouse.retailPrice;
            }
            // When only quantity changed, stockEmpty was not computed above, so it is taken from
            // the product here. For example, quantity 3 with stockNum 0 sets 0x40, which gives
            // stockEmpty true and hides the controls. When quantity is 0 or less this step is
            // skipped, because the controls hide anyway.
            if ((dirtyFlags & 0x40L) != 0) {
                stockEmpty = (productProductCloudWarehouse != null ? productProductCloudWarehouse.stockNum : stockNum) <= 0;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (stockEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000L) != 0 && productProductCloudWarehouse != null) {
                price = productProductCloudWarehouse.price;
            }
        }

        long dirtyFlags0xbLUpdated = dirtyFlags & 0xbL;
        int quantityControlsVisibility = View.VISIBLE;
        if (dirtyFlags0xbLUpdated != 0) {
            // the quantity controls are hidden when the quantity is not positive or nothing is in stock
            boolean hideQuantityControls = quantityIntLEInt || stockEmpty;
            if (dirtyFlags0xbLUpdated != 0) {
                if (hideQuantityControls) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // INVISIBLE, unlike GONE, keeps the hidden views' space in the row.
            quantityControlsVisibility = hideQuantityControls ? View.INVISIBLE : View.VISIBLE;
        }

        long dirtyFlags0xeL = dirtyFlags & 0xeL;
        // Formats whichever price field the 0x1000 or 0x2000 branch loaded; with a null product
        // that value stays 0.0.
        java.lang.String priceString = dirtyFlags0xeL != 0
                ? MoneyFormatter.formatDecimalMoney(!useRetailPriceBoolean ? retailPrice : price) : null;

        if ((dirtyFlags & 0xbL) != 0) {
            this.imageLeft.setVisibility(quantityControlsVisibility);
            this.textName.setVisibility(quantityControlsVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.imageRight.setVisibility(imageRightVisibility);
            // textStock2 gets the formatted stock string, textStock gets the product name, and
            // imageProduct loads productImgUrl through SiBuBindingAdapter.
            TextViewBindingAdapter.setText(this.textStock2, stockString);
            SiBuBindingAdapter.showImage(this.imageProduct, productImgUrl);
            TextViewBindingAdapter.setText(this.textStock, productName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutExtra.setVisibility(layoutExtraVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textName, stringValueOfQuantityInt);
        }
        if (dirtyFlags0xeL != 0) {
            TextViewBindingAdapter.setText(this.textPrice, priceString);
        }
    }
    /**
     * Stores the value before marking bit 0x1, so the scheduled pass reads the new quantity.
     */
    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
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
            // Assigns rather than ORs: pending bits are replaced by 0x8, which every mask in
            // executeBindings contains.
            mDirtyFlags =  0x8L;
        }
        requestRebind();
    }


}
