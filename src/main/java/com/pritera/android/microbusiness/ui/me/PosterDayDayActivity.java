/*
 * Serves as a launcher screen for poster tools. Its data-bound click handler opens the poster
 * list, material center and feedback screens, or sends the user to a multi-image picker. The
 * picker is configured through the PictureSelector builder, then opened with an explicit Intent
 * under PictureConfig.CHOOSE_REQUEST. onActivityResult matches that same code and forwards the
 * chosen images to PosterSpliceActivity. Compressed copies go to a folder on external storage
 * whose path is prepared on every gallery open. Tapping the background image closes the screen.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PosterDayDayBinding;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PosterDayDayActivity extends DarkStatusActivity {

    private PosterDayDayBinding binding;
    /**
     * Static, so the path set by prepareCompressPath is shared across all instances and readable
     * through the class. It holds an empty string when external storage was not mounted at the
     * last call.
     */
    public static String compressPath;
    /**
     * Upper bound passed to the picker; together with minSelectNum(1), a confirmed pick holds
     * between 1 and 9 images.
     */
    private int maxSelectNum = 9;

    /**
     * 准备压缩存储路径
     */
    private String prepareCompressPath() {
        // Stays empty unless external storage reports MEDIA_MOUNTED, and the CompressPath folder
        // is created only when it does not exist yet.
        String path = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getPath() + "/CompressPath";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        // Written on both branches, so each call overwrites the static value left by the previous
        // call.
        compressPath = path;
        return compressPath;
    }

    /**
     * Set on the binding in onCreate; its public methods that take a View are the handlers the
     * layout binds clicks to.
     */
    public class ClickHandler{

        public void openPosterList(View view){
            startActivity(PosterListActivity.class);
        }

        public void onGalleryClick(View view) {
            openGallery();
        }
        /**
         * 配置选图参数并打开选图页面
         */
        private void openGallery() {
            // 进入相册
            PictureSelector.create(PosterDayDayActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)// 主题
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .compressSavePath(prepareCompressPath())//压缩图片保存地址
                    .minimumCompressSize(500)// 小于多少kb的图片不压缩
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                    .glideOverride(160, 160)// glide 加载宽高
                    .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(null);// 是否传入已选图片 List<LocalMedia> list

            // The builder chain above ends without forResult, so the picker screen is started here
            // directly, with the same request code that onActivityResult checks. The custom enter
            // animation has to follow startActivityForResult to apply to this transition.
            Intent intent = new Intent(PosterDayDayActivity.this, PictureSelectorActivity.class);
            startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
            overridePendingTransition(R.anim.a5,0);
        }

        public void openMaterialCenter(View view){
            startActivity(MaterialCenterActivity.class);
        }

        public void openFeedback(View view){
            startActivity(PosterFeedbackActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> mSelectList;
        // Only a confirmed picker result moves on to splicing; a cancelled pick does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            Intent intent = new Intent(this, PosterSpliceActivity.class);
            // The list is cast to ArrayList so it can travel as a Serializable extra under
            // extra_result_media, the key the splice screen has to read.
            intent.putExtra("extra_result_media", (ArrayList<LocalMedia>) mSelectList);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_day_day);
        binding.setHandler(new ClickHandler());
        binding.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
