package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.rx.RxBus;

/**
 * Brief notice in the middle of the scanner that a code was refused, with the reason; it closes
 * itself and posts SCAN_REATART, so scanning goes on.
 */
public class ScanFailPopup extends BasePopupWindow {

    private TextView tipText;

    public ScanFailPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_scan_fail;
    }

    @Override
    public void initViews(View contentView) {
        tipText = (TextView) contentView.findViewById(R.id.tip);
    }

    public void setTip(String tip) {
        tipText.setText(tip);
    }

    @Override
    public void showAtCenter(View v) {
        super.showAtCenter(v);
        // Runs on the content view's handler after the same delay as the success notice.
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The notice may already be closed by then, hence the check.
                dismissIfShowing();
                // Posted even if the notice was closed early; subscribers match this exact string.
                RxBus.getInstance().post("SCAN_REATART");
            }
        }, ScanSuccessPopup.SHOW_TIME);
    }
}
