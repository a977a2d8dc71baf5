/*
 * Stand-in for PictureSelector 2.x's PictureSelectorActivity (com.luck.picture.lib, JitPack
 * LuckSiege/PictureSelector), whose 2.x line no registry serves: a grid of the device's media of the
 * chosen kind, newest first. In single mode a tap chooses; in multiple mode taps mark (up to the
 * maximum) and "完成" chooses. Chosen pictures are cropped (single mode, when asked) into cutPath and
 * compressed (when asked) into compressPath; the result is PictureSelector.putIntentResult(media).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives one flat grid of every matching file, newest first, with no album folder list, preview
 * screen or camera tile, all of which the library's picker offers.
 */
public class PictureSelectorActivity extends Activity {

    private static final int MAX_COMPRESSED_SIDE = 1280;

    private PictureSelectionConfig config;
    private final List<String> paths = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = PictureSelectionConfig.getInstance();
        if (config.themeStyleId != 0) {
            setTheme(config.themeStyleId);
        }
        super.onCreate(savedInstanceState);
        for (LocalMedia media : config.selectionMedias) {
            if (media.getPath() != null) {
                chosen.add(media.getPath());
            }
        }
        loadPaths();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#393A3E"));
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        doneButton = barButton("");
        doneButton.setGravity(Gravity.END);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int least = Math.max(1, config.minSelectNum);
                if (chosen.size() < least) {
                    Toast.makeText(PictureSelectorActivity.this, "请至少选择" + least + "项", Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(chosen);
            }
        });
        bar.addView(doneButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        doneButton.setVisibility(isSingle() ? View.GONE : View.VISIBLE);
        updateDoneText();
        root.addView(bar);

        final int columns = Math.max(1, config.imageSpanCount);
        final int cellSize = getResources().getDisplayMetrics().widthPixels / columns;
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = paths.get(position);
                image.setImageBitmap(decodeSampled(path, cellSize));
                image.setAlpha(chosen.contains(path) ? 0.5f : 1f);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (isSingle()) {
                    List<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                    return;
                }
                if (chosen.contains(path)) {
                    chosen.remove(path);
                } else if (chosen.size() < config.maxSelectNum) {
                    chosen.add(path);
                } else {
                    Toast.makeText(PictureSelectorActivity.this, "最多选择" + config.maxSelectNum + "项", Toast.LENGTH_SHORT).show();
                }
                updateDoneText();
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private boolean isSingle() {
        return config.selectionMode == PictureConfig.SINGLE;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private void updateDoneText() {
        doneButton.setText("完成(" + chosen.size() + "/" + config.maxSelectNum + ")");
    }

    private void loadPaths() {
        int kind = config.mimeType;
        if (kind == PictureMimeType.ofAll() || kind == PictureMimeType.ofImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (kind == PictureMimeType.ofAll() || kind == PictureMimeType.ofVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        if (kind == PictureMimeType.ofAudio()) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        }
    }

    private void query(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void finishWith(List<String> selected) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : selected) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (isPicture(path)) {
                String source = path;
                // Crops here without showing any screen, cutting the centre of the picture to the
                // set shape; the library instead opens its UCrop screen so the user picks the
                // area.
                if (config.enableCrop && isSingle()) {
                    String cut = crop(path);
                    if (cut != null) {
                        media.setCutPath(cut);
                        source = cut;
                    }
                }
                if (config.compress) {
                    media.setCompressPath(compress(source));
                    media.setCompressed(true);
                }
            }
            result.add(media);
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }

    private static boolean isPicture(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    /**
     * The picture decoded at about maxSide px on its longer side (or more), or null.
     */
    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The middle of the picture in the crop's shape (cropWH, else withAspectRatio, else its own),
     * scaled to cropWH when set, saved in the picker's cache; null when it can't be read.
     */
    private String crop(String path) {
        Bitmap source = decodeSampled(path, 2048);
        if (source == null) {
            return null;
        }
        float ratio = (float) source.getWidth() / source.getHeight();
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            ratio = (float) config.cropWidth / config.cropHeight;
        } else if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            ratio = (float) config.aspectRatioX / config.aspectRatioY;
        }
        int width = source.getWidth();
        int height = Math.round(width / ratio);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * ratio);
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            cut = Bitmap.createScaledBitmap(cut, config.cropWidth, config.cropHeight, true);
        }
        File out = new File(PictureFileUtils.getCacheDir(this), "crop_" + System.currentTimeMillis() + ".jpg");
        return save(cut, out, config.cropCompressQuality) ? out.getPath() : null;
    }

    /**
     * A smaller JPEG copy of the picture, or the picture itself when it is under the minimum size
     * or can't be read.
     */
    private String compress(String path) {
        File file = new File(path);
        if (file.length() <= config.minimumCompressSize * 1024L) {
            return path;
        }
        // Compresses here by sampling down to about 1280 px and saving as JPEG at quality 60; the
        // library runs Luban for this step.
        Bitmap bitmap = decodeSampled(path, MAX_COMPRESSED_SIDE);
        if (bitmap == null) {
            return path;
        }
        File dir = config.compressSavePath == null || config.compressSavePath.isEmpty()
                ? PictureFileUtils.getCacheDir(this) : new File(config.compressSavePath);
        dir.mkdirs();
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        return save(bitmap, out, 60) ? out.getPath() : path;
    }

    private static boolean save(Bitmap bitmap, File out, int quality) {
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return false;
        }
    }
}
