/*
 * Loads images into Fresco drawee views from URLs, local files, assets and resources, and fetches
 * decoded bitmaps for callers. Most URL loaders funnel into loadWithScaleType, which rebuilds the
 * view's hierarchy with an optional placeholder and scale type before attaching a new controller.
 * The file and photo loaders build ImageRequests with resize limits instead. loadBitmap copies the
 * decoded bitmap and hands it to an ImageCallback on the main thread.
 */
package com.pritera.android.microbusiness.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pritera.android.microbusiness.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class FrescoLoader {

    /**
     * load remote image with the default product placeholder
     */
    public void loadWithDefaultPlaceholder(SimpleDraweeView view, String url) {
        loadWithDrawable(view, url, ContextCompat.getDrawable(view.getContext(), R.drawable.img_placeholder_product));
    }

    /**
     * load image without placeholder
     */
    public void loadWithoutPlaceholder(SimpleDraweeView view, String url) {
        // Passing a null drawable leaves the hierarchy without a placeholder.
        loadWithScaleType(view, url, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP, null);
    }

    public void loadWithDrawable(SimpleDraweeView view, String url, Drawable drawable) {
        loadWithScaleType(view, url, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP, drawable);
    }

    /**
     * @param drawable  placeholder to show when loading
     */
    public void loadWithScaleType(SimpleDraweeView view, String url, com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType, Drawable
            drawable) {
        // A fresh hierarchy is built on every call, so a placeholder or scale type set by an
        // earlier load is replaced, not kept.
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(view.getContext().getResources
                ());
        if (drawable != null) {
            builder.setPlaceholderImage(drawable);
        }
        if (scaleType != null) {
            builder.setActualImageScaleType(scaleType);
        }

        view.setHierarchy(builder.build());
        view.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(url).setAutoPlayAnimations(true).build());
    }

    public void loadLocalFile(SimpleDraweeView view, String url) {
        Uri mUri = Uri.parse("file" + "://" + url);

        // Decoding is downsampled toward 150x150 pixels, which keeps memory low for
        // thumbnail-sized views.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(mUri).setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(150, 150))
                .build();

        // Passing the old controller lets Fresco reuse it instead of allocating a new one; the
        // file URI serves as the caller context.
        view.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController()).setImageRequest(request).setCallerContext((Object) mUri).build());
    }

    public void loadAsset(SimpleDraweeView view, String resPath) {
        Uri uri = Uri.parse("asset:///" + resPath);
        view.setImageURI(uri);
    }

    public void loadResource(SimpleDraweeView view, Integer res) {
        Uri uri = new Uri.Builder().scheme
                ("res").path(String.valueOf(res))
                .build();
        view.setImageURI(uri);
    }

    public void loadResourceId(SimpleDraweeView view, Integer resId) {
        String uri = "res:///" + resId;

        view.setController((com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri).setOldController(view.getController())
                .setAutoPlayAnimations(true).build());
    }

    public void loadNetworkImage(SimpleDraweeView view, String uriStr) {
        view.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uriStr).setAutoPlayAnimations(true)
                .build());
    }

    /**
     * 显示图片
     *
     * @param url 图片地址，本地路径会补上 file://
     */
    public void loadPhoto(final PhotoDraweeView photoView, String url) {
        ImageRequest request;
        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "file://" + url;
        }
        //压缩图片，加载大图内存消耗少一些
        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(960, 1440)).build();

        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco
                .newDraweeControllerBuilder();
        // setUri builds a request from the URI; the setImageRequest call below replaces it with
        // the resized one, so the order of these calls matters.
        controller.setUri(Uri.parse(url));
        controller.setOldController(photoView.getController());
        controller.setImageRequest(request);
        // Once the final image is set, its real width and height are passed to photoView.update.
        controller.setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null || photoView == null) {
                    return;
                }
                photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        photoView.setController(controller.build());
    }

    public void loadBitmap(final Context context, String uri, final ImageCallback callback) {
        // An empty or null uri reports null to the callback at once, on the calling thread.
        if (TextUtils.isEmpty(uri)) {
            if (callback != null) {
                callback.onBitmapLoaded(null);
            }
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setProgressiveRenderingEnabled(false)
                .build();

        // Fetches the decoded image rather than the encoded bytes; the context serves as the
        // caller context.
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

        com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber dataSubscriber = new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap result) {
                // The pipeline releases its bitmap after this method returns, so an immutable copy
                // is made before the bitmap crosses to the main thread.
                final Bitmap bitmap = result != null ? result.copy(result.getConfig(), false) : null;
                // The subscriber runs on CallerThreadExecutor, which is whatever thread delivers
                // the result, so the callback is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // On failure the callback is invoked only when the context is an Activity;
                // otherwise it is never called.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onBitmapLoaded(null);
                            }
                        }
                    });

                }
            }
        };
        dataSource.subscribe(dataSubscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Receives a copied bitmap, or null when the uri was empty or the fetch failed.
     */
    public interface ImageCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
