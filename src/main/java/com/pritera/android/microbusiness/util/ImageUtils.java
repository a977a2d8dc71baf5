/*
 * Bitmap helpers built on Glide. They halve oversized bitmaps, load an image and resize its parent
 * to the screen width at the image's aspect ratio, compress a bitmap to JPEG bytes of at most 32
 * KB, and load center-cropped images with the product placeholder. loadImage calls scaleDownBitmap
 * and DecimalUtils.divide2 from inside the Glide callback.
 */
package com.pritera.android.microbusiness.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 图片超过最大尺寸时，长宽各缩小一半
     */
    public static Bitmap scaleDownBitmap(Bitmap image) {

        int maxWidth = 720;
        int maxHeight = 1280;

        // This makes a single pass: a 2000x3000 bitmap becomes 1000x1500, which is still above the
        // limits. Bitmaps within both limits are returned unchanged.
        if (image.getWidth() > maxWidth || image.getHeight() > maxHeight) {
            Matrix matrix = new Matrix();
            matrix.setScale(0.5f, 0.5f);

            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }

        return image;
    }

    public static void loadImage(final ImageView view, String url) {
        // Uses the application context, so the request is not tied to an activity lifecycle;
        // RGB_565 halves memory per pixel compared with ARGB_8888.
        Glide.with(SiBuApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().format(DecodeFormat.PREFER_RGB_565).dontAnimate()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                .into(new com.bumptech.glide.request.target.SimpleTarget() {
                    public void onBitmapReady(Bitmap bitmap,
                                              com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {

                        Log.i("bitmap", view.hashCode() + " w " + bitmap.getWidth() + " h" + bitmap.getHeight());

                        Bitmap scaledBitmap = scaleDownBitmap(bitmap);

                        Log.i("bitmap", view.hashCode() + " w " + scaledBitmap.getWidth() + " h" + scaledBitmap.getHeight());

                        // The ratio is taken from the unscaled bitmap; halving both sides does not
                        // change it.
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        double result;
                        if (width != 0 && height != 0) {
                            // Height over width, rounded to two places: 1080x1920 gives 1.78, so
                            // on a 1080-pixel-wide screen the parent becomes 1080x1922.
                            result = DecimalUtils.divide2(height, width);

                        } else {
                            return;
                        }

                        // 按屏幕宽度和图片宽高比设置父布局尺寸
                        int imageWidth = CommonUtil.getScreenWidth(view.getContext());
                        int imageHeight = (int) (imageWidth * result);
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ViewGroup vg = (ViewGroup) view.getParent();
                        if (vg == null) {
                            return;
                        }
                        ViewGroup.MarginLayoutParams lp;
                        // The parent needs layout params of its own parent's type. If that
                        // grandparent is neither a FrameLayout nor a LinearLayout, the parent
                        // keeps its size but the bitmap is still set.
                        if (vg.getParent() instanceof FrameLayout) {
                            lp = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                            vg.setLayoutParams(lp);
                        } else if (vg.getParent() instanceof LinearLayout) {
                            lp = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                            vg.setLayoutParams(lp);
                        }

                        view.setImageBitmap(scaledBitmap);
                    }

                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition glideAnimation) {
                        // Glide calls this untyped method; it forwards to onBitmapReady with the
                        // resource cast to Bitmap.
                        onBitmapReady((Bitmap) resource, glideAnimation);
                    }
                });
    }

    public static byte[] compressBitmap(Bitmap bitmap, boolean miniSize) {
        float scale;
        float supposeBytes = 32 * 1024;
        Matrix matrix;
        ByteArrayOutputStream os;
        Bitmap targetBitmap;
        os = new ByteArrayOutputStream();
        // A first JPEG at quality 100 measures the size. The scale is then sqrt(32768 / bytes),
        // capped at 1, because bytes grow with area: a 512 KB JPEG gives sqrt(1/16) = 0.25 per
        // side.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
// 先粗调
        scale = Math.min(1f, (float) Math.sqrt(supposeBytes / os.toByteArray().length));
// 尺寸是字节数的平方根
        matrix = new Matrix();
        matrix.setScale(scale, scale);
        targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
// 再微调
        os.reset();
        targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // Each pass shrinks the current bitmap to 90% per side, about 81% of the area, and
        // re-encodes until the output is at most 32768 bytes; quality stays at 100 throughout.
        while (os.toByteArray().length > supposeBytes) {
            scale = 0.9f;
// 步进值：如果需要节省内存可以加大步进，加快循环提高效率，并降低精度
            matrix.setScale(scale, scale);
            targetBitmap = Bitmap.createBitmap(targetBitmap, 0, 0, targetBitmap.getWidth(), targetBitmap.getHeight(), matrix,
                    true);
            os.reset();
            targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
        return os.toByteArray();
    }

    public static void loadCenterCropImage(ImageView view, String url) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The scale type is set before loading, so both the placeholder and the image are cropped.
        loadWithPlaceholder(view, url);
    }

    private static void loadWithPlaceholder(ImageView view, String url) {
        Glide.with(view.getContext())
                .asBitmap()
                .load(url)
                .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_placeholder_product))
                .into(view);
    }
}
