/*
 * First step of the region picker: loads the province, city and area tree and lists the provinces.
 * The request sends the version of the locally saved copy from DataManager; a non-empty reply is
 * saved and shown, otherwise the saved copy is shown. Tapping a province opens ChooseCityActivity
 * with that province under "EXTRA_KEY_OBJECT", and its childrens become the city list there.
 */
package com.pritera.android.microbusiness.ui.me.address;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.NameBaseBinding;
import com.pritera.android.microbusiness.binding.RecyclerBindingBase;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

public class ChooseProvinceActivity extends StatusBarActivity implements ListContract.ItemBinder<Address.AddressProvince>, ListContract.LoadMoreListener {

    private RecyclerBindingBase binding;
    private ListBuilder listBuilder;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChooseProvinceActivity.class);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_address_name, parent, false);
    }

    @Override
    public void bindItem(final Address.AddressProvince item, ViewDataBinding binding, int position) {
        NameBaseBinding nameBaseBinding = (NameBaseBinding) binding;
        nameBaseBinding.nameText.setText(item.name);

        nameBaseBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ChooseCityActivity.createIntent(ChooseProvinceActivity.this);
                intent.putExtra("EXTRA_KEY_OBJECT", item);
                startActivity(intent);
            }
        });
    }

    public void showAddressData(AddressData addressData) {
        // With no saved copy, or one without models, the list is left unchanged, which is empty on
        // first load.
        if (addressData == null)
            return;

        if (addressData.models == null)
            return;

        this.listBuilder.setList(addressData.models);
    }

    @Override
    public void onLoadMore() {
        AddressData addressData = DataManager.getInstance().loadAddress();
        // The version stays "" when there is no saved copy or its version is blank.
        String version = "";
        if (addressData != null && !TextUtils.isEmpty(addressData.version))
            version = addressData.version;
        // Kept in a final local so both callbacks can fall back to the copy read before the
        // request.
        final AddressData cached = addressData;

        // 按本地缓存的版本请求地址数据，无数据或失败时使用本地缓存
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().getAddressData(version),
                new ErrorCallback<Response<AddressData>>() {
                    @Override
                    public void onNext(Response<AddressData> result) {
                        // A null result or an empty models list counts the same as a failure:
                        // nothing is saved and the saved copy is shown. Only a reply with at least
                        // one model replaces the saved data.
                        if (result != null && result.result != null && result.result.models != null
                                && result.result.models.size() != 0) {
                            DataManager.getInstance().saveAddress(result.result);
                            listBuilder.setList(result.result.models);
                        } else {
                            showAddressData(cached);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or server errors fall back to the saved copy, so the picker
                        // still works offline once data has been saved.
                        showAddressData(cached);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_province);
        binding.setTitle("我的地址");
        // The list builder must exist before onLoadMore, which fills it from the callbacks.
        listBuilder = ListBuilder.create(this, this).setVerticalRecycler(binding.recyclerView).build();
        onLoadMore();
    }
}
