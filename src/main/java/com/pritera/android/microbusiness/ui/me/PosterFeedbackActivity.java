/*
 * Collects a text feedback message plus up to three images and submits them as a template feedback
 * record. Images are shown in a five-column grid whose list holds uploaded image URLs, with empty
 * strings standing for add-tiles. Tapping a tile records its position and whether it was empty,
 * then opens a single-image picker. The picked image is uploaded at once, and the server's URL is
 * written back into that tile. On submit, the non-empty entries become the record's image list,
 * sent along with the trimmed text, the user's phone and the app version.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AddImageBinding;
import com.pritera.android.microbusiness.binding.FeedbackBinding2;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.AddTplFeedBack;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PosterFeedbackActivity extends StatusBarActivity implements ListContract.ItemBinder<String>, ListContract.LoadMoreListener {

    private FeedbackBinding2 binding;
    private ListBuilder<String> imagePicker;
    /**
     * True when the tapped tile was an empty add-tile; only then does a finished upload append a
     * new empty tile.
     */
    private boolean pickingNewImage = false;
    /**
     * Position of the tile whose entry the next upload replaces; it is set on tap and read when
     * the upload response arrives.
     */
    private int clickedPosition;

    private void initImagePicker() {
        imagePicker = ListBuilder.create(this, this).setGridRecycler(binding.recyclerView, 5).build();
        List<String> items = new ArrayList();
        // The grid starts with this single empty entry, which bindItem draws as the add icon and
        // submitFeedback skips.
        items.add("");
        imagePicker.setList(items);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    private void submitFeedback() {
        AddTplFeedBack addTplFeedBack = new AddTplFeedBack();
        String content = binding.contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Entries are either URLs returned by uploadImage or the empty add-tile, so filtering out
        // empties leaves only uploaded image URLs. With just the add-tile present, the list is
        // sent empty.
        if (imagePicker.getList().size() > 0) {
            addTplFeedBack.imageUrl = new ArrayList<>();
            for(String path: imagePicker.getList()) {
                if (!TextUtils.isEmpty(path)) {
                    addTplFeedBack.imageUrl.add(path);
                }
            }
        }

        // The title is a constant string; the phone comes from the locally stored user and the
        // version from the installed app.
        addTplFeedBack.userPhone = DataManager.getInstance().getLocalData().getUser().phone;
        addTplFeedBack.title = "标题";
        addTplFeedBack.systemType = "android";
        addTplFeedBack.systemVersion = CommonUtil.getVersionName(this);
        addTplFeedBack.content = content;
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService().addTplFeedBack(addTplFeedBack), new ErrorCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // Either way the server's errorMsg is shown, but only errorCode 0 closes the
                // screen, so on failure the text and images stay for another try.
                if (response.errorCode == 0) {
                    Toast.makeText(PosterFeedbackActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    Toast.makeText(PosterFeedbackActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Single selection, so onActivityResult reads only the first entry; the result arrives under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openImageSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_feedback, null, false);
    }

    /**
     * Sends the file as the multipart form field "file", named after the file, then swaps the
     * returned URL into the tile at clickedPosition. Example: from [""], an upload sets index 0 to
     * the URL, and since size 1 < 3 and the tile was new, it appends a fresh add-tile. After the
     * third new image the list is three URLs and no add-tile is added, so the grid tops out at
     * three images. Replacing an existing image only swaps that entry.
     */
    public void uploadImage(String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService().uploadImage(body), new NextCallback<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                imagePicker.getList().set(clickedPosition, response.result);
                imagePicker.refreshItemAt(clickedPosition);
                if (imagePicker.getList().size() < 3 && pickingNewImage)
                    imagePicker.insertItem(imagePicker.getList().size(), "");

            }
        }));
    }

    @Override
    public void bindItem(String item, ViewDataBinding binding, int position) {
        AddImageBinding addImageBinding = (AddImageBinding) binding;
        if (!TextUtils.isEmpty(item))
            ImageUtils.loadCenterCropImage(addImageBinding.addImageView, item);
        else
            addImageBinding.addImageView.setImageResource(R.drawable.ic_add_picture);

        addImageBinding.addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf returns the first equal entry, so for an add-tile this is the first
                // empty string in the list.
                clickedPosition = imagePicker.getList().indexOf(item);
                pickingNewImage = TextUtils.isEmpty(item) ? true : false;
                openImageSelector();
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is tested. An upload starts only when the picker hands back a
        // non-empty list, and only its first entry is used.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList != null && mSelectList.size() > 0) {
                uploadImage(mSelectList.get(0).getPath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_feedback);
        initImagePicker();
    }
}
