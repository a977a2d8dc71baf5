/*
 * Customer service screen whose buttons the layout binds to this activity as handler. They open
 * the phone dialer, the Meiqia online service and the version check. The two QR code views are
 * saved as pictures by drawing each view into a bitmap and inserting it into MediaStore under a
 * title of its own.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.meiqia.core.MQManager;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CustomerServiceBinding;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.VersionChecker;

/**
 * Customer service: phone, online service, the app update check and the two QR codes (public
 * account, app download), which a tap saves to the pictures.
 */
public class CustomerServiceActivity extends StatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerServiceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);
        binding.setHandler(this);
    }

    public void onClickCall(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
    }

    public void onClickOnlineService(View view) {
        MQManager.getInstance(this).openMeiqiaService();
    }

    public void upgrade(View view) {
        VersionChecker.checkVersion(this);
    }

    public void clickBarcodeGongZong(View view) {
        saveCode(view, "公众号二维码");
    }

    public void clickBarcodeDownLoad(View view) {
        saveCode(view, "下载二维码");
    }

    private void saveCode(View view, String title) {
        // Each side is at least 1, because createBitmap throws when a width or height is zero, as
        // it is for a view that has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The view draws itself onto the canvas, so the saved picture matches what is on screen at
        // that size.
        view.draw(new Canvas(bitmap));
        // insertImage returns null when the save fails; in that case no toast is shown.
        if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, title) != null) {
            ToastUtils.showToast(this, "已保存到相册");
        }
    }
}
