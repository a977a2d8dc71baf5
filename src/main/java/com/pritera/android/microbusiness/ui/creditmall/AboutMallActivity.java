/*
 * Shows the about-mall screen by inflating its data-bound layout and registering this activity as
 * the layout's handler, so the layout can wire its three View-taking methods as click targets.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.AboutMallBinding;
import com.pritera.android.microbusiness.ui.BaseActivity;

/**
 * 关于商城界面
 */
public class AboutMallActivity extends BaseActivity {

    private AboutMallBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_mall);
        binding.setHandler(this);
    }

    public void introduction(View v) {

    }
    public void sysNotice(View v) {

    }

    public void contactCustomService(View v) {

    }
}
