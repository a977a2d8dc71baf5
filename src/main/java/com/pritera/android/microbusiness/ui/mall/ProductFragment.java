/*
 * Shows the mall catalogue: a category list, and a paged product list with a header image, where
 * each product row has plus and minus controls that write straight to the local cart store.
 * Categories load from the network. On the first success the first category is selected, and each
 * stored list replaces the cached copy; on failure the cached categories and their checked flags
 * are used. The product loader fetches the selected category's products and caches them, falling
 * back to that cache on error, and it asks for categories first when none is selected. Each cart
 * change made here posts EmptyEventD so the surrounding screen refreshes its count.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BaseCategoryBinding;
import com.pritera.android.microbusiness.binding.CategoryBinding;
import com.pritera.android.microbusiness.binding.ImageBaseBinding;
import com.pritera.android.microbusiness.binding.ProductItemBinding4;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.Category;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.tencent.stat.StatService;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import io.realm.RealmResults;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {
    private RefreshListBuilder<Product> productAdapter;
    /**
     * Each animation call overwrites these, so they only hold the most recent pair of animators.
     */
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;

    private ListBuilder<Category> categoryAdapter;
    private ImageBaseBinding headerBinding;
    /**
     * Kept from onCreateView because the row bindings are inflated later, when the lists create
     * their items.
     */
    private LayoutInflater inflater;

    /**
     * Null until categories arrive. It decides which products the loader requests and which image
     * the header shows.
     */
    private Category selectedCategory;

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    private void setupSearchEntry(CategoryBinding binding) {
        // Tapping the search box in the fragment layout logs an event and opens the product search
        // screen.
        View searchView = binding.getRoot().findViewById(R.id.layoutSearch);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomEvent(getContext(), "homeclicksearch", "ok");
                startActivity(SearchProductActivity2.newIntent(getActivity()));
            }
        });
    }

    /**
     * Plays when a product's cart amount reaches 1. The decrease button slides in from the
     * increase button's position while turning 720 degrees, and the tag text slides in turning 360
     * degrees, both over 300 ms. For example, with the increase button at x=300 and the decrease
     * button at x=200, the decrease button starts shifted +100 and ends at 0. Both buttons stay
     * disabled until the left animator ends, so taps cannot stack during the animation.
     */
    private void playCartAnimation(ProductItemBinding4 binding) {
        binding.decreaseButton.setEnabled(false);
        binding.increaseButton.setEnabled(false);
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("translationX", binding.increaseButton.getX() - binding.decreaseButton.getX(), 0);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("rotation", 0, 720);
        leftAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.decreaseButton, pvh1, pvh2);
        leftAnimator.setDuration(300);

        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("translationX", binding.increaseButton.getX() - binding.tagText.getX(), 0);
        PropertyValuesHolder pvh4 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
        rightAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.tagText, pvh3, pvh4);
        rightAnimator.setDuration(300);
        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.decreaseButton.setEnabled(true);
                binding.increaseButton.setEnabled(true);
                binding.decreaseButton.setTranslationX(0);
            }
        });
        leftAnimator.start();
        rightAnimator.start();
    }

    /**
     * Does nothing when the tapped category is already checked. Otherwise a single pass unchecks
     * whatever row is checked and checks the row with the same categoryId, storing both flags
     * through the local data and redrawing those rows. It then refreshes the product list, so the
     * loader fetches the newly selected category.
     */
    private void selectCategory(Category category) {
        if (category.realmGet$isChecked()) {
            return;
        }
        List<Category> categories = categoryAdapter.getList();
        for (int i = 0; i < categories.size(); i++) {
            Category item = categories.get(i);
            if (item.realmGet$isChecked()) {
                DataManager.getInstance().getLocalData().setCategoryChecked(item, false);
                categoryAdapter.refreshItemAt(i);
            }

            if (item.realmGet$categoryId().equals(category.realmGet$categoryId())) {
                selectedCategory = item;
                DataManager.getInstance().getLocalData().setCategoryChecked(item, true);
                categoryAdapter.refreshItemAt(i);
                updateCategoryImage();
            }
        }
        productAdapter.refresh();
    }

    /**
     * Mirror of playCartAnimation for a drop to zero: the decrease button and tag text slide from
     * their places toward the increase button. When the animation ends their translations are
     * reset to 0, so the views sit at their layout positions the next time the row is bound.
     */
    private void reverseCartAnimation(ProductItemBinding4 binding) {
        binding.decreaseButton.setEnabled(false);
        binding.increaseButton.setEnabled(false);
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("translationX", 0, binding.increaseButton.getX() - binding.decreaseButton.getX());
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("rotation", 0, 720);
        leftAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.decreaseButton, pvh1, pvh2);
        leftAnimator.setDuration(300);

        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("translationX", 0, binding.increaseButton.getX() - binding.tagText.getX());
        PropertyValuesHolder pvh4 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
        rightAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.tagText, pvh3, pvh4);
        rightAnimator.setDuration(300);
        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.tagText.setTranslationX(0);
                binding.decreaseButton.setTranslationX(0);
                binding.decreaseButton.setEnabled(true);
                binding.increaseButton.setEnabled(true);
            }
        });
        leftAnimator.start();
        rightAnimator.start();
    }

    private LoadMoreListener createProductLoader() {
        return new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a selected category the categories have to be loaded first
                if (selectedCategory == null) {
                    // No request is made, so the refresh spinner is stopped here. The category
                    // success handler calls productAdapter.refresh once it has picked a category,
                    // and that runs this loader again.
                    categoryAdapter.triggerLoadMore();
                    productAdapter.stopRefreshing();
                    return;
                }
                final String categoryId = MoneyFormatter.nullToEmpty(selectedCategory != null ? selectedCategory.realmGet$categoryId() : null);
                // Requests the next page of up to 500 products for the selected category.
                mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().productList(
                        productAdapter.nextPage(),
                        500,
                        categoryId
                ), new ErrorCallback<Response<Page<Product>>>() {
                    public void onSuccess(Response<Page<Product>> response) {
                        // The cached products for this category are replaced before display, which
                        // is what the error path reads.
                        DataManager.getInstance().getLocalData().replaceMBProducts(categoryId, response.result.data);
                        productAdapter.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the page index goes back to 0, and the cached
                        // products for the same category are shown instead.
                        productAdapter.setPageIndex(0);
                        productAdapter.setData(DataManager.getInstance().getLocalData().getMBProductsByCategory(categoryId));
                    }

                    @Override
                    public void onNext(Response<Page<Product>> response) {
                        // Forwards to onSuccess, so whichever of the two callbacks the subscriber
                        // invokes, the page is cached and shown.
                        onSuccess(response);
                    }
                }));
            }
        };
    }

    private void refreshCart() {
        // MallFragment and SearchProductActivity2 both subscribe to this event and re-read the
        // cart count when it arrives.
        RxBus.getInstance().post(new EmptyEventD());
    }


    private ItemBinder<Product> createProductAdapter() {
        return new ItemBinder<Product>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(inflater, R.layout.item_product, parent, false);
            }

            @Override
            public void bindItem(Product product, ViewDataBinding itemBinding, int position) {
                ProductItemBinding4 binding = (ProductItemBinding4) itemBinding;
                // The quantity is read from the local cart each time a row is bound, so recycled
                // rows show the current amount, and 0 when the product is not in the cart.
                ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
                binding.setQuantity(cartProduct != null ? cartProduct.realmGet$amount().intValue() : 0);
                binding.setProduct(product);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnIncrease:
                                // The displayed quantity changes first, then onProductAdded writes
                                // the cart and may start the animation.
                                binding.setQuantity(binding.getQuantity() + 1);
                                onProductAdded(binding, product);
                                break;
                            case R.id.btnDecrease:
                                binding.setQuantity(binding.getQuantity() == 1 ? 0 : binding.getQuantity() - 1);
                                onProductRemoved(binding, product);
                                break;
                            // The cart button acts as a tap on the increase button, so it runs the
                            // same add path.
                            case R.id.btnShoppingCart:
                                binding.increaseButton.performClick();
                                break;
                            // Any view whose id matches no case, such as the row root, logs an
                            // event and opens the product detail screen.
                            default:
                                StatService.trackCustomEvent(getContext(), "mallclickproduct", "ok");

                                ProductActivity.start(getActivity(), product.name, product.id);
                        }
                    }
                };
                binding.addButton.setOnClickListener(listener);
                binding.increaseButton.setOnClickListener(listener);
                binding.decreaseButton.setOnClickListener(listener);
                binding.getRoot().setOnClickListener(listener);
            }
        };
    }

    private void updateCategoryImage() {
        // Without a selected category the header keeps whatever it already shows. Otherwise the
        // category's imageUrl2 is loaded, with a placeholder.
        if (selectedCategory == null)
            return;
        ImageLoader.loadImageWithPlaceholder(
                headerBinding.imageProduct,
                selectedCategory.realmGet$imageUrl2(),
                R.drawable.img_placeholder_home_product_1);

    }

    private ItemBinder<Category> createCategoryAdapter() {
        return new ItemBinder<Category>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(inflater, R.layout.item_catgory, parent, false);
            }

            @Override
            public void bindItem(final Category category, ViewDataBinding itemBinding, int position) {
                BaseCategoryBinding binding = (BaseCategoryBinding) itemBinding;
                binding.setCategory(category);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection runs before the analytics event is logged.
                        selectCategory(category);
                        StatService.trackCustomEvent(getContext(), "mallclickcategory", "ok");

                    }
                });
            }
        };
    }

    /**
     * addToCart returns the cart entry after the add. The slide-in animation plays only when its
     * amount is exactly 1, so going from 0 to 1 animates and going from 1 to 2 does not. The count
     * refresh is posted in both cases.
     */
    public void onProductAdded(ProductItemBinding4 binding, Product product) {
        ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().addToCart(product);
        if (cartProduct.realmGet$amount().intValue() == 1)
            playCartAnimation(binding);
        refreshCart();
    }

    // True when either list is missing or the two differ in size or in any element
    public boolean isCategoryListChanged(List<Category> oldList, List<Category> newList) {
        if (oldList == null || newList == null) {
            return true;
        }
        if (oldList.size() != newList.size()) {
            return true;
        }
        // Elements are compared by position, so the same categories in a different order count as
        // a change.
        for (int i = 0; i < oldList.size(); i++) {
            if (!oldList.get(i).equals(newList.get(i))) {
                return true;
            }
        }
        return false;
    }

    public LoadMoreListener createCategoryLoader() {
        return new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().listProductCategories(), new ErrorCallback<Response<ArrayList<Category>>>() {
                    public void onSuccess(Response<ArrayList<Category>> response) {
                        if (response.result == null || response.result == null) {
                            return;
                        }
                        List<Category> categories = response.result;
                        // First load: the first category is checked in memory, becomes
                        // selectedCategory, and the product list is refreshed to load it. With an
                        // empty list nothing is selected, but the adapter and the cache are still
                        // replaced.
                        if (selectedCategory == null) {
                            if (categories != null && !categories.isEmpty()) {
                                Category category = categories.get(0);
                                category.realmSet$isChecked(true);
                                selectedCategory = category;
                                productAdapter.refresh();

                            }
                            categoryAdapter.setList(categories);
                            DataManager.getInstance().getLocalData().replaceCategories(response.result);
                        } else if (isCategoryListChanged(categoryAdapter.getList(), categories)) {
                            // On a later load the selection is found again by categoryId in the
                            // new list, and that object takes the checked flag and becomes
                            // selectedCategory. If the id is no longer in the list, the old object
                            // stays selected. When the list is unchanged this branch is skipped
                            // entirely.
                            for (Category c : categories) {
                                if (c.realmGet$categoryId().equals(selectedCategory.realmGet$categoryId())) {
                                    c.realmSet$isChecked(true);
                                    selectedCategory = c;
                                    productAdapter.refresh();
                                }
                            }
                            productAdapter.refresh();
                            categoryAdapter.setList(categories);
                            DataManager.getInstance().getLocalData().replaceCategories(response.result);
                        }
                        // Runs on every success, including when the category list did not change.
                        updateCategoryImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Offline fallback: the cached categories are shown, and the selection is
                        // restored from the cached row whose checked flag is set. If several are
                        // checked, the last one wins. If none is checked, selectedCategory keeps
                        // its value.
                        RealmResults<Category> cachedCategories = DataManager.getInstance().getLocalData().getCategories();
                        categoryAdapter.setList(cachedCategories);
                        if (cachedCategories != null && cachedCategories.size() > 0) {
                            for (Category category : cachedCategories) {
                                if (category.realmGet$isChecked()) {
                                    selectedCategory = category;
                                    productAdapter.refresh();
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(Response<ArrayList<Category>> response) {
                        onSuccess(response);
                    }
                }));
            }
        };
    }

    /**
     * Returns when the product is not in the cart. With an amount of 1, 1 - 1 = 0, so the reverse
     * animation plays and the entry is removed. With an amount of 3 the entry is decremented to 2.
     * Either way a cart change is then posted.
     */
    public void onProductRemoved(ProductItemBinding4 binding, Product product) {
        ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);

        if (cartProduct == null) {
            return;
        }
        if (cartProduct.realmGet$amount().intValue() - 1 <= 0) {
            reverseCartAnimation(binding);
            DataManager.getInstance().getLocalData().removeCartProduct(cartProduct);
        } else {
            DataManager.getInstance().getLocalData().decrementCartProduct(product);
        }
        refreshCart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false);
        // Stored before the adapters are built, because their createBinding methods use it.
        this.inflater = inflater;
        setupSearchEntry(binding);
        // The category list is built before the product list, because the product loader calls
        // categoryAdapter when no category is selected.
        categoryAdapter = ListBuilder.create(createCategoryLoader(),
                createCategoryAdapter()).setVerticalRecycler(binding.categoryList).build();
        // The header is inflated without a parent and handed to the product list as its header
        // view. updateCategoryImage loads images into it.
        headerBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_product_heander, null, false);
        productAdapter = RefreshListBuilder.create(createProductLoader(), createProductAdapter())
                .setupVertical(binding.refreshLayout, binding.recyclerView).setHeaderView(headerBinding.getRoot()).setRefreshLoadEnabled(true, false).build();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding the rows re-reads each quantity from the local cart, picking up changes made
        // on other screens. The event posted next updates the cart count.
        productAdapter.refresh();
        RxBus.getInstance().post(new EmptyEventD());
    }

    @Override
    public void reLoadData() {
        // Reloading starts from the categories; the product list follows once a category is
        // selected.
        categoryAdapter.triggerLoadMore();
    }

    /**
     * The selected category as the catalogue layout's data binding keeps it.
     */
    @Parcel
    public static class DataHandler {
        public ObservableField<Category> category = new ObservableField<>();
    }
}
