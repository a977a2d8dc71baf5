/*
 * Builds the list of code slots a seller fills before confirming a delivery. Each product that
 * needs QR codes and has a positive box size gets a header row, a section row for boxes and one
 * for loose units, and one item row per code to fill. Codes are filled from the scanner screen,
 * when a ScanProducts event replaces the whole list, or by hand in a dialog. Choosing a box count
 * in the header popup posts a BoxBagNum, and the rows for that product are rebuilt. The list and
 * the box/bag options are cached per order id on destroy, reloaded in onLoadMore, and the confirm
 * button posts the codes split into box and loose lists.
 */
package com.pritera.android.microbusiness.ui.order;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.AppConstants;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ScanBagBinding;
import com.pritera.android.microbusiness.binding.ScanHeaderBinding;
import com.pritera.android.microbusiness.binding.ScanItemBinding;
import com.pritera.android.microbusiness.binding.SellerConfirmDeliverBinding;
import com.pritera.android.microbusiness.data.model.BoxBagNum;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.ScanBean;
import com.pritera.android.microbusiness.data.model.ScanProducts;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ConfirmDialogPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.SellerOrderOperate;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.popupwindow.BoxBagPopup;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own row binder and load-more listener for the ListBuilder adapter. It also
 * receives the EasyPermissions callbacks for the camera request.
 */
public class SellerConfirmDeliverActivity extends StatusBarActivity
        implements ListContract.ItemBinder<ScanBean>, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {

    private SellerConfirmDeliverBinding binding;

    private ListBuilder<ScanBean> adapter;

    /**
     * 待确认到货的产品列表，order对应
     */
    private ArrayList<Product> products;

    private Order order;

    /**
     * Reused across badge taps: setList swaps in the current adapter list and the tapped index
     * before it is sent to ScanCodeListActivity as an extra.
     */
    private ScanProducts scanProducts;
    /**
     * Holds the index of the tapped row while the camera permission prompt is open, so
     * onPermissionsGranted can open the scanner for that same row.
     */
    private int pendingIndex;

    /**
     * Recreated on every tap of a code field; the dialog button handlers read codeInput and
     * codeDialog from these fields.
     */
    private AlertDialog codeDialog;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SellerConfirmDeliverBinding) DataBindingUtil.setContentView(this, R.layout.activity_seller_confirm_deliver);
        binding.setActivity(this);
        adapter = ListBuilder.create(this, this)
                .setVerticalRecycler(binding.recyclerView)
                .build();

        // order.id keys both caches, so the order extra must be present before onLoadMore and
        // onDestroy run.
        order = (Order) getIntent().getSerializableExtra("EXTRA_KEY_ORDER_OBJ");
        products = (ArrayList<Product>) getIntent().getSerializableExtra("EXTRA_KEY_PRODUCT_LIST");
        binding.setTitle("确认发货");
        binding.confirmView.setText("确认发货");

        // Called once here to fill the list, either from the per-order cache or from fresh rows
        // built from products.
        onLoadMore();

        // This also creates bagSelectPopup, which the header rows' click handler needs.
        setupRxSubscriptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keepCache stays true until discardCache runs after a successful submit. Leaving the
        // screen any other way saves the rows, with the codes entered so far, and the box/bag
        // options under this order id.
        if (keepCache) {
            AppConstants.scanBeansCache.put(order.id, adapter.getList());
            AppConstants.boxBagsCache.put(order.id, productBagMap);
        }
    }

    @Override
    public int getItemType(int position) {
        // A position outside the list falls back to the plain item type instead of throwing.
        if (position < 0 || position >= adapter.getList().size()) {
            return viewTypeItem;
        }
        ScanBean scanBean = adapter.getList().get(position);
        if (scanBean instanceof ScanBean.RowScanHeader) {
            return viewTypeHeader;
        }
        if (scanBean instanceof ScanBean.RowScanBB) {
            return viewTypeBag;
        }
        return viewTypeItem;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            return DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_row_scan_header, parent, false);
        } else if (viewType == viewTypeBag) {
            return DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_row_scan_bb, parent, false);
        } else {
            return DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_row_scan, parent, false);
        }
    }

    /**
     * The badge opens the scanner with the whole list and this row's index; the code text opens a
     * manual entry dialog that writes into this row's item.
     */
    private void bindItemRow(final ScanItemBinding itemBinding, ScanBean.RowScanItem item, final int position) {
        itemBinding.setRowScanItem(item);
        itemBinding.ivBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the permission check, because when permission is missing the
                // scanner is opened later from onPermissionsGranted.
                pendingIndex = position;
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(SellerConfirmDeliverActivity.this, perms)) {
                    if (scanProducts == null) {
                        scanProducts = new ScanProducts(adapter.getList(), position);
                    } else {
                        scanProducts.setList(adapter.getList(), position);
                    }

                    Intent intent = new Intent(SellerConfirmDeliverActivity.this, ScanCodeListActivity.class);
                    intent.putExtra("EXTRA_KEY_DATA", scanProducts);
                    startActivity(intent);
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(SellerConfirmDeliverActivity.this, "图片选择需要以下权限:\n\n1 .调用摄像头",
                            1, perms);
                }
            }
        });

        itemBinding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = LayoutInflater.from(SellerConfirmDeliverActivity.this).inflate(R.layout.dialog_input_code, null);
                codeInput = (EditText) dialogView.findViewById(R.id.dialog_input_code_editText);

                // Prefilled with the row's current code, so an existing code can be edited rather
                // than retyped.
                codeInput.setText(itemBinding.tvCode.getText());
                codeDialog = new AlertDialog.Builder(SellerConfirmDeliverActivity.this)
                        .setCancelable(false)
                        .setTitle("请手动输入商品编号")
                        .setView(dialogView)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String input = codeInput.getText().toString().trim();
                            // Blank input clears the slot; allQrcodesScanned then fails until the
                            // slot is filled again.
                            if (input.length() == 0) {
                                item.code = "";
                                itemBinding.tvCode.setText("");
                                CommonUtils.hideKeyboard(codeDialog);
                                dialog.dismiss();
                                return;
                            }
                            // Only input that starts with one of these two URL prefixes is
                            // accepted; anything else shows a toast and leaves the row's code
                            // unchanged.
                            if (!(input.startsWith("http://qr.vendor.example/?b=")
                                    || input.startsWith("http://kd315.net?b="))) {
                                ToastUtils.showToast(SellerConfirmDeliverActivity.this, "二维码不合法！");
                                CommonUtils.hideKeyboard(codeDialog);
                                return;
                            }
                            // isCodeScanned also looks at this row, so entering the code the row
                            // already holds counts as a duplicate.
                            if (isCodeScanned(input)) {
                                ToastUtils.showToast(SellerConfirmDeliverActivity.this, "二维码重复！");
                                CommonUtils.hideKeyboard(codeDialog);
                                return;
                            }
                            // Sets the model field and the view text together, so the row shows
                            // the new code without an adapter refresh.
                            item.code = input;
                            itemBinding.tvCode.setText(input);
                            CommonUtils.hideKeyboard(codeDialog);
                            dialog.dismiss();
                            codeInput.setText("");
                        })
                        .setNegativeButton("取消", (dialog, which) -> CommonUtils.hideKeyboard(codeDialog))
                        .create();
                codeDialog.show();
                CommonUtils.showKeyboard(codeInput);
            }
        });
    }

    /**
     * Scans item rows of every product in the current list, so a code may appear only once across
     * the whole order. Comparison is code.equals(row code), so a row whose code is null never
     * matches.
     */
    public boolean isCodeScanned(String code) {
        for (ScanBean scanBean : adapter.getList()) {
            if (scanBean instanceof ScanBean.RowScanItem) {
                ScanBean.RowScanItem scanItem = (ScanBean.RowScanItem) scanBean;
                if (code.equals(scanItem.code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Created in setupRxSubscriptions; the header button's click handler uses it.
     */
    public BoxBagPopup bagSelectPopup;

    /**
     * When amount is below boxNum there is not even one full box, so the box/bag button is hidden.
     * Otherwise the popup shows this product's options from productBagMap, with the header's
     * current choice.
     */
    public void bindHeaderRow(ScanHeaderBinding headerBinding, final ScanBean.RowScanHeader header) {
        headerBinding.setRowScanHeader(header);

        Product product = header.mBagNum.product;
        if (product.amount < product.boxNum) {
            headerBinding.btnHeader.setVisibility(View.GONE);
        } else {
            headerBinding.btnHeader.setVisibility(View.VISIBLE);

            headerBinding.btnHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bagSelectPopup.show(v, productBagMap.get(header.productId), header.mBagNum);
                }
            });
        }
    }

    private void refreshBagItems(BoxBagNum bagNum) {
        List<ScanBean> list = adapter.getList();
        List<ScanBean> refreshedBeans = buildScanBeans(bagNum.product, bagNum);
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).productId.equals(bagNum.product.id)) {
                index = i;
                break;
            }
        }
        list.removeAll(findScanBeans(bagNum.product.id));
        list.addAll(index, refreshedBeans);
        adapter.notifyDataChanged();
    }

    @Override
    public void bindItem(ScanBean itemData, ViewDataBinding rowBinding, int position) {
        if (itemData instanceof ScanBean.RowScanHeader) {
            bindHeaderRow((ScanHeaderBinding) rowBinding, (ScanBean.RowScanHeader) itemData);
        } else if (itemData instanceof ScanBean.RowScanBB) {
            ScanBagBinding bagBinding = (ScanBagBinding) rowBinding;
            bagBinding.setRowScanBB((ScanBean.RowScanBB) itemData);
        } else {
            ScanItemBinding itemBinding = (ScanItemBinding) rowBinding;
            // Looks up the row's index in the backing list for the scanner, rather than using the
            // position the adapter passes in.
            int actualIndex = adapter.getList().indexOf(itemData);
            bindItemRow(itemBinding, (ScanBean.RowScanItem) itemData, actualIndex);
        }
    }

    /**
     * Bound from the layout through binding.setActivity; the submit runs only after the
     * confirmation dialog's positive button.
     */
    public void confirm(View view) {
        ConfirmDialogPresenter confirmDialogPresenter = new ConfirmDialogPresenter(this);
        confirmDialogPresenter.showConfirmDialog("确认发货", (dialog, which) -> submitDeliver());
    }

    private void submitDeliver() {
        Order.OrderDeliver deliver = new Order.OrderDeliver();

        // Any item row with an empty code blocks the submit before any request is built.
        if (!allQrcodesScanned()) {
            ToastUtils.showToast(this, "商品防伪码有漏扫");
            return;
        }
        // The shipping fields are copied from the order as it was passed in; only the products and
        // their codes come from this screen.
        deliver.products = buildProductItems();
        deliver.id = order.id;
        deliver.express = order.express;
        deliver.expressStart = order.expressStart;
        deliver.expressEnd = order.expressEnd;
        deliver.freight = order.freight;
        deliver.sellerRemark = order.sellerRemark;

        showLoading();
        // onNext shows the response message, then drops the cache so onDestroy will not write it
        // back. It posts SellerOrderOperate, closes any SellerOrderStatus3 screens and finishes
        // this one. onSuccess instead shows errorMsg in a dialog and leaves the screen and the
        // cache as they are.
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getMainService().confirmDeliver2(deliver),
                new SuccessCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        hideLoading();
                        ToastUtils.showToast(SellerConfirmDeliverActivity.this, response.errorMsg);
                        discardCache();
                        RxBus.getInstance().post(new SellerOrderOperate(SellerConfirmDeliverActivity.this.order.id));
                        SiBuApplication.getInstance().finishActivitiesByClass(SellerOrderStatus3.class);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        ToastUtils.showNetworkError(SellerConfirmDeliverActivity.this, t);
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        hideLoading();
                        new AlertDialog.Builder(SellerConfirmDeliverActivity.this)
                                .setCancelable(false)
                                .setTitle("错误提示")
                                .setMessage(response.errorMsg)
                                .setPositiveButton("确定", null)
                                .create()
                                .show();
                    }
                }));
    }

    /**
     * 放弃缓存
     */
    public void discardCache() {
        // Clearing keepCache matters because onDestroy would otherwise put the list straight back
        // into the caches.
        keepCache = false;
        AppConstants.scanBeansCache.remove(order.id);
        AppConstants.boxBagsCache.remove(order.id);
    }

    /**
     * Uses the same filter as buildScanBeans (needQrcode and boxNum above 0), so each product that
     * got rows gets one ProductItem. Box rows go to qrcodeList2 and loose rows to qrcodeList.
     * Example: amount 25 and boxNum 10 with the default choice give 2 box codes and 5 loose codes.
     * With amount 7 all 7 codes are loose and qrcodeList2 is empty.
     */
    private ArrayList<Order.OrderDeliver.ProductItem> buildProductItems() {
        ArrayList<Order.OrderDeliver.ProductItem> items = new ArrayList<>();
        for (Product product : products) {
            if (product.needQrcode) {
                if (product.boxNum > 0) {
                    Order.OrderDeliver.ProductItem item = new Order.OrderDeliver.ProductItem();
                    item.amount = product.amount;
                    item.price = product.price;
                    item.productId = product.id;
                    List<ScanBean> scanBeans = findScanBeans(product.id);
                    ArrayList<String> boxCodes = new ArrayList<>();
                    ArrayList<String> looseCodes = new ArrayList<>();
                    for (ScanBean scanBean : scanBeans) {
                        if (scanBean instanceof ScanBean.RowScanItem) {
                            ScanBean.RowScanItem scanItem = (ScanBean.RowScanItem) scanBean;
                            if (scanItem.BoxOrBag) {
                                boxCodes.add(scanItem.code);
                            } else {
                                looseCodes.add(scanItem.code);
                            }
                        }
                    }
                    item.qrcodeList = looseCodes;
                    item.qrcodeList2 = boxCodes;
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * 所需要填写防伪码的商品是否已经扫码完成
     *
     * @return true 已扫码完成
     */
    private boolean allQrcodesScanned() {
        // Only item rows are checked; header and section rows carry no code. A row whose code is
        // null would throw here.
        for (ScanBean scanBean : adapter.getList()) {
            if (scanBean instanceof ScanBean.RowScanItem) {
                if (((ScanBean.RowScanItem) scanBean).code.length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void setupRxSubscriptions() {
        bagSelectPopup = new BoxBagPopup(this);
        // Any BoxBagNum posted on RxBus rebuilds that product's rows. Any ScanProducts posted
        // replaces the whole adapter list with its list.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(BoxBagNum.class, new Consumer<BoxBagNum>() {
            @Override
            public void accept(BoxBagNum bagNum) throws Exception {
                refreshBagItems(bagNum);
            }
        }));

        mCompositeDisposable.add(RxBus.getInstance().subscribe(ScanProducts.class, new Consumer<ScanProducts>() {
            @Override
            public void accept(ScanProducts products) throws Exception {
                adapter.setList(products.list);
            }
        }));
    }

    @Override
    public void onLoadMore() {
        // The cached list is used only when both caches have an entry for this order. Otherwise
        // rows are rebuilt from products, and buildBagNums fills productBagMap again. When the
        // cache is used, the saved options are restored into productBagMap.
        List<ScanBean> list = AppConstants.scanBeansCache.get(order.id);
        HashMap<String, ArrayList<BoxBagNum>> productBag = AppConstants.boxBagsCache.get(order.id);
        if (list == null || productBag == null) {
            list = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                list.addAll(buildScanBeans(products.get(i), null));
            }
        } else {
            productBagMap = productBag;
        }
        adapter.setList(list);
    }

    //RecyclerView有3种类型的条目，以下为常量id值
    public final int viewTypeHeader = 0;
    public final int viewTypeBag = 1;
    public final int viewTypeItem = 3;

    /**
     * Maps a product id to its box/bag options, ordered from the most boxes down to zero boxes.
     * The header popup reads it.
     */
    HashMap<String/*productId*/, ArrayList<BoxBagNum>> productBagMap = new HashMap<>();
    private boolean keepCache = true;

    /**
     * Example with amount 25, boxNum 10 and no choice: boxNum becomes 2 and bagNo 5. The rows are
     * the header, a box section row, box items "1" and "2", a loose section row and loose items
     * "1" to "5". Products that need no code, or whose boxNum is 0 or below, give an empty list.
     */
    public List<ScanBean> buildScanBeans(Product product, BoxBagNum bagNum) {
        List<ScanBean> list = new ArrayList<>();
        //不需要扫码的
        if (!product.needQrcode) {
            return list;
        }
        //散装的不需要扫码
        if (product.boxNum <= 0) {
            return list;
        }
        ScanBean.RowScanHeader header = new ScanBean.RowScanHeader(product.id, product.name);
        list.add(header);

        int boxNum;
        int bagNo;
        if (bagNum == null) {
            boxNum = product.amount / product.boxNum;
            bagNo = product.amount % product.boxNum;
        } else {
            // With a chosen option the counts come from it, e.g. boxSize 1 and bagSize 15 for the
            // 25/10 product.
            bagNo = bagNum.bagSize;
            boxNum = bagNum.boxSize;
        }

        // When amount is below boxNum, any chosen option is ignored: all units are loose rows.
        // boxNum is set to 0, so the only option built is 0 boxes with amount loose units.
        if (product.amount < product.boxNum) {
            list.add(new ScanBean.RowScanBB(product.id, false));

            for (int i = 0; i < product.amount; i++) {
                list.add(new ScanBean.RowScanItem(product.id, (i + 1) + "", false));
            }
            boxNum = 0;
        } else {
            // A zero box count leaves out the box section row entirely, and the same holds for a
            // zero loose count below.
            if (boxNum != 0) {
                list.add(new ScanBean.RowScanBB(product.id, true));
            }

            for (int i = 0; i < boxNum; i++) {
                list.add(new ScanBean.RowScanItem(product.id, (i + 1) + "", true));
            }

            if (bagNo != 0) {
                list.add(new ScanBean.RowScanBB(product.id, false));

                for (int i = 0; i < bagNo; i++) {
                    list.add(new ScanBean.RowScanItem(product.id, (i + 1) + "", false));
                }
            }
        }

        // Only a fresh build creates the options list. A rebuild from a choice just records that
        // choice on the new header and leaves productBagMap unchanged.
        if (bagNum == null) {
            buildBagNums(product, boxNum, header);
        } else {
            header.mBagNum = bagNum;
        }
        return list;
    }

    /**
     * Builds one option per box count, from boxNumDefault down to 0, with the remaining units as
     * loose. For 25/10 with default 2 this gives (2, 5), (1, 15) and (0, 25). The first option,
     * the most boxes, becomes the header's current choice.
     */
    private void buildBagNums(Product product, int boxNumDefault, ScanBean.RowScanHeader header) {
        ArrayList<BoxBagNum> numList = new ArrayList<>();
        // 箱数从初始箱数~0
        for (int i = boxNumDefault; i >= 0; i--) {
            BoxBagNum bnum = new BoxBagNum();
            bnum.product = product;
            bnum.boxSize = i;
            bnum.bagSize = product.amount - (i * product.boxNum);
            numList.add(bnum);
        }
        //默认选中第一个，最大箱数，最少散装个数
        productBagMap.put(product.id, numList);
        if (numList.size() > 0) {
            header.mBagNum = numList.get(0);
        }
    }

    /**
     * Returns the product's rows in list order in a new list; the adapter list is only read.
     */
    private List<ScanBean> findScanBeans(String productId) {
        List<ScanBean> list = adapter.getList();
        List<ScanBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ScanBean scanBean = list.get(i);
            if (scanBean.productId.equals(productId)) {
                result.add(scanBean);
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (scanProducts == null) {
            // This path passes pendingIndex, the same index the direct tap path passes.
            scanProducts = new ScanProducts(adapter.getList(), pendingIndex);
        } else {
            scanProducts.setList(adapter.getList(), pendingIndex);
        }
        // Opens the scanner the same way as a badge tap once the camera permission has been
        // granted.
        Intent intent = new Intent(SellerConfirmDeliverActivity.this, ScanCodeListActivity.class);
        intent.putExtra("EXTRA_KEY_DATA", scanProducts);
        startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the camera request, code 1, gets the refusal toast.
        if (requestCode == 1) {
            ToastUtils.showToast(SellerConfirmDeliverActivity.this, "您拒绝了「调用摄像头」所需要的相关权限!");
        }
    }
}
