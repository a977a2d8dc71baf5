/*
 * Popup for choosing a product variant by its specs and changing its quantity in the local cart.
 * onLoadMore splits each product's specValue ("name:value,name:value") into one Attrs row per spec
 * name with its distinct values, and bindItem turns each row into a grid of value chips. A tap
 * selects one value per row, recomputes selectedValues through getAvailableValues and rebinds
 * every row, disabling values not found with the selection. Once every row is chosen and the
 * joined specs equal a product's specValue, quantity controls appear with that product's cart
 * amount, the cart total and the price, and CartClickHandler edits the cart.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.RecyclerBaseBinding2;
import com.pritera.android.microbusiness.binding.SelectSpecPopBindingBase;
import com.pritera.android.microbusiness.binding.SkuTextItemBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Attrs;
import com.pritera.android.microbusiness.data.model.ItemAttrs;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

public class SelectSpecPop extends DismissablePopup implements ListContract.ItemBinder<Attrs>, ListContract.LoadMoreListener {

    /**
     * Status codes kept on each ItemAttrs: 1 normal, 2 disabled, and selectedStatus 0 because it
     * has no initializer; bindItem styles each chip from its status.
     */
    public static int normalStatus = 1;
    public static int selectedStatus;
    public static int disabledStatus = 2;
    private SelectSpecPopBindingBase binding;
    private SelectSpecViewModel viewModel;
    /**
     * Index of the spec row last tapped, or -2 once every row is chosen and the combination equals
     * a product's specValue; bindItem uses it to decide which rows to recompute.
     */
    private int selectedPosition;
    private List<Product> products;
    /**
     * Values, without their spec names, that occur together with the current selection, as
     * returned by getAvailableValues; null until the first tap.
     */
    private List<String> selectedValues;
    /**
     * Set true when a value is chosen and false when one is deselected.
     */
    private boolean hasSelection;
    private ListBuilder<Attrs> attrsAdapter;
    private LayoutInflater inflater;

    // Collects the values of the other specs that occur together with the given "name:value" entries
    private List<String> getAvailableValues(List<String> selectedValues) {
        List<String> resultValues = new ArrayList<>();
        for (String value : selectedValues) {
            for (Product product : products) {
                // Substring match on the whole spec string, so a product qualifies when its
                // specValue contains the selected entry.
                if (product.specValue.contains(value)) {
                    final String[] specValues = product.specValue.split(",");
                    for (String specValue : specValues) {
                        // Skips the selected entry itself and keeps the product's other specs.
                        if (!specValue.contains(value)) {
                            String[] specs = specValue.split(":");
                            boolean addArr = false;
                            // Adds specs[1] only when no existing entry equals it, so each value
                            // appears once. Example: products "color:red,size:M",
                            // "color:red,size:L" and "color:blue,size:M" with ["color:red"] give
                            // ["M", "L"].
                            if (resultValues.size() > 0) {
                                for (String string : resultValues){
                                    if (string.equals(specs[1])) {
                                        addArr = false;
                                        break;
                                    }
                                    addArr = true;
                                }
                            } else {
                                addArr = true;
                            }

                            if (addArr){
                                resultValues.add(specs[1]);
                            }
                        }
                    }
                }
            }

        }
        // An empty input list gives an empty result.
        return resultValues;
    }

    private void setSelectedStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.layer_list_radio_button_orange);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    private void setNormalStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.layer_list_radio_button_black);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    private void setDisabledStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.layer_list_radio_button_gray);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
    }

    private int getSpanCount() {
        // Columns per grid are the screen width divided by 90dp in pixels, rounded down; a
        // 1080-pixel screen at 3 pixels per dp gives 1080 / 270 = 4.
        return CommonUtil.getScreenWidth(context) / CommonUtil.dpToPx(context, 90);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {

        return DataBindingUtil.inflate(inflater,
                R.layout.item_attrs, null, false);
    }

    @Override
    public void bindItem(Attrs item, ViewDataBinding binding, int position) {
        // Each outer row is one spec name with its own nested grid of value chips.
        RecyclerBaseBinding2 layout = (RecyclerBaseBinding2) binding;
        layout.titleText.setText(item.attrName);

        // The value list is complete from the start, so the nested list's load-more does nothing.
        ListContract.LoadMoreListener loadMoreListener = new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        };

        ListContract.ItemBinder<ItemAttrs> itemBinder = new ListContract.ItemBinder<ItemAttrs>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(inflater,
                        R.layout.item_list_attrs, null, false);
            }

            @Override
            public void bindItem(ItemAttrs attrs, ViewDataBinding binding, int valueIndex) {
                SkuTextItemBinding itemBinding = (SkuTextItemBinding) binding;
                itemBinding.itemSkuText.setText(attrs.attrValue);

                // Rows other than the last tapped one are recomputed from the current selection,
                // while the tapped row keeps the statuses its click just set; before the first tap
                // selectedValues is null and statuses are left alone.
                if (selectedPosition != attrsAdapter.getList().indexOf(item)) {
                    // Entered with a selection and a non-empty list, or with no selection at all,
                    // as after a deselect, when the list is empty.
                    if (selectedValues != null && (selectedValues.size() > 0 || !hasSelection)) {
                        if (hasSelection) {
                            boolean available = false;
                            for (String s : selectedValues) {
                                if (s.equals(attrs.attrValue)){
                                    available = true;
                                }
                            }

                            // A value not found with the selection is disabled; otherwise a
                            // selected chip stays selected and any other chip returns to normal.
                            if (!available){
                                attrs.status = disabledStatus;
                            } else {
                                if (attrs.status != selectedStatus) {
                                    attrs.status = normalStatus;
                                } else {
                                    attrs.status = selectedStatus;
                                }
                            }
                        } else {
                            // With no selection, every chip that is not selected returns to
                            // normal, which clears earlier disabled states.
                            if (attrs.status != selectedStatus) {
                                attrs.status = normalStatus;
                            } else {
                                attrs.status = selectedStatus;
                            }
                        }
                    }
                }

                // After a full match every row, the tapped one included, gets the same
                // availability rule, without the null and size checks above.
                if (selectedPosition == -2) {
                    if (hasSelection) {
                        boolean available = false;
                        for (String s : selectedValues) {
                            if (s.equals(attrs.attrValue)){
                                available = true;
                            }
                        }

                        if (!available){
                            attrs.status = disabledStatus;
                        } else {
                            if (attrs.status != selectedStatus) {
                                attrs.status = normalStatus;
                            } else {
                                attrs.status = selectedStatus;
                            }
                        }
                    } else {
                        if (attrs.status != selectedStatus) {
                            attrs.status = normalStatus;
                        } else {
                            attrs.status = selectedStatus;
                        }
                    }
                }

                // Disabled chips are also set not enabled, so they can't be tapped.
                if (attrs.status == selectedStatus) {
                    setSelectedStyle(itemBinding.itemSkuText);
                    itemBinding.itemSkuText.setEnabled(true);
                } else if (attrs.status == normalStatus) {
                    setNormalStyle(itemBinding.itemSkuText);
                    itemBinding.itemSkuText.setEnabled(true);
                }
                else if (attrs.status == disabledStatus) {
                    setDisabledStyle(itemBinding.itemSkuText);
                    itemBinding.itemSkuText.setEnabled(false);
                }

                // Collects the name:value entries of the chosen rows when this chip is tapped; it
                // is a new list on each bind.
                final List<String> combineValues = new ArrayList<>();
                itemBinding.itemSkuText.setOnClickListener(v -> {
                    // Read before the row reset below, because the reset overwrites this chip's
                    // status.
                    boolean isSelected = attrs.status == selectedStatus;

                    // Only one value per row can be selected, so every value in the row returns to
                    // normal first.
                    for (int i = 0; i < item.attrValues.size(); i++) {
                        item.attrValues.get(i).status = normalStatus;
                    }

                    if (!isSelected) {
                        hasSelection = true;
                        item.selected = true;
                        selectedPosition = position;
                        attrs.status = selectedStatus;
                        item.attrNameAndValues = item.attrName + ":" + attrs.attrValue;

                        // Joins every row's name:value in row order with commas; the first row
                        // without a choice empties the string and stops the loop, so combineValues
                        // holds only the rows before it. Example: rows color and size with only
                        // color:red chosen give joinedSpecs "" and combineValues ["color:red"].
                        String joinedSpecs = "";
                        for (int i = 0; i < attrsAdapter.getList().size(); i++) {
                            if (!attrsAdapter.getList().get(i).selected) {
                                joinedSpecs = "";
                                break;
                            }

                            if (i == attrsAdapter.getList().size() - 1) {
                                joinedSpecs += attrsAdapter.getList().get(i).attrNameAndValues;
                            } else {
                                joinedSpecs += attrsAdapter.getList().get(i).attrNameAndValues + ",";
                            }
                            combineValues.add(attrsAdapter.getList().get(i).attrNameAndValues);
                        }
                        SelectSpecPop.this.binding.addProductNumberLayout.setVisibility(View.GONE);
                        // The joined string must equal specValue exactly, spec order included;
                        // that order matches the row order onLoadMore builds from first
                        // appearance.
                        if (!TextUtils.isEmpty(joinedSpecs)) {
                            for (Product product : products) {
                                if (joinedSpecs.equals(product.specValue)) {
                                    // -2 marks that the full spec combination matched a product
                                    selectedPosition = -2;
                                    SelectSpecPop.this.binding.addProductNumberLayout.setVisibility(View.VISIBLE);
                                    ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
                                    // Shows how many of this product are already in the local
                                    // cart, or 0 if none.
                                    if (cartProduct != null) {
                                        viewModel.amount.set(cartProduct.realmGet$amount());
                                    } else {
                                        viewModel.amount.set(0);
                                    }
                                    viewModel.product.set(product);
                                    updateShopcartCount();
                                    updatePrice();
                                    // notifyChange makes the bindings reread every property of the
                                    // view model.
                                    viewModel.notifyChange();
                                    break;
                                }
                            }
                        }

                    } else {
                        // Deselecting leaves combineValues empty, so selectedValues becomes an
                        // empty list and the other rows return to normal on rebind.
                        hasSelection = false;
                        item.selected = false;
                        selectedPosition = position;
                        attrs.status = normalStatus;
                        item.attrNameAndValues = "";
                        SelectSpecPop.this.binding.addProductNumberLayout.setVisibility(View.GONE);
                    }
                    // Recomputed after either branch; notifyDataChanged then rebinds every row so
                    // the new statuses are restyled.
                    selectedValues = getAvailableValues(combineValues);
                    attrsAdapter.notifyDataChanged();
                });
            }
        };

        // The nested grid holds the row's own ItemAttrs objects, so statuses set on them persist
        // across rebinds.
        ListBuilder.create(loadMoreListener, itemBinder).setGridRecycler(layout.recyclerView, getSpanCount()).build().setList(item.attrValues);

    }

    @Override
    public void onLoadMore() {

        // No products means no rows; when products exist, attrsAdapter must already be built.
        if (products == null) {
            return;
        }

        // Groups the distinct values by spec name across all products. A LinkedHashMap keeps the
        // groups in the order they first appear in the spec strings.
        Map<String,List<ItemAttrs>> collect = new LinkedHashMap<>();
        for (Product product : products) {
            // Every comma-separated entry must be in name:value form, or specs[1] throws. Example:
            // "color:red,size:M" and "color:blue,size:M" give color [red, blue] and size [M].
            String[] specValues = product.specValue.split(",");
            for (String specValue : specValues) {
                String[] specs = specValue.split(":");
                if (collect.containsKey(specs[0])){
                    List<ItemAttrs> attrValues = collect.get(specs[0]);
                    boolean addArr = false;
                    // Same duplicate check as getAvailableValues: a value is added only when no
                    // existing value matches it.
                    for (ItemAttrs itemAttrs : attrValues){
                        if (itemAttrs.attrValue.equals(specs[1])) {
                            addArr = false;
                            break;
                        }
                        addArr = true;
                    }
                    if (addArr){
                        attrValues.add(new ItemAttrs(specs[1]));
                        collect.put(specs[0], attrValues);
                    }
                } else {
                    List<ItemAttrs> attrValues = new ArrayList<>();
                    attrValues.add(new ItemAttrs(specs[1]));
                    collect.put(specs[0], attrValues);
                }
            }
        }

        List<Attrs> attrsList = new ArrayList<>();

        for (Map.Entry<String, List<ItemAttrs>> entry : collect.entrySet()){
            Attrs attrs = new Attrs();
            attrs.attrName = entry.getKey();
            // Each Attrs gets its own copy of the value list.
            attrs.attrValues = new ArrayList<>(entry.getValue());
            attrsList.add(attrs);
        }

        attrsAdapter.setList(attrsList);
    }

    private void updateShopcartCount() {
        int localCount = 0;

        List<ShopCartProduct> allProducts = DataManager.getInstance().getLocalData().getCartProducts();
        if (allProducts != null) {
            for (int i = 0; i < allProducts.size(); i++) {
                // Sums the amounts over all cart lines; amounts 2 and 3 give 5, and a null list
                // gives 0.
                localCount += allProducts.get(i).realmGet$amount();
            }

        }
        viewModel.shopcartCount.set(localCount);
    }

    private void updatePrice() {
        // The total is recomputed from the whole local cart, not only from the shown product.
        String price = MoneyFormatter.formatCartTotal(DataManager.getInstance().getLocalData().getCartProducts());
        viewModel.price.set(price);
        // Posts "Refresh" so other subscribers to the bus can update after the cart changes.
        RxBus.getInstance().post("Refresh");
    }

    public class CartClickHandler extends android.databinding.BaseObservable {
        /**
         * Must be set before any click is handled; the handlers reach the popup's view model and
         * helpers through it.
         */
        SelectSpecPop pop;

        public void onAddClick(View view) {
            // Uses the product chosen by the last full spec match.
            Product product = pop.viewModel.product.get();
            ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().addToCart(product);
            pop.viewModel.amount.set(shopCartProduct.realmGet$amount());
            // The cart total is changed by one here instead of being summed again.
            pop.viewModel.shopcartCount.set(pop.viewModel.shopcartCount.get() + 1);
            pop.updatePrice();
            pop.viewModel.notifyChange();
        }

        public void onReduceClick(View view) {
            Product product = pop.viewModel.product.get();
            ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
            // A product not in the cart leaves everything unchanged.
            if (shopCartProduct == null) {
                return;
            }
            // At an amount of 1 the cart line is removed rather than decremented to zero.
            if (shopCartProduct.realmGet$amount() - 1 <= 0) {
                DataManager.getInstance().getLocalData().removeCartProduct(shopCartProduct);
                pop.viewModel.amount.set(0);
            } else {
                shopCartProduct = DataManager.getInstance().getLocalData().decrementCartProduct(product);
                pop.viewModel.amount.set(shopCartProduct.realmGet$amount());
            }

            pop.viewModel.shopcartCount.set(pop.viewModel.shopcartCount.get() - 1);
            pop.updatePrice();
            pop.viewModel.notifyChange();
        }

        public void onCartClick(View view) {
            Intent intent = new Intent(view.getContext(), ShopCartActivity.class);
            // Opens the cart screen from the popup's context.
            pop.context.startActivity(intent);
        }
    }

    /**
     * Parceler carries this model through SelectSpecPop$SelectSpecViewModel$$Parcelable, which
     * writes these four fields.
     */
    @Parcel
    public static class SelectSpecViewModel extends BaseViewModel {
        public ObservableField<Product> product;
        public ObservableField<Integer> amount;
        public ObservableField<String> price;
        public ObservableField<Integer> shopcartCount;

        /**
         * Every field starts with a non-null value, so amount() and showDecreaseButton can unbox
         * and dereference from the start.
         */
        public SelectSpecViewModel() {
            product = new ObservableField<>(new Product());
            amount = new ObservableField<>(0);
            price = new ObservableField<>("");
            shopcartCount = new ObservableField<>(0);
        }

        /**
         * Text for the quantity display: 0 gives "0" and any other amount gives its decimal form.
         */
        public String amount() {
            if (amount.get() == 0)
                return "0";
            else
                return "" + String.valueOf(amount.get());
        }

        public boolean showDecreaseButton() {
            // The decrease button shows only when at least one is in the cart and stock is above
            // zero.
            return this.amount.get() > 0 && this.product.get().stock > 0;
        }
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }
}
