/*
 * Shows the areas of one city and completes the address pick. The province and city arrive as
 * serializable intent extras, and the list helper calls back into bindItem for each area. Tapping
 * an area posts a full Address on the RxBus, then closes the province screen, the city screen and
 * this one.
 */
package com.pritera.android.microbusiness.ui.me;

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

public class ChooseAreaActivity extends BaseActivity implements ItemBinder<Address.AddressArea>, DataLoader {

    private ActivityChooseProvinceBinding binding;
    private Address.AddressProvince province;
    private Address.AddressCity city;

    private ListHelper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_province);
        binding.setTitle("我的地址");
        // These keys match what ChooseCityActivity puts: the province under the object key and the
        // city under the tag key.
        province = (Address.AddressProvince) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        city = (Address.AddressCity) getIntent().getSerializableExtra("EXTRA_KEY_TAG");
        adapter = ListHelper.with(this, this)
                .setRecyclerView(binding.recyclerView)
                .build();
        loadData();
    }

    /**
     * Every row uses one layout, so createBinding ignores the view type.
     */
    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_address_name, parent, false);
    }

    @Override
    public void bindItem(final Address.AddressArea area, ViewDataBinding binding, int position) {
        ItemAddressNameBinding b = (ItemAddressNameBinding) binding;
        b.tvName.setText(area.name);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province and city names come from the fields and the area name from the
                // tapped row, so one Address carries all three levels.
                Address address = new Address();
                address.province = province.name;
                address.city = city.name;
                address.area = area.name;
                RxBus.getDefault().post(address);
                // Closing both earlier pickers by class returns the user to whatever screen opened
                // the province list.
                SiBuApplication.getInstance().finishActivity(ChooseProvinceActivity.class);
                SiBuApplication.getInstance().finishActivity(ChooseCityActivity.class);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // The city's children fill the list; with no city extra the list stays empty.
        if (city != null) {
            adapter.setData(city.childrens);
        }
    }
}
