package com.pritera.android.microbusiness.ui;

import com.pritera.android.microbusiness.util.StatusBarUtils;

/**
 * Base activity of the screens with a dark header: the status bar takes the dark primary colour
 * with light icons.
 */
public class DarkStatusActivity extends StatusBarActivity {

    @Override
    public void setupStatusBar() {
        // Replaces the inherited setup rather than adding to it, because super is not called.
        StatusBarUtils.applyDarkStatusBar(this);
    }
}
