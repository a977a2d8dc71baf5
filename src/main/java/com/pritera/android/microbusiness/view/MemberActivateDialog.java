/*
 * Builds its content in onCreate from an inflated layout, fills the tip text and labels the button
 * from the user's activation status. It then sizes the window full width and centered. Only the
 * button is wired to onClick, which opens the web page only when activateStatus is 0. The dialog
 * stays showing either way, and back can cancel it.
 */
package com.pritera.android.microbusiness.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

/**
 * Dialog extending the support AlertDialog; it shows the member activation prompt and opens
 * the activation web page when the button is tapped.
 */
public class MemberActivateDialog extends android.support.v7.app.AlertDialog implements View.OnClickListener {

    /**
     * Used for inflation in onCreate, while the page is opened through the dialog's own context.
     */
    private Activity activity;
    private View contentView;
    private Button activateButton;
    private TextView tipView;
    /**
     * The user passed by the caller; its status chooses the button label and whether a tap does
     * anything.
     */
    private User user;

    public MemberActivateDialog(Activity activity, User user){
        super(activity, R.style.LocatonDialogStyle);
        this.activity = activity;
        this.user = user;
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {

        // activateStatus 0: not yet activated, open the activation page
        if(user.activateStatus == 0){

            // The status check uses the passed user, but the token appended to the page address is
            // read from the user stored in DataManager's local data.
            Intent intent = KTWebViewActivity.createIntent(getContext(), "激活会员", ApiUrls.getMemberApplyLevel1Url() + DataManager.getInstance().getLocalData().getUser().token);
            getContext().startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Inflated with the activity's inflater and no parent, then set as the content after its
        // views are wired.
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_be_member, null);
        activateButton = (Button) contentView.findViewById(R.id.btnActivate);
        tipView = (TextView)contentView.findViewById(R.id.tip);
        activateButton.setOnClickListener(this);
        tipView.setText("小白用户无法购买商品");

        activateButton.setText(user.getActivateStatusString());

        setContentView(contentView);
        setCancelable(true);
        configureWindow();

    }


}
