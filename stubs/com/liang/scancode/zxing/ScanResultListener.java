/*
 * Stand-in for the scan-code module's ScanResultListener (com.liang.scancode.zxing, a local module
 * no registry serves): a decoded code, with the frame it came from under "barcode_bitmap" (JPEG
 * bytes), or why scanning failed (camera errors start with "相机").
 */
package com.liang.scancode.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanResultListener {

    void onScanResult(Result result, Bundle bundle);

    void onScanError(Exception e);
}
