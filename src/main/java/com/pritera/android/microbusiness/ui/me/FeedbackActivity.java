/*
 * Collects a complaint about the user's parent user and submits it. On creation it shows the
 * parent user's name and phone and fetches the complaint types into a checkbox list. The user
 * rates with a SmileBar and may pick one image, which is uploaded at once so that only its
 * returned URL is kept. feedback() checks the rating, the checked types and the text, sends them
 * with the image URL, then posts FeedbackRefreshEvent and closes the screen.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eugeneek.smilebar.SmileBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFeedbackBinding;
import com.pritera.android.microbusiness.binding.FeedbackTypeItemBinding;
import com.pritera.android.microbusiness.data.model.feedback.FeedbackType;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.FeedbackRefreshEvent;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends StatusBarActivity implements ListContract.ItemBinder<FeedbackType>, ListContract.LoadMoreListener {

    /**
     * Backs the type list. bindItem writes each item's checked flag and getCheckedTypes and
     * updateSelectedCount read it, so the selection lives in this list rather than in the row
     * views.
     */
    public ArrayList<FeedbackType> feedbackTypes = new ArrayList<>();
    private AbstractFeedbackBinding binding;
    private ListBuilder typeAdapter;// 投诉类型列表
    /**
     * Rating from the star bar; 0 means no rating and blocks submission.
     */
    private int score;
    private String feedbackTypeText;
    private String content;
    /**
     * Server URL of the uploaded image; it stays null until an upload succeeds and is sent as-is
     * with the complaint.
     */
    private String imageUrl;

    /**
     * Wraps each returned type string in a new FeedbackType with only its type set, appends it to
     * feedbackTypes and hands the whole list to the adapter.
     */
    private void setFeedbackTypes(ArrayList<String> list) {
        for (String item : list) {
            FeedbackType feedbackType = new FeedbackType();
            feedbackType.type = item;
            feedbackTypes.add(feedbackType);
        }
        typeAdapter.setList(feedbackTypes);
    }

    /**
     * 加载上级用户信息
     */
    private void loadParentUser() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
            .getParentUser(), new NextCallback<Response<ParentUser>>() {
            @Override
            public void onNext(Response<ParentUser> response) {
                // Nothing is shown when result is null. With a true name the label reads
                // nickname(true name), so nickName A and trueName B give "A(B)"; otherwise it
                // shows just the nickname.
                ParentUser user = response.result;
                if (user != null) {
                    if (TextUtils.isEmpty(user.trueName)) {
                        binding.parentUserName.setText(user.nickName);
                    } else {
                        binding.parentUserName.setText(user.nickName + "(" + user.trueName + ")");
                    }
                    binding.parentUserPhone.setText(user.phone);
                }
            }
        }));
    }

    @Override
    public int getItemType(int position) {
        // There is a single row layout, so every position uses type 0.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(LayoutInflater.from(FeedbackActivity.this), R.layout.item_feedback_type, parent, false);
    }

    /**
     * Joins the type strings of checked items, each followed by a comma. With A and C checked it
     * returns "A,C,"; with none checked it returns an empty string, which feedback() rejects.
     */
    public String getCheckedTypes() {
        StringBuilder sb = new StringBuilder();
        for (FeedbackType type : feedbackTypes) {
            if (type.checked) {
                sb.append(type.type + ",");
            }
        }
        return sb.toString();
    }

    @Override
    public void bindItem(final FeedbackType feedbackType, ViewDataBinding binding, int position) {
        final FeedbackTypeItemBinding itemBinding = (FeedbackTypeItemBinding) binding;
        itemBinding.setFeedbackType(feedbackType);
        itemBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the checkbox state into the model item so the selection survives row
                // recycling, then recounts.
                feedbackType.checked = itemBinding.checkBox.isChecked();
                updateSelectedCount(feedbackTypes);
            }
        });
    }

    /**
     * 图片上传
     *
     * @param path 图片路径
     */
    public void uploadImage(final String path) {
        // Sends the file as a multipart part named image; the preview and imageUrl change only
        // when the upload succeeds.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        mCompositeDisposable.add(RxUtils.subscribeWithContext(FeedbackActivity.this, ApiServices.getMainService().addImage(multipartBody), new NextCallback<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                WeChatHelper.getInstance().loadLocalFile(binding.avatar, path);
                imageUrl = response.result;
            }
        }));
    }

    /**
     * 更新已选中的投诉类型数量显示
     */
    public void updateSelectedCount(ArrayList<FeedbackType> list) {
        // Counts the checked items and writes the count into tvSubmit, so two checked items give
        // 已选择2项.
        int count = 0;
        for (FeedbackType item : list) {
            if (item.checked) {
                count++;
            }
        }
        binding.tvSubmit.setText("已选择" + count + "项");
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        // Single-image selection; the picked file comes back through onActivityResult under
        // PictureConfig.CHOOSE_REQUEST, where it is uploaded.
        PictureSelector.create(FeedbackActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)// 是否可预览图片
            .previewVideo(false)// 是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .sizeMultiplier(0.5f)// glide 加载图片大小
            .setOutputCameraPath("/ws")// 自定义拍照保存路径
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .glideOverride(200, 200)// glide 加载宽高
            .hideBottomControls(false)// 是否隐藏uCrop工具栏
            .isGif(true)// 是否显示gif图片
            .openClickSound(false)// 是否开启点击声音
            .minimumCompressSize(200)// 最小压缩大小
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Click handler that the layout calls through setActivity.
     */
    public void chooseFeedbackImage(View v) {
        openImagePicker();
    }

    public void feedback(View v) {
        // Checks run in the order rating, types, text, and the first failure shows a toast and
        // stops; the image is optional.
        if (score == 0) {
            ToastUtils.showToast(FeedbackActivity.this, "请评分");
            return;
        }

        feedbackTypeText = getCheckedTypes();
        if (TextUtils.isEmpty(feedbackTypeText)) {
            ToastUtils.showToast(FeedbackActivity.this, "请选取投诉类型");
            return;
        }

        content = binding.editText.getText().toString();
        if (!ValidateUtils.isNotEmpty(content)) {
            // The edit text's hint doubles as the error message.
            ToastUtils.showToast(FeedbackActivity.this, binding.editText.getHint().toString());
            return;
        }

        mCompositeDisposable.add(RxUtils.subscribeWithContext(FeedbackActivity.this, ApiServices.getMainService().feedbackAdd(score,
            feedbackTypeText, content, imageUrl), new NextCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // On success the server's message is shown, FeedbackRefreshEvent makes an open
                // FeedbackListActivity reload, and the screen closes.
                ToastUtils.showToast(FeedbackActivity.this, response.errorMsg);
                RxBus.getInstance().post(new FeedbackRefreshEvent());
                finish();
            }
        }));
    }

    public void feedbackType(View v) {
        // Fetches the types again only when none are loaded yet, then toggles the list between
        // shown and hidden.
        if (typeAdapter.getList().size() == 0) {
            typeAdapter.triggerLoadMore();
        }
        binding.recyclerView.setVisibility(binding.recyclerView.isShown() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Runs on the adapter's triggerLoadMore, both from onCreate and from feedbackType(); a
        // failed request leaves the list as it is.
        RxUtils.subscribeCallback(ApiServices.getMainService().feedBackSupportTypes(), new ErrorCallback<Response<ArrayList<String>>>() {
            @Override
            public void onNext(Response<ArrayList<String>> response) {
                setFeedbackTypes(response.result);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Prefers the compressed copy and falls back to the original path when no
                    // compressed path was produced.
                    String path = selectList.get(0).getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = selectList.get(0).getPath();
                    }
                    uploadImage(path);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setKeyword("投诉上级");
        binding.setActivity(this);

        // Parent user details load independently of the type list.
        loadParentUser();

        // onCancelRating clears the rating, setting score back to 0, while both int callbacks store
        // the chosen value.
        binding.starBar.setOnRatingSliderChangeListener(new SmileBar.OnRatingSliderChangeListener() {
            @Override
            public void onCancelRating() {
                score = 0;
            }

            @Override
            public void onPendingRating(int i) {
                score = i;
            }

            @Override
            public void onFinalRating(int i) {
                score = i;
            }
        });
        // The adapter must exist before triggerLoadMore, since the onLoadMore callback calls
        // setList on it.
        typeAdapter = ListBuilder.create(this, FeedbackActivity.this).setVerticalRecycler(binding.recyclerView).build();

        typeAdapter.triggerLoadMore();
    }
}
