/*
 * Inflates the given layout and shows it at once in a dialog pinned to the bottom of the screen.
 * The dialog is as wide as the display and as tall as its content, and it closes when the user
 * touches outside it. By the time the constructor returns, the dialog is already on screen.
 * Callers use getContentView to find and wire its children, and close it with dismissDialog.
 */
package com.pritera.android.microbusiness.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pritera.android.microbusiness.R;

public class BottomPopup {
    private View contentView;
    private Dialog dialog;

    public BottomPopup(Activity activity, int layout){
        contentView = LayoutInflater.from(activity).inflate(layout, null);

        dialog = new Dialog(activity, R.style.BottomDialogStyle);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public View getContentView(){
        return contentView;
    }

    public void dismissDialog(){
        dialog.dismiss();
    }
}
