package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.TextPairBinding;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;

/**
 * About the app: its version and the copyright line.
 */
public class AboutUsActivity extends StatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextPairBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        // The version name is prefixed with "V", so a version name of 2.1.0 shows as "V2.1.0".
        binding.secondText.setText("V" + CommonUtil.getVersionName(this));
        binding.firstText.setText(R.string.about_us_copyright);
    }
}
