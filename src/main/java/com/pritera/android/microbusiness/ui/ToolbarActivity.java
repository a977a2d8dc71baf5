package com.pritera.android.microbusiness.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.next.net.NetCallback;

/**
 * Base activity of the screens whose layout includes the shared toolbar (layout view_toolbar): a
 * back button, a centred title and room for views on the right. It is also the NetCallback of its
 * requests, which show the loading dialog while they run.
 */
public class ToolbarActivity extends StatusBarActivity implements NetCallback {

    /**
     * Both fields stay null until setContentView runs, so setToolbarTitle and addRightView must
     * come after it.
     */
    private RelativeLayout toolbar;
    private TextView toolbarTitle;

    /**
     * Finds the included toolbar in the new layout; its back button closes the screen.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        // Every layout set through here must contain toolbar_back, or findViewById returns null
        // and this call throws.
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToolbarBack();
            }
        });
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Adds a view to the toolbar; the view's RelativeLayout params place it, usually at the right.
     */
    public void addRightView(View view) {
        toolbar.addView(view);
    }

    /**
     * Called when a request ends, whether it succeeded or failed.
     */
    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    /**
     * Called when a request starts (ResponseSubscriber's onStart).
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }
}
