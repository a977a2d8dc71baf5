/*
 * Second step of the region picker: lists the cities of the province passed in under
 * "EXTRA_KEY_OBJECT". Tapping a city either posts a finished Address on RxBus and closes the
 * province screen and this one, or opens ChooseAreaActivity with the province and city. Which one
 * happens depends on how the province name begins.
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

public class ChooseCityActivity extends StatusBarActivity implements ListContract.ItemBinder<Address.AddressCity>, ListContract.LoadMoreListener {

    private RecyclerBindingBase binding;
    private ListBuilder listBuilder;
    /**
     * Read from the intent in onCreate; onLoadMore shows its childrens.
     */
    Address.AddressProvince province;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChooseCityActivity.class);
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
     * Binds one city row; the click branches on the province name, and the Taiwan check comes
     * first.
     */
    @Override
    public void bindItem(final Address.AddressCity item, ViewDataBinding binding, int position) {
        NameBaseBinding nameBaseBinding = (NameBaseBinding) binding;
        nameBaseBinding.nameText.setText(item.name);

        nameBaseBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: under a province whose name begins with 台湾, tapping a city posts that
                // city's name with an empty area and skips the area screen.
                if (province.name.startsWith("台湾")) {
                    // 台湾直接使用所选城市，并将区域置空
                    Address addr = new Address();
                    addr.province = province.name;
                    addr.city = item.name;
                    addr.area = "";
                    RxBus.getInstance().post(addr);

                    // 关闭地址选择
                    SiBuApplication.getInstance().finishActivitiesByClass(ChooseProvinceActivity.class);
                    finish();
                } else if (province.name.startsWith("香港") || province.name.startsWith("澳门")) {
                    // 香港、澳门直接使用所选中的省作为“城市”，并将区域置空
                    Address addr = new Address();
                    addr.province = province.name;
                    // Here the tapped item's name is ignored; for a province whose name begins
                    // with 香港 the posted city is that same province name.
                    addr.city = province.name;
                    addr.area = "";
                    RxBus.getInstance().post(addr);

                    // 关闭地址选择
                    SiBuApplication.getInstance().finishActivitiesByClass(ChooseProvinceActivity.class);
                    finish();
                } else {
                    // Every other province goes on to the area step, which receives both the
                    // province and the tapped city. This screen stays open, and ChooseAreaActivity
                    // later closes it by class.
                    Intent intent = ChooseAreaActivity.createIntent(ChooseCityActivity.this);
                    intent.putExtra("EXTRA_KEY_OBJECT", province);
                    intent.putExtra("EXTRA_KEY_TAG", item);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // A null province leaves the list empty; no network call is made.
        if (province != null) {
            listBuilder.setList(province.childrens);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_province);
        binding.setTitle("我的地址");

        // Read before onLoadMore runs, which needs it.
        province = (Address.AddressProvince) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");

        listBuilder = ListBuilder.create(this, this).setVerticalRecycler(binding.recyclerView).build();
        onLoadMore();
    }
}
