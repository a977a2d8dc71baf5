/*
 * Drives the seller's order detail screen for orders awaiting shipment. fillOrder reads the
 * order's activity type, merge flag and allowed delivery types to decide which footer inputs,
 * buttons and the express/cloud toggle are shown, and attaches one of the listeners built in
 * initClickListeners to the commit button. Local express shipping checks the carrier and start
 * waybill from the footer, copies them onto the shared order, then either confirms directly or
 * opens SellerConfirmDeliverActivity for scanning, depending on canDeliverGood. Cloud-warehouse
 * shipping may first quote freight, then submits with a warehouse id fetched when none is set.
 * Camera permission and scan results return through request codes 11, 22, REQUEST_CAMERA and
 * REQUEST_ALL.
 */
package com.pritera.android.microbusiness.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractSixPayOrderDetailBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.Freight;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.SellerOrderOperate;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 卖家 - 待发货
 */
public class SellerOrderStatus3 extends OrderDetailBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Footer binding assigned in createFooterView; most methods here dereference it, so they rely
     * on that having run first.
     */
    AbstractSixPayOrderDetailBinding binding3;
    /**
     * Amount per product id, filled in fillOrder and read back through getAmountsForIds when
     * building the delivery product list.
     */
    private HashMap<String, Integer> productAmounts = new HashMap<>();
    /**
     * Unit price per product id, filled alongside productAmounts and read through getPricesForIds.
     */
    private HashMap<String, Double> productPrices = new HashMap<>();
    /**
     * Scan codes returned by SellerConfirmDeliverActivity under REQUEST_ALL; null until that
     * screen returns a result, and handed back to it when it is opened again.
     */
    private HashMap<String, String[]> scanResultCodes;

    @Override
    public View createFooterView() {
        // Inflated without a parent; the root is returned so it can be placed as the footer.
        binding3 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_seller_order_status3, null, false);
        return binding3.getRoot();
    }

    @Override
    public int getOrderType() {
        // Same value as returned by SellerOrderStatus4 and SellerOrderStatus5.
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data leave the form untouched.
        if (resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("EXTRA_KEY_CONTENT");
            EditText target = null;
            // Code 11 is the start-waybill scan and writes into remarkEdt, 22 is the end-waybill
            // scan and writes into freightEdt, and REQUEST_ALL only stores the scan codes without
            // touching any field.
            switch (requestCode) {
                case 11:
                    target = binding3.remarkEdt;
                    break;
                case 22:
                    target = binding3.freightEdt;
                    break;
                case SellerOrderStatus3.REQUEST_ALL:
                    scanResultCodes = (HashMap<String, String[]>) data.getSerializableExtra("EXTRA_KEY_SCAN_RESULT_CODES");
                    return;
                default:
                    return;
            }
            // Cursor goes to the end of the scanned text so further typing appends to it.
            target.setText(content);
            target.setSelection(content.length());
        }
    }

    @Override
    public void fillOrder(Order order) {

        binding3.setOrder(order);
        //填充对应的产品实体
        for (int i = 0; i < this.order.products.size(); i++) {

            Product item = this.order.products.get(i);

            productPrices.put(this.order.productIds.get(i), item.price);
            productAmounts.put(this.order.productIds.get(i), this.order.productAmount.get(i));

            item.amount = this.order.productAmount.get(i);
        }

        // Activity type 2 makes the order read-only: cancel, payment header, commit button and
        // order id are hidden, and the early return skips vouchers and listener setup.
        if (order.activityOrderType==2) {
            resetFormFields();
            binding.tvCancelOrder.setVisibility(View.GONE);
            headerBinding.payRootLayout.setVisibility(View.GONE);
            binding3.orderCommitButton.setVisibility(View.GONE);
            binding3.orderIdLayout.setVisibility(View.GONE);
            return;
        }

        // Payment vouchers are shown for every order that gets past the activity-type check,
        // before the merge and delivery-type branching.
        binding3.sixPayVouchers.showVouchers((ArrayList<String>) order.payimages, true);

        // Only unmerged orders (ismerge 0) get editable delivery options; any other value falls to
        // resetFormFields below.
        if (this.order.ismerge == 0) {
            // Listeners are created first because showExpressDeliveryOptions and
            // showCloudDeliveryOptions attach these fields to the commit button.
            initClickListeners();
            ArrayList<Integer> deliveryRuleList = order.deliveryTypeOptionalList;//可选的快递类型
            // Entries are -1 (no delivery), 0 (local express) or 1 (cloud warehouse); a null or
            // empty list makes the form read-only.
            if (deliveryRuleList != null && deliveryRuleList.size() > 0) {
                // A single entry picks one mode with no toggle: -1 resets the form, 0 shows
                // express inputs, 1 shows the cloud submit button.
                if (deliveryRuleList.size() == 1) {
                    int item = deliveryRuleList.get(0);
                    if (item == -1)
                        resetFormFields();
                    if (item == 0) {//本地快递
                        headerBinding.payRootLayout.setVisibility(View.GONE);
                        binding3.orderCommitButton.setVisibility(View.VISIBLE);
                        showExpressDeliveryOptions();
                    }
                    if (item == 1) { //云仓
                        headerBinding.payRootLayout.setVisibility(View.GONE);
                        binding3.orderCommitButton.setVisibility(View.VISIBLE);
                        showCloudDeliveryOptions();
                    }
                }
                // With two entries, any -1 leaves only the reset; [0,0] and [1,1] act like a
                // single entry, while [0,1] or [1,0] shows the toggle header and starts in express
                // mode. Lists longer than two entries match no branch here.
                if (deliveryRuleList.size() == 2) {
                    int item0 = deliveryRuleList.get(0);
                    int item1 = deliveryRuleList.get(1);
                    if (item0 == -1 || item1 == -1)
                        resetFormFields();
                    if (item0 == 0) {//本地快递，云仓快递
                        if (item1 == 0) {
                            headerBinding.payRootLayout.setVisibility(View.GONE);
                            binding3.orderCommitButton.setVisibility(View.VISIBLE);
                            showExpressDeliveryOptions();
                        }
                        if (item1 == 1) {
                            headerBinding.payRootLayout.setVisibility(View.VISIBLE);
                            binding3.orderCommitButton.setVisibility(View.VISIBLE);
                            showExpressDeliveryOptions();
                            //添加云仓快递的绑定
                            bindDeliveryTypeToggle();
                        }
                    }
                    if (item0 == 1) {//云仓快递
                        if (item1 == 0) {
                            headerBinding.payRootLayout.setVisibility(View.VISIBLE);
                            binding3.orderCommitButton.setVisibility(View.VISIBLE);
                            showExpressDeliveryOptions();
                            //添加云仓快递的绑定
                            bindDeliveryTypeToggle();
                        }
                        if (item1 == 1) {
                            headerBinding.payRootLayout.setVisibility(View.GONE);
                            binding3.orderCommitButton.setVisibility(View.VISIBLE);
                            showCloudDeliveryOptions();
                        }
                    }

                }
            } else {
                resetFormFields();
            }


            // Orders delivered by cloud warehouse cannot be cancelled here; the others get a
            // button that marks the order invalid after confirmation.
            if (this.order.deliveryByCloudWareHouseInOrderDetailsPage()) {
                binding.tvCancelOrder.setVisibility(View.GONE);
            } else {
                binding.tvCancelOrder.setText("设为无效订单");

                binding.tvCancelOrder.setVisibility(View.VISIBLE);

                binding.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        markAsInvalidOrder();
                    }
                });

            }
        } else {
            resetFormFields();
        }
    }

    /**
     * 重置表单：禁用输入项并隐藏发货按钮
     */
    private void resetFormFields() {
        // Hides the express/cloud toggle and disables the carrier and seller remark fields,
        // clearing their hints so they read as plain text.
        headerBinding.cloudLayout.setVisibility(View.GONE);
        binding3.sellerRemarkEdt.setEnabled(false);
        binding3.sellerRemarkEdt.setBackgroundColor(Color.WHITE);
        binding3.sellerRemarkEdt.setHint("");
        binding3.expressEdt.setEnabled(false);
        binding3.expressEdt.setBackgroundColor(Color.WHITE);
        binding3.expressEdt.setHint("");
        binding3.orderCommitButton.setVisibility(View.GONE);
        // Cloud-delivered orders hide the freight section entirely; otherwise it stays visible but
        // read-only, with the scan triggers hidden and the pay layout hidden only for merged
        // orders.
        if (order.deliveryByCloudWareHouseInOrderDetailsPage()) {
            binding3.freightLayout.setVisibility(View.GONE);
        } else {
            if (order.ismerge == 1) {
                binding3.payLayout.setVisibility(View.GONE);
            } else {
                binding3.payLayout.setVisibility(View.VISIBLE);
            }
            binding3.freightLayout.setVisibility(View.VISIBLE);
            binding3.remarkEdt.setEnabled(false);
            binding3.freightEdt.setEnabled(false);
            binding3.expressContainer.setVisibility(View.GONE);
            binding3.discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定快递与云仓的切换事件
     */
    private void bindDeliveryTypeToggle() {
        // The two handlers mirror each other: each highlights its own option, greys the other,
        // switches the commit button mode, and shows the buyer address while clearing the cloud
        // warehouse address.
        headerBinding.cloudLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击云仓UI变化
                headerBinding.cloudLayout.setBackgroundResource(R.drawable.bg_chould_checked);
                headerBinding.cloudLabel.setTextColor(Color.parseColor("#FF9F00"));
                headerBinding.cloudIcon.setImageResource(R.drawable.ic_cloud_checked_yellow);
                //快递UI变化
                headerBinding.expressLayout.setBackgroundResource(R.drawable.bg_chould_unchecked);
                headerBinding.expressLabel.setTextColor(Color.parseColor("#b1b1b1"));
                headerBinding.expressIcon.setImageResource(R.drawable.ic_order_cloud_unchecked_gray);
                showCloudDeliveryOptions();
                // Without an address the header keeps whatever address it already showed.
                if (order.hasAddress()) {
                    headerBinding.setAddress(order.address);
                    headerBinding.setCloudWarehouseAddress((CloudWarehouseAddress) null);
                }
            }
        });
        headerBinding.expressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.cloudLayout.setBackgroundResource(R.drawable.bg_chould_unchecked);
                headerBinding.cloudLabel.setTextColor(Color.parseColor("#b1b1b1"));
                headerBinding.cloudIcon.setImageResource(R.drawable.ic_order_cloud_unchecked_gray);
                //快递UI变化
                headerBinding.expressLayout.setBackgroundResource(R.drawable.bg_chould_checked);
                headerBinding.expressLabel.setTextColor(Color.parseColor("#FF9F00"));
                headerBinding.expressIcon.setImageResource(R.drawable.ic_cloud_checked_yellow);
                showExpressDeliveryOptions();
                if (order.hasAddress()) {
                    headerBinding.setAddress(order.address);
                    headerBinding.setCloudWarehouseAddress((CloudWarehouseAddress) null);
                }
            }
        });
    }


    /**
     * Kept as fields so each toggle re-attaches the same instances instead of building new ones.
     */
    private View.OnClickListener nextStepListener;
    private View.OnClickListener confirmDeliverListener;
    private View.OnClickListener calcFreightListener;
    private View.OnClickListener scanExpressStartListener;
    private View.OnClickListener scanExpressEndListener;

    /**
     * 初始化确认发货，下一步，提交运费的点击事件
     */
    private void initClickListeners() {
        // 快递的下一步
        nextStepListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndOpenConfirmDeliver();
            }
        };

        // 快递的确认发货
        confirmDeliverListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndConfirmDeliver();
            }
        };

        // Cloud-warehouse submit path, which may quote freight first depending on receiveType.
        calcFreightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFreightAction();
            }
        };

        //扫描起始单号点击事件
        scanExpressStartListener = (View v) -> {
            scanExpressStart(v);
        };

        //扫描终止单号点击事件
        scanExpressEndListener = (View v) -> {
            // The end-number scan goes through scanExpressEnd, which uses request code 22 and
            // fills freightEdt.
            scanExpressEnd(v);
        };
    }

    /**
     * 显示本地快递发货的输入项
     */
    private void showExpressDeliveryOptions() {

        // canDeliverGood 2 goes through the scanning screen via "next step", 1 confirms directly
        // without QR checks; any other value keeps the button's earlier text and listener.
        if (this.order.canDeliverGood == 2) {
            binding3.orderCommitButton.setText("下一步");
            binding3.orderCommitButton.setOnClickListener(nextStepListener);
        }
        if (this.order.canDeliverGood == 1) {
            binding3.orderCommitButton.setText("确认发货");
            binding3.orderCommitButton.setOnClickListener(confirmDeliverListener);
        }

        // Enables the start and end waybill fields and shows the two scan triggers.
        binding3.freightLayout.setVisibility(View.VISIBLE);
        binding3.remarkEdt.setEnabled(true);
        binding3.freightEdt.setEnabled(true);
        binding3.expressContainer.setVisibility(View.VISIBLE);
        binding3.discountLayout.setVisibility(View.VISIBLE);
        // Tapping expressContainer scans the start waybill into remarkEdt; tapping discountLayout
        // scans the end waybill.
        binding3.expressContainer.setOnClickListener(scanExpressStartListener);
        binding3.discountLayout.setOnClickListener(scanExpressEndListener);
    }

    /**
     * 显示云仓发货的按钮
     */
    private void showCloudDeliveryOptions() {
        // Only the button and freight section change here; the express inputs keep whatever
        // enabled state they had before.
        binding3.orderCommitButton.setText("提交云仓发货");
        binding3.orderCommitButton.setOnClickListener(calcFreightListener);
        binding3.freightLayout.setVisibility(View.GONE);
    }

    /**
     * 标记订单为无效订单
     */
    private void markAsInvalidOrder() {
        // The request is sent only after the user confirms; null is passed as the negative
        // handler.
        new ConfirmDialogPresenter(this).showDialog("是否将订单标识为无效订单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is tied to mCompositeDisposable so it is disposed with the screen.
                mCompositeDisposable.add(RxUtils.subscribeWithContext(SellerOrderStatus3.this, ApiServices.getMainService()
                        .makeToErrorOrder(orderId), new NextCallback() {
                    @Override
                    public void onNext(Object o) {
                        Response<Object> response = (Response<Object>) o;
                        ToastUtils.showToast(SellerOrderStatus3.this, response.errorMsg);
                        // Posting SellerOrderOperate lets RxBus subscribers react to the changed
                        // order before this screen closes.
                        RxBus.getInstance().post(new SellerOrderOperate(orderId));
                        finish();
                    }
                }));
            }
        }, null);
    }

    /**
     * 提交运费事件
     */
    private void handleFreightAction() {
        // Nothing happens until the order and its product list have loaded.
        if (order == null || order.products == null)
            return;
        // receiveType 0 first shows a freight quote whose confirmation continues to the delivery
        // dialog; any other value goes straight to that dialog.
        if (order.receiveType == 0) {
            calcFreight2();
        } else {
            showCloudConfirmDialog();
        }
    }


    private void calcFreight2() {
        // Builds the quote request from the delivery province plus each product id with its amount
        // taken by the same index, e.g. products [p1, p2] with amounts [2, 5] give entries (p1, 2)
        // and (p2, 5).
        Freight costParam = new Freight();
        costParam.province = order.address.province;
        costParam.products = new ArrayList<>();
        for (int j = 0; j < order.products.size(); j++) {
            Freight.Product product = new Freight.Product();
            product.productId = order.products.get(j).id;
            product.amount = order.productAmount.get(j);
            costParam.products.add(product);
        }

        // response.result is shown as the prepaid express fee; confirming continues with
        // showCloudConfirmDialog, so the chain is quote, confirm, deliverToCloudWarehouse.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().calcFreight(costParam), new NextCallback() {
            @Override
            public void onNext(Object o) {
                Response<String> response = (Response<String>) o;
                new ConfirmDialogPresenter(SellerOrderStatus3.this).showDialog("该订单预扣快递费" + response.result + "元！",
                        (dialog, which) -> showCloudConfirmDialog(),
                        null);

            }
        }));

    }

    /**
     * 显示确认发货dialog
     */
    private void showCloudConfirmDialog() {
        // dialog and which are passed through unused by the delivery step.
        new ConfirmDialogPresenter(this).showConfirmDialog("确认发货", (dialog, which) -> deliverToCloudWarehouse(dialog, which));
    }

    /**
     * 提交订单到云仓，未取得云仓地址时先获取默认云仓
     */
    private void deliverToCloudWarehouse(DialogInterface dialog, int which) {
        // -1 means no warehouse is chosen; the default warehouse is fetched, its id cached in
        // cloudWarehouseId so a retry skips the lookup, and the delivery is submitted with it.
        if (cloudWarehouseId == -1) {
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().cloudWarehouseGetDefault(), new NextCallback() {
                @Override
                public void onNext(Object o) {
                    Response<CloudWarehouseAddress> response = (Response<CloudWarehouseAddress>) o;
                    cloudWarehouseId = response.result.id;
                    Flowable<Response<Object>> observable = ApiServices.getMainService().submitCloudWarehouseDeliver(order.id, cloudWarehouseId);
                    submitDeliverRequest(observable);
                }
            }));
        } else {
            submitDeliverRequest(ApiServices.getMainService().submitCloudWarehouseDeliver(order.id, cloudWarehouseId));
        }
    }

    /**
     * 校验起始单号后确认发货
     */
    private void validateAndConfirmDeliver() {
        if (order == null || order.products == null)
            return;
        // remarkEdt holds the start waybill number in this form.
        String expressStart = binding3.remarkEdt.getText().toString().trim();
        if (expressStart.length() == 0) {
            ToastUtils.showToast(this, "请输入起始货运单号");
            return;
        }
        // validateExpressInfo also copies the inputs onto order, which buildOrderDeliver reads, so
        // it must succeed before confirmDeliver runs.
        if (validateExpressInfo()) {
            new ConfirmDialogPresenter(this).showConfirmDialog("确认发货", (dialog, which) -> confirmDeliver(dialog, which));
        }
    }

    /**
     * 上传快递名称，单号（订单号，始货单号，终货单号），备注，运费，产品数量
     */
    private void confirmDeliver(DialogInterface dialog, int which) {
        // Relies on the fields validateExpressInfo stored on order just before the dialog was
        // shown.
        Order.OrderDeliver orderDeliver = buildOrderDeliver();
        Flowable<Response<Object>> observable = ApiServices.getMainService().confirmDeliverNotCheckQrCode(orderDeliver);
        submitDeliverRequest(observable);
    }

    /**
     * 提交发货请求
     *
     * @param observable 发货请求
     */
    private void submitDeliverRequest(Flowable<Response<Object>> observable) {
        // Clearing focus from every input before the loading view appears keeps an input from
        // holding focus while the request runs.
        this.binding3.expressEdt.clearFocus();
        this.binding3.remarkEdt.clearFocus();
        this.binding3.freightEdt.clearFocus();
        this.binding3.sellerRemarkEdt.clearFocus();
        showLoading();
        // RxUtils.subscribeSubscriber decides which callback fires: onSuccess keeps the screen
        // open and shows the server message in a dialog that must be dismissed, onNext toasts,
        // notifies RxBus subscribers and closes the screen, and onError shows a network error.
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(observable, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                Response<Object> response = (Response<Object>) o;
                hideLoading();
                new AlertDialog.Builder(SellerOrderStatus3.this)
                        .setCancelable(false)
                        .setTitle("错误提示")
                        .setMessage(response.errorMsg)
                        .setPositiveButton("确定", (dialog, which) -> {
                        })
                        .create().show();
            }

            @Override
            public void onNext(Object o) {
                Response<Object> response = (Response<Object>) o;
                hideLoading();
                ToastUtils.showToast(SellerOrderStatus3.this, response.errorMsg);
                RxBus.getInstance().post(new SellerOrderOperate(order.id));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.showNetworkError(SellerOrderStatus3.this, e);
            }
        }));
    }

    /**
     * 构建OrderDeliver实体，上传数据到后台
     */
    private Order.OrderDeliver buildOrderDeliver() {
        // This local variable shadows the order field, so this.order is used below for the source
        // values.
        Order.OrderDeliver order = new Order.OrderDeliver();
        ArrayList<Product> products = getDeliverProducts();
        ArrayList<Order.OrderDeliver.ProductItem> productItems = new ArrayList<>();
        Order.OrderDeliver.ProductItem deliverProduct;
        // getDeliverProducts has already dropped products with zero amount and applied the stored
        // prices.
        for (Product product : products) {
            deliverProduct = new Order.OrderDeliver.ProductItem();
            deliverProduct.amount = product.amount;
            deliverProduct.price = product.price;
            deliverProduct.productId = product.id;
            // Left empty because this request goes to the endpoint that skips QR-code checks.
            deliverProduct.qrcodeList = new ArrayList<>();
            deliverProduct.qrcodeList2 = new ArrayList<>();
            productItems.add(deliverProduct);
        }
        order.products = productItems;
        // Carrier, waybill numbers and seller remark were written onto this.order by
        // validateExpressInfo; freight is copied as it stands on the order.
        order.id = this.order.id;
        order.express = this.order.express;//物流公司
        order.expressStart = this.order.expressStart;//起始单号
        order.expressEnd = this.order.expressEnd;//终止运单号
        order.freight = this.order.freight;//快递费
        order.sellerRemark = this.order.sellerRemark;//卖家备注

        return order;
    }

    /**
     * 校验快递单号
     */
    private void validateAndOpenConfirmDeliver() {
        // The scanning screen needs the camera; when permission must be requested,
        // onPermissionsGranted with REQUEST_CAMERA resumes with openConfirmDeliverActivity.
        if (validateExpressInfo()) {
            //检查打开摄像头的权限
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(this, perms)) {
                //相机权限已经授权
                openConfirmDeliverActivity();
            } else {
                //拍照权限未授权，申请权限
                EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n" + "1 .调用摄像头", SellerOrderStatus3.REQUEST_CAMERA, perms);
            }
        }
    }

    /**
     * 开始确认发货 步骤
     */
    private void openConfirmDeliverActivity() {
        if (order == null || order.products == null)
            return;
        Intent intent = new Intent(this, SellerConfirmDeliverActivity.class);
        // Only products with a positive amount are sent, each as a copy carrying the stored price
        // and amount.
        intent.putExtra("EXTRA_KEY_PRODUCT_LIST", getDeliverProducts());
        intent.putExtra("EXTRA_KEY_ORDER_OBJ", order);
        // Codes scanned in an earlier round are passed back so that screen can continue from them.
        if (scanResultCodes != null)
            intent.putExtra("EXTRA_KEY_SCAN_RESULT_CODES", scanResultCodes);
        // The result arrives in onActivityResult under REQUEST_ALL and only refreshes
        // scanResultCodes.
        startActivityForResult(intent, REQUEST_ALL);
    }

    /**
     * 校验快递单号,货运名称
     */
    private boolean validateExpressInfo() {
        // Inputs are trimmed before checking; remarkEdt holds the start waybill and freightEdt the
        // end waybill.
        String express = binding3.expressEdt.getText().toString().trim();//物流公司
        String expressStart = binding3.remarkEdt.getText().toString().trim();//起始运单号
        String errorMsg = null;
        // Checks run in order and the first failure is shown: carrier accepts CJK ideographs,
        // letters and digits, so "SF Express" fails on the space; start waybill accepts letters,
        // digits and underscore, so "SF-123" fails on the hyphen.
        if (TextUtils.isEmpty(express)) {
            errorMsg = "请输入货运方式";
        } else if (!express.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$")) {
            errorMsg = "货运方式只能输入数字、英文或中文";
        } else if (TextUtils.isEmpty(expressStart)) {
            errorMsg = "请输入起始货运单号";
        } else if (!expressStart.matches("^[a-zA-Z_0-9]+$")) {
            errorMsg = "货运单号只能输入数字字母";
        }
        if (errorMsg != null) {
            ToastUtils.showToast(this, errorMsg);
            return false;
        }
        // Values reach the order only after every check passes; the seller remark and end waybill
        // are stored untrimmed and unchecked.
        order.express = express;
        order.sellerRemark = binding3.sellerRemarkEdt.getText().toString();//订单备注
        order.expressStart = expressStart;
        order.expressEnd = binding3.freightEdt.getText().toString();//终止运单号
        return true;
    }

    /**
     * 获取确认发货产品
     */
    private ArrayList<Product> getDeliverProducts() {
        ArrayList<Product> deliverProducts = new ArrayList<>();
        // Ids are skipped when empty, so amounts and prices can end up shorter than products and
        // get(i) would no longer match, or run past the end. An id missing from the map gives
        // null, which throws when amount > 0 unboxes it.
        ArrayList<Double> prices = (ArrayList<Double>) getPricesForIds(order.productIds, productPrices);
        ArrayList<Integer> amounts = (ArrayList<Integer>) getAmountsForIds(order.productIds, productAmounts);
        // Iterates over order.products and reads amounts and prices by the same index.
        int i, size = order.products.size();
        Product orderProduct;
        Integer amount;
        for (i = 0; i < size; i++) {
            orderProduct = order.products.get(i);
            amount = amounts.get(i);
            // Zero or negative amounts are dropped, e.g. amounts [2, 0] keep only the first
            // product.
            if (amount > 0) {
                // The Gson round trip yields a separate Product, so setting price and amount does
                // not alter the entries in order.products.
                String json = ApiServices.gson.toJson(orderProduct, Product.class);
                Product product = ApiServices.gson.fromJson(json, Product.class);
                product.price = prices.get(i);
                product.amount = amount;
                deliverProducts.add(product);
            }
        }
        return deliverProducts;
    }

    /**
     * 根据id获取各个产品的数量
     */
    public List<Integer> getAmountsForIds(List<String> ids, HashMap<String, Integer> map) {

        // Results follow the order of ids and come only from the map passed in.
        List<Integer> amounts = new ArrayList<>();

        for (String id : ids) {
            if (!TextUtils.isEmpty(id)) {
                amounts.add(map.get(id));
            }
        }
        return amounts;
    }

    /**
     * 根据id获取各个产品的价格
     */
    public List<Double> getPricesForIds(List<String> ids, HashMap<String, Double> map) {

        // Same lookup as getAmountsForIds, applied to prices.
        List<Double> prices = new ArrayList<>();

        for (String id : ids) {

            if (!TextUtils.isEmpty(id)) {
                prices.add(map.get(id));
            }
        }
        return prices;
    }


    //==========================扫描==========
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request code for SellerConfirmDeliverActivity; REQUEST_CAMERA is used only as a permission
     * request code, while 11 and 22 serve as both permission and scan request codes.
     */
    private static final int REQUEST_ALL = 33;

    private void scanExpressEnd(View v) {
        String[] perms = {Manifest.permission.CAMERA};
        // With permission the scanner starts under 22 and freightEdt takes focus for the result;
        // otherwise the permission request reuses 22 so onPermissionsGranted can start the same
        // scan.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, ScanCodeActivity.class);
            startActivityForResult(intent, 22);
            binding3.freightEdt.requestFocus();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n" + "1 .调用摄像头", 22, perms);
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent;
        // Each code resumes the action that was waiting on the camera permission: 11 start-waybill
        // scan, 22 end-waybill scan, REQUEST_CAMERA the confirm-deliver screen.
        if (requestCode == 11) {
            intent = new Intent(this, ScanCodeActivity.class);
            startActivityForResult(intent, 11);
            return;
        }
        if (requestCode == 22) {
            intent = new Intent(this, ScanCodeActivity.class);
            startActivityForResult(intent, 22);
            return;
        }
        if (requestCode == SellerOrderStatus3.REQUEST_CAMERA) {
            openConfirmDeliverActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The same message is shown whichever request was denied, and the pending action is
        // dropped.
        ToastUtils.showToast(this, "您拒绝了「调用摄像头」所需要的相关权限!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 开始扫描
     */
    private void scanExpressStart(View v) {
        String[] perms = {Manifest.permission.CAMERA};
        // Same flow as scanExpressEnd but with code 11, focusing remarkEdt for the start waybill.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, ScanCodeActivity.class);
            startActivityForResult(intent, 11);
            binding3.remarkEdt.requestFocus();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n" + "1 .调用摄像头", 11, perms);
        }

    }

}
