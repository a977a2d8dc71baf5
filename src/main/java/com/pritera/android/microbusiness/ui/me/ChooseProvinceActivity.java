/*
 * Starts the address pick by listing provinces, served from a local cache that is kept in step
 * with the server. loadData sends the cached data's version to the server. A reply that carries
 * provinces is stored and shown; otherwise the cached copy is shown. A row tap opens
 * ChooseCityActivity with the tapped province, and the later screens close this one by class once
 * the address is complete.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityChooseProvinceBinding;
import com.pritera.android.microbusiness.databinding.ItemAddressNameBinding;
import com.pritera.android.microbusiness.data.AddressDataCache;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.garvario.sr.ListHelper;
import com.garvario.sr.callback.DataLoader;
import com.garvario.sr.callback.ItemBinder;

public class ChooseProvinceActivity extends BaseActivity implements ItemBinder<Address.AddressProvince>, DataLoader {

    private ActivityChooseProvinceBinding binding;
    private ListHelper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_province);
        binding.setTitle("我的地址");
        adapter = ListHelper.with(this, this)
                .setRecyclerView(binding.recyclerView)
                .build();
        // The request runs right away, and the list stays empty until a reply or a failure
        // arrives.
        loadData();
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_address_name, parent, false);
    }

    @Override
    public void bindItem(final Address.AddressProvince province, ViewDataBinding binding, int position) {
        ItemAddressNameBinding b = (ItemAddressNameBinding) binding;
        b.tvName.setText(province.name);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseProvinceActivity.this, ChooseCityActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", province);
                startActivity(intent);
            }
        });
    }

    /**
     * This is the shared fallback for every path that cannot use the server reply. A missing
     * cache, or one without models, leaves the list unchanged, for example empty on a first run
     * with no network.
     */
    public void showAddressData(AddressData addressData) {
        if (addressData == null) {
            return;
        }
        if (addressData.models == null) {
            return;
        }
        adapter.setData(addressData.models);
    }

    @Override
    public void loadData() {
        // The cache is declared final so the subscriber's callbacks can still read it after
        // loadData returns.
        final AddressData cached = AddressDataCache.getInstance().getAddressData();
        String v;
        if (cached != null) {
            // Having no cache and having a cache without a version both send an empty string. For
            // example, a cache with version "v3" sends "v3".
            if (TextUtils.isEmpty(cached.version)) {
                v = "";
            } else {
                v = cached.version;
            }
        } else {
            v = "";
        }
        // Send the cached version; fall back to the cache when the reply carries no data
        mCompositeDisposable.add(RxUtils.subscribe(this, ApiClient.getApiService().getAddressData(v),
                new ErrorResponseSubscriber<Response<AddressData>>() {
                    @Override
                    public void onNext(Response<AddressData> addressDataResponse) {
                        // Each of these four checks falls back to the cache: a null reply, a null
                        // result, null models or zero models. Only a reply with at least one
                        // province is saved and shown.
                        if (addressDataResponse == null) {
                            showAddressData(cached);
                            return;
                        }
                        if (addressDataResponse.result == null) {
                            showAddressData(cached);
                            return;
                        }
                        if (addressDataResponse.result.models == null) {
                            showAddressData(cached);
                            return;
                        }
                        if (addressDataResponse.result.models.size() == 0) {
                            showAddressData(cached);
                            return;
                        }
                        // Saving before showing means the next loadData sends this reply's
                        // version.
                        AddressDataCache.getInstance().saveAddressData(addressDataResponse.result);
                        adapter.setData(addressDataResponse.result.models);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network and server errors also fall back to the cached copy.
                        showAddressData(cached);
                    }
                }
        ));
    }
}
