/*
 * Downloads images through the app's API service and writes each to a file named by the MD5 of its
 * URL plus ".png", then asks the media scanner to index it. Each download runs on a new thread and
 * reports through a progress dialog and toasts on the main thread. Each subscription is added to
 * the activity's composite disposable. saveImage and saveImageToPictures save one image and skip
 * URLs whose file already exists. saveImagesSequentially walks a list one download at a time by
 * recursing from each success. encodeFileToBase64 reads a local file whole and returns it as
 * Base64 text.
 */
package com.pritera.android.microbusiness.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class ImageSaver {
    private static String downloadImage(final BaseLoadingActivity activity, String url,
                                        final File directory) {
        // Hashing the URL keeps the file name stable, so the same URL always maps to the same
        // file; that is how callers detect an earlier save.
        final File imageFile = new File(directory,
                CommonUtils.md5(url) + ".png");
        // The subscription is added to the activity's composite disposable so the download can be
        // disposed along with it.
        activity.mCompositeDisposable.add(ApiServices.getChannelService().downloadPicFromNet(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) throws Exception {
                        InputStream bis = new BufferedInputStream(body.byteStream());
                        OutputStream output = new FileOutputStream(imageFile);
                        try {
                            byte[] data = new byte[1024];
                            int count;
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream.
                            while ((count = bis.read(data)) != -1) {
                                output.write(data, 0, count);
                            }
                            // The scan broadcast is sent only after the bytes are flushed, so the
                            // gallery indexes a complete file.
                            output.flush();
                            // 更新相册
                            activity.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(imageFile)));
                            return true;
                        } catch (IOException e) {
                            ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                            return false;
                        } finally {
                            try {
                                output.close();
                            } catch (IOException e) {
                                ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                                return false;
                            }
                            try {
                                bis.close();
                            } catch (IOException e) {
                                ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                                return false;
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<Boolean>() {
                    ProgressDialog progressDialog;

                    {
                        // The dialog is created and shown when the subscriber is built, before the
                        // download starts, and it cannot be cancelled. onStart shows it again, and
                        // onComplete or onError dismisses it.
                        progressDialog = ProgressDialog.show(activity, null,
                                "正在保存..", true, false);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(Boolean saved) {
                        handleResult(saved);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                        try {
                            FileUtils.forceDelete(imageFile);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }

                    private void handleResult(Boolean saved) {
                        // On false, the partial file is deleted so the existence check in
                        // saveImage won't treat it as saved next time.
                        if (saved) {
                            ToastUtils.showToast(activity, activity.getString(
                                    R.string.mq_save_img_success_folder,
                                    directory.getAbsolutePath()));
                        } else {
                            ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                            try {
                                FileUtils.forceDelete(imageFile);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }));

        // Returns as soon as the download is scheduled, so the path may not yet hold a file, and
        // may never hold one if saving fails.
        return imageFile.getPath();
    }

    /**
     * Recursion drives the list: each index either skips an existing file, or downloads it and on
     * success calls this method with index + 1. With three URLs where the second is already saved,
     * index 0 downloads, 1 is skipped, 2 downloads, and index 3 shows the success toast.
     */
    public static void saveImagesSequentially(final BaseLoadingActivity activity, final int index,
                                              final List<String> imgUrls) {
        // An empty list reaches this branch at once and still shows the success toast.
        if (index >= imgUrls.size()) {
            ToastUtils.showToast(activity, activity.getString(
                    R.string.mq_save_img_success_folder,
                    CommonUtils.getPicturesDir(activity).getAbsolutePath()));
            return;
        }

        String imgUrl = imgUrls.get(index);
        final File directory = CommonUtils.getPicturesDir(activity);
        final File imageFile = new File(directory,
                CommonUtils.md5(imgUrl) + ".png");
        //已经保存过了
        if (imageFile.exists()) {
            saveImagesSequentially(activity, index + 1, imgUrls);
            return;
        }
        activity.mCompositeDisposable.add(ApiServices.getChannelService().downloadPicFromNet(imgUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) throws Exception {
                        InputStream bis = new BufferedInputStream(body.byteStream());
                        OutputStream output = new FileOutputStream(imageFile);
                        try {
                            byte[] data = new byte[1024];
                            int count;
                            while ((count = bis.read(data)) != -1) {
                                output.write(data, 0, count);
                            }
                            output.flush();
                            // 更新相册
                            activity.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(imageFile)));
                            return true;
                        } catch (IOException e) {
                            ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                            return false;
                        } finally {
                            try {
                                output.close();
                            } catch (IOException e) {
                                ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                                return false;
                            }
                            try {
                                bis.close();
                            } catch (IOException e) {
                                ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                                return false;
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber<Boolean>() {
                    ProgressDialog progressDialog;

                    {
                        progressDialog = ProgressDialog.show(activity, null,
                                "正在保存..", true, false);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(Boolean saved) {
                        handleResult(saved);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                        try {
                            FileUtils.forceDelete(imageFile);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }

                    private void handleResult(Boolean saved) {
                        if (saved) {
                            // The next download starts from onNext, before this subscriber's
                            // onComplete dismisses its dialog.
                            saveImagesSequentially(activity, index + 1, imgUrls);
                        } else {
                            // A failed save stops the walk; later URLs in the list are not
                            // attempted.
                            ToastUtils.showToastResId(activity, R.string.mq_save_img_failure);
                            try {
                                FileUtils.forceDelete(imageFile);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }));
    }

    /**
     * Returns "" when the file already exists, after telling the user where it is. Otherwise it
     * returns the path that downloadImage will fill.
     */
    public static String saveImage(BaseLoadingActivity activity, String imgUrl) {
        final File directory = CommonUtils.getPicturesDir(activity);
        final File imageFile = new File(directory,
                CommonUtils.md5(imgUrl) + ".png");
        if (imageFile.exists()) {
            ToastUtils.showToast(activity, activity.getString(
                    R.string.mq_save_img_success_folder,
                    directory.getAbsolutePath()));
        } else {
            return downloadImage(activity, imgUrl, directory);
        }
        return "";
    }

    /**
     * 保存图片
     *
     * @param imgUrl 网络url
     * @return 已经存在/SD卡不可用 :直接返回"" 文件保存成功和保存失败:返回为要保存的路径
     */
    public static String saveImageToPictures(BaseLoadingActivity activity,
                                             String imgUrl, String dirName) {
        if (CommonUtils.isSdCardMounted()) {
            // Saves under a subfolder named dirName in the public Pictures directory, creating it
            // if needed.
            final File directory = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator
                    + dirName);
            if (!directory.exists())
                directory.mkdirs();
            final File imageFile = new File(directory,
                    CommonUtils.md5(imgUrl) + ".png");
            if (imageFile.exists()) {
                ToastUtils.showToast(activity, activity.getString(
                        R.string.mq_save_img_success_folder,
                        directory.getAbsolutePath()));
            } else {
                return downloadImage(activity, imgUrl, directory);
            }
        } else {
            CommonUtils.showToastOnMainThread(activity, "SD卡不存在");
            return "";
        }

        return "";
    }

    /**
     * Reads the whole file into memory before encoding, and Base64.DEFAULT breaks the output into
     * lines. Any failure, including a missing file, returns null.
     */
    public static String encodeFileToBase64(String binaryFile) {
        String encodedfile = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(
                    binaryFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = fileInputStream.read(buffer)) >= 0) {
                baos.write(buffer, 0, bytesRead);
            }
            fileInputStream.close();
            byte[] fileBytes = baos.toByteArray();
            encodedfile = new String(
                    Base64.encodeToString(fileBytes, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
        return encodedfile;
    }
}
