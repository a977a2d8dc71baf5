/*
 * Lists the user's shipping addresses, plus cloud-warehouse addresses in a header when the account
 * is authenticated for them. The list can also act as a picker when started with CHOOSE_ADDRESS.
 * Startup runs checkCloudAuthentication, then optionally loadCloudWarehouses, and then loadData in
 * every branch. loadData fetches the full list or a keyword search, and each successful page
 * triggers loadDefaultAddress to mark the server's default across both lists. Edits and additions
 * go through AddAddrActivity with request code 111, and a RESULT_OK return clears the search and
 * refreshes. The keyword, a snapshot of the unsearched list and the cloud header bindings are
 * shared between these paths.
 */
package com.pritera.android.microbusiness.ui.me;

import android.app.Activity;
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
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.databinding.ActivityAddrBinding;
import com.pritera.android.microbusiness.databinding.ItemAddrBinding;
import com.pritera.android.microbusiness.databinding.ItemAddrCloudBinding;
import com.pritera.android.microbusiness.databinding.ListHeaderAddrBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyButtonBinding;
import com.pritera.android.microbusiness.presenter.AddressListCallback;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.util.KeyboardUtils;
import com.garvario.sr.RefreshAdapter;
import com.garvario.sr.callback.OnLoadDataListener;
import com.garvario.sr.callback.SimpleListDelegate;

import java.util.ArrayList;
import java.util.List;

public class AddrActivity extends BaseActivity implements AddressListCallback, SimpleListDelegate<Address>, OnLoadDataListener {
    protected ActivityAddrBinding binding;
    protected RefreshAdapter adapter;
    /**
     * Empty or null means no search; loadData treats both, and whitespace, the same way.
     */
    protected String keyword = "";
    protected ListPresenter presenter;
    /**
     * Rebuilt by showCloudAddresses. The marking methods walk it to set the check icon and the
     * "default" label.
     */
    protected List<ItemAddrCloudBinding> cloudItems = new ArrayList<>();
    private ListHeaderAddrBinding headerBinding;
    private ViewEmptyButtonBinding emptyBinding;
    /**
     * Read from the intent by resolveTitle. It must be set before rows are bound, because bindItem
     * checks it to add the pick-and-return click.
     */
    private String chooseMode;
    /**
     * A snapshot of the list taken when a search starts, so that clearing the search text can
     * restore it without a network call.
     */
    private List<Address> addressList = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single item_addr layout that onCreateBinding inflates.
        return 0;
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.item_addr, parent, false);
        return viewDataBinding;
    }

    public void initAdapter() {
        // The empty view's button opens the add screen. searchAddresses later changes this text
        // and hides the button when a search finds nothing.
        emptyBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.view_empty_button, null, false);
        emptyBinding.tvMessage.setText("小主，您还没有收货地址");
        emptyBinding.btnAction.setText("马上添加");
        emptyBinding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });

        // headerBinding must already be inflated, which onCreate does before calling this method;
        // its root becomes the list header that holds the cloud addresses.
        this.adapter = RefreshAdapter.with(this, this)
            .setViews(this.binding.recyclerView, this.binding.refreshLayout, this.binding.contentLayout, emptyBinding.getRoot())
            .setOptions(false, true)
            .addHeader(headerBinding.getRoot())
            .build();
        this.presenter = new ListPresenter(this, this,
                this.binding.searchBar.etKeyword, this.binding.searchBar.ivClear, this.binding.searchBar.tvSearch);
    }

    private void openAddAddress() {
        Intent intent = new Intent();
        intent.setClass(this, AddAddrActivity.class);
        // Uses request code 111, the same code as edit; onActivityResult refreshes on either one.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Acts only when the box becomes empty while a search is active. Setting keyword to null
        // ends search mode, and a copy of the snapshot is shown so later adapter changes do not
        // touch addressList.
        String keyword = s.toString().trim();
        if( keyword.length() == 0 && !TextUtils.isEmpty(this.keyword) ) {
            this.keyword = null;
            adapter.setState(0);
            adapter.setData(new ArrayList<>(addressList));
        }
    }

    /**
     * Checks the cloud row whose id matches and unchecks the others. It then clears isDefault on
     * every regular address, since a cloud default replaces any regular one.
     */
    public void markDefaultCloudAddress(CloudWarehouseAddress defaultAddress) {
        if(defaultAddress == null) {
            return;
        }

        for (ItemAddrCloudBinding item : cloudItems) {
            if(item.getAddress().id == defaultAddress.id) {
                item.ivCheck.setImageResource(R.drawable.ic_cloud_checked_yellow);
                item.tvDefault.setVisibility(View.VISIBLE);
            } else {
                item.ivCheck.setImageResource(R.drawable.ic_order_cloud_unchecked_gray);
                item.tvDefault.setVisibility(View.GONE);
            }
        }
        // Only rows whose flag actually changes are refreshed.
        List<Address> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isDefault == 1) {
                list.get(i).isDefault = 0;
                adapter.refreshItem(i);
            }
        }
    }

    @Override
    public void bindItem(Address item, ViewDataBinding binding, int viewType) {
        // The cast holds because onCreateBinding always inflates item_addr.
        ItemAddrBinding b = (ItemAddrBinding) binding;
        b.setAddress(item);
        b.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogInterface.OnClickListener dialogOnclicListener = null;
                final String[] choose = {"删除"};
                AlertDialog.Builder builder = new AlertDialog.Builder(AddrActivity.this);
                dialogOnclicListener=new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, final int which) {
                        // Deletes by the row's addressId and refreshes the whole list from the
                        // server on success.
                        mCompositeDisposable.a(RxUtils.subscribeWithContext(AddrActivity.this, ApiClient.getApi().addressDelete(item.addressId),
                            new ResponseSubscriber<Object>() {
                                @Override
                                public void onNext(Response<Object> response) {
                                    adapter.refresh();
                                }
                            }));
                    }
                };
                builder.setItems(choose,dialogOnclicListener);
                builder.create().show();
                // Returning true consumes the long-press, so a normal click does not fire after it.
                return true;
            }
        });


        // In pick mode, a tap returns a DefaultAddress holding only the regular address, and its
        // cloud field is left unset.
        if(!TextUtils.isEmpty(this.chooseMode) && this.chooseMode.equals("CHOOSE_ADDRESS")){
            b.getRoot().setOnClickListener(new View.OnClickListener() {
                Activity activity = AddrActivity.this;

                @Override
                public void onClick(View v) {
                    DefaultAddress defaultAddress = new DefaultAddress();
                    defaultAddress.address = item;
                    Intent intent = new Intent();
                    intent.putExtra("ADDRESS", defaultAddress);
                    setResult(RESULT_OK, intent);
                    this.activity.finish();
                }
            });
        }

        // Edits go through the same request code as add, so a saved edit also clears the search
        // and refreshes.
        b.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = AddrActivity.this;
                Intent intent = new Intent();
                intent.putExtra("ADDRESS", item);
                intent.setClass(activity, AddAddrActivity.class);
                activity.startActivityForResult(intent, 111);
            }
        });

        b.btnSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the addressId with a null cloud id. On success it shows the server's
                // message and updates the marks locally instead of reloading. onFailure is empty,
                // so a failed call leaves the marks as they were.
                mCompositeDisposable.a(RxUtils.subscribe(ApiClient.getApi().addressSetDefault(item.addressId, item.addressType, null), new ErrorResponseSubscriber<Object>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(AddrActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        markDefaultAddress(item);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
            }
        });
    }

    /**
     * Unchecks every cloud row, then moves isDefault to the address that equals the given one. For
     * example, with [A(default), B] and B as the new default, A is set to 0 and row 0 is
     * refreshed, then B is set to 1 and row 1 is refreshed.
     */
    public void markDefaultAddress(Address defaultAddress) {
        if(defaultAddress == null) {
            return;
        }

        for (ItemAddrCloudBinding item : cloudItems) {
            item.ivCheck.setImageResource(R.drawable.ic_order_cloud_unchecked_gray);
            item.tvDefault.setVisibility(View.GONE);
        }

        List<Address> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isDefault == 1) {
                list.get(i).isDefault = 0;
                adapter.refreshItem(i);
            }
            // The match depends on Address.equals, not on addressId as written here.
            if(list.get(i).equals(defaultAddress)) {
                list.get(i).isDefault = 1;
                adapter.refreshItem(i);
            }
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Reads the old keyword before overwriting it, so the snapshot below is taken only when
        // moving from the unsearched list into a search. A second search in a row keeps the
        // original snapshot.
        boolean searching = !TextUtils.isEmpty(this.keyword);
        this.keyword = keyword;
        KeyboardUtils.hideKeyboard(AddrActivity.this);
        // Resets the adapter state before loading, so the search results replace the list rather
        // than add to it.
        adapter.setState(0);
        if (!searching) {
            addressList.clear();
            addressList.addAll(adapter.getData());
        }
        loadData();
    }

    public void showCloudAddresses(ArrayList<CloudWarehouseAddress> cloudAddressList) {
        // Clears the old header rows and bindings first, so calling this again does not duplicate
        // cloud entries.
        headerBinding.layoutCloud.removeAllViews();
        cloudItems.clear();
        for (final CloudWarehouseAddress cloudAddress : cloudAddressList) {
            final ItemAddrCloudBinding cBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_addr_cloud, null, false);
            cBinding.setAddress(cloudAddress);
            cBinding.btnSetDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the cloud id and addressType with a null addressId, the reverse of the
                    // regular row's call.
                    mCompositeDisposable.a(RxUtils.subscribe(ApiClient.getApi().addressSetDefault(null, cloudAddress.addressType, cloudAddress.id), new ErrorResponseSubscriber<Object>() {
                        @Override
                        public void onNext(Response<Object> response) {
                            Toast.makeText(AddrActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            markDefaultCloudAddress(cloudAddress);
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    }));
                }
            });
            // In pick mode, a tap returns a DefaultAddress holding only the cloud address.
            if(!TextUtils.isEmpty(this.chooseMode) && this.chooseMode.equals("CHOOSE_ADDRESS")){
                cBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    Activity activity = AddrActivity.this;

                    @Override
                    public void onClick(View v) {
                        DefaultAddress defaultAddress = new DefaultAddress();
                        defaultAddress.cloudWarehouseAddress = cloudAddress;
                        Intent intent = new Intent();
                        intent.putExtra("ADDRESS", defaultAddress);
                        setResult(RESULT_OK, intent);
                        this.activity.finish();
                    }
                });
            }
            headerBinding.layoutCloud.addView(cBinding.getRoot());
            cloudItems.add(cBinding);
        }
    }

    // 有搜索关键字时搜索，否则加载全部地址
    @Override
    public void loadData() {
        // For example, a keyword of "  " trims to length 0 and loads the full list.
        if (keyword == null || keyword.trim().length() <= 0) {
            loadAddresses();
            return;
        } else {
            searchAddresses();
        }
    }

    public String resolveTitle() {
        // Sets chooseMode as a side effect; onCreate calls this before initAdapter, so rows see
        // the mode when they are bound.
        chooseMode = getIntent().getStringExtra("CHOOSE_ADDRESS");
        if(!TextUtils.isEmpty(this.chooseMode) && this.chooseMode.equals("CHOOSE_ADDRESS")){
            return "选择收货地址";
        } else{
            return this.getString(R.string.address_list);
        }
    }

    @Override
    public void clickToolbarBack() {
        List<Address> list = adapter.getData();
        // With no addresses left, the caller still gets RESULT_OK, with an Intent that carries no
        // ADDRESS extra.
        if (list == null || list.size() == 0) {
            setResult(RESULT_OK, new Intent());
        }
        super.clickToolbarBack();
    }


    /**
     * Every outcome (success, a failed response or an error) ends in loadData, so the address list
     * loads whether or not the header does. On success the header is built first, so
     * loadDefaultAddress can find the cloud rows.
     */
    public void loadCloudWarehouses() {
        mCompositeDisposable.a( RxUtils.subscribe(ApiClient.getApi().cloudWarehouseList(), new CloudWarehouseSubscriber<Response<ArrayList<CloudWarehouseAddress>>>() {
            @Override
            public void handleFailResponse(Response<ArrayList<CloudWarehouseAddress>> response) {
                loadData();
            }

            @Override
            public void onNext(Response<ArrayList<CloudWarehouseAddress>> response) {
                ArrayList<CloudWarehouseAddress> cloudAddressList = response.result;
                showCloudAddresses(cloudAddressList);
                loadData();
            }

            @Override
            public void handleError(Throwable e) {
                loadData();
            }
        }));
    }


    public void checkCloudAuthentication() {
        mCompositeDisposable.a(RxUtils.subscribe(ApiClient.getApi().cloudWarehouseAuthentication(), new ResponseSubscriber<Boolean>() {
            @Override
            public void onNext(Response<Boolean> response) {
                Boolean authentication = response.result;
                // Only a non-null true result loads cloud warehouses; false or null goes straight
                // to the address list.
                if(authentication != null && authentication.booleanValue()) {
                    loadCloudWarehouses();
                } else {
                    loadData();
                }
            }
        }));
    }

    /**
     * Runs after each successful list load, so the marks reflect the server's current default.
     */
    public void loadDefaultAddress() {
        io.reactivex.disposables.b_2 disposable = RxUtils.subscribe(ApiClient.getApi().defaultAddress(), new ResponseSubscriber<DefaultAddress>() {
            @Override
            public void onNext(Response<DefaultAddress> response) {
                DefaultAddress defaultAddress = response.result;
                if (defaultAddress == null) {
                    return;
                }
                // The cloud mark runs first. If both fields are set, markDefaultAddress then
                // unchecks all cloud rows, so the regular default is the one that stays marked. A
                // null field makes its method return early.
                markDefaultCloudAddress(defaultAddress.cloudWarehouseAddress);
                markDefaultAddress(defaultAddress.address);
            }
        });

        mCompositeDisposable.a(disposable);

    }

    public void searchAddresses() {
        mCompositeDisposable.a(RxUtils.subscribe(ApiClient.getApi().listAddress_search(adapter.getPage(), adapter.getPageSize(), keyword),
            new ErrorResponseSubscriber<OrderPage<Address>>() {
                @Override
                public void onNext(Response<OrderPage<Address>> response) {
                    // Only a non-empty result marks defaults; an empty one shows the empty view
                    // with search-specific text.
                    List <Address> list = response.result.data;
                    if (list != null && list.size() > 0) {
                        adapter.setData(response.result.data);
                        loadDefaultAddress();
                    } else {
                        adapter.setData((List) null);
                        emptyBinding.tvMessage.setText("小主，没有搜索到收货地址");
                        emptyBinding.btnAction.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    adapter.loadFailed();
                }
            }));
    }

    public void loadAddresses() {
        mCompositeDisposable.a(RxUtils.subscribe(ApiClient.getApi().listAddress(adapter.getPage(), adapter.getPageSize()),
            new ErrorResponseSubscriber<OrderPage<Address>>() {
                @Override
                public void onNext(Response<OrderPage<Address>> response) {
                    // The search bar is shown when this page has addresses, and hidden for an
                    // empty result only when the adapter state is 0 or 1.
                    List <Address> list = response.result.data;
                    if (list != null && list.size() > 0) {
                        binding.searchBar.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        if (adapter.getState() == 1 || adapter.getState() == 0) {
                            binding.searchBar.getRoot().setVisibility(View.GONE);
                        }
                    }
                    adapter.setData(list);
                    loadDefaultAddress();
                }

                @Override
                public void onFailure(Throwable e) {
                    adapter.loadFailed();
                }
            }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches both the add and the edit launches. Resetting the keyword leaves search mode
        // before refreshing the full list.
        if(requestCode == 111 && resultCode == RESULT_OK) {
            keyword = "";
            adapter.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the hardware back key through the same path as the toolbar back, so both set the
        // empty-list result.
        clickToolbarBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addr);
        // Inflated before resolveTitle and initAdapter, because initAdapter adds its root as the
        // list header.
        headerBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.list_header_addr, null, false);
        binding.setTitle(resolveTitle());
        binding.setSearchText("搜索");
        initAdapter();
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });
        // Starts the load chain. The address list is fetched only at the end of the authentication
        // and cloud steps.
        checkCloudAuthentication();
    }
}
