package com.pritera.android.microbusiness.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
        // A new hierarchy is built on every load, replacing any placeholder or scale type set in
        // XML.
        loadWithDrawable(view, url, ContextCompat.getDrawable(view.getContext(), R.drawable.img_placeholder_product));
    }

    /**
     * load image without placeholder
     */
    public void loadWithoutPlaceholder(SimpleDraweeView view, String url) {
        loadWithScaleType(view, url, com.facebook.drawee.drawable.n.b_2.g_3, null);
    }

    public void loadWithDrawable(SimpleDraweeView view, String url, Drawable drawable) {
        loadWithScaleType(view, url, com.facebook.drawee.drawable.n.b_2.g_3, drawable);
    }

    /**
     * @param drawable  placeholder to show when loading
     */
    public void loadWithScaleType(SimpleDraweeView view, String url, com.facebook.drawee.drawable.n.b_2 scaleType, Drawable
            drawable) {
        com.facebook.drawee.generic.b_2 builder = new com.facebook.drawee.generic.b_2(view.getContext().getResources
                ());
        // Null leaves the builder's default for that setting.
        if (drawable != null) {
            builder.a(drawable);
        }
        if (scaleType != null) {
            builder.a(scaleType);
        }

        view.setHierarchy(builder.s());
        view.setController(((com.facebook.drawee.backends.pipeline.d) com.facebook.drawee.backends.pipeline.b_2.a()
                .a(url).a(true)).k());
    }

    public void loadLocalFile(SimpleDraweeView view, String url) {
        Uri mUri = Uri.parse("file" + "://" + url);

        // Decodes at about 150x150 for thumbnails, so these are not full resolution.
        ImageRequest request = ImageRequestBuilder.a(mUri).a(new com.facebook.imagepipeline.common.d(150, 150))
                .o();

        // Passing the old controller lets Fresco reuse it rather than create a new one.
        view.setController(((com.facebook.drawee.backends.pipeline.d) ((com.facebook.drawee.backends.pipeline.d) ((com.facebook.drawee.backends.pipeline.d) com.facebook.drawee.backends.pipeline.b_2.a()
                .a(view.getController())).b(request)).a((Object) mUri)).k());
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

        view.setController((com.facebook.drawee.backends.pipeline.c) ((com.facebook.drawee.backends.pipeline.d) ((com.facebook.drawee.backends.pipeline.d) com.facebook.drawee.backends.pipeline.b_2.a()
                .a(uri).a(view.getController()))
                .a(true)).k());
    }

    public void loadNetworkImage(SimpleDraweeView view, String uriStr) {
        view.setController(((com.facebook.drawee.backends.pipeline.d) com.facebook.drawee.backends.pipeline.b_2.a()
                .a(uriStr).a(true))
                .k());
    }

    /**
     * 显示图片
     *
     * @param url 图片地址，本地路径会补上 file://
     */
    public void loadPhoto(final PhotoDraweeView photoView, String url) {
        ImageRequest request;
        // Anything not starting with http or file is treated as a local path.
        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "file://" + url;
        }
        //压缩图片，加载大图内存消耗少一些
        request = ImageRequestBuilder.a(Uri.parse(url))
                .a(new com.facebook.imagepipeline.common.d(960, 1440)).o();

        com.facebook.drawee.backends.pipeline.d controller = com.facebook.drawee.backends.pipeline.b_2
                .a();
        controller.a(Uri.parse(url));
        controller.a(photoView.getController());
        controller.b(request);
        controller.a(new com.facebook.drawee.controller.b_2<com.facebook.imagepipeline.g.f>() {
            @Override
            public void a(String id, com.facebook.imagepipeline.g.f imageInfo, Animatable animatable) {
                super.a(id, imageInfo, animatable);
                if (imageInfo == null || photoView == null) {
                    return;
                }
                // The photo view is told the decoded size so zooming uses the real aspect ratio.
                photoView.a(imageInfo.a(), imageInfo.b());
            }
        });
        photoView.setController(controller.k());
    }

    /**
     * The callback always runs on the UI thread and gets null for an empty uri.
     */
    public void loadBitmap(final Context context, String uri, final ImageCallback callback) {
        if (TextUtils.isEmpty(uri)) {
            if (callback != null) {
                callback.onBitmapLoaded(null);
            }
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.a(Uri.parse(uri)).a(false)
                .o();

        com.facebook.datasource.b_2 dataSource = com.facebook.drawee.backends.pipeline.b_2.c().a(imageRequest, context);

        com.facebook.imagepipeline.e.b_2 dataSubscriber = new com.facebook.imagepipeline.e.b_2() {
            @Override
            public void a(final Bitmap bitmap) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                });
            }

            @Override
            public void f(com.facebook.datasource.b_2 dataSource) {
                // With a non-Activity context the failure callback never fires.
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
        dataSource.a(dataSubscriber, com.facebook.common.b.a_2.a());
    }

    public interface ImageCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
