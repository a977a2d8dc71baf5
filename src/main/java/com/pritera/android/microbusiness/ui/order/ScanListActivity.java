/*
 * Lets the user scan or type an anti-counterfeit code for every box and every loose unit of an
 * order's products, then submits those codes as either a delivery or a receipt. Each product is
 * expanded into a header row, optional group rows and one item row per box or unit, and the flat
 * list is shown through ListPresenter2, which calls back into this activity for view types and
 * binding. Box-or-bag split choices are kept in boxBagMap per product. Events on RxBus rebuild one
 * product's rows or replace the whole list. The list and the map are cached in AppCache under the
 * order id until a submit succeeds.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meiqia.meiqiasdk.util.MQUtils;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.databinding.ActivityScanListBinding;
import com.pritera.android.microbusiness.databinding.ItemRowScanBbBinding;
import com.pritera.android.microbusiness.databinding.ItemRowScanBinding;
import com.pritera.android.microbusiness.databinding.ItemRowScanHeaderBinding;
import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.model.BoxBagNum;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.model.Order.OrderDeliver;
import com.pritera.android.microbusiness.model.Order.OrderReceive;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.model.ScanBean;
import com.pritera.android.microbusiness.model.ScanBean.RowScanBB;
import com.pritera.android.microbusiness.model.ScanBean.RowScanHeader;
import com.pritera.android.microbusiness.model.ScanBean.RowScanItem;
import com.pritera.android.microbusiness.model.ScanProducts;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.MainActivity.TabPosition;
import com.pritera.android.microbusiness.view.popup.BoxBagPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanListActivity extends BaseActivity implements ListViewCallback<ScanBean> {
    ActivityScanListBinding binding;
    ListPresenter2<ScanBean> listPresenter;
    public final int TYPE_HEADER = 0;
    public final int TYPE_BB = 1;
    public final int TYPE_ITEM = 3;
    public ArrayList<Product> products;
    public BoxBagPopup boxBagPopup;
    /**
     * Maps a product id to every box/loose split it allows, ordered from the most boxes down to
     * zero boxes; filled by fillBoxBags and handed to the popup by the header row.
     */
    HashMap<String, ArrayList<BoxBagNum>> boxBagMap = new HashMap<>();

    /**
     * Cleared only by removeCachedOrder, so onDestroy stops saving the rows once the order has
     * been submitted.
     */
    private boolean shouldSaveCache = true;//保存进缓存
    private Order order;
    private OrderReceive orderReceive;
    /**
     * Created on the first scan click and then reused, with its list and index reset on each later
     * click.
     */
    private ScanProducts scanProducts;

    /**
     * Binds one code row: the scan button opens ScanCodeListActivity with the current rows and the
     * adapter position minus one, and tapping the code text opens a dialog for typing a code by
     * hand.
     */
    private void bindItemRow(final ItemRowScanBinding binding, final RowScanItem bean, final int position) {
        binding.setItem(bean);
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanProducts == null)
                    scanProducts = new ScanProducts(listPresenter.getList(), position - 1);
                else scanProducts.setList(listPresenter.getList(), position - 1);
                Intent intent = new Intent(ScanListActivity.this, ScanCodeListActivity.class);
                intent.putExtra("EXTRA_KEY_DATA", scanProducts);
                ScanListActivity.this.startActivity(intent);
            }
        });
        binding.codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(ScanListActivity.this).inflate(R.layout.dialog_input_code, null);
                final EditText editText = (EditText) view.findViewById(R.id.dialog_input_code_editText);
                editText.setText(binding.codeText.getText());
                new AlertDialog.Builder(ScanListActivity.this)
                        .setCancelable(false)
                        .setTitle("请手动输入商品编号")
                        .setView(view)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // A blank entry clears this row's code, so allCodesScanned will
                                // report the row as missing again.
                                String code = editText.getText().toString().trim();
                                if (code.length() == 0) {
                                    bean.code = "";
                                    binding.codeText.setText("");
                                    arg0.dismiss();
                                    return;
                                }
                                // Only codes starting with one of the two fixed URL prefixes are
                                // accepted. Buttons set through AlertDialog.Builder close the
                                // dialog after this handler returns, so a rejected code only shows
                                // a toast and the row keeps its old code.
                                if (!code.startsWith("http://fw.vendor.example/?b=") && !code.startsWith("http://kd315.net?b=")) {
                                    ToastUtils.show(ScanListActivity.this, "二维码不合法！");
                                } else if (isCodeDuplicate(code)) {
                                    ToastUtils.show(ScanListActivity.this, "二维码重复！");
                                } else {
                                    bean.code = code;
                                    binding.codeText.setText(code);
                                    arg0.dismiss();
                                }

                            }
                        })
                        .setNegativeButton("取消", null).create().show();
                // Called after show() so the input field already belongs to a visible window when
                // the keyboard is asked for.
                MQUtils.openKeyboard(editText);
            }
        });


    }

    /**
     * Rebuilds one product's rows for a newly chosen split and puts them back in the same place.
     * Rows of a product are contiguous, so the index of its first row is still the right insert
     * point after they are removed; if no row matches, pos stays 0 and the rows go to the top.
     */
    private void refreshBoxBags(final BoxBagNum bagNum) {
        List<ScanBean> oldList = listPresenter.getList();
        // Because bagNum is not null, buildProductRows only sets the header's choice and leaves
        // the product's entry in boxBagMap unchanged.
        List<ScanBean> newList = buildProductRows(bagNum.product,bagNum);
        int pos = 0;
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).productId.equals(bagNum.product.id)) {
                pos = i;
                break;
            }
        }
        List<ScanBean> removeList = findScansByProductId(bagNum.product.id);
        oldList.removeAll(removeList);
        oldList.addAll(pos, newList);
        listPresenter.notifyDataSetChanged();

    }

    /**
     * Lists every split from boxCount boxes down to zero, putting the units not boxed into bags.
     * Example: amount 25, boxNum 10, boxCount 2 gives (2 boxes, 5 bags), (1, 15), (0, 25). The
     * first entry, with the most boxes, becomes the header's default.
     */
    private void fillBoxBags(Product product, int boxCount, RowScanHeader header) {
        ArrayList<BoxBagNum> bagNums = new ArrayList<>();
        while (boxCount >= 0) {
            BoxBagNum bagNum = new BoxBagNum();
            bagNum.product = product;
            bagNum.boxSize = boxCount;
            bagNum.bagSize = product.amount - product.boxNum * boxCount;
            bagNums.add(bagNum);
            boxCount--;
        }
        boxBagMap.put(product.id, bagNums);
        if (bagNums.size() > 0) header.mBagNum = bagNums.get(0);


    }

    /**
     * Collects every row whose productId matches, in list order; the result is a new list, so
     * callers can remove its rows from the presenter list without side effects during the loop.
     */
    private List<ScanBean> findScansByProductId(String productId) {
        List<ScanBean> list = listPresenter.getList();
        List<ScanBean> removeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).productId.equals(productId))
                removeList.add(list.get(i));
        }
        return removeList;
    }

    /**
     * Every RxBus subscription goes into subscriptions, the same container that holds the API
     * calls.
     */
    private void bindBusEvents() {
        boxBagPopup = new BoxBagPopup(this);
        subscriptions.add(
                RxBus.getInstance()
                        .toObservable(BoxBagNum.class)
                        .subscribe(b -> refreshBoxBags(b))
        );
        // A ScanProducts event replaces every row with the list it carries, so any code set in
        // this screen but missing from that list is dropped.
        subscriptions.add(
                RxBus.getInstance()
                        .toObservable(ScanProducts.class)
                        .subscribe(products -> {
                            listPresenter.setList(products.list);
                        })
        );
    }

    /**
     * The product list is built and stored on orderReceive before the check, so it is updated even
     * when the submit is refused.
     */
    private void submitReceive() {
        orderReceive.products = buildProductItems();
        if (allCodesScanned()) {
            subscriptions.add(ApiClient.request(this,
                    ApiClient.getApi().orderReceive(orderReceive),
                    new ResultCallback<RequestResult<Object>>() {
                        @Override
                        public void onSuccess(RequestResult<Object> result) {
                            // After a successful receipt the cache is dropped, so onDestroy saves
                            // nothing, and the app moves to the Me tab.
                            removeCachedOrder();
                            switchTab(TabPosition.Me);
                            finish();
                        }
                    }));
        } else {
            ToastUtils.show(this, "商品防伪码有漏扫");
        }

    }

    /**
     * Copies the order's express and remark fields into a new OrderDeliver; order.version picks
     * the endpoint, and a version other than 1 or 2 sends nothing and shows no message.
     */
    private void submitDeliver() {
        OrderDeliver orderDeliver = new OrderDeliver();

        if (allCodesScanned()) {
            orderDeliver.products = buildProductItems();
            orderDeliver.id = order.id;
            orderDeliver.express = order.express;
            orderDeliver.expressStart = order.expressStart;
            orderDeliver.expressEnd = order.expressEnd;
            orderDeliver.freight = order.freight;
            orderDeliver.sellerremark = order.sellerremark;
            switch (order.version) {
                case 1:
                    subscriptions.add(ApiClient.request(this,
                            ApiClient.getApi().orderDeliver(orderDeliver),
                            new ResultCallback<RequestResult<Object>>() {
                                @Override
                                public void onSuccess(RequestResult<Object> result) {
                                    removeCachedOrder();
                                    switchTab(TabPosition.Sell);
                                    finish();
                                }
                            }));
                    break;
                case 2:
                    subscriptions.add(ApiClient.request(this,
                            ApiClient.getApi().orderDeliverScanCode(orderDeliver),
                            new ResultCallback<RequestResult<Object>>() {
                                @Override
                                public void onSuccess(RequestResult<Object> result) {
                                    removeCachedOrder();
                                    switchTab(TabPosition.Sell);
                                    finish();
                                }
                            }));
                    break;
            }

        } else {
            ToastUtils.show(this, "商品防伪码有漏扫");
        }

    }

    /**
     * Builds one entry per product in the order of the intent's product list. Box codes go to
     * qrcodeList2 and loose-unit codes go to qrcodeList, each in row order; header and group rows
     * are skipped.
     */
    private ArrayList<OrderDeliver.ProductItem> buildProductItems() {
        ArrayList<OrderDeliver.ProductItem> productItems = new ArrayList<>();
        for (Product product : products) {
            OrderDeliver.ProductItem productItem = new OrderDeliver.ProductItem();
            productItem.amount = product.amount;
            productItem.price = product.price;
            productItem.productId = product.id;
            List<ScanBean> scanBeans = findScansByProductId(product.id);
            ArrayList<String> bbscans = new ArrayList<>();//小箱
            ArrayList<String> scans = new ArrayList<String>();//件
            for (ScanBean scan : scanBeans) {
                if (scan instanceof RowScanItem) {
                    RowScanItem item = (RowScanItem) scan;
                    if (item.BoxOrBag) {
                        bbscans.add(item.code);
                    } else {
                        scans.add(item.code);
                    }
                }
            }
            productItem.qrcodeList = scans;
            productItem.qrcodeList2 = bbscans;
            productItems.add(productItem);
        }
        return productItems;
    }

    /**
     * True only when every code row has a non-empty code; header and group rows are not checked,
     * and an empty list passes.
     */
    private boolean allCodesScanned() {
        List<ScanBean> list = listPresenter.getList();
        for (ScanBean scan : list) {
            if (scan instanceof RowScanItem) {
                if (((RowScanItem) scan).code.length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to the plain code-row type instead of throwing.
        if (position < 0 || position >= listPresenter.getList().size())
            return TYPE_ITEM;
        ScanBean b = listPresenter.getList().get(position);
        if (b instanceof RowScanHeader) {
            return TYPE_HEADER;
        }
        if (b instanceof RowScanBB) {
            return TYPE_BB;
        }
        return TYPE_ITEM;
    }

    /**
     * The layout chosen here must match the binding class that onBindViewHolder casts to for the
     * same row class.
     */
    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER)
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_row_scan_header, parent, false);
        if (viewType == TYPE_BB)
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_row_scan_bb, parent, false);
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_row_scan, parent, false);
    }

    /**
     * Expands a product into its rows. With no bagNum, the split is the most full boxes plus the
     * rest as loose units: amount 25 with boxNum 10 gives a header, a box group row with items
     * 1–2, and a loose group row with items 1–5. Item numbering starts again at 1 in each group.
     */
    public List<ScanBean> buildProductRows(final Product product, final BoxBagNum bagNum) {
        List<ScanBean> rows = new ArrayList<>();
        RowScanHeader header = new RowScanHeader(product.id, product.name);
        rows.add(header);
        int boxCount = 0;
        int bagCount = 0;
        if (bagNum == null) {
            boxCount = product.amount / product.boxNum;
            bagCount = product.amount % product.boxNum;
        } else {
            boxCount = bagNum.boxSize;
            bagCount = bagNum.bagSize;
        }
        // When fewer units are ordered than fit in one box, the product is only listed as loose
        // units, whatever split was asked for.
        if (product.amount < product.boxNum) {
            rows.add(new RowScanBB(product.id, false));
            for (int i = 0; i < product.amount; i++) {
                rows.add(new RowScanItem(product.id, "" + (i + 1), false));
            }
            // Zeroing boxCount makes fillBoxBags record a single option, 0 boxes with every unit
            // loose.
            boxCount = 0;
        } else {
            // A group row is added only when the group has at least one item.
            if (boxCount != 0)
                rows.add(new RowScanBB(product.id, true));
            for (int i = 0; i < boxCount; i++) {
                rows.add(new RowScanItem(product.id, "" + (i + 1), true));
            }
            if (bagCount != 0) {
                rows.add(new RowScanBB(product.id, false));
                for (int i = 0; i < bagCount; i++) {
                    rows.add(new RowScanItem(product.id, "" + (i + 1), false));
                }
            }
        }
        // Options are computed only on a fresh build; a rebuild from a chosen split keeps the
        // existing options and only stores the choice on the header.
        if (bagNum == null)
            fillBoxBags(product, boxCount, header);
        else header.mBagNum = bagNum;
        return rows;
    }

    @Override
    public void loadData() {
        // The cache is used only when both the rows and the split map exist for this order id;
        // otherwise rows are built again from the products.
        List<ScanBean> cache = AppCache.scanListCache.get(order.id);
        HashMap<String, ArrayList<BoxBagNum>> map = AppCache.boxBagCache.get(order.id);
        if (cache != null && map != null) {
            boxBagMap = map;
            listPresenter.setList(cache);
            return;
        }

        ArrayList<ScanBean> rows = new ArrayList<>();
        int size = products.size();
        for (int i = 0; i < size; i++) {
            Product product = products.get(i);
            rows.addAll(buildProductRows(product, null));
        }
        listPresenter.setList(rows);
    }

    /**
     * Relies on header.mBagNum, which buildProductRows always sets, to reach the product.
     */
    public void bindHeaderRow(ItemRowScanHeaderBinding binding, final RowScanHeader header) {
        binding.setHeader(header);
        Product product = header.mBagNum.product;
        // The split selector is hidden under the same rule that makes buildProductRows show only
        // loose units.
        if (product.amount < product.boxNum) {
            binding.boxBagSelector.setVisibility(View.GONE);
        } else {
            binding.boxBagSelector.setVisibility(View.VISIBLE);
            binding.boxBagSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup gets every split option for this product along with the current
                    // choice.
                    boxBagPopup.show(v, boxBagMap.get(header.productId), header.mBagNum);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ScanBean bean, ViewDataBinding holder, int position) {
        // Dispatches by the row's class; each cast relies on getItemViewType having chosen the
        // matching layout.
        if (bean instanceof RowScanHeader) {
            bindHeaderRow((ItemRowScanHeaderBinding) holder, (RowScanHeader) bean);
            return;
        }
        if (bean instanceof RowScanBB) {
            ((ItemRowScanBbBinding) holder).setItem((RowScanBB) bean);
            return;
        }
        bindItemRow((ItemRowScanBinding) holder, (RowScanItem) bean, position);
    }

    /**
     * Compares with every code row in the list, so one code can appear only once across all
     * products.
     */
    public boolean isCodeDuplicate(String code) {
        List<ScanBean> beans = listPresenter.getList();
        for (ScanBean bean : beans) {
            if (bean instanceof RowScanItem) {
                if (code.equals(((RowScanItem) bean).code)) return true;
            }
        }
        return false;
    }

    public void confirm(View view) {
        // A non-null orderReceive from the intent puts the screen in receive mode; otherwise it
        // delivers.
        if (orderReceive != null) {
            new ConfirmDialog(this).show("确认收货", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitReceive();
                }
            });
        } else {
            new ConfirmDialog(this).show("确认发货", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitDeliver();
                }
            });
        }
    }

    /**
     * Must run before finish() in a success path; otherwise onDestroy would store the submitted
     * rows again.
     */
    public void removeCachedOrder() {
        shouldSaveCache = false;
        AppCache.scanListCache.remove(order.id);
        AppCache.boxBagCache.remove(order.id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_list);
        binding.setActivity(this);
        // The presenter must exist before loadData, which hands it the rows.
        listPresenter = ListPresenter2.create(this, (ListViewCallback) this)
                .setRecyclerView(binding.recyclerView)
                .setRefreshAndLoadMore(false, false)
                .build();
        // loadData needs order for its id and products to build rows, so these extras are read
        // first, and order is needed in both modes.
        order = (Order) getIntent().getSerializableExtra("EXTRA_KEY_ORDER_OBJ");
        products = (ArrayList<Product>) getIntent().getSerializableExtra("EXTRA_KEY_PRODUCT_LIST");
        orderReceive = (OrderReceive) getIntent().getSerializableExtra("EXTRA_KEY_ORDERRECEIVE");
        if (orderReceive != null) {
            binding.setTitle("确认收货");
            binding.confirmButton.setText("确认收货");
        } else {
            binding.setTitle("确认发货");
            binding.confirmButton.setText("确认发货");
        }
        // The rows are loaded before the bus subscriptions start, so any rebuild event finds a
        // list in place.
        loadData();
        bindBusEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the presenter's own list and map under the order id, so reopening the same order
        // restores its codes and chosen splits.
        if (shouldSaveCache) {
            AppCache.scanListCache.put(order.id, listPresenter.getList());
            AppCache.boxBagCache.put(order.id, boxBagMap);
        }
    }
}
