/*
 * Receives the presenter's output: a composed link to encode, or a finished QR bitmap.
 */
package com.pritera.android.microbusiness.presenter;

import android.graphics.Bitmap;

public interface QrCodeView {
    void onQrContentReady(String content);
    void onQrCodeCreated(Bitmap qrCodeBitmap);
}
