/*
 * Lists customers for selection. It first loads every customer in one request (page 1 with
 * Integer.MAX_VALUE as the page size), then uses paged keyword search through onLoadMore. Tapping
 * a row posts that customer on RxBus and closes the screen. Dialing is gated by the CALL_PHONE
 * permission under request code 3, with the number kept in phoneNumber so the grant callback can
 * dial it.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.CustomerBinder;
import com.pritera.android.microbusiness.binding.ImageBinding;
import com.pritera.android.microbusiness.binding.SearchListBinding2;
import com.pritera.android.microbusiness.binding.AbstractAddOrderCustomerBinding;
import com.pritera.android.microbusiness.data.model.crm.AddOrderCustomer;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchCustomerActivity extends StatusBarActivity implements CustomerBinder.CustomerActionListener, ListContract.ItemBinder<AddOrderCustomer>, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {
    private SearchListBinding2 binding;
    private RefreshListBuilder<AddOrderCustomer> listBuilder;
    /**
     * Number from the last call request, kept so onPermissionsGranted can dial it after the user
     * grants permission.
     */
    private String phoneNumber;
    /**
     * Last non-empty trimmed search text; clearing the field does not reset it, so a later search
     * reuses the previous keyword.
     */
    private String keyword;

    private void initListeners() {
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key refreshes the list; returning false leaves the default editor
                // action to run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listBuilder.refresh();
                }
                return false;
            }
        });
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text only keeps focus on the field; only non-empty text updates keyword.
                if (s.toString().trim().length() == 0) {
                    binding.searchEditText.requestFocus();
                } else {
                    keyword = s.toString().trim();
                }
            }
        });
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listBuilder.refresh();
            }
        });
        // The listeners above use listBuilder only when they fire, which happens after this
        // assignment.
        this.listBuilder = RefreshListBuilder.<AddOrderCustomer>create(this, this)
                .setupVerticalWithEmpty(binding.swipeRefreshLayout, binding.recyclerView, binding.contentLayout, createEmptyView())
                .build();
    }

    private View createEmptyView() {
        ImageBinding imageBinding = (ImageBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_customer, null, false);
        imageBinding.imageView.setImageResource(R.drawable.ic_empty_customer);
        return imageBinding.getRoot();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false so the row gets its layout params without
        // being added twice.
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_customer_search, parent, false);
    }

    @Override
    public void onCallPhone(String phone) {
        this.phoneNumber = phone;
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            // Request code 3 must match the checks in onPermissionsDenied and
            // onPermissionsGranted.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.拨打电话", 3, permissions);
        }
    }

    public void loadCustomers() {
        // A single request for page 1 with an Integer.MAX_VALUE page size loads the whole list.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getCrmService().customerPage(1, Integer.MAX_VALUE), new NextCallback() {
            @Override
            public void onNext(Object o) {
                onCustomersLoaded((Response<Page<AddOrderCustomer>>) o);
            }

            public void onCustomersLoaded(Response<Page<AddOrderCustomer>> response) {
                // A null response, or a missing result or data, leaves the list unchanged.
                if (response == null || response.result == null || response.result.data == null) return;
                listBuilder.setData(response.result.data);
            }
        }));
    }

    @Override
    public void bindItem(final AddOrderCustomer customer, ViewDataBinding binding, int position) {
        AbstractAddOrderCustomerBinding itemBinding = (AbstractAddOrderCustomerBinding) binding;
        itemBinding.setCustomer(customer);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to AddOrderCustomer on RxBus receive the selection; the screen then
                // closes.
                RxBus.getInstance().post(customer);
                finish();
            }
        });
    }

    @Override
    public void onCustomerDeleted(Customer customer) {
        listBuilder.removeItem(customer);
    }

    @Override
    public void onLoadMore() {
        // Without a keyword, no request is made; the field gets focus and its hint is shown as a
        // toast.
        if (TextUtils.isEmpty(keyword)) {
            binding.searchEditText.requestFocus();
            ToastUtils.showAppToast(binding.searchEditText.getHint().toString());
        } else {
            // The page number comes from listBuilder.nextPage(), so each call asks for the page
            // after the ones already loaded.
            mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService().searchForPage(listBuilder.nextPage(), keyword), new SuccessCallback() {
                        @Override
                        public void onNext(Object o) {
                            onSearchResult((Response<Page<AddOrderCustomer>>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request marks the load as failed so the list can stop its
                            // loading state.
                            listBuilder.onLoadFailed();
                        }

                        @Override
                        public void onSuccess(Object result) {
                            onSearchDone((Response<Page<AddOrderCustomer>>) result);
                        }

                        public void onSearchResult(Response<Page<AddOrderCustomer>> response) {
                            // The loaded page is passed to listBuilder.setData; response.result is
                            // not null-checked here.
                            listBuilder.setData(response.result.data);
                        }

                        public void onSearchDone(Response<Page<AddOrderCustomer>> response) {
                            listBuilder.onLoadFailed();
                        }
                    }
            ));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_customer);
        initListeners();
        // initListeners must run first because the load callback writes into listBuilder.
        loadCustomers();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            // Only request code 3 gets the call-permission denial toast.
            ToastUtils.showToast(this, "您拒绝了「拨打电话」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            // Dials the number stored by onCallPhone, since the callback itself does not carry it.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the onPermissionsGranted and
        // onPermissionsDenied callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
