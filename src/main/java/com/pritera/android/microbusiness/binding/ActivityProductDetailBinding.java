/*
 * Binds the product detail screen to a ProductDetailViewModel, the hosting activity and a URL
 * string. Each setter, and each change callback from an observed field, ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only the values whose masks match, and writes them into the views. The view
 * model's shopcartCount, product and price fields are observed in registration slots 0 to 2 and
 * the view model itself in slot 3, mapped to bits 0x1, 0x2, 0x4 and 0x8, while url uses 0x10,
 * activity 0x20 and a full refresh 0x40. The included toolbar binding is driven after every pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.ui.mall.ProductDetailActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;

/**
 * Holds the views that carry binding expressions; views that only have ids are passed up to the
 * base class instead.
 */
public class ActivityProductDetailBinding extends ProductDetailBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 21 view slots; the root at slot 0 includes the toolbar layout, whose
        // binding occupies slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {14}, new int[] {R.layout.include_toolbar});
        // Views that have ids but no expressions take slots 15 to 20, so the constructor can hand
        // them to the base class by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 15);
        sViewsWithIds.put(R.id.indicator, 16);
        sViewsWithIds.put(R.id.addProductNumber, 17);
        sViewsWithIds.put(R.id.webview, 18);
        sViewsWithIds.put(R.id.bottomLayout, 19);
        sViewsWithIds.put(R.id.ivShopCart, 20);
    }
    // views
    private final ShopCartTitleBinding toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvProductName;
    @NonNull
    private final TextView tvSpec;
    @NonNull
    private final TextView tvShopcartCount;
    @NonNull
    private final Button btnShopCart;
    @NonNull
    private final TextView tvInfo;
    @NonNull
    private final TextView tvPrice;
    @NonNull
    private final TextView tvStock;
    @NonNull
    private final ImageButton btnDecrease;
    @NonNull
    private final TextView tvAmount;
    @NonNull
    private final ImageButton btnIncrease;
    @NonNull
    private final TextView tvBrand;
    // variables
    private long dirtyFlags = -1L;
    // listeners
    private DecreaseClickListener decreaseClickListener;
    private IncreaseClickListener increaseClickListener;
    private ShopCartClickListener shopCartClickListener;

    /**
     * Walks the inflated tree once, filling a 21-entry array indexed by the slots declared above,
     * then delegates to the private constructor.
     */
    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots used by updateRegistration (0 to
        // 3); the cast views come from the id-only slots plus slots 5 and 12.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (IndecatorView) bindings[16]
            , (ImageView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (ProductViewPager) bindings[15]
            , (WebView) bindings[18]
            );
        // Registering the toolbar as a contained binding ties it to this one; it is refreshed
        // through executeBindingsOn at the end of each pass.
        this.toolbar = (ShopCartTitleBinding) bindings[14];
        this.setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag from each bound view now that it has been mapped.
        this.rootLayout.setTag(null);
        this.tvProductName = (TextView) bindings[1];
        this.tvProductName.setTag(null);
        this.tvSpec = (TextView) bindings[10];
        this.tvSpec.setTag(null);
        this.tvShopcartCount = (TextView) bindings[11];
        this.tvShopcartCount.setTag(null);
        this.btnShopCart = (Button) bindings[13];
        this.btnShopCart.setTag(null);
        this.tvInfo = (TextView) bindings[2];
        this.tvInfo.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvStock = (TextView) bindings[4];
        this.tvStock.setTag(null);
        this.btnDecrease = (ImageButton) bindings[6];
        this.btnDecrease.setTag(null);
        this.tvAmount = (TextView) bindings[7];
        this.tvAmount.setTag(null);
        this.btnIncrease = (ImageButton) bindings[8];
        this.btnIncrease.setTag(null);
        this.tvBrand = (TextView) bindings[9];
        this.tvBrand.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    // field id 0 means that every property of the observable changed
    private boolean onShopcartCountChange(ObservableField<Integer> ObservableField, int fieldId) {
        // Only a whole-object notification marks the count dirty; a change reported for a single
        // property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-evaluates everything that reads the view model, including re-registration of its
     * three observed fields.
     */
    private boolean onViewModelChange(ProductDetailActivity.ProductDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 redraws name, spec, info, price, stock, brand, market price and the increase button.
     */
    private boolean onProductChange(ObservableField<Product> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only refreshes priceView.
     */
    private boolean onPriceChange(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailActivity.ProductDetailViewModel ViewModel) {
        // Registering in slot 3 routes a later whole-object notification from the view model
        // through onViewModelChange; passing null drops the previous registration.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ProductDetailActivity activity) {
        // The activity is not observed, so only this setter marks 0x20, which rebuilds the three
        // click listeners.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String url) {
        // Bit 0x10 makes the next pass push the url into the toolbar and touch nothing else.
        this.url = url;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot passed to updateRegistration selects the handler; a true result tells the
        // framework a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onShopcartCountChange((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onProductChange((ObservableField<Product>) object, fieldId);
            case 2 :
                return onPriceChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelChange((ProductDetailActivity.ProductDetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // marks the next pass instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = this.url;
        ProductDetailActivity activity = this.activity;
        ProductDetailActivity.ProductDetailViewModel viewModel = this.viewModel;
        DecreaseClickListener decreaseListener = null;
        IncreaseClickListener increaseListener = null;
        ShopCartClickListener shopCartListener = null;
        String specText = null;
        String productInfo = null;
        int increaseVisibility = 0;
        String marketPriceText = null;
        boolean infoNull = false;
        String brandText = null;
        String priceText = null;
        String infoText = null;
        String productName = null;
        String stockText = null;
        String shopcartCountText = null;
        int amountVisibility = 0;
        String amount = null;
        int decreaseVisibility = 0;
        String viewModelPriceText = null;

        // Listener objects are created once and reused by rebinding them to the current activity.
        // If the activity is null the three locals stay null, so setActivity(null) sets 0x20 and
        // the block below clears the click listeners of all three buttons.
        if ((dirtyFlags & 0x60L) != 0 && activity != null) {
            if (this.decreaseClickListener == null) {
                this.decreaseClickListener = new DecreaseClickListener();
            }
            decreaseListener = this.decreaseClickListener.bind(activity);
            if (this.increaseClickListener == null) {
                this.increaseClickListener = new IncreaseClickListener();
            }
            increaseListener = this.increaseClickListener.bind(activity);
            if (this.shopCartClickListener == null) {
                this.shopCartClickListener = new ShopCartClickListener();
            }
            shopCartListener = this.shopCartClickListener.bind(activity);
        }

        if ((dirtyFlags & 0x4fL) != 0) {
            // Runs when the count field, the view model or everything changed.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<Integer> viewModelShopcartCount = null;
                if (viewModel != null) {
                    // read shopcartCount
                    viewModelShopcartCount = viewModel.shopcartCount;
                }
                // Re-registers slot 0 on the view model's current count field, or unregisters it
                // when the view model is null, so a later count change sets 0x1.
                updateRegistration(0, viewModelShopcartCount);

                // safeUnbox turns a missing count into 0, so a null view model or null count still
                // formats a value.
                shopcartCountText = MoneyFormatter.formatMoney(safeUnbox(viewModelShopcartCount != null ? viewModelShopcartCount.get() : null));
            }
            // Decrease-button visibility and the amount text come from view-model methods rather
            // than an observed field, so they refresh only on 0x8 or 0x40.
            if ((dirtyFlags & 0x48L) != 0) {
                boolean viewModelShowDecreaseButton = false;
                if (viewModel != null) {
                    // read viewModel.showDecreaseButton()
                    viewModelShowDecreaseButton = viewModel.showDecreaseButton();
                    // read viewModel.amount()
                    amount = viewModel.amount();
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(viewModelShowDecreaseButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.showDecreaseButton() ? View.VISIBLE : View.GONE
                decreaseVisibility = ((viewModelShowDecreaseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A null amount counts as non-zero: "0" hides tvAmount, while "3" or null leaves
                // it visible.
                boolean amountIsZero = false;
                if (amount != null) {
                    // read viewModel.amount().equals("0")
                    amountIsZero = amount.equals("0");
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(amountIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.amount().equals("0") ? View.GONE : View.VISIBLE
                amountVisibility = amountIsZero ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // With a null view model or product, every number below stays 0 and every string null
            // before formatting.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<Product> viewModelProduct = null;
                if (viewModel != null) {
                    // read viewModel.product
                    viewModelProduct = viewModel.product;
                }
                // Slot 1 follows whichever product field the current view model holds, so its
                // changes set 0x2.
                updateRegistration(1, viewModelProduct);

                Product product = null;
                if (viewModelProduct != null) {
                    // read viewModel.product.get()
                    product = viewModelProduct.get();
                }
                double marketPrice = 0;
                int productStock = 0;
                String size = null;
                String brand = null;
                double price = 0;
                if (product != null) {
                    marketPrice = product.marketPrice;
                    productStock = product.stock;
                    productInfo = product.info;
                    size = product.size;
                    brand = product.brand;
                    productName = product.name;
                    price = product.price;
                }

                String formattedMarketPrice = MoneyFormatter.formatMoney(marketPrice);

                // The stock count is inserted into a string resource, so a missing product shows
                // 0.
                stockText = tvStock.getResources().getString(R.string.product_stock, productStock);

                // Zero or negative stock hides the increase button: stock 0 gives GONE, stock 5
                // gives VISIBLE.
                boolean outOfStock = (productStock <= 0);

                // Concatenation turns a null info into "(null)"; that text is still set, but
                // tvInfo is hidden in that case.
                String infoOpen = ("(") + (productInfo);
                infoNull = productInfo == null;

                // nullToEmpty lets a missing size or brand yield just the label prefix.
                String formattedSize = MoneyFormatter.nullToEmpty((java.lang.Object) size);
                String formattedBrand = MoneyFormatter.nullToEmpty((java.lang.Object) brand);
                String formattedPrice = MoneyFormatter.formatMoney(price);

                if ((dirtyFlags & 0x4aL) != 0) {
                    if(outOfStock) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if(infoNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // The market price goes to titleView and the sale price to tvPrice, both through
                // the same currency format resource.
                marketPriceText = titleView.getResources().getString(R.string.rmb_s, formattedMarketPrice);
                increaseVisibility = outOfStock ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                infoText = infoOpen + (")");
                // Fixed label prefixes precede the size and brand values.
                specText = ("商品规格 : ") + (formattedSize);
                brandText = ("品牌 : ") + (formattedBrand);
                priceText = tvPrice.getResources().getString(R.string.rmb_s, formattedPrice);
            }
            // Runs on a price field change, view model change or full refresh; the result goes to
            // priceView only.
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> viewModelPrice = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                // Slot 2 follows the view model's current price field so its changes set 0x4.
                updateRegistration(2, viewModelPrice);

                String viewModelPriceValue = viewModelPrice != null ? viewModelPrice.get() : null;
                viewModelPriceText = priceView.getResources().getString(R.string.rmb_s, viewModelPriceValue);
            }
        }
        // the info view is hidden when the info is null or empty
        boolean infoEmpty = (dirtyFlags & 0x8000L) != 0 && (productInfo != null ? productInfo.length() : 0) == 0;
        int infoVisibility = 0;
        // Bit 0x8000 was set above only when info is non-null, so infoEmpty covers the
        // empty-string case and the null case is added here; info "" or null gives GONE, "abc"
        // gives VISIBLE.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (infoNull) {
                infoEmpty = true;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if(infoEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            infoVisibility = infoEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // The url reaches the toolbar on 0x10 or a full refresh.
            toolbar.setText(url);
        }
        // All product-derived views are written together because they are computed in the same
        // 0x4a branch.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, productName);
            TextViewBindingAdapter.setText(this.tvSpec, specText);
            TextViewBindingAdapter.setText(this.tvInfo, infoText);
            this.tvInfo.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvStock, stockText);
            this.btnIncrease.setVisibility(increaseVisibility);
            TextViewBindingAdapter.setText(this.tvBrand, brandText);
            TextViewBindingAdapter.setText(this.titleView, marketPriceText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Only the count bits, the view model bit or a full refresh update tvShopcartCount.
            TextViewBindingAdapter.setText(this.tvShopcartCount, shopcartCountText);
        }
        // Runs whenever the activity changes, so null listeners from a missing activity replace
        // earlier ones.
        if ((dirtyFlags & 0x60L) != 0) {
            this.btnShopCart.setOnClickListener(shopCartListener);
            this.btnDecrease.setOnClickListener(decreaseListener);
            this.btnIncrease.setOnClickListener(increaseListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Visibility and amount text are applied together from the 0x48 branch.
            this.btnDecrease.setVisibility(decreaseVisibility);
            TextViewBindingAdapter.setText(this.tvAmount, amount);
            this.tvAmount.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.priceView, viewModelPriceText);
        }
        // Runs the toolbar's pending bindings after this binding's, on every pass regardless of
        // which flags were set.
        executeBindingsOn(toolbar);
    }

    /**
     * Assigning 0x40 instead of OR-ing is enough because every mask tested in executeBindings
     * includes 0x40; the toolbar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local bit is set or the included toolbar has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reused across passes: bind stores the activity and returns itself, or null when the activity
     * is null so the view gets no listener; clicks go to onClickDecrease.
     */
    public static class DecreaseClickListener implements android.view.View.OnClickListener{
        private ProductDetailActivity activity;
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickDecrease(arg0);
        }
        public DecreaseClickListener bind(ProductDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
    /**
     * Same reuse pattern as DecreaseClickListener, forwarding clicks to onClickIncrease.
     */
    public static class IncreaseClickListener implements android.view.View.OnClickListener{
        private ProductDetailActivity activity;
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickIncrease(arg0);
        }
        public IncreaseClickListener bind(ProductDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
    /**
     * Same reuse pattern, forwarding clicks to goToShopCart.
     */
    public static class ShopCartClickListener implements android.view.View.OnClickListener{
        private ProductDetailActivity activity;
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.goToShopCart(arg0);
        }
        public ShopCartClickListener bind(ProductDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
}
