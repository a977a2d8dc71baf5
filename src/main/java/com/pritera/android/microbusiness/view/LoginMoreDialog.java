/*
 * Abstract bottom-sheet dialog for the extra login choices, full width at the bottom and closed by
 * touching outside. Subclasses supply the listener through getListener. That call happens when the
 * dialog is created on its first show, and the listener is bound as the layout's presenter, so
 * click handling lives in the subclass.
 */
package com.pritera.android.microbusiness.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.LoginBindingBase;

public abstract class LoginMoreDialog extends Dialog {

    private LoginBindingBase binding;
    private LoginMoreListener listener;

    public LoginMoreDialog(Context context){
        super(context, R.style.BottomDialogStyle);
    }

    private void initContent() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_login_more, null, false);
        setContentView(binding.getRoot());
        listener = getListener();
        binding.setPresenter(listener);
        configureWindow();
        setCanceledOnTouchOutside(true);
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Called from onCreate. The returned listener becomes the data-binding presenter, and its
     * three methods take the clicked view, as layout click handlers require.
     */
    public abstract LoginMoreListener getListener();

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so that no title bar is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initContent();
    }

    public interface LoginMoreListener{
        void loginByWeChat(View v);
        void loginByMsg(View v);
        void cancel(View v);
    }
}
