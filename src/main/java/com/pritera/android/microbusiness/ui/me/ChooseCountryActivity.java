/*
 * Shows the country code list with a marker on the current choice and reports the choice back when
 * the screen closes. The incoming selection arrives as an intent extra. The refresh list builder
 * takes this activity as both item binder and load listener, and onLoadMore fetches every country
 * in one request. A row tap updates selectedCountry, redraws the old and new rows and finishes.
 * onDestroy then posts whatever selection is held on the RxBus, so a result is sent even when the
 * user leaves with the back button.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CountryListBinding;
import com.pritera.android.microbusiness.binding.CountryItemBinding;
import com.pritera.android.microbusiness.data.model.Country;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;

public class ChooseCountryActivity extends BaseActivity implements ListContract.ItemBinder<Country>, ListContract.LoadMoreListener {

    private CountryListBinding binding;
    private Country selectedCountry;

    private RefreshListBuilder<Country> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_country);
        selectedCountry = (Country) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        adapter = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setRefreshLoadEnabled(true, false)
                .build();
        adapter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the post happens in onDestroy rather than in the click, leaving without a tap
        // still sends the selection that came in. Nothing is posted if none came in and none was
        // tapped.
        if (selectedCountry != null) {
            RxBus.getInstance().post(selectedCountry);
        }
    }

    @Override
    public int getItemType(int viewType) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_country, parent, false);
    }

    @Override
    public void bindItem(final Country country, ViewDataBinding binding, int position) {
        CountryItemBinding itemBinding = (CountryItemBinding) binding;
        itemBinding.setCountry(country);
        if (selectedCountry != null) {
            // Rows are matched by code, not by object identity, so the passed-in selection
            // highlights its row before onLoadMore swaps in the fresh instance. The matching row
            // shows the icon and the blue text color; other rows use the default dark gray.
            itemBinding.icon.setVisibility(selectedCountry.code.equals(country.code) ? View.VISIBLE : View.GONE);
            itemBinding.desc.setTextColor(Color.parseColor(selectedCountry.code.equals(country.code) ? "#3290e1" : "#333333"));
            itemBinding.code.setTextColor(Color.parseColor(selectedCountry.code.equals(country.code) ? "#3290e1" : "#333333"));
        } else {
            itemBinding.icon.setVisibility(View.GONE);
            itemBinding.desc.setTextColor(Color.parseColor("#333333"));
            itemBinding.code.setTextColor(Color.parseColor("#333333"));
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCountry != null) {
                    // Tapping the row that is already selected changes nothing and just closes the
                    // screen.
                    if (!selectedCountry.code.equals(country.code)) {
                        Country tmp = selectedCountry;
                        selectedCountry = country;
                        // Both the old and the new rows are redrawn so the marker moves.
                        // selectedCountry is reassigned first because bindItem reads it while
                        // redrawing.
                        adapter.refreshItem(tmp);
                        adapter.refreshItem(country);
                    }
                } else {
                    selectedCountry = country;
                    adapter.refreshItem(country);
                }
                // Finishing leads to onDestroy, which posts the new selection.
                finish();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().queryAllCountryCode(),
                new NextCallback<Response<ArrayList<Country>>>() {
                    @Override
                    public void onNext(Response<ArrayList<Country>> response) {
                        // Swap the passed-in selection for the matching fresh instance
                        if (selectedCountry != null) {
                            // Example: a passed-in selection with code "86" is replaced by the
                            // list item whose code is "86", so later refreshItem calls get an
                            // object that is in the adapter's data. If no code matches, the
                            // passed-in object stays.
                            for (Country country: response.result) {
                                if (selectedCountry.code.equals(country.code)) {
                                    selectedCountry = country;
                                    break;
                                }
                            }
                        }
                        // The full response becomes the list data.
                        adapter.setData(response.result);
                    }
                }));
    }

}
