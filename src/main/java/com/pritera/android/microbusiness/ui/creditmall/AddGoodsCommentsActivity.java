/*
 * Lets the user rate one ordered product, write a comment and attach up to three uploaded images,
 * then posts all of it in one comment request. onCreate reads the AddCommentsGoods passed under
 * EXTRA_KEY_OBJECT, seeds the DataHandler with the product thumbnail, and binds both the activity
 * and the handler to the layout. Picking an image goes through ImagePresenter, which needs
 * onActivityResult forwarded to it and hands a local path to uploadImage. The value returned by
 * the upload fills the first empty one of three image slots, and addGoodsComments reads those
 * slots in the order commentImg, commentImg1, commentImg2.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuDataHandler;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.AddGoodsCommentsBinding;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.util.StringUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.model.creditmall.AddCommentsGoods;
import com.pritera.android.microbusiness.presenter.ImagePresenter;
import com.pritera.android.microbusiness.presenter.ImageUploadView;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.util.HashMap;

import org.parceler.Parcel;

/**
 * 添加商品评论界面
 */
public class AddGoodsCommentsActivity extends BaseActivity implements ImageUploadView{

    private AddGoodsCommentsBinding binding;
    /**
     * Set once in onCreate from the intent; its product and order ids feed the comment request.
     */
    AddCommentsGoods commentsGoods;
    ImagePresenter presenter;
    DataHandler dataHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_goods_comments);
        // The caller must supply a non-null AddCommentsGoods here, since onCreate reads its
        // product on the next lines.
        commentsGoods = (AddCommentsGoods)getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setTitle("晒单评价");
        dataHandler = new DataHandler();
        dataHandler.thumbImg.set(commentsGoods.product.thumbImg);
        binding.setHandler(this);
        binding.setDataHandler(dataHandler);
        presenter = new ImagePresenter<>(this, this);
    }



    public void addCommentsImg(View v) {
        presenter.pickImage();
    }

    public void addGoodsComments(View v) {
        String content = binding.commentEdit.getText().toString();
        int levle = binding.ratingBar.getRating();
        // An empty comment stops the submit, and the field's hint text is shown as the prompt
        // instead of a fixed message.
        if (!StringUtil.isNotEmpty(content)) {
            ToastUtils.show(this, binding.commentEdit.getHint().toString());
            return;
        }
        // Slots are sent in fill order, so after two uploads img1 and img2 hold the returned
        // values and img3 is null.
        String img1 = dataHandler.commentImg.get();
        String img2 = dataHandler.commentImg1.get();
        String img3 = dataHandler.commentImg2.get();
        subscriptions.add(ApiClient.subscribe(this,
                ApiClient.getService().goodsCommentsAdd(
                        commentsGoods.product.imProductId, commentsGoods.order1Id, content, levle, img1, img2, img3, commentsGoods.orderId),
                new ResultCallback<RequestResult<Object>>() {
                    @Override
                    public void onResult(RequestResult<Object> result) {

                    }
                }));

    }

    @Override
    public void uploadImage(final String filePath) {
        // Checked before any upload starts: once all three slots hold a value, further picks are
        // refused with a toast.
        if (dataHandler.commentImg.get() != null && dataHandler.commentImg1.get() != null && dataHandler.commentImg2.get() != null) {
            ToastUtils.show(this, "最多添加3张图片");
            return;
        }
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("filePath", filePath);
        final AddGoodsCommentsActivity activity = this;
        // The upload runs asynchronously; the loading indicator shown above is hidden on both the
        // result path and the failure path.
        RequestClient.upload("file/fdfsUpload", param, new RequestClient.UploadCallback() {
            @Override
            public void onResult(RequestResult<String> result) {
                hideLoading();
                ToastUtils.show(activity, result.message);
                // Code 0 means success. The returned data goes into the first empty slot, so a
                // first upload fills commentImg, a second fills commentImg1 and a third fills
                // commentImg2.
                if (result.code == 0) {
                    if (dataHandler.commentImg.get() == null) {
                        dataHandler.commentImg.set(result.data);
                        dataHandler.notifyChange();
                    } else if (dataHandler.commentImg1.get() == null) {
                        dataHandler.commentImg1.set(result.data);
                        dataHandler.notifyChange();
                    } else if (dataHandler.commentImg2.get() == null) {
                        dataHandler.commentImg2.set(result.data);
                        dataHandler.notifyChange();
                    }
                } else {
                    ToastUtils.show(activity, "上传图片失败!");
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                ToastUtils.show(activity, "上传图片失败!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the presenter would never see the picker's result and
        // uploadImage would not be called.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Parcel
    public static class DataHandler extends SiBuDataHandler {
        public ObservableField<String> thumbImg = new ObservableField<>();
        public ObservableField<String> commentImg = new ObservableField<>();
        public ObservableField<String> commentImg1 = new ObservableField<>();
        public ObservableField<String> commentImg2 = new ObservableField<>();
    }

}
