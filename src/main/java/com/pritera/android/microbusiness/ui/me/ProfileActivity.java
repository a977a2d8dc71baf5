/*
 * Runs the profile screen, which shows the signed-in user and lets the user change avatar,
 * password, base info and address, unbind WeChat, check for app updates and log out. The user
 * lives in viewModel.user: it is seeded from the local store, then replaced by a server refresh
 * and by any User posted on RxBus. refreshUserInfo both saves the fresh user locally and posts it
 * for other subscribers. A new avatar goes from the image picker through onActivityResult to an
 * upload, whose success triggers another refresh. The public methods that take a View act as click
 * handlers, and the activity itself is set on the binding.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ProfileBindingBase;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.UpdateMessage;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.login.ForgetPasswordActivity;
import com.pritera.android.microbusiness.ui.me.address.AddrActivity;
import com.pritera.android.microbusiness.util.AppInitializer;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcel;

public class ProfileActivity extends StatusBarActivity {
    private ProfileBindingBase binding;
    private ProfileViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        viewModel = new ProfileViewModel();

        // The locally stored user is shown at once, before the server refresh below replaces it.
        User user = DataManager.getInstance().getLocalData().getUser();
        viewModel.user.set(user);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        // The binding's title is the app version name.
        binding.setTitle(CommonUtil.getVersionName(this));
        refreshUserInfo();

        /*判断unionId是否为空是否显示解绑状态*/
        binding.llRoot.setVisibility(TextUtils.isEmpty(DataManager.getInstance().getLocalData().getUser().unionId) ?
                View.GONE : View.VISIBLE);/*微信解绑定*/

        /*更改之后视图也跟着变化*/
        observeUserUpdates();
    }

    /**
     * Every User posted on RxBus replaces the shown user, including the one refreshUserInfo posts.
     * The subscription is added to mCompositeDisposable.
     */
    private void observeUserUpdates() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(User.class, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                viewModel.user.set(user);
                viewModel.notifyChange();
            }
        }));
    }

    /**
     * 刷新用户的信息
     */
    private void refreshUserInfo() {
        // Each response is shown, saved to the local store and then posted on RxBus, so other
        // subscribers see the same user. Only onNext is handled here.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().refresh(), new NextCallback<Response<User>>() {
            @Override
            public void onNext(Response<User> userResponse) {
                viewModel.user.set(userResponse.result);
                viewModel.notifyChange();
                DataManager.getInstance().getLocalData().saveUser(userResponse.result);

                RxBus.getInstance().post(userResponse.result);
            }
        }));
    }

    // 选择图片配置样式
    private void openImagePicker() {
        // Opens the gallery for a single image with the camera, a 400 by 400 crop and compression
        // turned on. The chosen file comes back through onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(ProfileActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// int glide 加载宽高
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropWH(400, 400)// 裁剪宽高
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //app更新检测
    public void checkAppUpdate() {
        // The same response is handled in two callbacks. onSuccess shows the update dialog only
        // when errorCode is 50200 and a result is present, while onNext shows the up-to-date toast
        // only when errorCode is 0. SuccessCallback decides which of them run for a given
        // response.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().getAppUpdateConfig(), new SuccessCallback<Response<UpdateMessage>>() {
            @Override
            public void onSuccess(Response<UpdateMessage> response) {
                UpdateMessage updateMessage = response.result;
                if (response.errorCode == 50200 && updateMessage != null) {
                    AppInitializer.showUpdateDialog(ProfileActivity.this, updateMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Response<UpdateMessage> response) {
                if (response.errorCode == 0) {
                    ToastUtils.showAppToast("当前为最新版本!");
                }
            }
        }));
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage(String data) {
        // data is a local file path. The file is sent as a multipart part named image that keeps
        // its file name, with the body typed multipart/form-data.
        File file = new File(data);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().updateHead(part), new NextCallback<Response<String>>() {

            @Override
            public void onNext(Response<String> response) {
                // A successful upload reloads the user, so the new avatar reaches the view model,
                // the local store and RxBus subscribers.
                refreshUserInfo();
            }
        }));
    }

    public void choicePhotoWrapper(View view) {
        // Each handler that calls StatService logs a named custom event before acting.
        StatService.trackCustomEvent(ProfileActivity.this, "infoclickheadimage", "ok");
        openImagePicker();
    }

    public void lostPsd(View view) {
        StatService.trackCustomEvent(ProfileActivity.this, "infoclickchangepassword", "ok");
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.reset_password));
        // The locally stored user's phone number is passed along with the reset-password title.
        String phone = DataManager.getInstance().getLocalData().getUser().phone;
        intent.putExtra("EXTRA_KEY_PHONE", phone);
        startActivity(intent);
    }

    public void myAuthorizationCode(View view) {
        startActivity(AuthorizationActivity.class);
    }

    public void myBankAccount(View view) {
        StatService.trackCustomEvent(ProfileActivity.this, "infoclickbankcard", "ok");
        startActivity(BankAccountActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code must match the one passed to forResult in openImagePicker.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first selected item is read, since the picker runs in single-selection
            // mode. Its compressed path is preferred, and the original path is used when that is
            // empty.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String compressPath = selectList.get(0).getCompressPath();
            uploadHeadImage(TextUtils.isEmpty(compressPath) ? selectList.get(0).getPath() : compressPath);
        }
    }

    public void onClickAbout(View view) {
        StatService.trackCustomEvent(ProfileActivity.this, "infoclickaboutus", "ok");
        startActivity(AboutUsActivity.class);
    }

    public void onClickAddress(View view) {
        StatService.trackCustomEvent(ProfileActivity.this, "infoclickaddress", "ok");
        startActivity(AddrActivity.class);
    }

    public void onClickLogout(final View view) {
        StatService.trackCustomEvent(ProfileActivity.this, "infoclicklogout", "ok");
        new ConfirmDialogPresenter(this).showDialog("是否退出当前账号", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logout runs 300 ms after confirmation, posted through the clicked view's
                // handler.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataManager.getInstance().logout();
                    }
                }, 300);
            }
        }, null);
    }

    public void onClickUpdateVersion(View view) {
        checkAppUpdate();
    }

    public void onRealInfo(View view) {
        StatService.trackCustomEvent(ProfileActivity.this, "infoclicktruename", "ok");
        startActivity(RealNameActivity.class);
    }

    public void unBindWeChat(View view) {
        new ConfirmDialogPresenter(this).showDialog("要解除与微信账号的绑定吗", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCompositeDisposable.add(RxUtils.subscribeWithContext(ProfileActivity.this, ApiServices
                                .getMainService().unBindWechat(), new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                //解除绑定成功，本地unionId清空
                                ToastUtils.showAppToast("解除与微信账号的绑定成功");
                                // Clearing the unionId and hiding the row gives the same state
                                // onCreate shows for a user whose unionId is empty.
                                DataManager.getInstance().getLocalData().clearUnionId();
                                binding.llRoot.setVisibility(View.GONE);
                            }
                        }
                ));
            }
        }, null);
    }

    public void updateBaseInfo(View view) {
        // The view's tag must be a non-null String. It is matched against three string resources
        // only to pick the tracking event; any other title still opens the edit screen with no
        // event logged.
        String title = (String) view.getTag();
        if (title.equals(getString(R.string.edit_nickname))) {
            StatService.trackCustomEvent(ProfileActivity.this, "infoclicknickname", "ok");
        }
        if (title.equals(getString(R.string.edit_qq))) {
            StatService.trackCustomEvent(ProfileActivity.this, "infoclickqq", "ok");
        }
        if (title.equals(getString(R.string.edit_male))) {
            StatService.trackCustomEvent(ProfileActivity.this, "infoclickgender", "ok");
        }
        Intent intent = new Intent(this, UpdateBaseInfoActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", title);
        startActivity(intent);
    }

    /**
     * Parceler handles this class, and ProfileActivity$ProfileViewModel$$Parcelable reads and
     * writes its public user field directly. The field starts holding an empty User rather than
     * null.
     */
    @Parcel
    public static class ProfileViewModel extends BaseViewModel {
        public ObservableField<User> user = new ObservableField<>(new User());
    }
}
