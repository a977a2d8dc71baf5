/*
 * Lets the user attach up to six payment voucher images and a remark, then submit them with a
 * total fee for the order ids passed in the launching Intent. Each image picked in the gallery is
 * uploaded at once, and the string the server returns is passed to the adapter's replacePic.
 * updataPaysVoucher, reached from the layout through setActivity, collects the entries that are
 * not placeholders, fills an OrderPaySubmit and asks for confirmation. Confirming sends
 * payMultiOrder, then posts a BuyeConfirmUploadPay event with the order ids and closes the screen.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.PicChooseAdapter;
import com.pritera.android.microbusiness.binding.UploadPayImagesBinding;
import com.pritera.android.microbusiness.data.model.MultiOrderUpload;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.BuyeConfirmUploadPay;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPayImagesActivity extends StatusBarActivity
{

    private UploadPayImagesBinding binding;
    private PicChooseAdapter adapter;
	/**
	 * Raw TOTAL_FEE extra: shown as is, formatted for tvTotalMoney, and parsed with Double.valueOf
	 * at submit time, so it must be a decimal string.
	 */
	private String totalFee;
    private MultiOrderUpload.OrderPaySubmit orderPaySubmit; // 订单支付提交对象bean

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. The picker is started with
        // PictureConfig.CHOOSE_REQUEST, the code checked here.
        if (resultCode == RESULT_OK) {
            // The picker runs in single-selection mode, so only the first entry of the result is
            // used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 将选择的图片改为压缩后的图片
                String imagePath = selectList.get(0).getCompressPath();
                // Falls back to the original path when no compressed file was produced, for
                // example for images below minimumCompressSize.
                uploadPayImage(TextUtils.isEmpty(imagePath) ? selectList.get(0).getPath() : imagePath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_upload_pay_images);
        totalFee = getIntent().getStringExtra("TOTAL_FEE");
        binding.setActivity(this);
        orderPaySubmit = new MultiOrderUpload.OrderPaySubmit();
        // tvTotalPrice shows the extra unformatted, while setTotalFeeText writes the formatted
        // amount into tvTotalMoney.
        binding.tvTotalPrice.setText(totalFee);
        setTotalFeeText(totalFee);
        setupImageList();
    }

    // 支付对话框确定按钮的点击回调
    private void onPayDialogConfirm(DialogInterface dialog, int which) {
        submitOrderPay();
    }

    /**
     * adapter.pics mixes real entries with the add-placeholder tag; the placeholders are dropped,
     * and an empty result shows a toast instead of submitting.
     */
    public void updataPaysVoucher(View view) {
        ArrayList<String> pics = new ArrayList<>();
        for (String pic : adapter.pics) {
            if (!pic.equals(PicChooseAdapter.addTag())) {
                pics.add(pic);
            }
        }
        if (pics.size() == 0) {
            ToastUtils.showToast(this,"请选择付款凭证图片");
            return;
        }
        submitPay(pics);
    }

	// 提交支付
    private void submitPay(ArrayList<String> pics) {
        // Pads the list with empty strings to exactly six entries, the adapter's maximum; for
        // example, two images get four empty strings added after them.
        for(int i = pics.size() ; i < 6; i++){
            pics.add("");
        }
        // ORDER_IDS is read from the Intent as a raw List at submit time, not in onCreate.
        orderPaySubmit.orderIds = (List) getIntent().getSerializableExtra("ORDER_IDS");
        // Throws NumberFormatException if totalFee is not numeric, and NullPointerException if the
        // TOTAL_FEE extra was missing.
        orderPaySubmit.payMoney = Double.valueOf(totalFee);
        orderPaySubmit.payRemark = getPayRemark();
        orderPaySubmit.payImages = pics;
        binding.btnSubmit.setEnabled(true);
        // Nothing has been sent yet; the request goes out only from onPayDialogConfirm.
        new ConfirmDialogPresenter(this).showConfirmDialog("上传付款凭证", this::onPayDialogConfirm);
    }

    // 控制图片选择器显示
    private void setupImageList() {
        // Maximum of six images, the same count submitPay pads to; the adapter's callback opens
        // the gallery picker.
        adapter = new PicChooseAdapter(this, 6, R.drawable.selector_delete_btn, this::reopenImagePicker);
        binding.rvPayImages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPayImages.setAdapter(adapter);
        // Three columns, so six slots fill two rows; the minimum height is 70% of the screen
        // height.
        binding.rvPayImages.setMinimumHeight((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(this) * 0.7));
        adapter.notifyDataSetChanged();
    }

    // 提交订单支付
    private void submitOrderPay() {
        // Sends the OrderPaySubmit filled in submitPay. On a reply, the server's errorMsg is shown
        // as a toast, the order ids are posted on the RxBus and the activity closes.
        mCompositeDisposable.add(RxUtils.subscribeWithContext( this, ApiServices.getMainService()
                .payMultiOrder(orderPaySubmit), new NextCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                ToastUtils.showToast(UploadPayImagesActivity.this, response.errorMsg);
                RxBus.getInstance().post(new BuyeConfirmUploadPay().add(UploadPayImagesActivity.this.orderPaySubmit.orderIds));
                finish();
            }
        }));
    }

	// 打开图片选择器
    private void openImagePicker() {
        // Single selection with compression on, which is why onActivityResult reads only index 0
        // and prefers the compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    // 重新打开图片选择器
    private void reopenImagePicker() {
        openImagePicker();
    }

    public String getPayRemark () {
        // Null text gives an empty remark rather than null.
        return binding.etRemark.getText() != null ? binding.etRemark.getText().toString().trim() : "";
    }

	public void setTotalFeeText(String totalFeeText) {
        // Example: if the formatted amount is 0.00, the rmb_s string receives an empty amount
        // instead of zero.
        totalFeeText = MoneyFormatter.formatMoneyString(totalFeeText);
        binding.tvTotalMoney.setText(getString(R.string.rmb_s, totalFeeText.equals("0.00") ? "" : totalFeeText));
	}

	/**
	 * Uploads one local file as soon as it is picked, as the multipart field image named after the
	 * file; the server's returned string, not the local path, is handed to replacePic and later
	 * ends up among the submitted images.
	 */
	public void uploadPayImage(String path) {
        File file = new File(path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image",file.getName(),photoRequestBody);
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this,ApiServices.getMainService().payImage(body),new NextCallback<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                UploadPayImagesActivity.this.adapter.replacePic(response.result);
            }
        }));
    }
}
