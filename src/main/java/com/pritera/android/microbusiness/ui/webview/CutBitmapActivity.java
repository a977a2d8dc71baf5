/*
 * Lists image URLs in a grid and, when an item is tapped, downloads that image, splits it, and
 * sends the pieces to another app's share screen. The tap sets imagePrefix, which the download
 * task, the cut task and the share step all read, and the two tasks pass the decoded image through
 * the bitmap field and the saved pieces through sliceFiles. Each stage starts the next from its
 * onPostExecute, so the order is always download, cut, share. The loading indicator shown when a
 * download starts is hidden on every failure path and before sharing.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.databinding.ActivityCutBitmapBinding;
import com.pritera.android.microbusiness.databinding.ViewItemCutBitmapBinding;
import com.pritera.android.microbusiness.util.AsyncTaskRunner;
import com.pritera.android.microbusiness.util.BitmapSplitter;
import com.pritera.android.microbusiness.util.FileUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.GridAdapterCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CutBitmapActivity extends BaseActivity implements GridAdapterCallback<String> {

    ListPresenter presenter;
    ActivityCutBitmapBinding binding;
    /**
     * Replaced in onCreate by the list from the intent, which may be null; onSubmit reverses it in
     * place, so every call flips the order again.
     */
    List<String> imageUrls = new ArrayList<>();
    List<Bitmap> slices = new ArrayList<>();
    /**
     * Written by the download task and read by the cut task that follows it.
     */
    private Bitmap bitmap;
    /**
     * Cleared in onDestroy but checked only at the start of the download task, so a transfer
     * already under way still runs to the end.
     */
    private volatile boolean running = true;
    private String title;
    /**
     * Base file name for the original and its slices, taken from the most recently tapped item.
     */
    private String imagePrefix;
    /**
     * Cleared and refilled on every cut; shareToTimeline builds its URIs from it.
     */
    private List<File> sliceFiles = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Every grid item uses the same layout.
        return 0;
    }

    @Override
    public ViewDataBinding createViewHolder(final ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_cut_bitmap, parent, false);
    }

    @Override
    public void bindViewHolder(final String url, final ViewDataBinding holder, final int position) {
        final ViewItemCutBitmapBinding binding = (ViewItemCutBitmapBinding) holder;
        if (url != null) {
            Picasso.with(this)
                    .load(url)
                    .into(binding.imageView);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position becomes a code after the title: position 3 gives title + "903", and
                // position 12 gives title + "912".
                if (position <= 9) {
                    imagePrefix = title + "90" + position;
                } else {
                    imagePrefix = title + "9" + position;
                }
                // the downloaded original is stored under the prefix plus "099"
                downloadImage(url, imagePrefix + "099");
            }
        });
    }

    @Override
    public void onSubmit() {
        if (imageUrls != null) {
            Collections.reverse(imageUrls);
            presenter.setData(imageUrls);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cut_bitmap);

        imageUrls = getIntent().getStringArrayListExtra("EXTRA_KEY_IMAGE");
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        // The presenter is built with this activity as its callback, so grid items are created and
        // bound through createViewHolder and bindViewHolder.
        presenter = ListPresenter.create(this, this)
                .setRecyclerView(binding.recyclerView, 2, 1)
                .setOptions(false, false)
                .build();
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
    }

    private void downloadImage(final String url, final String name) {
        showLoading();
        // The same name maps to the same file, so an earlier download of this item is found here.
        final File file = FileUtils.getImageFile(this, name);
        AsyncTaskRunner.execute(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                if (!running)
                    return false;
                // A non-empty file is treated as a complete earlier download and is decoded
                // without touching the network.
                if (file.length() != 0) {
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    return true;
                }
                InputStream is = null;
                OutputStream os = null;
                HttpURLConnection conn = null;
                try {
                    URL cUrl = new URL(url);
                    conn = (HttpURLConnection) cUrl.openConnection();
                    conn.connect();
                    // Only HTTP 200 counts as success; the body is streamed to the file in
                    // 4096-byte chunks and then decoded from disk.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        os = new FileOutputStream(file);
                        int len = 0;
                        byte[] buf = new byte[4096];
                        while ((len = is.read(buf)) > 0) {
                            os.write(buf, 0, len);
                        }
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        return true;
                    } else {
                        ToastUtils.show(SiBuApplication.getInstance(), "网络连接失败");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    // Errors while closing are swallowed so they cannot change the result already
                    // returned; the connection is still released.
                    try {
                        if (os != null) {
                            os.flush();
                            os.close();
                        }
                        if (is != null)
                            is.close();
                    } catch (IOException e) {

                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                if (success) {
                    cutBitmap();
                } else {
                    hideLoading();
                    ToastUtils.show(CutBitmapActivity.this, "图片下载失败");
                    // Deleting the file on failure stops a partial download from passing the
                    // non-empty check on the next tap.
                    file.delete();
                }
            }
        });
    }

    private void cutBitmap() {
        AsyncTaskRunner.execute(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                // Splits with a count of 3; a null or empty result counts as failure.
                slices = BitmapSplitter.split(bitmap, 3);
                if (slices == null || slices.size() == 0)
                    return false;
                sliceFiles.clear();
                for (int i = 0; i < slices.size(); i++) {
                    Bitmap slice = slices.get(i);
                    File file;
                    // Slice names are the prefix plus a counter starting at 1: i=0 gives prefix +
                    // "001", and i=10 gives prefix + "011".
                    if (i <= 9) {
                        file = FileUtils.getImageFile(CutBitmapActivity.this, imagePrefix + "00" + (i + 1));
                    } else {
                        file = FileUtils.getImageFile(CutBitmapActivity.this, imagePrefix + "0" + (i + 1));
                    }
                    FileUtils.saveBitmap(file, slice);
                    // Each saved slice is passed to the media scanner so that it appears in the
                    // device's media library.
                    CutBitmapActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    sliceFiles.add(file);
                }
                // The original, stored under the "099" suffix, is scanned as well, although it is
                // not shared.
                File file2 = FileUtils.getImageFile(CutBitmapActivity.this, imagePrefix + "099");
                CutBitmapActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file2)));
                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                if (success) {
                    hideLoading();
                    shareToTimeline();
                } else {
                    hideLoading();
                    ToastUtils.show(CutBitmapActivity.this, "九宫切图失败");
                }
            }
        });
    }

    private void shareToTimeline() {
        Intent shareIntent = new Intent();
        // Addresses a fixed activity in another app by package and class name, sending every slice
        // file URI in one multi-image send with the title as a description extra.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.putExtra("Kdescription", title);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (File file : sliceFiles) {
            imageUris.add(Uri.fromFile(file));
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        startActivity(shareIntent);
    }
}
