/*
 * Lists the cities of the province picked on the province screen and decides whether a third, area
 * step is needed. A row tap checks the province name's prefix. Two groups of prefixes end the pick
 * here: they post an Address with an empty area on the RxBus and close the province screen and
 * this one. Any other province hands both the province and the city to ChooseAreaActivity, which
 * closes this screen by class once an area is chosen.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityChooseProvinceBinding;
import com.pritera.android.microbusiness.databinding.ItemAddressNameBinding;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.garvario.sr.ListHelper;
import com.garvario.sr.callback.DataLoader;
import com.garvario.sr.callback.ItemBinder;

public class ChooseCityActivity extends BaseActivity implements ItemBinder<Address.AddressCity>, DataLoader {

    private ActivityChooseProvinceBinding binding;
    Address.AddressProvince province;

    private ListHelper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_province);
        binding.setTitle("我的地址");
        // Set by ChooseProvinceActivity under the object key; loadData skips filling the list when
        // it is absent.
        province = (Address.AddressProvince) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        adapter = ListHelper.with(this, this)
                .setRecyclerView(binding.recyclerView)
                .build();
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
    public void bindItem(final Address.AddressCity city, ViewDataBinding binding, int position) {
        ItemAddressNameBinding b = (ItemAddressNameBinding) binding;
        b.tvName.setText(city.name);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefix checks run in order, so a name matching the first test never reaches
                // the second.
                if (province.name.startsWith("台湾")) {
                    // No area level: the chosen city completes the address
                    Address address = new Address();
                    address.province = province.name;
                    address.city = city.name;
                    // The area is set to an empty string rather than left unset, since no area
                    // list is shown for these provinces.
                    address.area = "";
                    RxBus.getDefault().post(address);
                    SiBuApplication.getInstance().finishActivity(ChooseProvinceActivity.class);
                    finish();
                } else if (province.name.startsWith("香港") || province.name.startsWith("澳门")) {
                    // The province name doubles as the city name
                    Address address = new Address();
                    address.province = province.name;
                    address.city = province.name;
                    address.area = "";
                    RxBus.getDefault().post(address);
                    SiBuApplication.getInstance().finishActivity(ChooseProvinceActivity.class);
                    finish();
                } else {
                    // This screen stays open under the area screen, so pressing back from the area
                    // list returns here; ChooseAreaActivity finishes it by class once the pick
                    // completes.
                    Intent intent = new Intent(ChooseCityActivity.this, ChooseAreaActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", province);
                    // These extra keys must match the ones ChooseAreaActivity reads: the object
                    // key for the province and the tag key for the city.
                    intent.putExtra("EXTRA_KEY_TAG", city);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadData() {
        if (province != null) {
            // The province's children become the rows.
            adapter.setData(province.childrens);
        }
    }

}
