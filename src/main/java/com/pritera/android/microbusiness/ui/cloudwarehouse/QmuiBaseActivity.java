/*
 * Makes the status bar translucent and switches it to dark mode through QMUIStatusBarHelper, after
 * the base loading activity's own setup, for each subclass.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.os.Bundle;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

public class QmuiBaseActivity extends BaseLoadingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }
}
