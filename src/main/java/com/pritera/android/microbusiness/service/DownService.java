/*
 * Saves a video from a URL into the movies directory as an .mp4 file whose name is derived from
 * the URL, starting when onStartCommand receives the URL extra. A boolean preference keyed by that
 * file name marks the download as in progress. It is set before the request and removed again in
 * onComplete or onError. Progress goes out on RxBus as LabelWeightEvent values: 0 at the start, a
 * running fraction while copying, 1 on success and -1 on failure. The network read and file write
 * run on a new thread, and toasts and cleanup run on the main thread.
 */
package com.pritera.android.microbusiness.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.LabelWeightEvent;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;

public class DownService extends Service {

    /**
     * Declares no members, so a client bound through onBind gets only the binding and no access to
     * the service's methods.
     */
    public class DownloadBinder extends Binder {

    }

    /**
     * If the target file already exists, nothing is downloaded. While the in-progress flag is
     * still set, the existing file is a download being written, so only the "still downloading"
     * toast shows. Without the flag, the file is treated as finished and the saved-folder message
     * is shown.
     */
    public void download(final Context context, final String url) {
        File file = CommonUtils.getMoviesDir(context);
        // The name depends only on the URL, so a second request for the same URL lands in the
        // exists branch above.
        final File videoFile = new File(file, CommonUtils.md5(url) + ".mp4");
        if (videoFile.exists()) {
            if (PreferenceUtils.getBoolean(context, videoFile.getName())) {
                ToastUtils.showToast(context, "后台正在下载中...");
            } else {
                ToastUtils.showToast(context, context.getString(R.string.shortvideo_save_success_folder, file.getAbsolutePath()));
            }
        } else {
            // Cleared by onComplete or onError, so the flag only lives for the length of one
            // download.
            PreferenceUtils.putBoolean(context, videoFile.getName(), true);
            // The 0 value signals that this URL has started, before any bytes arrive.
            RxBus.getInstance().post(new LabelWeightEvent(url, 0));
            ApiServices.getChannelService().download("bytes=0-", url)
                    .subscribeOn(Schedulers.newThread())
                    .map(new Function<ResponseBody, Boolean>() {
                        @Override
                        public Boolean apply(ResponseBody responseBody) throws Exception {
                            InputStream is = null;
                            byte[] buf = new byte[4048];
                            int len;
                            FileOutputStream fos = null;
                            try {
                                is = responseBody.byteStream();
                                long fileSizeDownloaded = 0;
                                // Each event carries the fraction of bytes written so far over
                                // this total. For example, after 2024 of 8096 bytes it is 0.25.
                                long fileSize = responseBody.contentLength();
                                fos = new FileOutputStream(videoFile);
                                // One progress event is posted per buffer read, from the worker
                                // thread.
                                while ((len = is.read(buf)) != -1) {
                                    fileSizeDownloaded += len;
                                    fos.write(buf, 0, len);
                                    RxBus.getInstance().post(new LabelWeightEvent(url, (float) fileSizeDownloaded * 1.0f / fileSize));
                                }
                                fos.flush();
                                // 通知图库更新
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile)));
                                return true;
                            } catch (IOException e) {
                                // An IOException becomes a false result rather than an error, so
                                // it reaches handleResult and not onError. Any other exception
                                // thrown here goes to onError.
                                return false;
                            } finally {
                                // A return inside finally replaces any earlier return, so a failed
                                // close turns an already returned true into false.
                                try {
                                    if (is != null) {
                                        is.close();
                                    }
                                } catch (IOException e) {
                                    return false;
                                }
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    return false;
                                }
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResourceSubscriber<Boolean>() {

                        // Runs once when the subscription is made, before any result arrives, and
                        // shows both toasts back to back.
                        @Override
                        protected void onStart() {
                            super.onStart();
                            ToastUtils.showToast(context, "后台开始下载");
                            ToastUtils.showToast(context, "后台正在下载中...");
                        }

                        // Called after onNext on both the true and false paths, so the in-progress
                        // flag is cleared either way.
                        @Override
                        public void onComplete() {
                            PreferenceUtils.remove(context, videoFile.getName());
                        }

                        // Covers request failures and non-IO exceptions from the copy. The partial
                        // file is deleted so a later call does not treat it as finished.
                        // forceDelete throws if the file is already gone, and that is only
                        // printed.
                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showToastResId(context, R.string.shortvideo_save_failure);
                            PreferenceUtils.remove(context, videoFile.getName());
                            try {
                                FileUtils.forceDelete(videoFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNext(Boolean value) {
                            handleResult(value);
                        }

                        // On true it reports the saved folder and posts 1. On false it posts -1
                        // and deletes the file. The flag itself is cleared afterwards by
                        // onComplete.
                        public void handleResult(Boolean value) {
                            if (value) {
                                ToastUtils.showToast(context, context.getString(R.string.shortvideo_save_success_folder, file.getAbsolutePath()));
                                RxBus.getInstance().post(new LabelWeightEvent(url, 1));
                            } else {
                                ToastUtils.showToastResId(context, R.string.shortvideo_save_failure);
                                RxBus.getInstance().post(new LabelWeightEvent(url, -1));
                                try {
                                    FileUtils.forceDelete(videoFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    /**
     * The URL comes from the DOWNLOAD_SHORT_VIDEO_URL extra, and each start command begins its own
     * download.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // the system may restart the service with a null intent
        if (intent != null) {
            String url = intent.getStringExtra("DOWNLOAD_SHORT_VIDEO_URL");
            download(this, url);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
