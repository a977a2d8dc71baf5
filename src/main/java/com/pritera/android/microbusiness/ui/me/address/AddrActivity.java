/*
 * Shows the user's delivery addresses in a paged list, with an optional header of cloud warehouse
 * addresses, and lets the user add, edit, delete, search and set a default. onCreate builds the
 * layout, then checkCloudWarehouse asks the server whether cloud warehouses apply; both outcomes
 * of that check lead to onLoadMore, which loads either the plain list or a keyword search. After a
 * page arrives, loadDefaultAddress fetches the current default and marks it either on a header row
 * in cloudItems or on an item in refreshBuilder's list. When the intent carries the choose action,
 * tapping any address puts it in a DefaultAddress under "ADDRESS", returns RESULT_OK and finishes.
 * The add and edit screens both use request code 111, and a successful result clears the keyword
 * and refreshes the list.
 */
package com.pritera.android.microbusiness.ui.me.address;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractLinearLayoutBinding;
import com.pritera.android.microbusiness.binding.AddressBaseBinding;
import com.pritera.android.microbusiness.binding.ButtonImageTextBinding;
import com.pritera.android.microbusiness.binding.CloudWarehouseAddressBaseBinding;
import com.pritera.android.microbusiness.binding.ItemListBinding;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.SearchBarPresenter;
import com.pritera.android.microbusiness.presenter.SearchInputView;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.List;

public class AddrActivity extends StatusBarActivity implements ListContract.ItemBinder<Address>, ListContract.LoadMoreListener {

    /**
     * Holds the loaded Address items and the paging state; getList returns the items that the
     * default-marking methods change in place before redrawing single rows with refreshItemAt.
     */
    protected RefreshListBuilder refreshBuilder;
    protected ItemListBinding activityBinding;
    protected SearchBarPresenter presenter;
    /**
     * onLoadMore searches only when this is non-blank after trimming, so null (search box cleared)
     * and "" (after an add or edit) both mean the plain list.
     */
    protected String keyword = "";
    /**
     * Bindings of the header rows, kept in the same order as their views in
     * headerBinding.rootLayout; rebuilt by showCloudWarehouses and read when the default marker
     * moves.
     */
    protected List<CloudWarehouseAddressBaseBinding> cloudItems = new ArrayList<>();
    private ButtonImageTextBinding emptyBinding;

    private AbstractLinearLayoutBinding headerBinding;
    /**
     * Copy of the plain list taken when a search starts, put back when the search box is emptied.
     */
    private List<Address> addresses = new ArrayList<>();
    /**
     * Set only by resolveTitle, so it stays null until onCreate calls that method.
     */
    private String action; // 为 CHOOSE_ADDRESS 时，点击地址将其返回给调用方

    public static Intent createIntent(Context context) {
        return new Intent(context, AddrActivity.class);
    }

    /**
     * Every row uses the single item_addr layout, so createBinding ignores viewType.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_addr, parent, false);
    }

    /**
     * Reads activityBinding and headerBinding, so both must be set before this runs. The cloud
     * warehouse header is attached as the list header view, and the presenter connects the
     * toolbar's keyword input, search button and clear button to createSearchListener.
     */
    public void setupEmptyView() {


        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_button, null, false);
        emptyBinding.tipText.setText("小主，您还没有收货地址");
        emptyBinding.actionButton.setText("马上添加");
        emptyBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });


        refreshBuilder = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(activityBinding.swipeRefresh, activityBinding.recyclerView, activityBinding.flContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true).setHeaderView(headerBinding.getRoot()).build();


        presenter = new SearchBarPresenter(this, createSearchListener(), activityBinding.includeToolbar.keywordInput, activityBinding.includeToolbar.searchButton, activityBinding.includeToolbar.clearButton);
    }

    /**
     * 更新默认地址选中状态
     */
    public void updateDefaultSelection(Address defaultAddress) {
        // A null default leaves every mark as it is. Otherwise all cloud rows are unmarked and the
        // list is walked using Address.equals. Example: if the items are A (isDefault 1) and B,
        // and defaultAddress equals B, then A is set to 0 and row 0 is redrawn, and B is set to 1
        // and row 1 is redrawn.
        if (defaultAddress == null)
            return;

        // 清除组内成员的默认标记
        for (CloudWarehouseAddressBaseBinding binding : cloudItems) {
            binding.checkImage.setImageResource(R.drawable.ic_order_cloud_unchecked_gray);
            binding.defaultText.setVisibility(View.GONE);
        }

        List<Address> adds = refreshBuilder.getList();
        for (int i = 0; i < adds.size(); i++) {

            // 清除已默认的项目
            if (adds.get(i).isDefault == 1) {
                adds.get(i).isDefault = 0;
                refreshBuilder.refreshItemAt(i);
            }

            // 设置新的默认项
            if (adds.get(i).equals(defaultAddress)) {
                adds.get(i).isDefault = 1;
                refreshBuilder.refreshItemAt(i);
            }
        }
    }

    /**
     * Binds one address row. A long press offers a single delete option. A tap returns the address
     * only in choose mode. The edit and set-default buttons start their own flows.
     */
    @Override
    public void bindItem(final Address address, ViewDataBinding binding, int position) {
        AddressBaseBinding addressBinding = (AddressBaseBinding) binding;
        addressBinding.setAddress(address);

        addressBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String[] items = {"删除"};
                AlertDialog.Builder builder = new AlertDialog.Builder(AddrActivity.this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 删除地址
                        mCompositeDisposable.add(RxUtils.subscribeWithContext(AddrActivity.this, ApiServices.getMainService()
                                .addressDelete(address.addressId), new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> result) {
                                // A successful delete reloads the list from the first page instead
                                // of removing the row locally.
                                refreshBuilder.refresh();
                            }
                        }));
                    }
                });
                builder.create().show();
                // Returning true consumes the long press.
                return true;
            }

        });

        // The action never changes after onCreate, so outside choose mode a row never gets a click
        // listener.
        if (!TextUtils.isEmpty(action) && action.equals("CHOOSE_ADDRESS")) {
            addressBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                Activity activity = AddrActivity.this;
                @Override
                public void onClick(View v) {
                    DefaultAddress defaultAddress = new DefaultAddress();
                    defaultAddress.address = address;
                    Intent data = new Intent();
                    data.putExtra("ADDRESS", defaultAddress);
                    setResult(RESULT_OK, data);
                    activity.finish();
                }
            });
        }

        addressBinding.editAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares request code 111 with adding, so onActivityResult reloads after either
                // one.
                startActivityForResult(AddAddrActivity.createIntent(AddrActivity.this, address), 111);
            }
        });

        addressBinding.setDefaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                        .addressSetDefault(address.addressId, address.addressType, null), new ErrorCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> result) {
                        // The toast shows the server's errorMsg text even though this is the
                        // success path. The default marker is then moved locally, without
                        // reloading.
                        Toast.makeText(AddrActivity.this, result.errorMsg, Toast.LENGTH_SHORT).show();
                        updateDefaultSelection(address);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
            }
        });
    }

    /**
     * 标记默认的云仓库
     */
    public void markCloudDefault(CloudWarehouseAddress defaultAddress) {
        // Null leaves everything unchanged. Otherwise only the header row whose id matches is
        // checked and shown as default; every other row is unchecked. Then every list item with
        // isDefault 1 is cleared, so a normal address and a cloud warehouse are never both shown
        // as default.
        if (defaultAddress == null)
            return;

        // 设置组内成员的默认标记
        for (CloudWarehouseAddressBaseBinding binding : cloudItems) {

            if (binding.getAddress().id == defaultAddress.id) {
                binding.checkImage.setImageResource(R.drawable.ic_cloud_checked_yellow);
                binding.defaultText.setVisibility(View.VISIBLE);
            } else {
                binding.checkImage.setImageResource(R.drawable.ic_order_cloud_unchecked_gray);
                binding.defaultText.setVisibility(View.GONE);
            }

        }

        // 清除普通仓库项的默认标记
        List<Address> adds = refreshBuilder.getList();
        for (int i = 0; i < adds.size(); i++) {
            if (adds.get(i).isDefault == 1) {
                adds.get(i).isDefault = 0;
                refreshBuilder.refreshItemAt(i);
            }
        }
    }

    public void showCloudWarehouses(ArrayList<CloudWarehouseAddress> cloudList) {
        // Old rows and bindings are removed first, so calling this again replaces the header
        // instead of adding to it. cloudList must not be null, because the for-each loop would
        // throw.
        headerBinding.rootLayout.removeAllViews();
        cloudItems.clear();
        for (final CloudWarehouseAddress cloudAddress : cloudList) {
            CloudWarehouseAddressBaseBinding cloudBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_addr_cloud, null, false);
            cloudBinding.setAddress(cloudAddress);

            cloudBinding.defaultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cloud default is set by passing a null addressId and the warehouse id as
                    // the third argument, the reverse of the normal-address call in bindItem.
                    mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                            .addressSetDefault(null, cloudAddress.addressType, Integer.valueOf(cloudAddress.id)), new ErrorCallback<Response<Object>>() {
                        @Override
                        public void onNext(Response<Object> result) {
                            Toast.makeText(AddrActivity.this, result.errorMsg, Toast.LENGTH_SHORT).show();
                            // Marks this warehouse locally; a failed request is ignored and leaves
                            // the marks as they were.
                            markCloudDefault(cloudAddress);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    }));
                }
            });


            // Same choose-mode return as for list rows, but the warehouse goes in the
            // cloudWarehouseAddress field of DefaultAddress instead of address.
            if (!TextUtils.isEmpty(action) && action.equals("CHOOSE_ADDRESS")) {
                cloudBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    Activity activity = AddrActivity.this;
                    @Override
                    public void onClick(View v) {
                        DefaultAddress defaultAddress = new DefaultAddress();
                        defaultAddress.cloudWarehouseAddress = cloudAddress;
                        Intent data = new Intent();
                        data.putExtra("ADDRESS", defaultAddress);
                        setResult(RESULT_OK, data);
                        activity.finish();
                    }
                });
            }

            headerBinding.rootLayout.addView(cloudBinding.getRoot());
            cloudItems.add(cloudBinding);
        }
    }

    public void loadDefaultAddress() {
        // Runs after every loaded page, because setData may have replaced the items whose
        // isDefault flags get marked.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().defaultAddress(), new NextCallback<Response<DefaultAddress>>() {
            @Override
            public void onNext(Response<DefaultAddress> result) {
                DefaultAddress defaultAddress = result.result;
                if (defaultAddress == null) {
                    return;
                }

                // 标记默认云仓库
                markCloudDefault(defaultAddress.cloudWarehouseAddress);

                // 标记默认的常规地址
                updateDefaultSelection(defaultAddress.address);
            }
        }));
    }

    @Override
    public void clickToolbarBack() {
        // With no addresses loaded, the screen returns RESULT_OK with an Intent that has no
        // ADDRESS extra; otherwise the result stays whatever was set before.
        List<Address> adds = refreshBuilder.getList();
        if (adds == null || adds.size() == 0) {
            setResult(RESULT_OK, new Intent());
        }

        super.clickToolbarBack();
    }

    public void searchAddresses() {
        // Requests refreshBuilder.nextPage() with the current page size and keyword. result.result
        // is read without a null check.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().listAddress_search(refreshBuilder.nextPage(), refreshBuilder.getPageSize(), keyword),
                new ErrorCallback<Response<OrderPage<Address>>>() {
                    @Override
                    public void onNext(Response<OrderPage<Address>> result) {
                        List<Address> adds = result.result.data;
                        if (adds != null && adds.size() > 0) {
                            refreshBuilder.setData(result.result.data);
                            loadDefaultAddress();
                        } else {
                            // No matches clears the list and changes the empty view's tip and
                            // hides its add button. Nothing in this class changes them back.
                            refreshBuilder.setData((List<Address>) null);
                            emptyBinding.tipText.setText("小主，没有搜索到收货地址");
                            emptyBinding.actionButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the refresh indicator stops; the list shown stays as it
                        // was.
                        refreshBuilder.stopRefreshing();
                    }
                }));
    }

    private SearchInputView createSearchListener() {
        return new SearchInputView() {
            @Override
            public void onSearchTextChanged(Editable s) {
                // Acts only when the box becomes blank while a search was active: it resets to
                // page 0 and restores the snapshot without a network call. Typing without
                // submitting does nothing here.
                if (s.toString().trim().length() == 0 && !TextUtils.isEmpty(keyword)) {
                    keyword = null;
                    refreshBuilder.setPageIndex(0);
                    refreshBuilder.setData(addresses);
                }
            }

            @Override
            public void onQueryChanged(String query) {
                // searching is read before keyword is overwritten, so the snapshot is taken only
                // when moving from no search to a search, not between two searches.
                boolean searching = !TextUtils.isEmpty(keyword);
                keyword = query;
                CommonUtils.hideKeyboard(AddrActivity.this);
                refreshBuilder.setPageIndex(0);
                // Snapshot before the first search, so clearing the box can restore what was shown.
                if (!searching) {
                    addresses.clear();
                    addresses.addAll(refreshBuilder.getList());
                }

                // Starts page 0 of the search, or of the plain list if the submitted query is
                // blank.
                onLoadMore();
            }
        };
    }

    public void checkCloudWarehouse() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().cloudWarehouseAuthentication(),
                new NextCallback<Response<Boolean>>() {
                    @Override
                    public void onNext(Response<Boolean> result) {
                        // A null result counts as false, and the plain list loads without a
                        // header.
                        Boolean authResult = result.result;
                        if (authResult != null && authResult) {
                            loadCloudWarehouses();
                        } else {
                            onLoadMore();
                        }
                    }
                }));
    }

    public void loadCloudWarehouses() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().cloudWarehouseList(),
                new SuccessCallback<Response<ArrayList<CloudWarehouseAddress>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<CloudWarehouseAddress>> result) {
                        onLoadMore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed warehouse request still loads the address list, just without
                        // header rows.
                        onLoadMore();
                    }

                    @Override
                    public void onNext(Response<ArrayList<CloudWarehouseAddress>> result) {
                        // The header is built before the list page is requested, so the cloud rows
                        // exist by the time loadDefaultAddress marks them.
                        ArrayList<CloudWarehouseAddress> cloudList = result.result;

                        showCloudWarehouses(cloudList);

                        onLoadMore();
                    }
                }));
    }

    private void openAddAddress() {
        // Passes null as the address, unlike the edit button, and shares request code 111 with it.
        startActivityForResult(AddAddrActivity.createIntent(AddrActivity.this, null), 111);
    }

    /**
     * Also sets action from the intent extra as a side effect; onCreate calls it before any rows
     * are bound so the choose-mode listeners get attached.
     */
    public String resolveTitle() {
        action = getIntent().getStringExtra("CHOOSE_ADDRESS");
        if (!TextUtils.isEmpty(action) && action.equals("CHOOSE_ADDRESS"))
            return "选择收货地址";
        else
            return getString(R.string.address_list);
    }

    @Override
    public void onLoadMore() {
        // Serves as both the first load and the load-more callback; the choice depends only on
        // whether keyword is non-blank.
        if (keyword != null && keyword.trim().length() > 0) {
            searchAddresses();
        } else {
            loadAddresses();
        }
    }

    private void loadAddresses() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().listAddress(refreshBuilder.nextPage(), refreshBuilder.getPageSize()),
                new ErrorCallback<Response<OrderPage<Address>>>() {
                    @Override
                    public void onNext(Response<OrderPage<Address>> result) {
                        List<Address> adds = result.result.data;
                        if (adds != null && adds.size() > 0) {
                            // The toolbar holding the search bar is shown whenever a page has
                            // items. It is hidden only when an empty page arrives while the page
                            // index reads 0 or 1, so an empty later page leaves it visible.
                            activityBinding.includeToolbar.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            if (refreshBuilder.getPageIndex() == 1 || refreshBuilder.getPageIndex() == 0)
                                activityBinding.includeToolbar.getRoot().setVisibility(View.GONE);
                        }

                        // setData gets the list even when it is null or empty, which lets the
                        // builder show the empty view.
                        refreshBuilder.setData(result.result.data);
                        loadDefaultAddress();

                    }

                    @Override
                    public void onError(Throwable t) {
                        refreshBuilder.stopRefreshing();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 covers both adding and editing. keyword becomes "" so the refresh loads the
        // plain list, not the last search.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            keyword = "";
            refreshBuilder.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same path as the toolbar back button, so it gets the same
        // empty-list result.
        clickToolbarBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // headerBinding must be inflated before setupEmptyView, which attaches its root as the
        // list header.
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_addr);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_addr, null, false);
        // resolveTitle sets action here, before any list or header rows are bound.
        activityBinding.setTitle(resolveTitle());
        activityBinding.setUrl("搜索");
        setupEmptyView();
        activityBinding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });

        // Starts the first load: warehouses first if allowed, then the address list.
        checkCloudWarehouse();
    }
}
