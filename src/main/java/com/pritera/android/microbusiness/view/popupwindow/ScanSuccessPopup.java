package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.rx.RxBus;

/**
 * Brief notice in the middle of the scanner that a code was taken; it closes itself and posts
 * SCAN_SUCCESS, so scanning goes on.
 */
public class ScanSuccessPopup extends BasePopupWindow {

    /**
     * How long the notice stays up, in milliseconds.
     */
    static final long SHOW_TIME = 1500;

    public ScanSuccessPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_scan_success;
    }

    @Override
    public void initViews(View contentView) {
    }

    @Override
    public void showAtCenter(View v) {
        super.showAtCenter(v);
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The notice may already be closed when the delay ends.
                dismissIfShowing();
                // Posted whether or not the notice was still up; subscribers match this exact
                // string.
                RxBus.getInstance().post("SCAN_SUCCESS");
            }
        }, SHOW_TIME);
    }
}
