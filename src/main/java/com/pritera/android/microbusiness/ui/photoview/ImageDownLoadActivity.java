/*
 * Shows one image whose URL comes from the licence request and lets the user save it. onCreate
 * hides the title view and starts the request; onNext reveals the title and hands the result to
 * loadImage, which records imageUrl and loads it into photoView. Tapping the title runs onClick,
 * which saves imageUrl when both storage permissions are held, or else asks for them. The answer
 * comes back through onRequestPermissionsResult to onPermissionsGranted, which retries the save,
 * or to onPermissionsDenied, which shows a toast.
 */
package com.pritera.android.microbusiness.ui.photoview;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PhotoPreviewBinding;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ImageSaver;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageDownLoadActivity extends StatusBarActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Must be set in onCreate before subscribeLicence runs, because onNext reads it to reveal the
     * title.
     */
    private PhotoPreviewBinding binding;
    /**
     * Last URL accepted by loadImage and the one onClick saves; it stays null until a URL
     * beginning with "http" arrives.
     */
    private String imageUrl;

    private void subscribeLicence() {
        // The subscription joins the inherited mCompositeDisposable rather than being held on its
        // own.
        mCompositeDisposable.add(RxUtils.subscribeWithContextSubscriber(this, ApiServices.getMainService().licence(), new SuccessCallback<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a network-error toast; the title stays hidden, so
                // there is nothing to tap.
                ToastUtils.showNetworkError(ImageDownLoadActivity.this, e);
            }

            @Override
            public void onNext(Response<String> response) {
                // The title is shown before loadImage checks the URL, so it appears even when the
                // result is rejected and imageUrl stays null.
                binding.title.setVisibility(View.VISIBLE);
                loadImage(response.result);
            }
        }));
    }

    private void loadImage(String url) {
        // TextUtils.isEmpty covers both null and "", so either returns without touching imageUrl.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            imageUrl = url;
            WeChatHelper.getInstance().loadPhoto(binding.photoView, url);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Sends the event straight to the window's view hierarchy, skipping the activity's own
            // dispatch, so onUserInteraction and onTouchEvent are not called. An
            // IllegalArgumentException raised while dispatching is logged and the event reported
            // as unhandled instead of crashing.
            return getWindow().superDispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Both read and write storage must be granted before saving.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageSaver.saveImage(this, imageUrl);
        } else {
            // Request code 4 must match the checks in onPermissionsDenied and
            // onPermissionsGranted.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储",
                    4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_download);
        binding.title.setOnClickListener(this);
        binding.title.setVisibility(View.GONE);
        subscribeLicence();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            // Retries the save; null is fine because onClick never reads its view argument.
            onClick(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
