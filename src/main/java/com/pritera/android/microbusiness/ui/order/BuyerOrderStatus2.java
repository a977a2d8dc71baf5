/*
 * Detail screen for a buyer order that needs payment proof, where voucher images are picked,
 * uploaded one at a time and then submitted together with a remark. fillOrder receives the loaded
 * order, builds the image grid and switches the footer between read-only for paid orders and
 * editable otherwise. Picking an image goes through the gallery and onActivityResult into
 * uploadVoucher, whose server result is handed to the adapter. onPayClick later collects the
 * adapter's entries and, after confirmation, submitPayment sends them through paySubmit and closes
 * the screen.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.PicChooseAdapter;
import com.pritera.android.microbusiness.binding.OrderDetailBinding3;
import com.pritera.android.microbusiness.data.model.MultiOrderUpload;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.presenter.OrderCancelPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.BuyeConfirmUploadPay;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BuyerOrderStatus2 extends OrderDetailBaseActivity {
    OrderDetailBinding3 footerBinding;
    public static int requestCode = 153;
    private PicChooseAdapter imageAdapter;
    private MultiOrderUpload.OrderPaySubmit paySubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cancel button from the base layout is shown here and routed to onVoucherClick.
        binding.tvCancelOrder.setVisibility(View.VISIBLE);
        binding.tvCancelOrder.setOnClickListener(this::onVoucherClick);
        // One paySubmit instance is kept and its fields are overwritten on each submission.
        paySubmit = new MultiOrderUpload.OrderPaySubmit();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    public int getOrderType() {
        return 0;
    }

    @Override
    public View createFooterView() {
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_buyer_order_status2, null, false);
        return footerBinding.getRoot();
    }

    @Override
    public void fillOrder(Order order) {
        footerBinding.setOrder(order);
        // initImageList must run before refreshPayState, which adds pictures to the adapter that
        // initImageList creates.
        initImageList();
        refreshPayState();
    }

    public void refreshPayState() {
        // Reads the inherited order field rather than the fillOrder argument; any nonzero isPay
        // counts as paid.
        boolean isPay = order.isPay != 0;
        if (isPay) {
            // Paid orders show their stored images, hide the commit button and make the remark
            // read-only by removing focus while leaving it enabled, on a white background.
            imageAdapter.addPics(order.payimages);
            footerBinding.commitButton.setVisibility(View.GONE);
            footerBinding.paysRemarksEdt.setEnabled(true);
            footerBinding.paysRemarksEdt.setFocusable(false);
            footerBinding.paysRemarksEdt.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            footerBinding.payMoneyLabel.setText(getString(R.string.rmb_s, MoneyFormatter.formatMoney(order.paymoney)));
            footerBinding.paysRemarksEdt.setText(order.payRemark+" ");

        } else {
            footerBinding.payMoneyLabel.setText(getString(R.string.rmb_s, MoneyFormatter.formatMoney(order.paymoney)));
            footerBinding.commitButton.setVisibility(View.VISIBLE);
            footerBinding.commitButton.setOnClickListener(v -> onCommitClick(v));
            // Unpaid orders may still carry earlier images; with none, the adapter is only told to
            // redraw its current entries.
            if (order.payimages != null && order.payimages.size() > 0) {
                imageAdapter.addPics(order.payimages);
            } else {
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onCommitClick(View v) {
        onPayClick();
    }

    private void initImageList() {
        boolean isPay = order.isPay != 0;
        // Paid orders get an adapter without a delete button or add callback, so the grid is
        // display-only; unpaid ones get the delete selector and an add action that opens the
        // gallery. Both pass 6, the same count submitPayment pads to.
        imageAdapter = isPay ? new PicChooseAdapter(this, 6, null, null) :
                new PicChooseAdapter(this, 6, R.drawable.selector_delete_btn, () -> {
                    onAddImage();

                });
        footerBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        footerBinding.recyclerView.setAdapter(imageAdapter);
        // Three columns with a minimum height of 70% of the screen, e.g. 1344 px on a 1920 px
        // screen; the int cast drops any fraction.
        footerBinding.recyclerView.setMinimumHeight((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(this) * 0.7));
    }

    private void openGallery5() {
        // Single-image picker with compression. Request code CHOOSE_REQUEST must match the case in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)

                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/ws")
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(200)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void onAddImage() {
        openGallery5();
    }

    private void onVoucherClick(View v) {
        // Cancels the order through OrderCancelPresenter using the pay order list type.
        OrderCancelPresenter.cancelOrder(this, orderId, Order.OrderType.OrderListTypePay);
    }

    public void onPayClick() {
        ArrayList<String> fileList = new ArrayList<>();
        // The adapter's pics include an entry equal to addTag() for the add tile, which is skipped
        // so only real pictures are counted.
        for (String path: imageAdapter.pics) {
            if (path.equals(PicChooseAdapter.addTag())) {
                continue;
            }
            fileList.add(path);
        }
        // Without at least one real picture the buyer gets a toast and nothing is sent.
        if (fileList.size() == 0) {
            ToastUtils.showToast(this, "请选择付款凭证图片");
            return;
        }
        // The upload runs only from the confirm dialog's click; the dialog and button arguments
        // are not used further.
        new ConfirmDialogPresenter(this).showConfirmDialog("上传付款凭证", (dialog, which) -> {
            confirmUpload(fileList,dialog,which);
        });
    }

    private void confirmUpload(ArrayList<String> fileList, DialogInterface dialog, int which) {
        submitPayment(fileList);
    }

    private void submitPayment(ArrayList<String> fileList){
        String remark = footerBinding.paysRemarksEdt.getText().toString();

        // A fresh id list holds just this order, so each submission covers one order even though
        // the request carries a list.
        paySubmit.orderIds = new ArrayList<>();
        paySubmit.orderIds.add(order.id);
        paySubmit.payMoney = order.paymoney;
        paySubmit.payRemark=remark;
        // Pads the list with empty strings to six entries, e.g. two pictures gain four "" entries;
        // a list already holding six or more is left as is.
        for (int i = fileList.size(); i < 6; i++) {
            fileList.add("");
        }
        paySubmit.payImages = fileList;
        paySubmit.payRemark=remark;
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().payMultiOrder(paySubmit), new NextCallback<Response<Object>>(){
            @Override
            public void onNext(Response<Object> response) {
                // On success the server message is shown, BuyeConfirmUploadPay carries the order
                // ids to RxBus listeners and the screen closes.
                ToastUtils.showAppToast(response.errorMsg);
                RxBus.getInstance().post(new BuyeConfirmUploadPay().add(paySubmit.orderIds));
                finish();
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only CHOOSE_REQUEST is handled. With a single selection mode, the first result is
                // the chosen image.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // use the compressed path when one is available
                    String path;
                    LocalMedia media = list.get(0);
                    String cropPath = media.getCompressPath();
                    // Falls back to the original path when compression produced no path or did not
                    // run.
                    if (TextUtils.isEmpty(cropPath) || !media.isCompressed()) {
                        path = list.get(0).getPath();
                    } else {
                        path = cropPath;
                    }
                    uploadVoucher(path);
            }

        }
    }

    /**
     * Rejects an empty path with a toast; otherwise sends the file as a multipart field named
     * image, using the file's own name.
     */
    public void uploadVoucher(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showAppToast("图片路径找不到！");
            return;
        }
        File imgFile = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", imgFile.getName(), requestBody);
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().payImage(body), new NextCallback<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                // The server's result string is handed to replacePic; the adapter entries are what
                // onPayClick later collects for submission.
                imageAdapter.replacePic(response.result);
            }
        }));
    }
}
