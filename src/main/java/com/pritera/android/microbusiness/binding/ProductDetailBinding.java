/*
 * Binds a Product and a selected quantity to a product detail row. setQuantity and setProduct
 * store their value in fields inherited from ProductItemBinding4, set dirty bit 0x1 or 0x2 and
 * request a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears those bits.
 * It then computes texts and visibilities in stages gated by masks (0x5 for quantity, 0x6 for
 * product, 0x7 for either) and writes only the views whose inputs changed. Higher bits set during
 * the pass record which side of each condition was taken, so later stages know which values they
 * still need.
 */
package com.pritera.android.microbusiness.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductDetailBinding extends ProductItemBinding4 {

    private static final IncludedLayouts includes = null;
    /**
     * Maps three views found by id to slots 14, 15 and 16; mapBindings fills the remaining slots
     * of the 17-slot array from the layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView preShipText;
    private final TextView stockText;
    private final TextView secondLabelText;
    private final TextView firstLabelText;
    private final TextView priceText;
    /**
     * Starts nonzero so hasPendingBindings is true before the first pass; invalidateAll in the
     * constructor then sets it to 0x4.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.simpleDraweeViewLayout, 14);
        viewsWithIds.put(R.id.layout, 15);
        viewsWithIds.put(R.id.addProductNumber, 16);
    }

    public ProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private ProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from the layout: slot 16 is the number layout, 10, 12 and 13 are the
        // decrease, increase and add buttons, 15 is the content layout, 9 the image layout, 1 the
        // thumbnail, 14 the image frame, 2 the marker image and 11 the tag text.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[16],  (android.widget.ImageButton) bindings[10], (android.widget.ImageButton) bindings[12], (android.widget.ImageButton) bindings[13], (android.widget.LinearLayout) bindings[15], (android.widget.FrameLayout) bindings[9], (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.FrameLayout) bindings[14],  (com.facebook.drawee.view.SimpleDraweeView) bindings[2], (android.widget.TextView) bindings[11]);

        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.addButton.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.preShipText = (android.widget.TextView) bindings[4];
        this.preShipText.setTag(null);
        this.stockText = (android.widget.TextView) bindings[5];
        this.stockText.setTag(null);
        this.secondLabelText = (android.widget.TextView) bindings[6];
        this.secondLabelText.setTag(null);
        this.firstLabelText = (android.widget.TextView) bindings[7];
        this.firstLabelText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[8];
        this.priceText.setTag(null);

        this.imageLayout.setTag(null);
        this.thumbImage.setTag(null);
        this.markerImage.setTag(null);
        this.tagText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during the pass sets fresh
        // bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals so every stage of the pass sees the same
        // quantity and product.
        int quantity = this.quantity;
        com.pritera.android.microbusiness.data.model.Product product = this.product;
        boolean quantityPositive = false;
        boolean quantityNotPositive = false;
        java.lang.String quantityString = null;
        java.lang.String preShip = null;
        boolean preShipNull = false;
        java.lang.String firstLabel = null;
        java.lang.String secondLabel = null;
        java.lang.String markerImg = null;
        java.lang.String thumbImg = null;
        java.lang.String name = null;
        java.lang.String stockString = null;
        java.lang.String priceString = null;
        int stock = 0;
        boolean stockEmpty = false;
        boolean preShipBlank = false;
        int firstLabelVisibility = 0;
        int secondLabelVisibility = 0;
        int markerImageVisibility = 0;
        int increaseButtonVisibility = 0;
        int imageLayoutVisibility = 0;
        int preShipVisibility = 0;
        int decreaseButtonVisibility = 0;
        int addButtonVisibility = 0;

        // the extra flag bits record which branch each condition took
        if ((dirtyFlags & 0x7L) != 0) {

            // read quantity > 0
            quantityPositive = quantity > 0;
            // read quantity <= 0
            quantityNotPositive = quantity <= 0;

            // Records which way quantity > 0 went; bit 0x20000 means it was false, which later
            // makes the stock check run for the add button.
            if ((dirtyFlags & 0x7L) != 0) {
                if (quantityPositive) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Bit 0x2000 means quantity <= 0 was false, the other case where the decrease test has
            // to fall through to the stock check.
            if ((dirtyFlags & 0x7L) != 0) {
                if (quantityNotPositive) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The tag text is rebuilt only when the quantity changed or everything was
            // invalidated; a change to the product alone leaves it as it was.
            if ((dirtyFlags & 0x5L) != 0) {
                // read String.valueOf(quantity)
                quantityString = String.valueOf(quantity);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String[] labelList = null;
            int giftFlag = 0;
            double price = 0;

            // With a null product every field keeps its default, so stock 0 counts as empty, the
            // gift flag is 0 and the price formats from 0.
            if (product != null) {
                // read product.stock
                stock = product.stock;
                // read product.labelList
                labelList = product.labelList;
                // read product.name
                name = product.name;
                // read product.giftFlag
                giftFlag = product.giftFlag;
                // read product.markerImg
                markerImg = product.markerImg;
                // read product.preShip
                preShip = product.preShip;
                // read product.thumbImg
                thumbImg = product.thumbImg;
                // read product.price
                price = product.price;
            }

            // read product.stock <= 0
            stockEmpty = stock <= 0;
            // read @string/product_stock
            stockString = stockText.getResources().getString(R.string.product_stock, Integer.valueOf(stock));
            // read product.giftFlag == 1
            boolean isGift = giftFlag == 1;
            // read TextUtils.isEmpty(product.markerImg)
            boolean markerImgEmpty = TextUtils.isEmpty(markerImg);
            // read product.preShip == null
            preShipNull = preShip == null;
            java.lang.String formattedPrice = MoneyFormatter.formatMoney(price);

            // Of the branch bits set in this block, only 0x80, meaning preShip is not null, is
            // tested by a later stage.
            if ((dirtyFlags & 0x6L) != 0) {
                if (stockEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isGift) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (markerImgEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (preShipNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // getFromArray yields null for an index past the end, so a product with a single label
            // leaves the second empty and hidden.
            if (labelList != null) {
                // read product.labelList[1]
                secondLabel = getFromArray(labelList, 1);
                // read product.labelList[0]
                firstLabel = getFromArray(labelList, 0);
            }

            // When stock is empty the increase button turns INVISIBLE and keeps its space; a gift
            // product (giftFlag 1) removes the image layout with GONE, and an empty marker string
            // removes the marker image.
            increaseButtonVisibility = stockEmpty ? View.INVISIBLE : View.VISIBLE;
            imageLayoutVisibility = isGift ? View.GONE : View.VISIBLE;
            markerImageVisibility = markerImgEmpty ? View.GONE : View.VISIBLE;
            // read @string/rmb_s
            priceString = priceText.getResources().getString(R.string.rmb_s, formattedPrice);

            boolean secondLabelEmpty = TextUtils.isEmpty(secondLabel);
            boolean firstLabelEmpty = TextUtils.isEmpty(firstLabel);

            if ((dirtyFlags & 0x6L) != 0) {
                if (secondLabelEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (firstLabelEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // Labels use INVISIBLE rather than GONE, so an empty label still holds its place in
            // the row.
            firstLabelVisibility = firstLabelEmpty ? View.INVISIBLE : View.VISIBLE;
            secondLabelVisibility = secondLabelEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Reached only when preShip was not null (bit 0x80); blankness is decided by the
            // trimmed length, so a string of spaces trims to length 0 and counts as blank.
            java.lang.String trimmedPreShip = null;

            if (preShip != null) {
                // read product.preShip.trim()
                trimmedPreShip = preShip.trim();
            }

            // read product.preShip.trim().length() == 0
            preShipBlank = (trimmedPreShip != null ? trimmedPreShip.length() : 0) == 0;
        }
        // Runs when quantity > 0 was false or quantity <= 0 was false, the cases where an OR below
        // needs stock. It recomputes stockEmpty because a pass triggered only by quantity skips
        // the product block and would otherwise leave it false. Example: setQuantity(0) with stock
        // 5 sets 0x20000, stockEmpty becomes false, and the add button stays visible.
        if ((dirtyFlags & 0x22000L) != 0) {

            // read product.stock <= 0
            stockEmpty = (product != null ? product.stock : stock) <= 0;

            if ((dirtyFlags & 0x6L) != 0) {
                if (stockEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null preShip skipped the trim test above, so it is marked blank here; either way a
            // blank preShip hides its text with GONE.
            if (preShipNull) {
                preShipBlank = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (preShipBlank) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            preShipVisibility = preShipBlank ? View.GONE : View.VISIBLE;
        }
        // Example: quantity 2 with stock 5 shows the decrease button and tag text and hides the
        // add button; quantity 0 hides the decrease button and tag text and shows add; stock 0
        // hides both whatever the quantity.
        if ((dirtyFlags & 0x7L) != 0) {

            // read quantity <= 0 || product.stock <= 0
            boolean hideDecreaseButton = quantityNotPositive || stockEmpty;
            // read quantity > 0 || product.stock <= 0
            boolean hideAddButton = quantityPositive || stockEmpty;

            if ((dirtyFlags & 0x7L) != 0) {
                if (hideDecreaseButton) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hideAddButton) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            decreaseButtonVisibility = hideDecreaseButton ? View.INVISIBLE : View.VISIBLE;
            addButtonVisibility = hideAddButton ? View.INVISIBLE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The tag text takes the decrease button's visibility, so the count shows only while
            // the quantity can be lowered.
            this.decreaseButton.setVisibility(decreaseButtonVisibility);
            this.addButton.setVisibility(addButtonVisibility);
            this.tagText.setVisibility(decreaseButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.increaseButton.setVisibility(increaseButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.preShipText, preShip);
            this.preShipText.setVisibility(preShipVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stockString);
            // Each label view gets its text and its visibility from the same array entry: the view
            // named secondLabelText shows labelList[0] and firstLabelText shows labelList[1].
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabelText, firstLabel);
            this.secondLabelText.setVisibility(firstLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabelText, secondLabel);
            this.firstLabelText.setVisibility(secondLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            this.imageLayout.setVisibility(imageLayoutVisibility);
            SiBuBindingAdapter.showImage(this.thumbImage, thumbImg);
            this.markerImage.setVisibility(markerImageVisibility);
            SiBuBindingAdapter.showImage(this.markerImage, markerImg);
        }
        // Uses mask 0x5, the same condition under which quantityString was built, so a pass
        // triggered only by the product keeps the old count.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, quantityString);
        }
    }

    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
                // Bit 0x1 marks the quantity as changed; OR-ing keeps any bits other setters left
                // pending.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 instead of OR-ing is enough, since 0x4 falls inside every mask and
                // the pass then recomputes everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
