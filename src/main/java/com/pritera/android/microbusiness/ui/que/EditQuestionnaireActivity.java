/*
 * Edits one questionnaire in a pull-to-refresh list of its questions, with a header for title,
 * description and cover image and a footer for the closing text and the add-question button. The
 * questionnaire first comes from the Serializable extra "EXTRA_KEY_OBJECT". onLoadMore then
 * fetches the server copy and replaces both the shared questionnaire field and the list contents.
 * Question edits made on other screens come back over RxBus as QuestionItems events and are
 * spliced into the list, and saving copies the header text and the list into questionnaire before
 * posting it. Status 3 locks editing, and click handlers check it before opening pickers, dialogs
 * or the closing-text screen.
 */
package com.pritera.android.microbusiness.ui.que;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.pritera.android.microbusiness.binding.AbstractQuestionItemsBinding;
import com.pritera.android.microbusiness.binding.AbstractRefreshListBinding;
import com.pritera.android.microbusiness.binding.QuestionBaseBinding;
import com.pritera.android.microbusiness.binding.QuestionnaireBaseBinding;
import com.pritera.android.microbusiness.data.model.que.QueResponseResult;
import com.pritera.android.microbusiness.data.model.que.Question;
import com.pritera.android.microbusiness.data.model.que.QuestionItems;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.ActionDialog;
import com.pritera.android.microbusiness.view.QuestionTypePicker;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class EditQuestionnaireActivity extends StatusBarActivity implements ListContract.ItemBinder<QuestionItems>,
        ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {
    /**
     * Root binding, holding the swipe-refresh layout, the recycler view, rootLayout and the
     * recycling button; headerBinding and footerBinding are placed inside its list.
     */
    private AbstractRefreshListBinding activityBinding;
    private QuestionnaireBaseBinding headerBinding;
    private QuestionBaseBinding footerBinding;
    /**
     * Its list is the working question order, used for row numbering, for RxBus splicing and as
     * the list sent on save.
     */
    private RefreshListBuilder<QuestionItems> questionAdapter;
    /**
     * Shared mutable model read by almost every handler for id and status; loadQuestionnaire swaps
     * in a whole new object from the server.
     */
    private Questionnaire questionnaire;
    /**
     * Set while a recycle request is pending so a second tap does not send another; only onError
     * and onSuccess of that request clear it.
     */
    private boolean isRecycling;

    /**
     * Both subscriptions go into mCompositeDisposable, so they share this activity's disposal.
     * They must exist before any event is posted, which is why onCreate calls this first.
     */
    private void subscribeEvents() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(QuestionItems.class, new Consumer<QuestionItems>() {
            @Override
            public void accept(QuestionItems questionItems) throws Exception {
                boolean exists = false;
                List<QuestionItems> list = questionAdapter.getList();
                // a question not yet in the list is appended at the end
                int inserIndex = list.size();
                for (int i = 0, size = list.size(); i < size; i++) {
                    // Matching is by questionId, not by object identity. With ids [4, 7, 9], an
                    // event for 7 removes index 1 and inserts the new item at 1. An event for 12
                    // keeps inserIndex at 3 and appends.
                    if (list.get(i).questionId == questionItems.questionId) {
                        inserIndex = i;
                        exists = true;
                        break;
                    }
                }
                if (exists) questionAdapter.removeItemAt(inserIndex);
                questionAdapter.insertItem(inserIndex, questionItems);
            }
        }));

        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // close() posts exactly this string, so the close button ends this screen through
                // the bus rather than by calling finish directly.
                if (s.equals("finish")) {
                    finish();
                }
            }
        }));
    }

    /**
     * The request is built on the application context, not the activity. The memory cache is
     * skipped, so each call decodes the image again rather than reusing an earlier bitmap, and the
     * placeholder shows until it arrives.
     */
    private void loadCoverImage(ImageView coverImage, String pic) {
        Glide.with(SiBuApplication.getInstance()).asBitmap().load(pic)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .centerCrop()
                        .placeholder(R.drawable.questionnaire_nomal_cover))
                .into(headerBinding.imageView);
    }

    /**
     * showTips true is the background save after a question delete: it skips the empty-title check
     * and stays on screen after success. false is the Save button: the title must be non-empty
     * ("title cannot be empty") and the screen finishes on success. The model fields are
     * overwritten before the check, so a rejected save still leaves them updated.
     */
    private void saveQuestionnaire(final boolean showTips) {
        questionnaire.quTitle = headerBinding.titleEdit.getText().toString().trim();
        questionnaire.descrip = headerBinding.descriptionEdit.getText().toString().trim();
        questionnaire.questionItems = questionAdapter.getList();

        if (!showTips && TextUtils.isEmpty(questionnaire.quTitle)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices
                .getCrmService().saveQuestionForm(questionnaire), new SuccessCallback<Response<QueResponseResult>>() {
            @Override
            public void onNext(Response<QueResponseResult> queResponseResultResponse) {
                handleSaveResponse(queResponseResultResponse);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(EditQuestionnaireActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<QueResponseResult> response) {
                Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            // On errorCode 0 the server-assigned id, ancestorId and version are stored back into
            // the model. Later saves, onLoadMore, recycling and preview then use them. Any other
            // code only shows the server message.
            public void handleSaveResponse(Response<QueResponseResult> response) {
                if (response.errorCode == 0) {
                    questionnaire.id = response.result.id;
                    questionnaire.ancestorId = response.result.ancestorId;
                    questionnaire.version = response.result.version;
                    if (showTips) {
                        return;
                    }
                    finish();
                } else {
                    Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * A response without a result only shows its message and leaves the current model and list
     * untouched.
     */
    private void loadQuestionnaire(int queId) {
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices
                .getCrmService().getQuestionForm(queId), new SuccessCallback<Response<Questionnaire>>() {
            @Override
            public void onNext(Response<Questionnaire> questionFormResponse) {
                handleLoadResponse(questionFormResponse);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(EditQuestionnaireActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<Questionnaire> response) {
                Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            public void handleLoadResponse(Response<Questionnaire> response) {
                if (response.result == null) {
                    Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                questionnaire = response.result;
                // setData receives the server's list as is, which may be null. Only afterwards is
                // the model's own list replaced by an empty one.
                questionAdapter.setData(questionnaire.questionItems);
                if (questionnaire.questionItems == null) {
                    questionnaire.questionItems = new ArrayList<>();
                }
                if (questionnaire != null) {
                    // A blank closing text is replaced by the default "the questionnaire has
                    // ended, thank you for taking part" message, the same default readIntentData
                    // applies.
                    if (questionnaire.endDescrip == null || TextUtils.isEmpty(questionnaire.endDescrip))
                        questionnaire.endDescrip = "问卷已结束，感谢你的参与！";
                    headerBinding.setQuestionnaire(questionnaire);
                    loadCoverImage(headerBinding.imageView, questionnaire.bgImgUrl);
                    footerBinding.conclusionText.setText(questionnaire.endDescrip);
                    // Status 3 hides rootLayout and the add-question area; every other status
                    // shows them again.
                    if (questionnaire.status == 3) {
                        activityBinding.rootLayout.setVisibility(View.GONE);
                        footerBinding.addQueLayout.setVisibility(View.GONE);
                    } else {
                        activityBinding.rootLayout.setVisibility(View.VISIBLE);
                        footerBinding.addQueLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * Runs before initViews, which reads questionnaire.status, so the extra is expected to be
     * present. When it is there, the header is bound and the edit controls are locked or unlocked
     * to match its status.
     */
    private void readIntentData() {
        questionnaire = (Questionnaire) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (questionnaire != null) {
            if (questionnaire.endDescrip == null || TextUtils.isEmpty(questionnaire.endDescrip))
                questionnaire.endDescrip = "问卷已结束，感谢你的参与！";
            headerBinding.setQuestionnaire(questionnaire);
            updateStatusViews();
        }
    }

    /**
     * recycling() has already set status to 3 before this runs. onError and onSuccess put status
     * back to 2 and clear isRecycling. handleRecycleResponse shows the server message and, while
     * status is still 3, hides the editing areas and locks the header fields.
     */
    private void recycleQuestionnaire(int status) {
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices
                .getCrmService().recycleQuestionForm(questionnaire.id, status), new SuccessCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> objectResponse) {
                handleRecycleResponse(objectResponse);
            }

            @Override
            public void onError(Throwable e) {
                questionnaire.status = 2;
                isRecycling = false;
                Toast.makeText(EditQuestionnaireActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<Object> response) {
                questionnaire.status = 2;
                isRecycling = false;
                Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            public void handleRecycleResponse(Response<Object> response) {
                Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                if (questionnaire.status == 3) {
                    activityBinding.rootLayout.setVisibility(View.GONE);
                    footerBinding.addQueLayout.setVisibility(View.GONE);
                    updateStatusViews();
                }
            }
        }));
    }

    /**
     * Status 3 hides the recycling button and disables the title and description fields; any other
     * status shows and enables them.
     */
    private void updateStatusViews() {
        if (questionnaire.status == 3) {
            activityBinding.recycling.setVisibility(View.GONE);
            headerBinding.titleEdit.setEnabled(false);
            headerBinding.descriptionEdit.setEnabled(false);
        } else {
            activityBinding.recycling.setVisibility(View.VISIBLE);
            headerBinding.titleEdit.setEnabled(true);
            headerBinding.descriptionEdit.setEnabled(true);
        }
    }

    /**
     * Order matters here. All bindings exist before readIntentData binds the header and touches
     * activityBinding. Events are subscribed before any screen can post one. questionnaire is set
     * before initViews reads its status.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_questionnaire);
        // Header and footer are inflated without a parent; the list builder attaches them as its
        // header and footer views.
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_edit_questionnaire, null, false);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_edit_questionnaire, null, false);

        subscribeEvents();
        readIntentData();
        initViews();
    }

    private void initViews() {
        // This activity serves as both item binder and load listener, so rows come from
        // getItemType, createBinding and bindItem, and loading goes through onLoadMore. refresh()
        // starts the first load.
        questionAdapter = RefreshListBuilder.create(this, this)
                .setupVertical(activityBinding.swipeRefresh, activityBinding.recyclerView)
                .setFooterView(footerBinding.getRoot()).setHeaderView(headerBinding.getRoot()).setRefreshLoadEnabled(true, false).build();
        questionAdapter.refresh();

        footerBinding.newQueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QuestionTypePicker(EditQuestionnaireActivity.this, questionnaire);
            }
        });

        headerBinding.addImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionnaire.status != 3) {
                    openImagePicker();
                }
            }
        });

        // The label comes from the current status; recycling() sets it again after each tap.
        activityBinding.recycling.setText(Questionnaire.getStatusPop(questionnaire.status));

        footerBinding.queEndLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionnaire.status != 3) {
                    String conclusionText = footerBinding.conclusionText.getText().toString().trim();
                    Intent intent = new Intent(EditQuestionnaireActivity.this, QuestionnaireEndActivity.class);
                    intent.putExtra(QuestionnaireEndActivity.conclusionExtra, conclusionText);
                    // Request code 11 is matched in onActivityResult to take back the edited
                    // closing text. Activity results and permissions are separate code spaces, so
                    // 11 is also reused for the permission request.
                    startActivityForResult(intent, 11);
                }
            }
        });
    }

    /**
     * Picks a single image from the gallery or camera, cropped to 12:5 and compressed. The result
     * arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST, where the cropped path is
     * uploaded.
     */
    private void openImagePicker() {
        PictureSelector.create(EditQuestionnaireActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片true or false
                .previewVideo(false)// 是否可预览视频true or false
                .enablePreviewAudio(false) // 是否可播放音频true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音true or false
                .minimumCompressSize(200)// 小于kb的图片不压缩
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(12, 5)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * With storage write permission the picker's cache directory is deleted at once. Otherwise
     * permission is requested with code 11, and onPermissionsGranted does the deletion once it is
     * granted.
     */
    private void clearCacheFiles() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(EditQuestionnaireActivity.this);
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.读取文件", 11,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public int getItemType(int i) {
        // A single view type, so every row is inflated from item_edit_questionnaire.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_edit_questionnaire, null, false);
    }

    /**
     * The row number comes from the item's index in the adapter list plus one, so the third item
     * shows "3、" followed by its title. Clicks do nothing at status 3. Otherwise an ActionDialog
     * offers edit or delete.
     */
    @Override
    public void bindItem(final QuestionItems questionItems, ViewDataBinding viewDataBinding, int i) {
        AbstractQuestionItemsBinding itemBinding = (AbstractQuestionItemsBinding) viewDataBinding;
        itemBinding.setQuestion(questionItems);
        itemBinding.title.setText(String.valueOf(questionAdapter.getList().indexOf(questionItems) + 1) + "、" + questionItems.quTitle);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionnaire.status == 3) {
                    return;
                }
                new ActionDialog(EditQuestionnaireActivity.this, new ActionDialog.ActionDialogListener() {
                    @Override
                    public void onEdit() {
                        // The item's current index is stored in position before it is sent for
                        // editing. The edited item comes back through the RxBus QuestionItems
                        // subscription.
                        questionItems.position = questionAdapter.getList().indexOf(questionItems);
                        Question question = new Question();
                        question.questionItem = questionItems;
                        question.id = questionnaire.id;
                        Intent intent = new Intent(EditQuestionnaireActivity.this, QuestionEditActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", question);
                        startActivity(intent);
                    }

                    @Override
                    public void onDelete() {
                        // The delete is removed locally first, then saveQuestionnaire(true) sends
                        // the shortened list to the server without leaving the screen.
                        questionAdapter.removeItem(questionItems);
                        saveQuestionnaire(true);
                    }
                });
            }
        });

    }

    /**
     * The media type depends only on the file name: a name ending in "png" is sent as image/png,
     * every other name as image/jpeg. The file goes as one multipart form part named "file". On
     * errorCode 0 the returned string becomes bgImgUrl and is shown at once; the next save sends
     * it with the questionnaire. Every callback path shown ends by clearing the picker cache.
     */
    public void uploadCoverImage(String imagePath) {
        File file = new File(imagePath);
        final MediaType mediaType;
        if (file.getName().endsWith("png"))
            mediaType = MediaType.parse("image/png");
        else
            mediaType = MediaType.parse("image/jpeg");
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                .build();
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices
                .getCrmService().queUploadImage(requestBody), new SuccessCallback<Response<String>>() {
            @Override
            public void onError(Throwable e) {
                clearCacheFiles();
                Toast.makeText(EditQuestionnaireActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<String> uploadResultResponse) {
                handleUploadResponse(uploadResultResponse);
            }

            @Override
            public void onSuccess(Response<String> response) {
                clearCacheFiles();
                Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            public void handleUploadResponse(Response<String> response) {
                if (response.errorCode == 0) {
                    questionnaire.bgImgUrl = response.result;
                    loadCoverImage(headerBinding.imageView, questionnaire.bgImgUrl);
                } else {
                    Toast.makeText(EditQuestionnaireActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }
                clearCacheFiles();
            }
        }));
    }

    /**
     * Posts the "finish" event; the String subscription in subscribeEvents does the actual finish.
     */
    public void close(View view) {
        RxBus.getInstance().post("finish");
    }

    /**
     * Refetches by the current id, which comes from the intent extra or from the last successful
     * save.
     */
    @Override
    public void onLoadMore() {
        loadQuestionnaire(questionnaire.id);
    }

    /**
     * For the picker, only the first selection's cropped path is uploaded; a null or empty
     * selection is ignored. For code 11 with RESULT_OK, the closing text goes into the model and
     * footer and reaches the server only on the next save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadCoverImage(selectList.get(0).getCutPath());
            }
        }
        if (requestCode == 11 && resultCode == RESULT_OK) {
            String conclusionText = data.getStringExtra(QuestionnaireEndActivity.conclusionExtra);
            questionnaire.endDescrip = conclusionText;
            footerBinding.conclusionText.setText(conclusionText);
        }
    }

    /**
     * Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Code 11 here comes only from clearCacheFiles, so a grant finishes the cache deletion it
        // deferred.
        if (requestCode == 11) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == 11) {
            ToastUtils.showToast(this, "您拒绝了「读取文件」所需要的相关权限!");
        }
    }

    /**
     * Hands the in-memory questionnaire to the preview. That screen builds its page URL from
     * ancestorId, userId, status and version.
     */
    public void preview(View view) {
        Intent intent = new Intent(EditQuestionnaireActivity.this, PreviewWebActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", questionnaire);
        startActivity(intent);
    }

    /**
     * Acts only when status is 2 or lower and no request is pending. Status is set to 3 first and
     * the request carries that value. A tap at status 3 only shows an "already ended" message. The
     * label is refreshed in every case, so it shows 3 as soon as the request starts.
     */
    public void recycling(View view) {
        if (questionnaire.status <= 2 && !isRecycling) {
            questionnaire.status = 3;
            isRecycling = true;
            recycleQuestionnaire(questionnaire.status);
        } else if (questionnaire.status == 3) {
            Toast.makeText(EditQuestionnaireActivity.this, "问卷已经结束", Toast.LENGTH_SHORT).show();
        }
        activityBinding.recycling.setText(Questionnaire.getStatusPop(questionnaire.status));
    }

    /**
     * The Save button path: requires a title and closes the screen on success.
     */
    public void save(View view) {
        saveQuestionnaire(false);
    }
}
