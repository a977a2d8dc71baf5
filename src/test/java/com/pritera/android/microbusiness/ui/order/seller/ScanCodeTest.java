/*
 * Tests ScanCodeActivity by handing its camera a drawn preview frame. frameShowing draws a QR code
 * into the luminance part of a buffer of width*height*3/2 bytes. showToCamera raises
 * surfaceCreated on the preview's callbacks, reaches the screen's Camera by reflection, sizes the
 * frame from its preview size and fires the preview callback with it. addBackCamera has to run
 * before such a screen is built. The tests check the string the screen returns under
 * EXTRA_KEY_CONTENT, including codes with commas, where the second field is returned with its
 * spaces removed.
 */
package com.pritera.android.microbusiness.ui.order.seller;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.order.ScanCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The single-code scanner the delivery form opens for waybill numbers: the code the camera sees goes back to
 * the opener.
 */
@RunWith(BackendTestRunner.class)
public class ScanCodeTest {

    /** A preview frame (luminance plane, then the colour planes) showing the code, as the camera delivers it. */
    static byte[] frameShowing(String code, int width, int height) throws Exception {
        // The code is drawn 20 pixels smaller than the frame height, leaving a light border; for a
        // 640 by 480 preview the matrix is 460 square, and left = (640 - 460) / 2 = 90 and top =
        // (480 - 460) / 2 = 10 centre it.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, height - 20, height - 20);
        // Width times height luminance bytes, plus half as many again for the colour planes, which
        // stay zero.
        byte[] frame = new byte[width * height * 3 / 2];
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x - left;
                int my = y - top;
                // Pixels outside the matrix count as light, so the code sits on a white border.
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight()
                        && matrix.get(mx, my);
                // Dark modules get luminance 0 and light ones 255, which the byte cast stores as
                // -1.
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    /** Shows the code to the camera of a scan screen (its CaptureManager is the screen's captureManager). */
    static void showToCamera(Activity screen, String code) throws Exception {
        SurfaceView preview = screen.findViewById(R.id.scanPreview);
        SurfaceHolder holder = preview.getHolder();
        // surfaceCreated is raised on every callback the screen registered on Robolectric's fake
        // holder, so its capture code runs as when a real surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is reached through the screen's captureManager field and then that object's
        // camera field; getDeclaredField looks only at the exact class, so renaming or moving
        // either field breaks this with NoSuchFieldException.
        Field managerField = screen.getClass().getDeclaredField("captureManager");
        managerField.setAccessible(true);
        Object manager = managerField.get(screen);
        Field cameraField = manager.getClass().getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(manager);
        // The frame is sized from the preview size the camera reports, so its dimensions match
        // what the screen expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ShadowCamera shadowCamera = shadowOf(camera);
        // Delivers the frame to the preview callback the screen set on the camera.
        shadowCamera.invokePreviewCallback(frameShowing(code, size.width, size.height));
    }

    static void addBackCamera() {
        // Registers camera index 0 as back-facing; the camera tests call this before building the
        // screen.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void theCodeTheCameraSeesGoesBackToTheOpener() throws Exception {
        addBackCamera();
        ScanCodeActivity screen = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        showToCamera(screen, "SF1234567890");

        // The assertions follow the frame directly, with no wait in between.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("SF1234567890", shadowOf(screen).getResultIntent().getStringExtra("EXTRA_KEY_CONTENT"));
    }

    @Test
    public void aCodeEndingInItsOnlyCommaHandsBackAnEmptySecondField() throws Exception {
        // guards the code "x," whose split has no second field
        addBackCamera();
        ScanCodeActivity screen = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        showToCamera(screen, "SF123,");

        assertTrue(screen.isFinishing());
        // "SF123," must give an empty string, its second field being empty.
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("EXTRA_KEY_CONTENT"));
    }

    @Test
    public void aCommaSeparatedCodeHandsBackItsSecondFieldWithoutSpaces() {
        // The frame path is skipped here: onScanResult is called directly with a built Result, so
        // no camera is registered, and the empty Intent serves as the launch intent.
        ScanCodeActivity screen = Robolectric.buildActivity(ScanCodeActivity.class, new Intent()).setup().get();
        screen.onScanResult(new Result("YT 01, YT 9876 5432 ,x", null, null, BarcodeFormat.QR_CODE), new Bundle());

        // "YT 01, YT 9876 5432 ,x" splits at commas into three fields; the second, " YT 9876 5432
        // ", with every space removed gives YT98765432, and the third field is ignored.
        assertEquals("YT98765432", shadowOf(screen).getResultIntent().getStringExtra("EXTRA_KEY_CONTENT"));
    }
}
