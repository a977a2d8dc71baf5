package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ActivityBaseBinding;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.ProductsCloudWarehouseEnsure;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class AddOrderFromCloudWarehouseActivity extends QmuiBaseActivity {
    public ActivityBaseBinding binding;
    private CloudWarehouseStockFragment productFragment;
    private ArrayList<ProductCloudWarehouse> products = new ArrayList<>();

    private void openOrderProducts(View view) {
        Intent intent = new Intent(this, OrderProductsActivity.class);
        // OrderProductsActivity reads this extra with getSerializableExtra and casts it to
        // ArrayList, so the value passed must be a serializable ArrayList.
        intent.putExtra("EXTRA_KEY_PRODUCT_LIST", productFragment.getSelectedProducts());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_order_from_cloud_warehouse);
        productFragment = CloudWarehouseStockFragment.newInstance(false);

        // The back icon moves forward to the order screen; it does not close this one.
        binding.backIcon.setOnClickListener(v -> AddOrderFromCloudWarehouseActivity.this.openOrderProducts(v));

        getSupportFragmentManager().beginTransaction().add(R.id.fl, productFragment).commit();

        mCompositeDisposable.add(RxBus.getInstance().subscribe(ProductsCloudWarehouseEnsure.class, new Consumer<ProductsCloudWarehouseEnsure>() {
            @Override
            public void accept(ProductsCloudWarehouseEnsure event) throws Exception {
                // A null or empty list keeps this screen open, so the user can keep choosing.
                if (event.list != null && event.list.size() > 0) {
                    finish();
                }
            }
        }));
    }

}
