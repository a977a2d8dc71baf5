/*
 * Scans QR codes with the camera and keeps only text that starts with one of two fixed prefixes
 * and has a code after the last "b=". Each code is counted either as a box or as a single item,
 * depending on the mode passed to start. Accepted codes go into both the static scannedCodes,
 * which persists across instances until clearScannedCodes, and the per-screen visitCodes, which is
 * handed to EnsureProductsActivity. RxBus events refresh the count and restart the camera, and
 * pause and resume are forwarded to CaptureManager.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.liang.scancode.zxing.CaptureManager;
import com.liang.scancode.zxing.ScanResultListener;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ScanCropBinding;
import com.pritera.android.microbusiness.data.model.crm.ProductCodes;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.popupwindow.ScanFailPopup;
import com.pritera.android.microbusiness.view.popupwindow.ScanSuccessPopup;

import io.reactivex.functions.Consumer;

public class ScanProductsActivity extends DarkStatusActivity implements ScanResultListener {

    private ScanCropBinding binding;

    private CaptureManager captureManager;
    private boolean isBoxMode;
    /**
     * Static, so codes persist across screens until clearScannedCodes; the duplicate check and the
     * count text both read it.
     */
    public static ProductCodes scannedCodes = new ProductCodes();
    /**
     * Codes scanned on this screen only; this is the object passed on to EnsureProductsActivity.
     */
    public ProductCodes visitCodes;
    private ScanSuccessPopup successPopup;
    private ScanFailPopup errorPopup;

    public static void start(Context context, boolean isBoxMode) {
        Intent intent = new Intent(context, ScanProductsActivity.class);
        // Read back in onCreate under the same key, with false (single-item mode) as the default.
        intent.putExtra("boolean", isBoxMode);
        context.startActivity(intent);
    }

    public static void clearScannedCodes() {
        // Calling removeAll with the list itself empties each list in place.
        scannedCodes.productCodes.removeAll(scannedCodes.productCodes);
        scannedCodes.productXiangCodes.removeAll(scannedCodes.productXiangCodes);
    }

    private void resetCamera() {
        // Clears the last shown frame before scanning resumes.
        binding.scanImageView.setImageDrawable(null);
        captureManager.restartScan();
    }

    public void updateCountText() {
        if (isBoxMode) {
            // Shows the count from the static lists, which may include codes scanned on earlier
            // screens.
            binding.productsNumText.setText("共成功扫码" + scannedCodes.productXiangCodes.size() + "箱产品");
        } else {
            binding.productsNumText.setText("共成功扫码" + scannedCodes.productCodes.size() + "个产品");
        }
    }

    @Override
    public void onScanResult(Result result, Bundle bundle) {
        if (!captureManager.isBarcodeBitmapSkipped()) {
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
            }
        }
        String resultString = result.getText().trim();
        if (resultString.startsWith("http://fw.brand.example/?b=") || resultString.startsWith("http://kd315.net?b=")) {
            // Rejects text that ends right after "b="; e.g. a valid prefix followed by "123"
            // yields the code "123".
            if (resultString.lastIndexOf("b=") + 2 != resultString.length()) {
                String code = resultString.substring(resultString.lastIndexOf("b=") + 2, resultString.length());
                // Both lists are checked, so a code cannot be counted as a box and as a single
                // item at the same time.
                if (scannedCodes.productCodes.contains(code) || scannedCodes.productXiangCodes.contains(code)) {
                    if (errorPopup == null) {
                        errorPopup = new ScanFailPopup(this);
                    }
                    errorPopup.setTip("二维码重复！");
                    errorPopup.showAtCenter(binding.topMask);
                } else {
                    // The code goes into both the shared set and this screen's set, so the two
                    // counts stay in step for this screen.
                    if (isBoxMode) {
                        scannedCodes.productXiangCodes.add(code);
                        visitCodes.productXiangCodes.add(code);
                    } else {
                        scannedCodes.productCodes.add(code);
                        visitCodes.productCodes.add(code);
                    }
                    updateCountText();
                    if (successPopup == null) {
                        successPopup = new ScanSuccessPopup(this);
                    }
                    successPopup.showAtCenter(binding.topMask);
                }
            } else {
                if (errorPopup == null) {
                    errorPopup = new ScanFailPopup(this);
                }
                errorPopup.setTip("您扫的不是防伪标二维码");
                errorPopup.showAtCenter(binding.topMask);
            }
        } else {
            if (errorPopup == null) {
                errorPopup = new ScanFailPopup(this);
            }
            errorPopup.setTip("您扫的不是防伪标二维码");
            errorPopup.showAtCenter(binding.topMask);
        }
    }

    @Override
    public void onScanError(Exception e) {
        ToastUtils.showToast(this, e.getMessage());
        // The message is toasted first; the preview is hidden only when a non-null message begins
        // with the camera word.
        if (e.getMessage() != null) {
            if (e.getMessage().startsWith("相机")) {
                binding.scanPreviewView.setVisibility(View.INVISIBLE);
            }
        }

    }

    public void goToEnsureProducts() {
        boolean isProductCountValid = false;
        boolean isProductXiangCountValid = false;
        if (scannedCodes != null) {
            // Proceeding needs at least one kind of code to be non-empty in both the static set
            // and this screen's set; otherwise the tap does nothing.
            if (scannedCodes.productCodes.size() > 0 &&
                    visitCodes.productCodes.size() > 0) {
                isProductCountValid = true;
            }
            if (scannedCodes.productXiangCodes.size() > 0 &&
                    visitCodes.productXiangCodes.size() > 0) {
                isProductXiangCountValid = true;
            }
            if (isProductCountValid || isProductXiangCountValid) {
                Intent intent = new Intent(this, EnsureProductsActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", visitCodes);
                startActivity(intent);
                // This scanner is closed so that returning does not land back on it.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_products);
        isBoxMode = getIntent().getBooleanExtra("boolean", false);
        captureManager = new CaptureManager(this, binding.scanPreviewView, binding.rootLayout,
                binding.scanCropView, binding.scanLineView,
                768, this);
        // Scanning starts before visitCodes is set up below, so a result that arrives before that
        // point would hit a null visitCodes.
        captureManager.restartScan();
        updateCountText();
        visitCodes = new ProductCodes();
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToEnsureProducts();
            }
        });
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                // Both events are handled the same way: refresh the count, then restart scanning.
                if (event.equals("SCAN_REATART")) {
                    updateCountText();
                    resetCamera();
                } else if (event.equals("SCAN_SUCCESS")) {
                    updateCountText();
                    resetCamera();
                }
            }
        }));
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
}
