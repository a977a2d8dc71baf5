/*
 * Small dialog-style activity that returns the chosen merge type to its caller. One handler
 * returns 2 and the other returns 1, each with RESULT_OK, and the close button finishes without
 * setting any result.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ViewOrderMergeBinding;
import com.pritera.android.microbusiness.ui.BaseActivity;

public class OrderMergeDialogActivity extends BaseActivity {
    public void onClickMerge(View view) {
        Intent data = new Intent();
        data.putExtra("EXTRA_KEY_MERGE_TYPE", 2);
        setResult(RESULT_OK, data);
        finish();
    }

    public void onClickMergeMulti(View view) {
        Intent data = new Intent();
        data.putExtra("EXTRA_KEY_MERGE_TYPE", 1);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewOrderMergeBinding binding = DataBindingUtil.setContentView(this, R.layout.view_order_merge);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call happens here, so the caller receives Android's default
                // RESULT_CANCELED with no merge type.
                finish();
            }
        });
    }
}
