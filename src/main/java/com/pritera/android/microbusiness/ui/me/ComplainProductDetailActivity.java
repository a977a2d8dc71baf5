/*
 * Shows one product complaint: onCreate binds the layout, fetches the complaint whose id came in
 * the EXTRA_KEY_ID extra, binds it, and passes its image list to the sixPayVouchers view.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ComplainProductDetailBinding;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

import java.util.ArrayList;

/**
 * One product complaint, loaded by the id under "EXTRA_KEY_ID": its texts, state and images.
 */
public class ComplainProductDetailActivity extends StatusBarActivity {

    private ComplainProductDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain_product_detail);
        binding.setTitle("投诉详情");
        binding.setActivity(this);
        // The id is read from the same extra key that the complaint list puts it under.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService()
                .getComplain(getIntent().getStringExtra("EXTRA_KEY_ID")), new NextCallback<Response<ComplainProduct>>() {
            @Override
            public void onNext(Response<ComplainProduct> response) {
                ComplainProduct complainProduct = response.result;
                // A reply with a null result leaves the layout unbound and shows no images.
                if (complainProduct != null) {
                    binding.setComplainProduct(complainProduct);
                    // A new list is built from images(), so the voucher view is handed a list of
                    // its own.
                    binding.sixPayVouchers.showVouchers(new ArrayList<>(complainProduct.images()), false);
                }
            }
        }));
    }
}
