/*
 * Lets the user start a new questionnaire. It shows a background image, lets the user pick and
 * crop a replacement, uploads that image to get its URL, and on submit saves the title and
 * description through the CRM service. It then hands the saved questionnaire to
 * EditQuestionnaireActivity. A single Questionnaire created in onCreate is the state shared by the
 * submit handler and the upload callback. onCreate must bind the layout and create that object
 * before initViews runs, because the listeners and the default background write into it. Any
 * "finish" string posted on RxBus, including the one posted by close, ends this screen.
 */
package com.pritera.android.microbusiness.ui.que;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.QueImageBindingBase;
import com.pritera.android.microbusiness.data.model.que.QueResponseResult;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateQuestionnaireActivity extends StatusBarActivity  implements
        EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate; every view access below goes through it, so nothing that touches views may
     * run before setContentView.
     */
    private QueImageBindingBase binding;
    /**
     * The one questionnaire being built: the upload callback sets bgImgUrl, and the submit handler
     * sets the text fields, the status and, after saving, the server ids.
     */
    private Questionnaire questionnaire;


    //listen for activity finish
    private void listenForFinish(){
        // Every activity subscribed this way to String events finishes on "finish", so one post
        // closes all such open screens at once; other strings are ignored.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            public void handleEvent(String o) {
                if(o.equals("finish"))
                {
                   finish();
                }
            }

            @Override
            public void accept(String o) throws Exception {
                handleEvent(o);
            }
        }));
    }

    private void loadBackground(ImageView icon,String iconUrl) {
        // Decodes the URL as a bitmap and center-crops it into binding.imageView, bypassing
        // Glide's memory cache.
        Glide.with(SiBuApplication.getInstance()).asBitmap().load(iconUrl)
                .apply(new RequestOptions().skipMemoryCache(true).centerCrop()).into(binding.imageView);
    }

    private void initViews(){
        // Every new questionnaire starts with this default background, so bgImgUrl is set even if
        // the user never uploads an image; a successful upload overwrites it.
        questionnaire.bgImgUrl = "http://images.example/default-background.jpg";
        loadBackground(binding.imageView,questionnaire.bgImgUrl);
        //背景选择
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery6();
            }
        });
        //点击完成按钮
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title comes from descriptionEdit and the description from nameEdit, which is
                // the field the 140 counter tracks; both are trimmed, so whitespace-only input
                // counts as empty.
                questionnaire.quTitle = binding.descriptionEdit.getText().toString().trim();
                questionnaire.descrip = binding.nameEdit.getText().toString().trim();
                // Status 2 and the closing message are fixed for every new questionnaire.
                questionnaire.status = 2;
                questionnaire.endDescrip = "问卷已结束，感谢你的参与！";
                // Validation runs after the fields are written, so a rejected submit still leaves
                // those values on the object; only the title is required.
                if(TextUtils.isEmpty(questionnaire.quTitle)) {
                    Toast.makeText(CreateQuestionnaireActivity.this,"标题不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService().saveQuestionForm(questionnaire), new SuccessCallback<Response<QueResponseResult>>() {
                    @Override
                    public void onSuccess(Response<QueResponseResult> response) {
                        Toast.makeText(CreateQuestionnaireActivity.this,response.errorMsg,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(CreateQuestionnaireActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<QueResponseResult> response) {
                        // errorCode 0 means the save succeeded: the server-assigned id, ancestorId
                        // and version are copied onto the local object before it is passed on, so
                        // the edit screen holds the stored record's identity. Any other code only
                        // shows the server message and keeps this screen open.
                        if(response.errorCode == 0) {
                            questionnaire.id = response.result.id;
                            questionnaire.ancestorId = response.result.ancestorId;
                            questionnaire.version = response.result.version;
                            Intent intent = new Intent(CreateQuestionnaireActivity.this,EditQuestionnaireActivity.class);
                            intent.putExtra("EXTRA_KEY_OBJECT",questionnaire);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(CreateQuestionnaireActivity.this,response.errorMsg,Toast.LENGTH_SHORT).show();
                        }

                    }
                }));
            }
        });

        //character counter
        binding.titleView.setText(binding.nameEdit.getText().toString().length()+"/140");
        // The counter only displays the length against 140 and does not cut input; typing "hello"
        // shows "5/140". The line above seeds the label from the field's initial text.
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                binding.titleView.setText(length+"/140");
            }
        });


    }

    /**
     * 裁剪功能
     */
    private void openGallery6() {
        // Opens a single-image picker with a camera option; the chosen image is cropped at a 12:5
        // ratio and compressed, and the result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)
                                .rotateEnabled(true)// 裁剪是否可旋转图片
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(12,5)
                                .cropCompressQuality(90)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Runs after every upload attempt. With write permission it clears the picker's cache
     * directory right away; otherwise it requests the permission with code 11, and
     * onPermissionsGranted does the cleanup once the user grants it.
     */
    private void checkStoragePermission() {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, perm)) {
            //有读取手机文件权限
            PictureFileUtils.deleteCacheDirFile(this);
        } else {
            //没有读取外部存储权限，向用户请求授权
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.读取文件",
                    11,
                    perm);
        }
    }
    // <!--  上传图片获取url  -->
    public void uploadImage(String path) {
        // path is the cropped file returned by the picker.
        final File file = new File(path);
        // The type is chosen by a case-sensitive suffix test: "bg.png" is sent as image/png, while
        // "bg.jpg" and "bg.PNG" are both sent as image/jpeg.
        final MediaType mime = MediaType.parse(file.getName().endsWith("png") ? "image/png" : "image/jpeg");

        // Build request body
        final MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(mime, file))
                .build();

        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService().queUploadImage(body), new SuccessCallback<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
               checkStoragePermission();
               Toast.makeText(CreateQuestionnaireActivity.this,response.errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable ex) {
                checkStoragePermission();
                Toast.makeText(CreateQuestionnaireActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<String> response) {
                // On errorCode 0 the returned string becomes the new background URL, it is shown
                // at once, and the subtitle hint is hidden. Whatever the outcome, each callback
                // ends by cleaning up the picker cache through checkStoragePermission.
                if(response.errorCode == 0) {
                    questionnaire.bgImgUrl = response.result;
                    loadBackground(binding.imageView,questionnaire.bgImgUrl);
                    binding.subtitleView.setVisibility(View.GONE);
                } else {
                    Toast.makeText(CreateQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }
                checkStoragePermission();
            }
        }));

    }

    public void close(View view) {
        // Broadcasts instead of calling finish(), so this screen and every other listener for
        // "finish" close together.
        RxBus.getInstance().post("finish");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. A null or empty selection uploads nothing;
        // otherwise only the first item's cropped path is uploaded.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList!=null && selectList.size()>0)
                {
                    LocalMedia selectMedia = selectList.get(0);
                    uploadImage(selectMedia.getCutPath());
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_questionnaire);
        // Must exist before initViews, which writes the default background into it.
        questionnaire = new Questionnaire();
        listenForFinish();
        initViews();
    }


    //region 处理Permission回调
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 11 matches the request code in checkStoragePermission; a denial only informs the user
        // and leaves the cached picker files in place.
        if (requestCode == 11) {
            ToastUtils.showToast(this, "您拒绝了「读取文件」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 11) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
