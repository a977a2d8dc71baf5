/*
 * Scans a single code with the camera through CaptureManager and hands the cleaned-up text back to
 * the caller as the activity result. Pause and resume are forwarded to the capture manager so the
 * camera follows the activity lifecycle. The layout's flash button calls flashLightSwitch through
 * data binding.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.liang.scancode.zxing.CaptureManager;
import com.liang.scancode.zxing.ScanResultListener;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ScanCodeBinding;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

public class ScanCodeActivity extends DarkStatusActivity implements ScanResultListener {

    private ScanCodeBinding binding;
    private CaptureManager captureManager;

    /**
     * The launching intent is reused as the result, so the caller's own extras come back next to
     * EXTRA_KEY_CONTENT. The activity finishes right after the first result.
     */
    public void returnResult(String result) {
        Intent resultIntent = getIntent();
        resultIntent.putExtra("EXTRA_KEY_CONTENT", result);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void flashLightSwitch(View view) {
        captureManager.switchLight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code);
        binding.setActivity(this);
        // The preview, root layout, crop view and scan line come from the binding, and this
        // activity receives both results and errors.
        captureManager = new CaptureManager(this, binding.scanPreview, binding.rootLayout, binding.scanCropView, binding.scanLine, 768, this);
        //注意调用
        captureManager.reScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onScanError(Exception ex) {
        ToastUtils.showToast(this, ex.getMessage());
        // Only messages starting with this prefix hide the preview. Every error is toasted, and
        // scanning is not restarted here.
        if (ex.getMessage() != null && ex.getMessage().startsWith("相机")) {
            binding.scanPreview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScanResult(Result rawResult, Bundle bundle) {
        // The captured frame is shown only once the manager has stopped scanning. A bundle without
        // the byte array clears the image.
        if (!captureManager.isScanning()) {
            byte[] bytes = bundle.getByteArray("barcode_bitmap");
            Bitmap bitmap = null;
            if (bytes != null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null).copy(Bitmap.Config.ARGB_8888, true);
            }
            binding.scanImage.setImageBitmap(bitmap);
        }

        String result = rawResult.getText();

        // Every space is removed, so "a b,c d" becomes "ab,cd" before the comma split.
        if (result.contains(" ")) {
            result = result.replaceAll(" ", "");
        }
        // A comma-separated result keeps only the second field, e.g. "x,y,z" gives "y"; a result
        // that ends in its only comma, such as "x,", keeps an empty second field.
        if (result.contains(",")) {
            String[] resultList = result.split(",", -1);
            result = resultList[1];
        }
        returnResult(result);
    }
}
