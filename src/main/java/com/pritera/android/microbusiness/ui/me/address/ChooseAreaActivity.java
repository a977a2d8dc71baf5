/*
 * Final step of the three-screen region picker: lists the areas of the city passed in by
 * ChooseCityActivity. Tapping an area posts a new Address holding the province, city and area
 * names on RxBus, then closes the province and city screens and this one.
 */
package com.pritera.android.microbusiness.ui.me.address;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.NameBaseBinding;
import com.pritera.android.microbusiness.binding.RecyclerBindingBase;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

public class ChooseAreaActivity extends StatusBarActivity implements ListContract.ItemBinder<Address.AddressArea>, ListContract.LoadMoreListener {

    private RecyclerBindingBase binding;
    private ListBuilder listBuilder;
    /**
     * Read from the "EXTRA_KEY_OBJECT" extra; its name is copied into the posted address.
     */
    private Address.AddressProvince province;
    /**
     * Read from the "EXTRA_KEY_TAG" extra; its childrens list supplies the rows.
     */
    private Address.AddressCity city;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChooseAreaActivity.class);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_address_name, parent, false);
    }

    /**
     * Only the three name fields of the posted Address are set. province is dereferenced without a
     * null check, while onLoadMore only guards city.
     */
    @Override
    public void bindItem(final Address.AddressArea item, ViewDataBinding binding, int position) {
        NameBaseBinding nameBaseBinding = (NameBaseBinding) binding;
        nameBaseBinding.nameText.setText(item.name);

        nameBaseBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Address addr = new Address();
                addr.province = province.name;
                addr.city = city.name;
                addr.area = item.name;
                // The result goes out on the bus rather than through setResult, so the earlier
                // screens are closed by class instead of returning results.
                RxBus.getInstance().post(addr);

                // 关闭地址选择
                SiBuApplication.getInstance().finishActivitiesByClass(ChooseProvinceActivity.class);
                SiBuApplication.getInstance().finishActivitiesByClass(ChooseCityActivity.class);

                finish();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Rows come entirely from the passed city, with no network call; a null city leaves the
        // list empty.
        if (city != null) {
            listBuilder.setList(city.childrens);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_province);
        binding.setTitle("我的地址");

        // Both extras are read before onLoadMore, which needs city.
        province = (Address.AddressProvince) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        city = (Address.AddressCity) getIntent().getSerializableExtra("EXTRA_KEY_TAG");

        listBuilder = ListBuilder.create(this, this).setVerticalRecycler(binding.recyclerView).build();
        onLoadMore();
    }
}
