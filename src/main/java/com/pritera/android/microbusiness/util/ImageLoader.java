/*
 * Glide wrappers for image views and bitmaps. loadImage and loadAvatar differ only in placeholder.
 * Both go through loadImageWithPlaceholder, which normalizes the URL, picks a GIF or bitmap
 * request and center-crops into the view. loadBitmap instead fetches a bitmap off the main thread
 * with RxJava and reports it, or null on failure, through a callback on the main thread.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pritera.android.microbusiness.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

public class ImageLoader {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static void loadBitmap(final Context context, String url, final BitmapCallback callback) {
        Flowable.just(url).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String url) throws Exception {
                // submit().get() blocks until Glide finishes, which is why the chain subscribes on
                // the io scheduler.
                return Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Bitmap>() {
            @Override
            public void onNext(Bitmap bmp) {
                if (callback != null) {
                    callback.onBitmapLoaded(bmp);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failure is reported as a null bitmap, so callbacks must check for null.
                if (callback != null) {
                    callback.onBitmapLoaded(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void loadImage(ImageView iv, String url) {
        loadImageWithPlaceholder(iv, url, R.drawable.img_placeholder_product);
    }

    public static void loadImageWithPlaceholder(ImageView iv, String url, int placeholder) {
        if (iv == null) {
            return;
        }
        // A null URL skips Glide and shows the placeholder at once.
        if (url == null) {
            iv.setImageResource(placeholder);
            return;
        }

        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "file://" + url;
        }

        RequestBuilder glide;
        com.bumptech.glide.request.RequestOptions requestOption;
        // The suffix check is case-sensitive, so ".GIF" goes down the bitmap branch. GIFs get a
        // disk cache of decoded resources.
        if (url.endsWith(".gif")) {
            glide = Glide.with(iv.getContext())
                         .asGif();
            requestOption = com.bumptech.glide.request.RequestOptions.placeholderOf(placeholder)
                                                  .error(placeholder)
                                                  .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        } else {
            glide = Glide.with(iv.getContext())
                         .asBitmap();
            requestOption = com.bumptech.glide.request.RequestOptions.placeholderOf(placeholder)
                                                  .error(placeholder);
        }
        glide.apply(requestOption.centerCrop())
             .load(url)
             .into(iv);
    }

    public static void loadAvatar(ImageView iv, String url) {
        loadImageWithPlaceholder(iv, url, R.drawable.img_default_avatar);
    }
}
