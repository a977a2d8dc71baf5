/*
 * Shows a centered loading dialog that cannot be cancelled. Each time the dialog is created, its
 * image is picked at random from five drawables and loaded through WeChatHelper. The window's size
 * and gravity are set after setContentView, once the content is in place.
 */
package com.pritera.android.microbusiness.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SimpleImageBindingBase;
import com.pritera.android.microbusiness.util.WeChatHelper;

import java.util.Random;

public class LoadingDialog extends Dialog{

    private SimpleImageBindingBase binding;
    private static int[] loadingIcons = {
            R.drawable.load_1,
            R.drawable.load_2,
            R.drawable.load_3,
            R.drawable.load_4,
            R.drawable.load_5,
    };

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate and setContentView, because the window rejects
        // feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_loading, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);

        // nextInt(5) yields 0 to 4, matching the five icons, so changing the array means changing
        // this bound too.
        int index = new Random().nextInt(5);
        WeChatHelper.getInstance().loadResourceId(binding.image, loadingIcons[index]);

        configureWindow();
    }
}
