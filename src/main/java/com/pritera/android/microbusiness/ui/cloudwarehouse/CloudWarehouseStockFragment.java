/*
 * Lets the user browse cloud warehouse stock by category and, outside member mode, pick quantities
 * per product. A category list drives a paged product list: picking a category refreshes the
 * products. The stock loader needs both a selected category and the default warehouse id. If
 * either is missing it starts the category load or the warehouse lookup, and their callbacks
 * refresh the product list again. Chosen quantities live in selectedProducts, which the +/-
 * handlers and ProductsCloudWarehouseChanged events on RxBus both update. The summed count is
 * written into the host activity's title when the host is AddOrderFromCloudWarehouseActivity.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BaseCategoryListBinding;
import com.pritera.android.microbusiness.binding.CloudWarehouseItemBinding;
import com.pritera.android.microbusiness.binding.ListBinding2;
import com.pritera.android.microbusiness.data.local.db.Category;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.ProductsCloudWarehouseChanged;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.decoration.AllBottomDividerDecoration;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class CloudWarehouseStockFragment extends BaseFragment {

    private ListBinding2 binding;
    private Integer warehouseId;
    /**
     * Read from the arguments in onAttach and true when absent. It picks the stock endpoint, turns
     * on the retail price display and turns off the quantity buttons.
     */
    private boolean memberMode;
    /**
     * Holds the most recent row animation. Each open or close call replaces both animator fields.
     */
    private ObjectAnimator firstAnimator;
    private ObjectAnimator secondAnimator;
    /**
     * Stays null until the first category response arrives. The stock loader refuses to request
     * products while it is null.
     */
    private Category selectedCategory;
    /**
     * Saved in onCreateView so both item binders can inflate rows.
     */
    private LayoutInflater inflater;
    private ListBuilder<Category> categoryList;
    private RefreshListBuilder<ProductCloudWarehouse> productList;
    /**
     * The chosen products, kept to one entry per productId by increaseAmount. Each entry's amount
     * is the picked quantity, and rows copy it back when they are bound.
     */
    private ArrayList<ProductCloudWarehouse> selectedProducts = new ArrayList<>();

    public static CloudWarehouseStockFragment newInstance(boolean memberMode) {
        CloudWarehouseStockFragment fragment = new CloudWarehouseStockFragment();
        // The flag is read back under the same key in onAttach.
        fragment.getArguments().putSerializable("EXTRA_KEY_BOOLEAN", memberMode);
        return fragment;
    }

    /**
     * Played when a row's quantity first reaches 1. imageLeft starts offset by the gap to
     * imageRight and slides into place with two full turns. textName does the same from its own
     * offset with one turn, and both run for 300 ms. Example: imageRight at x=300 and imageLeft at
     * x=100 gives a start translation of 200, ending at 0. Both images stay disabled until the
     * first animator ends, so taps cannot start overlapping animations.
     */
    private void animateOpen(final CloudWarehouseItemBinding itemBinding) {
        itemBinding.imageLeft.setEnabled(false);
        itemBinding.imageRight.setEnabled(false);
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("translationX", itemBinding.imageRight.getX() - itemBinding.imageLeft.getX(), 0f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);
        firstAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.imageLeft, holder1, holder2);
        firstAnimator.setDuration(300L);

        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationX", itemBinding.imageRight.getX() - itemBinding.textName.getX(), 0f);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);
        secondAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.textName, holder3, holder4);
        secondAnimator.setDuration(300L);

        firstAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                itemBinding.imageLeft.setEnabled(true);
                itemBinding.imageRight.setEnabled(true);
                itemBinding.imageLeft.setTranslationX(0);
            }
        });

        firstAnimator.start();
        secondAnimator.start();
    }

    /**
     * The reverse of animateOpen, played when the quantity drops to 0: imageLeft and textName
     * slide from their places toward imageRight while spinning. When the first animator ends, both
     * translations are reset to 0 and the images are enabled again. Both animators last 300 ms, so
     * textName is reset at about the time its own slide finishes.
     */
    private void animateClose(final CloudWarehouseItemBinding itemBinding) {
        itemBinding.imageLeft.setEnabled(false);
        itemBinding.imageRight.setEnabled(false);
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("translationX", 0f, itemBinding.imageRight.getX() - itemBinding.imageLeft.getX());
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);
        firstAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.imageLeft, holder1, holder2);
        firstAnimator.setDuration(300L);

        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationX", 0f, itemBinding.imageRight.getX() - itemBinding.textName.getX());
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);
        secondAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.textName, holder3, holder4);
        secondAnimator.setDuration(300L);

        firstAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                itemBinding.textName.setTranslationX(0);
                itemBinding.imageLeft.setTranslationX(0);
                itemBinding.imageLeft.setEnabled(true);
                itemBinding.imageRight.setEnabled(true);
            }
        });

        firstAnimator.start();
        secondAnimator.start();
    }

    private void selectCategory(Category category) {
        // Returning for an already-checked category avoids a needless product reload.
        if (category.realmGet$isChecked()) return;
        final List<Category> list = categoryList.getList();
        // Any checked row is unchecked and the row matching the category id is checked, with only
        // the changed rows redrawn. Matching by categoryId means the list's own instance becomes
        // selectedCategory even when another object with that id is passed in.
        for (int i = 0; i < list.size(); i++) {
            final Category tag = list.get(i);
            if (tag.realmGet$isChecked()) {
                tag.realmSet$isChecked(false);
                categoryList.refreshItemAt(i);
            }
            if (tag.realmGet$categoryId().equals(category.realmGet$categoryId())) {
                tag.realmSet$isChecked(true);
                selectedCategory = tag;
                categoryList.refreshItemAt(i);
            }
        }
        // The stock loader reads selectedCategory, so this reload fetches the newly chosen
        // category.
        productList.refresh();
    }

    private void subscribeProductChanges() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(ProductsCloudWarehouseChanged.class, new Consumer<ProductsCloudWarehouseChanged>() {
            @Override
            public void accept(ProductsCloudWarehouseChanged result) throws Exception {
                // A non-empty event list replaces the selection outright; the list object is
                // assigned itself, not copied. A null or empty list clears the current selection
                // instead. The refresh rebinds the rows so they pick up the new quantities, and
                // the total is recomputed.
                ArrayList<ProductCloudWarehouse> list = result.list;
                if (list != null && list.size() > 0) {
                    selectedProducts = list;
                } else {
                    selectedProducts.clear();
                }
                productList.refresh();
                updateTotalAmount();
            }
        }));
    }

    /**
     * Fetches all categories in a single request. Only while nothing is selected does it check the
     * first category, make it selectedCategory, refresh the products and replace the list. Once a
     * category is selected, later responses leave the list and the selection unchanged. Example: a
     * first response of [A, B] checks A and requests A's stock.
     */
    public ListContract.LoadMoreListener createCategoryLoader() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService()
                                .listProductCategories()
                        , new ErrorCallback<Response<ArrayList<Category>>>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Response<ArrayList<Category>> response) {
                                if (response.result != null && response.result != null) {
                                    List<Category> categories = response.result;
                                    if (selectedCategory == null) {
                                        if (categories != null && !categories.isEmpty()) {
                                            Category category = categories.get(0);
                                            category.realmSet$isChecked(true);
                                            selectedCategory = category;
                                            productList.refresh();
                                        }
                                        categoryList.setList(categories);
                                    }
                                }
                            }
                        }));
            }
        };
    }

    private ListContract.LoadMoreListener createStockLoader() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no category yet, the category load is started instead. Its success path
                // selects the first category and refreshes this list again, and the spinner is
                // stopped meanwhile.
                if (selectedCategory == null) {
                    categoryList.triggerLoadMore();
                    productList.stopRefreshing();
                    return;
                }

                // nullToEmpty turns a null category id into an empty string before it is sent.
                String categoryId = MoneyFormatter.nullToEmpty(selectedCategory != null ? selectedCategory.realmGet$categoryId() : null);
                // the default warehouse has to be known first; loading it refreshes the list again
                if (warehouseId == null) {
                    loadWarehouseId();
                    return;
                }

                // Member mode uses listMemberStock and the other mode uses listMemberStockForCrm.
                // Both are paged by productList.nextPage() with up to 500 items per page.
                Flowable<Response<Page<ProductCloudWarehouse>>> request = memberMode ? ApiServices.getMainService().listMemberStock(categoryId, warehouseId, productList.nextPage(), 500) :
                        ApiServices.getMainService().listMemberStockForCrm(categoryId, warehouseId, productList.nextPage(), 500);
                mCompositeDisposable.add(RxUtils.subscribeCallback(request,
                        new ErrorCallback<Response<Page<ProductCloudWarehouse>>>() {
                            @Override
                            public void onError(Throwable e) {
                                productList.setPageIndex(0);
                            }

                            @Override
                            public void onNext(Response<Page<ProductCloudWarehouse>> response) {
                                // A page with items is appended through setData. A missing result
                                // or an empty page marks the end of the data and stops the
                                // spinner.
                                if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                                    productList.setData(response.result.data);
                                } else {
                                    productList.setNoMoreData();
                                    productList.stopRefreshing();
                                }
                            }
                        }));
            }
        };
    }

    /**
     * Every product row uses the same layout, hence the single item type 0.
     */
    private ListContract.ItemBinder<ProductCloudWarehouse> createProductAdapter() {
        return new ListContract.ItemBinder<ProductCloudWarehouse>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(inflater, R.layout.item_product_cloud, parent, false);
            }

            @Override
            public void bindItem(final ProductCloudWarehouse product, final ViewDataBinding binding, int position) {
                final CloudWarehouseItemBinding itemBinding = (CloudWarehouseItemBinding) binding;
                // Resetting to 0 first keeps a binding shown earlier for another product from
                // keeping its count when this product is not selected.
                itemBinding.setQuantity(0);
                // The first selection entry with the same productId supplies the quantity, which
                // is copied onto both the product and the row.
                for (ProductCloudWarehouse warehouse : selectedProducts) {
                    if (warehouse.productId.equals(product.productId)) {
                        product.amount = warehouse.amount;
                        itemBinding.setQuantity(warehouse.amount);
                        break;
                    }
                }
                itemBinding.setProduct(product);
                itemBinding.setUseRetailPrice(memberMode);

                // In member mode no click handlers are attached, so the rows only display stock.
                if (!memberMode) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dispatches on the clicked view's id. Clicks from a view whose id is
                            // neither button id do nothing.
                            switch (v.getId()) {
                                case R.id.btnIncrease:
                                    increaseAmount(itemBinding, product);
                                    break;
                                case R.id.btnDecrease:
                                    decreaseAmount(itemBinding, product);
                                    break;
                            }
                        }
                    };
                    itemBinding.imageRight.setOnClickListener(listener);
                    itemBinding.imageLeft.setOnClickListener(listener);
                    itemBinding.getRoot().setOnClickListener(listener);
                }
            }
        };
    }

    public void decreaseAmount(CloudWarehouseItemBinding itemBinding, ProductCloudWarehouse product) {
        // The count never goes below 0: a quantity of 1 or less becomes 0, anything else drops by
        // 1. Example: 3 becomes 2, and 1 becomes 0.
        itemBinding.setQuantity(itemBinding.getQuantity() <= 1 ? 0 : itemBinding.getQuantity() - 1);
        product.amount = itemBinding.getQuantity();
        ProductCloudWarehouse dest = null;
        // The new amount is mirrored into the matching selection entry, which is kept so it can be
        // removed.
        for (ProductCloudWarehouse warehouse : selectedProducts) {
            if (warehouse.productId.equals(product.productId)) {
                warehouse.amount = product.amount;
                dest = warehouse;
            }
        }
        // At 0 the product leaves the selection and the row plays its close animation.
        if (product.amount <= 0) {
            if (dest != null) {
                selectedProducts.remove(dest);
            }
            animateClose(itemBinding);
        }
        updateTotalAmount();
    }

    public void increaseAmount(CloudWarehouseItemBinding itemBinding, ProductCloudWarehouse product) {
        int quantity = itemBinding.getQuantity() + 1;
        // The count is capped at the product's stock. Example: with stockNum 5, tapping at 5 keeps
        // 5, while tapping at 2 gives 3.
        itemBinding.setQuantity((quantity >= product.stockNum) ? product.stockNum : quantity);
        product.amount = itemBinding.getQuantity();

        // An amount of exactly 1 only arises on the step up from 0, so the open animation runs
        // once per selection.
        if (product.amount == 1) {
            animateOpen(itemBinding);
        }

        // An existing entry with the same productId only gets its amount updated. Otherwise the
        // product object itself is added, keeping one entry per product.
        if (selectedProducts.size() > 0) {
            boolean hasProduct = false;
            for (ProductCloudWarehouse warehouse : selectedProducts) {
                if (warehouse.productId.equals(product.productId)) {
                    warehouse.amount = product.amount;
                    hasProduct = true;
                }
            }

            if (!hasProduct) {
                selectedProducts.add(product);
            }
        } else {
            selectedProducts.add(product);
        }
        updateTotalAmount();
    }

    /**
     * Returns the live list, so callers see later changes and their own changes affect this
     * fragment.
     */
    public ArrayList<ProductCloudWarehouse> getSelectedProducts() {
        return selectedProducts;
    }

    /**
     * Sums the selected amounts and writes them to the host's title text, doing nothing for any
     * other host activity. Example: amounts 600 and 500 give 1100, which is shown as 999.
     */
    private void updateTotalAmount() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AddOrderFromCloudWarehouseActivity) {
            AddOrderFromCloudWarehouseActivity addOrderActivity = (AddOrderFromCloudWarehouseActivity) activity;
            int total = 0;
            for (ProductCloudWarehouse warehouse : getSelectedProducts()) {
                total += warehouse.amount;
            }
            // the counter shows at most three digits
            if (total >= 1000) {
                total = 999;
            }
            addOrderActivity.binding.titleText.setText(total + "");
        }
    }

    /**
     * Category rows share one layout. Tapping a row goes through selectCategory, which ignores the
     * tap if that row is already checked.
     */
    private ListContract.ItemBinder<Category> createCategoryAdapter() {
        return new ListContract.ItemBinder<Category>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(inflater, R.layout.item_catgory_cloud, parent, false);
            }

            @Override
            public void bindItem(final Category category, ViewDataBinding binding, int position) {
                final BaseCategoryListBinding listBinding = (BaseCategoryListBinding) binding;
                listBinding.setCategory(category);

                listBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCategory(category);
                    }
                });
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A missing key yields true, so member mode is the default.
        memberMode = getArguments().getBoolean("EXTRA_KEY_BOOLEAN", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater must be saved before the builders run, because both item binders inflate
        // with it.
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock, container, false);
        categoryList = ListBuilder.create(createCategoryLoader(), createCategoryAdapter())
                .setVerticalRecycler(binding.categoryList)
                .addDecoration(new AllBottomDividerDecoration(ContextCompat.getColor(getContext(), R.color.divider_gray), 1))
                .build();
        productList = RefreshListBuilder.create(createStockLoader(), createProductAdapter())
                .setupVertical(binding.swipeRefreshLayout, binding.recyclerView)
                .addDecoration(new AllBottomDividerDecoration(ContextCompat.getColor(getContext(), R.color.divider_gray), 1))
                .setRefreshLoadEnabled(true, false)
                .build();
        // The first refresh starts the loading chain: with no category selected, the stock loader
        // triggers the category load, which then selects the first category and refreshes again.
        productList.refresh();
        subscribeProductChanges();
        return binding.getRoot();
    }

    @Override
    public void reLoadData() {
        // Only the category load is retriggered. If a category is already selected, the category
        // loader ignores the response.
        categoryList.triggerLoadMore();
    }

    /**
     * Requests the default warehouse and caches its id. The refresh then reruns the stock loader,
     * which can now send the product request.
     */
    protected void loadWarehouseId() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .cloudWarehouseGetDefault(), new NextCallback<Response<CloudWarehouseAddress>>() {
            @Override
            public void onNext(Response<CloudWarehouseAddress> response) {
                warehouseId = response.result.id;
                productList.refresh();
            }
        }));
    }
}
