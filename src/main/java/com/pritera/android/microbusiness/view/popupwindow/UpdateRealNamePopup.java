package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.UpdateRealInfo;
import com.pritera.android.microbusiness.util.CommonUtil;

/**
 * Confirmation popup that shows the given real-name info and forwards the confirm tap to a
 * caller-supplied listener.
 */
public class UpdateRealNamePopup extends BasePopupWindow {

    private TextView cancelButton;

    private TextView confirmButton;

    private TextView realNameInfoView;

    UpdateRealInfo realInfo;

    View.OnClickListener confirmListener;

    public UpdateRealNamePopup(Context context) {
        // Width is three quarters of the screen width, cast down to whole pixels; height follows
        // the content.
        super(context, (int) (CommonUtil.getScreenWidth(context) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public int getLayoutId() {
        return R.layout.pop_update_realname;
    }

    public UpdateRealNamePopup setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Must be called after the views are bound in initViews, since it writes straight into
     * realNameInfoView.
     */
    public UpdateRealNamePopup setRealInfo(UpdateRealInfo realInfo) {
        this.realInfo = realInfo;
        realNameInfoView.setText(realInfo.toString());
        return this;
    }


    @Override
    public void initViews(View view) {
        cancelButton = (TextView) view.findViewById(R.id.btnCancel);
        confirmButton = (TextView) view.findViewById(R.id.btnConfirm);
        realNameInfoView = (TextView) view.findViewById(R.id.realNameInfo);
        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                UpdateRealNamePopup.this.dismissIfShowing();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the popup stays open; it only
                // closes after the listener has run.
                if(confirmListener!=null){
                    confirmListener.onClick(v);
                    UpdateRealNamePopup.this.dismissIfShowing();
                }
            }
        });
    }
}
