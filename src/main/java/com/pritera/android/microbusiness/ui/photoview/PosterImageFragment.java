/*
 * Shows one poster image in a plain ImageView with pinch-zoom added. newInstance stores the URL in
 * the arguments and onAttach reads it back. For URLs beginning with "htt", onCreateView starts an
 * RxJava chain that fetches the bitmap through Glide on an IO thread, then on the main thread
 * scales it with ImageUtils, sets it on the view and attaches PhotoViewAttacher for zooming.
 */
package com.pritera.android.microbusiness.ui.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PosterImageFragment extends BaseFragment {

    private ImageView imageView;
    private String imageUrl;

    public static PosterImageFragment newInstance(String imageUrl) {
        final PosterImageFragment fragment = new PosterImageFragment();
        // Stored under EXTRA_KEY_IMAGE, the key onAttach reads back.
        fragment.getArguments().putSerializable("EXTRA_KEY_IMAGE", imageUrl);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        imageUrl = (String) getArguments().get("EXTRA_KEY_IMAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle saved) {
        final View v = inflater.inflate(R.layout.fragment_poster_image_zoom, container, false);
        imageView = (ImageView) v.findViewById(R.id.photoDraweeView);
        // A null URL shows an error toast and returns the layout with nothing loaded.
        if (imageUrl == null) {
            ToastUtils.showToast(getContext(), "图片资源错误!");
            return v;
        }
        // URLs without the "htt" prefix are not loaded at all and no message is shown.
        if (imageUrl.startsWith("htt")) {
            // Loads the bitmap off the main thread, then shows it on the main thread
            Flowable.just(imageUrl)
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(String url) throws Exception {
                            // submit().get() blocks until Glide finishes, which is why this map
                            // runs under subscribeOn(Schedulers.io()). RGB_565 stores 2 bytes per
                            // pixel instead of the 4 of ARGB_8888, and RESOURCE keeps the decoded
                            // result in the disk cache.
                            return Glide.with(getContext()).asBitmap().load(url).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).submit().get();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Runs on the main thread because of observeOn, so the view may be
                            // changed here; the attacher is created only after the bitmap is set.
                            if (bitmap != null) {
                                imageView.setImageBitmap(ImageUtils.scaleDownBitmap(bitmap));
                                new PhotoViewAttacher(imageView);
                            }
                        }

                        // Failures from Glide or the chain are dropped, leaving the view blank.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
        // Returned at once; the image arrives later through onNext.
        return v;
    }

}
