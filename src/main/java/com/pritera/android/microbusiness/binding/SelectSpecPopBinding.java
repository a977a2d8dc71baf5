/*
 * Binds the spec selection popup's layout to a SelectSpecViewModel and a CartClickHandler held in
 * the base class. Five observable slots are watched: the handler, the shop cart count, product and
 * price fields, and the view model. Each change sets its own bit in dirtyFlags. executeBindings
 * takes and clears those bits under the lock and recomputes only the values whose inputs changed.
 * It then writes them to the decrease, add and cart buttons and to the amount, count and price
 * texts, while three reusable listener classes forward button clicks to the handler.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop;

public class SelectSpecPopBinding extends SelectSpecPopBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are only looked up by id take slots 7 to 12; slots 0 to 6 belong to the root and
     * the views whose values or listeners this binding sets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pop_title, 7);
        sViewsWithIds.put(R.id.pop_finish, 8);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.addProductNumber, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.ivShopCart, 12);
    }
    // views
    private final LinearLayout rootLayout;
    private final ImageButton decreaseButton;
    private final TextView amountView;
    private final ImageButton addButton;
    private final TextView shopcartCountView;
    private final Button cartButton;
    // listeners
    private AddClickListener addListener;
    private DecreaseClickListener decreaseListener;
    private CartClickListener cartListener;

    /**
     * Bit layout: 0x1 callback, 0x2 shop cart count, 0x4 product, 0x8 price, 0x10 view model, 0x20
     * full rebind. Starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long dirtyFlags = -1L;
    public SelectSpecPopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SelectSpecPopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.decreaseButton = (ImageButton) bindings[1];
        this.decreaseButton.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.addButton = (ImageButton) bindings[3];
        this.addButton.setTag(null);
        this.shopcartCountView = (TextView) bindings[4];
        this.shopcartCountView.setTag(null);
        this.cartButton = (Button) bindings[6];
        this.cartButton.setTag(null);
        // priceView is slot 5 but is held by the base class, so its tag is cleared through the
        // inherited field.
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot the observable was registered under; slots 1 to 3 are
        // registered by updateRegistration in executeBindings. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCallback((SelectSpecPop.CartClickHandler) variable, fieldId);
            case 1 :
                return onChangeShopcartCount((ObservableField<Integer>) variable, fieldId);
            case 2 :
                return onChangeProduct((ObservableField<Product>) variable, fieldId);
            case 3 :
                return onChangePrice((ObservableField<String>) variable, fieldId);
            case 4 :
                return onChangeViewModel((SelectSpecPop.SelectSpecViewModel) variable, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeShopcartCount(ObservableField<Integer> shopcartCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the view model as a whole sets bit 0x10, which every displayed value depends on
     * but the click listeners do not.
     */
    private boolean onChangeViewModel(SelectSpecPop.SelectSpecViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 makes executeBindings rebuild and reattach the three click listeners.
     */
    private boolean onChangeCallback(SelectSpecPop.CartClickHandler callback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct(ObservableField<Product> product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<String> price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x20, which every mask tested in executeBindings includes, so
     * the next pass recomputes and applies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SelectSpecPop.CartClickHandler cartCallback = this.callback;
        SelectSpecPop.SelectSpecViewModel viewModel = this.viewModel;
        AddClickListener decreaseButtonListener;
        DecreaseClickListener addButtonListener;
        CartClickListener cartButtonListener;

        // Listeners are rebuilt when the handler changed or a full rebind is pending; with no
        // handler all three stay null, so the buttons end up with no click listener.
        if ((dirtyFlagsLocal & 0x21L) != 0 && cartCallback != null) {
            // listener instances are created once and reused
            if (addListener == null) {
                addListener = new AddClickListener();
            }
            // setCallback returns the listener itself for a non-null handler; this
            // AddClickListener, whose clicks call onReduceClick, is later attached to the decrease
            // button.
            decreaseButtonListener = addListener.setCallback(cartCallback);
            if (decreaseListener == null) {
                decreaseListener = new DecreaseClickListener();
            }
            // The DecreaseClickListener calls onAddClick and is attached to the add button.
            addButtonListener = decreaseListener.setCallback(cartCallback);
            if (cartListener == null) {
                cartListener = new CartClickListener();
            }
            cartButtonListener = cartListener.setCallback(cartCallback);
        } else {
            cartButtonListener = null;
            decreaseButtonListener = null;
            addButtonListener = null;
        }
        String shopcartCountText;
        String viewModelAmount;
        int amountVisibility;
        String priceText;
        int decreaseButtonVisibility;
        int addButtonVisibility;
        // 0x3e covers every bit except the handler's, so a handler-only change skips all value
        // work. Example: a price-only change gives 0x8, which passes 0x3e and then only the 0x38
        // test, so only priceView is updated.
        if ((dirtyFlagsLocal & 0x3eL) != 0) {
            if ((dirtyFlagsLocal & 0x32L) != 0) {
                ObservableField<Integer> viewModelShopcartCount;
                if (viewModel != null) {
                    viewModelShopcartCount = viewModel.shopcartCount;
                } else {
                    viewModelShopcartCount = null;
                }
                // Registers the count field under slot 1, moving the observer from any earlier
                // field to this one, so later count changes reach onChangeShopcartCount.
                updateRegistration(1, viewModelShopcartCount);
                // safeUnbox turns a missing count into 0, so a null view model or empty field
                // formats as 0.
                shopcartCountText = com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(ViewDataBinding.safeUnbox(
                        viewModelShopcartCount != null ? viewModelShopcartCount.get() : null));
            } else {
                shopcartCountText = null;
            }
            long amountFlags = dirtyFlagsLocal & 0x30L;
            if (amountFlags != 0) {
                boolean viewModelShowDecreaseButton;
                // Without a view model the amount is null and the decrease button is hidden.
                if (viewModel != null) {
                    viewModelShowDecreaseButton = viewModel.showDecreaseButton();
                    viewModelAmount = viewModel.amount();
                } else {
                    viewModelAmount = null;
                    viewModelShowDecreaseButton = false;
                }
                if (amountFlags != 0) {
                    dirtyFlagsLocal |= viewModelShowDecreaseButton ? 0x800L : 0x400L;
                }
                if (viewModelShowDecreaseButton) {
                    decreaseButtonVisibility = View.VISIBLE;
                } else {
                    decreaseButtonVisibility = View.GONE;
                }
                boolean viewModelAmountEquals0;
                // Only the exact string "0" hides the amount; a null amount counts as not zero and
                // stays visible. For example "2" shows and "0" is GONE.
                if (viewModelAmount != null) {
                    viewModelAmountEquals0 = viewModelAmount.equals("0");
                } else {
                    viewModelAmountEquals0 = false;
                }
                if ((dirtyFlagsLocal & 0x30L) != 0) {
                    dirtyFlagsLocal |= viewModelAmountEquals0 ? 0x80L : 0x40L;
                }
                amountVisibility = viewModelAmountEquals0 ? View.GONE : View.VISIBLE;
            } else {
                // Placeholders only; the setters below run under the same 0x30 test, so these
                // values are not applied.
                amountVisibility = 0;
                viewModelAmount = null;
                decreaseButtonVisibility = 0;
            }
            long productFlags = dirtyFlagsLocal & 0x34L;
            if (productFlags != 0) {
                ObservableField<Product> viewModelProduct;
                if (viewModel != null) {
                    viewModelProduct = viewModel.product;
                } else {
                    viewModelProduct = null;
                }
                // Registers the product field under slot 2 so a new product triggers
                // onChangeProduct.
                updateRegistration(2, viewModelProduct);
                Product viewModelProductGet;
                if (viewModelProduct != null) {
                    viewModelProductGet = viewModelProduct.get();
                } else {
                    viewModelProductGet = null;
                }
                // A missing product counts as stock 0. Stock 0 or below hides the add button, for
                // example stock 3 keeps it VISIBLE and stock 0 makes it GONE.
                boolean outOfStock = (viewModelProductGet != null ? viewModelProductGet.stock : 0) <= 0;
                if (productFlags != 0) {
                    dirtyFlagsLocal |= outOfStock ? 0x200L : 0x100L;
                }
                if (outOfStock) {
                    addButtonVisibility = View.GONE;
                } else {
                    addButtonVisibility = View.VISIBLE;
                }
            } else {
                addButtonVisibility = 0;
            }
            if ((dirtyFlagsLocal & 0x38L) != 0) {
                ObservableField<String> viewModelPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.price;
                } else {
                    viewModelPrice = null;
                }
                // Registers the price field under slot 3; the text then comes from the rmb_s
                // string resource formatted with the price, which may be null.
                updateRegistration(3, viewModelPrice);
                String viewModelPriceGet = viewModelPrice != null ? viewModelPrice.get() : null;
                priceText = this.priceView.getResources().getString(R.string.rmb_s, viewModelPriceGet);
            } else {
                priceText = null;
            }
        } else {
            decreaseButtonVisibility = 0;
            amountVisibility = 0;
            addButtonVisibility = 0;
            priceText = null;
            shopcartCountText = null;
            viewModelAmount = null;
        }
        // Each block below applies one group of values only when that group's mask matched, so
        // views whose inputs did not change are left as they are.
        if ((dirtyFlagsLocal & 0x21L) != 0) {
            this.decreaseButton.setOnClickListener(decreaseButtonListener);
            this.addButton.setOnClickListener(addButtonListener);
            this.cartButton.setOnClickListener(cartButtonListener);
        }
        if ((dirtyFlagsLocal & 0x30L) != 0) {
            this.decreaseButton.setVisibility(decreaseButtonVisibility);
            TextViewBindingAdapter.setText(this.amountView, viewModelAmount);
            this.amountView.setVisibility(amountVisibility);
        }
        if ((dirtyFlagsLocal & 0x34L) != 0) {
            this.addButton.setVisibility(addButtonVisibility);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.shopcartCountView, shopcartCountText);
        }
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }
    // Listener Stub Implementations
    public static class AddClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings only calls setCallback with a non-null handler, so onClick calls it
         * directly.
         */
        private SelectSpecPop.CartClickHandler callback;

        public com.pritera.android.microbusiness.binding.SelectSpecPopBinding.AddClickListener setCallback(SelectSpecPop.CartClickHandler callback) {
            this.callback = callback;
            // Returning null for a null handler lets the caller clear a view's listener with the
            // same call.
            return this.callback == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to onReduceClick; executeBindings attaches this listener to the decrease
            // button.
            this.callback.onReduceClick(view);
        }
    }
    public static class DecreaseClickListener implements android.view.View.OnClickListener{
        private SelectSpecPop.CartClickHandler callback;

        public com.pritera.android.microbusiness.binding.SelectSpecPopBinding.DecreaseClickListener setCallback(SelectSpecPop.CartClickHandler callback) {
            this.callback = callback;
            return this.callback == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to onAddClick; this listener is attached to the add button, while
            // CartClickListener forwards the cart button to onCartClick.
            this.callback.onAddClick(view);
        }
    }
    public static class CartClickListener implements android.view.View.OnClickListener{
        private SelectSpecPop.CartClickHandler callback;

        public com.pritera.android.microbusiness.binding.SelectSpecPopBinding.CartClickListener setCallback(SelectSpecPop.CartClickHandler callback) {
            this.callback = callback;
            return this.callback == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.callback.onCartClick(view);
        }
    }
}
