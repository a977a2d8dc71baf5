/*
 * Collects many anti-counterfeit codes into the ScanProducts passed in by the caller. Each scan is
 * normalised and checked for prefix and duplicates. An accent colour and a popup report the
 * outcome: green with a success popup, or red with a failure tip. When ScanProducts reports the
 * scan finished, or the user leaves, the whole ScanProducts object is posted on RxBus and the
 * activity finishes. After each accepted or rejected code, scanning resumes only when a String
 * message on RxBus calls resetScanner. Without ScanProducts in the intent, scanning is never
 * started and leaving does not post anything.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.Result;
import com.liang.scancode.zxing.CaptureManager;
import com.liang.scancode.zxing.ScanResultListener;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ScanCodeListBinding;
import com.pritera.android.microbusiness.data.model.ScanBean;
import com.pritera.android.microbusiness.data.model.ScanProducts;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.popupwindow.ScanFailPopup;
import com.pritera.android.microbusiness.view.popupwindow.ScanSuccessPopup;

import io.reactivex.functions.Consumer;

public class ScanCodeListActivity extends DarkStatusActivity implements ScanResultListener {

    private ScanCodeListBinding binding;
    private CaptureManager captureManager;

    private ScanProducts scanProducts;
    /**
     * The header last shown; it can lag one step behind the product header of scanProducts.
     */
    ScanBean.RowScanHeader currentHeader;

    /**
     * The first call adopts the current product header. While the product stays the same, the
     * views show currentHeader. When the product header changes, the old header's figures are
     * shown once and currentHeader then moves on, so the new product appears on the next call.
     */
    private void refreshHeader() {
        ScanBean.RowScanHeader rowScanHeader = scanProducts.getProductheader();
        if (currentHeader == null) {
            currentHeader = rowScanHeader;
        }
        if (rowScanHeader.productId.equals(currentHeader.productId)) {
            if (currentHeader != null) {
                binding.bagNumText.setText(currentHeader.boxNumDone + "");
                binding.boxNumText.setText(currentHeader.bagNumDone + "");
                binding.productNameText.setText(currentHeader.mBagNum.boxSize + "");
                binding.flashLightText.setText(currentHeader.mBagNum.bagSize + "");
                binding.bagNumDoneText.setText(currentHeader.name);
            }
        } else {
            binding.bagNumText.setText(currentHeader.boxNumDone + "");
            binding.boxNumText.setText(currentHeader.bagNumDone + "");
            binding.productNameText.setText(currentHeader.mBagNum.boxSize + "");
            binding.flashLightText.setText(currentHeader.mBagNum.bagSize + "");
            binding.bagNumDoneText.setText(currentHeader.name);
            currentHeader = rowScanHeader;
        }
    }

    /**
     * Restores the neutral accent, clears the captured frame and starts scanning again for the
     * next code.
     */
    private void resetScanner() {
        setAccentColor(ContextCompat.getColor(this, R.color.sea_buckthorn));
        binding.scanImageView.setImageDrawable(null);
        captureManager.reScan();
    }

    /**
     * A code is accepted only with one of the two prefixes and only if existsCode has not seen it.
     * Both rejection paths show the reused fail popup with a different tip. Neither path rescans,
     * so scanning continues only after resetScanner runs.
     */
    private void handleScanCode(String url) {
        if (url.startsWith("http://fw.brand.example/?b=") || url.startsWith("http://kd315.net?b=")) {
            if (!scanProducts.existsCode(url)) {
                scanProducts.setCode(url);
                setAccentColor(ContextCompat.getColor(this, R.color.chateau_green));
                // On completion the success popup is skipped and the result is returned at once.
                if (scanProducts.finisScan()) {
                    returnScanResult("");
                } else {
                    refreshHeader();
                    // Both popups are created lazily, then reused and anchored on the same label.
                    if (productPopup == null)
                        productPopup = new ScanSuccessPopup(this);
                    productPopup.showAtCenter(binding.bagNumDoneText);
                }
            } else {
                setAccentColor(ContextCompat.getColor(this, R.color.coral_red));
                if (messagePopup == null)
                    messagePopup = new ScanFailPopup(this);
                messagePopup.setTip("您扫的二维码重复");
                messagePopup.showAtCenter(binding.bagNumDoneText);
            }
        } else {
            setAccentColor(ContextCompat.getColor(this, R.color.coral_red));
            if (messagePopup == null)
                messagePopup = new ScanFailPopup(this);
            messagePopup.setTip("您扫的不是防伪标二维码");
            messagePopup.showAtCenter(binding.bagNumDoneText);
        }
    }

    private ScanSuccessPopup productPopup;
    private ScanFailPopup messagePopup;

    /**
     * The label and the left mask always change colour together.
     */
    public void setAccentColor(int accent) {
        binding.bagNumDoneText.setBackgroundColor(accent);
        binding.leftMaskLayout.setBackgroundColor(accent);
    }

    @Override
    public void onScanResult(Result rawResult, Bundle bundle) {
        // The captured frame is shown only after scanning has stopped. A missing byte array clears
        // the image.
        if (!captureManager.isScanning()) {
            byte[] bytes = bundle.getByteArray("barcode_bitmap");
            Bitmap bitmap = null;
            if (bytes != null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null).copy(Bitmap.Config.ARGB_8888, true);
            }
            binding.scanImageView.setImageBitmap(bitmap);
        }

        String result = rawResult.getText();

        if (result.contains(" ")) {
            result = result.replaceAll(" ", "");
        }
        // As in single scanning, spaces are stripped first and only the second comma field is
        // kept, e.g. "a, b,c" becomes "a,b,c" and then "b".
        if (result.contains(",")) {
            String[] resultList = result.split(",", -1);
            result = resultList[1];
        }

        handleScanCode(result);
    }

    @Override
    public void onScanError(Exception e) {
        ToastUtils.showToast(this, e.getMessage());
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            binding.scanPreviewView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posts the collected products for RxBus subscribers and finishes. With no ScanProducts it
     * neither posts nor finishes.
     */
    public void returnScanResult(String result) {
        if (scanProducts != null) {
            RxBus.getInstance().post(scanProducts);
            finish();
        }
    }

    @Override
    public void clickToolbarBack() {
        super.clickToolbarBack();
        // The base toolbar handling runs first, then the collected products are posted.
        returnScanResult("");
    }

    public void flashLightSwitch(View view) {
        captureManager.switchLight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code_list);
        // The first accent differs from the colour resetScanner restores later.
        setAccentColor(ContextCompat.getColor(this, R.color.app_orange));
        binding.setActivity(this);
        captureManager = new CaptureManager(this, binding.scanPreviewView, binding.leftMaskLayout, binding.rightMaskLayout, binding.scanLineView, 512, this);
        scanProducts = (ScanProducts) getIntent().getSerializableExtra("EXTRA_KEY_DATA");
        if (scanProducts != null) {
            refreshHeader();
            // Scanning starts only when the caller supplied ScanProducts.
            captureManager.reScan();
        }
        // The subscription is held in mCompositeDisposable with the activity's other
        // subscriptions.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        switch (message) {
                            // There is no break here, so SCAN_SUCCESS refreshes the header and
                            // then also resets the scanner. SCAN_REATART only resets. Any other
                            // string is ignored.
                            case "SCAN_SUCCESS":
                                refreshHeader();
                            case "SCAN_REATART":
                                resetScanner();
                                break;
                        }
                    }
                }
        ));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not just back, posts the products and finishes; the base class still handles
        // the key afterwards.
        returnScanResult("");
        return super.onKeyDown(keyCode, event);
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
