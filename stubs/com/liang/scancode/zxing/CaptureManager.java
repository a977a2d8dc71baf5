/*
 * Stand-in for the scan-code module's CaptureManager (com.liang.scancode.zxing, a local module no
 * registry serves). It shows the camera preview on the SurfaceView, decodes preview frames with
 * ZXing (served zxing core) while scanning, and hands the first code found to the listener, then
 * stops scanning until reScan/restartScan. The scan line sweeps the crop view meanwhile.
 */
package com.liang.scancode.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class CaptureManager implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** decodeMode bits: 1D barcodes. */
    public static final int BARCODE_MODE = 0x100;
    /** decodeMode bits: QR codes. */
    public static final int QRCODE_MODE = 0x200;

    private static final long FRAME_INTERVAL_MS = 200;

    private final SurfaceView scanPreview;
    private final View scanCropView;
    private final View scanLine;
    private final ScanResultListener listener;
    private final MultiFormatReader reader = new MultiFormatReader();

    private Camera camera;
    private boolean hasSurface;
    private boolean resumed;
    private boolean scanning;
    private boolean lightOn;
    private boolean barcodeBitmapSkipped;
    private long lastDecodeTime = -FRAME_INTERVAL_MS;

    /**
     * decodeMode picks the code kinds: BARCODE_MODE, QRCODE_MODE or both (0x300).
     */
    public CaptureManager(Activity activity, SurfaceView scanPreview, View scanContainer, View scanCropView,
                          View scanLine, int decodeMode, ScanResultListener listener) {
        this.scanPreview = scanPreview;
        this.scanCropView = scanCropView;
        this.scanLine = scanLine;
        this.listener = listener;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        scanPreview.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        if (hasSurface) {
            openCamera(scanPreview.getHolder());
        }
        startScanLine();
    }

    public void onPause() {
        resumed = false;
        closeCamera();
        if (scanLine != null) {
            scanLine.clearAnimation();
        }
    }

    /**
     * Looks for a code in the next frames again.
     */
    public void reScan() {
        scanning = true;
    }

    /**
     * Restarts the preview (if the camera is open) and scans again.
     */
    public void restartScan() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                listener.onScanError(new Exception("相机预览失败", e));
            }
        }
        reScan();
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * True when the last result came without the frame's picture.
     */
    public boolean isBarcodeBitmapSkipped() {
        return barcodeBitmapSkipped;
    }

    /**
     * Turns the torch on or off.
     */
    public void switchLight() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            lightOn = !lightOn;
        } catch (RuntimeException e) {
            listener.onScanError(new Exception("闪光灯不可用", e));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            listener.onScanError(new Exception("相机打开失败，请检查相机权限", e));
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            lightOn = false;
        }
    }

    private void startScanLine() {
        if (scanLine == null || scanCropView == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    /**
     * Decodes the frame (as it comes, then turned a quarter for a portrait screen) when scanning,
     * at most one frame per FRAME_INTERVAL_MS.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = SystemClock.uptimeMillis();
        if (!scanning || data == null || now - lastDecodeTime < FRAME_INTERVAL_MS) {
            return;
        }
        lastDecodeTime = now;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = decode(source);
        if (result == null) {
            source = new PlanarYUVLuminanceSource(rotate(data, width, height), height, width, 0, 0, height, width, false);
            result = decode(source);
        }
        if (result == null) {
            return;
        }
        scanning = false;
        Bundle bundle = new Bundle();
        byte[] picture = toJpeg(source);
        barcodeBitmapSkipped = picture == null;
        if (picture != null) {
            bundle.putByteArray("barcode_bitmap", picture);
        }
        listener.onScanResult(result, bundle);
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * The luminance plane turned 90 degrees clockwise (width and height swap).
     */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }

    private static byte[] toJpeg(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)) {
            return null;
        }
        return out.toByteArray();
    }
}
