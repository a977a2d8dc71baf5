/*
 * Shows the member's capacity for the default cloud warehouse in a gradient circle gauge. The data
 * is fetched each time the fragment becomes visible. If no warehouse id is known yet, the default
 * warehouse is requested first, and its callback stores the id and restarts the capacity load. The
 * cached id lets later visits skip that lookup.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.WarehouseCapacityBinding;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.MemberWarehouseCapacity;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;

public class CloudWarehouseCapacityFragment extends BaseFragment {

    private WarehouseCapacityBinding binding;
    private Integer warehouseId;

    /**
     * The load takes two steps. Without an id it defers to loadWarehouseId, which calls back here
     * once the id is set. The capacity request therefore only ever runs with a non-null id.
     */
    private void loadCapacity() {
        if (warehouseId == null) {
            loadWarehouseId();
        } else {
            mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                    .getMemberWarehouseCapacity(warehouseId), new NextCallback<Response<MemberWarehouseCapacity>>() {
                @Override
                public void onNext(Response<MemberWarehouseCapacity> response) {
                    MemberWarehouseCapacity memberWarehouseCapacity = response.result;
                    binding.setMemberWarehouseCapacity(memberWarehouseCapacity);
                    // The gauge receives both the total and the unavailable capacity, while the
                    // binding gets the whole model for its text fields.
                    binding.gradientCircleView.setCapacity(memberWarehouseCapacity.capacity,
                            memberWarehouseCapacity.notAvailableCapacity);
                }
            }));
        }
    }

    protected void loadWarehouseId() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .cloudWarehouseGetDefault(), new NextCallback<Response<CloudWarehouseAddress>>() {
            @Override
            public void onNext(Response<CloudWarehouseAddress> response) {
                // Storing the id before calling loadCapacity makes that call take the request
                // branch, so the lookup and the capacity call do not loop.
                warehouseId = response.result.id;
                loadCapacity();
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_capacity, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The load runs every time the page becomes visible, so the figures are refetched whenever
        // the user returns to it.
        if (isVisibleToUser) {
            loadCapacity();
        }
    }
}
