package com.pritera.android.microbusiness.ui;

import android.os.Bundle;

import com.pritera.android.microbusiness.util.StatusBarUtils;

/**
 * Base activity of most screens: the loading dialog and subscriptions of BaseLoadingActivity, under
 * a light status bar.
 */
public class StatusBarActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside each subclass's super.onCreate, so an override runs before the rest of
        // that subclass's onCreate, including its setContentView.
        setupStatusBar();
    }

    /**
     * Colours the status bar; screens with a dark header override it.
     */
    public void setupStatusBar() {
        StatusBarUtils.applyStatusBar(this);
    }
}
