/*
 * Shows and edits a retail sales order, or shows a purchase order when the trade type is not Sell,
 * in a list whose rows are order items and whose footer is a RetailOrderHeaderView holding date,
 * freight, express codes, payment and recipient fields. onCreate runs initData, which reads the
 * intent extras, sets the title and print button, builds the list presenter and loads the order
 * when an id was passed, and then bindListeners wires the footer callbacks. Products come back
 * from AddProductActivity and are merged into productItems, and row amounts are edited in place.
 * Every change to rows or freight recomputes the total through calculateMoneySum. Submitting
 * copies the footer fields into tradeAdd and sends an add or an update, then finishAfterSave
 * closes the screen.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.ActivityRetailOrderDetailBinding;
import com.pritera.android.microbusiness.databinding.ViewItemRetailBinding;
import com.pritera.android.microbusiness.databinding.ViewSalesOrderHeaderBinding;
import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.PriceFormatter;
import com.pritera.android.microbusiness.model.Order;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.model.RetailOrder;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.presenter.PrintCallback;
import com.pritera.android.microbusiness.presenter.OrderActionPresenter;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.RetailOrderHeaderView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * 销售单
 */
public class RetailOrderDetailActivity extends BaseActivity implements View.OnClickListener,
                                                                        ListViewCallback<RetailOrder.ProductItemFromServer> {

    ListPresenter2 orderPresenter;
    ActivityRetailOrderDetailBinding binding;
    ViewSalesOrderHeaderBinding headerBinding;
    private Order.OrderTradeType tradeType;
    private String orderId;
    private RetailOrderHeaderView orderHeaderView;
    private Order.OrderTradeAdd tradeAdd;
    boolean returnToRetailList;
    private List<RetailOrder.ProductItemFromServer> productItems;
    /**
     * Working values for the date-time dialog, seeded by loadOrderDate and written by the pickers;
     * month is zero-based, as in Calendar and DatePicker.
     */
    private int year, month, day, hour, minute;
    /**
     * Product id to QR code strings for that product; set to null whenever a row amount changes or
     * a row is removed, and replaced wholesale by request code 33.
     */
    private HashMap<String, String[]> qrcodeMap;
    /**
     * Keyed by EditText because list rows are rebound to other items, so each field must carry
     * only the watcher for the item it shows now.
     */
    private final HashMap<EditText, TextWatcher> amountWatchers = new HashMap<>();

    /** 刷新数据 */
    private void showOrder(RetailOrder order) {
        // The QR map is rebuilt before the rows are set, and the sum is computed last, from
        // productItems.
        buildQrcodeMap(order.products);
        orderPresenter.setItems(order.products);
        orderHeaderView.setData(order);
        orderHeaderView.setMoneySum(calculateMoneySum());
    }

    private void parseOrderDate(String orderDate) {
        // Expects the date and the time separated by one space, the date split on "-" and the time
        // on ":"; any other shape falls back to the current time.
        String[] yearmon_hhmm = orderDate.split(" ");
        if (yearmon_hhmm == null
            || yearmon_hhmm.length != 2
            || yearmon_hhmm[0] == null
            || yearmon_hhmm[1] == null) {
            setDefaultDateTime();
        }
        else {
            String[] ymd_array = yearmon_hhmm[0].split("-");
            String[] hm_array = yearmon_hhmm[1].split(":");
            try {
                year = Integer.parseInt(ymd_array[0]);
                // Stored text months are one-based while pickers are zero-based, so a stored month
                // of 3 becomes 2 here.
                month = Integer.parseInt(ymd_array[1]) - 1;
                day = Integer.parseInt(ymd_array[2]);
                hour = Integer.parseInt(hm_array[0]);
                minute = Integer.parseInt(hm_array[1]);
            }
            catch (Exception e) {
                // Catches both non-numeric pieces and missing pieces, for example a time of "12"
                // with no minutes throws on hm_array[1]; the fallback then overwrites any fields
                // already assigned.
                setDefaultDateTime();
            }
        }
    }

    /** 保存服务器返回的二维码 */
    private void buildQrcodeMap(ArrayList<RetailOrder.ProductItemFromServer> amountProducts) {
        // A null list keeps whatever map was there before; a product id that appears twice keeps
        // the codes of its last row.
        if (amountProducts != null) {
            qrcodeMap = new HashMap<>();
            for (int i = 0; i < amountProducts.size(); i++) {
                qrcodeMap.put(amountProducts.get(i).productId, amountProducts.get(i).qrcodeList.toArray(new String[0]));
            }
        }
    }

    /** 已在列表中的商品数量加一, 并从新商品集合中移除 */
    private void countScannedProducts(List<Product> scannedProducts) {
        // Every scanned product matching an existing row adds one to that row and is removed from
        // scannedProducts, so the caller is left holding only the new products.
        for (int i = 0; i < productItems.size(); i++) {
            for (int j = 0; j < scannedProducts.size(); j++) {
                if (scannedProducts.get(j).id.equals(productItems.get(i).productId)) {
                    productItems.get(i).amount++;
                    scannedProducts.remove(j);
                    // Steps back because remove shifts the next element into slot j; for example,
                    // with row A at amount 2 and scanned [A, B, A], A ends at 4 and scanned
                    // becomes [B].
                    j--;
                }
            }
        }
    }

    /** 将新添加的产品转换成ProductItem */
    private List<RetailOrder.ProductItemFromServer> toProductItems(List<Product> newProducts) {
        // Each new product becomes its own row with amount 1; the same product listed twice here
        // gives two rows, since duplicates are only merged against existing rows.
        List<RetailOrder.ProductItemFromServer> res = new ArrayList<>();
        for (int i = 0; i < newProducts.size(); i++) {
            RetailOrder.ProductItemFromServer item = new RetailOrder.ProductItemFromServer(newProducts.get(i));
            item.amount = 1;
            res.add(item);
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_order_detail);
        // Inflated without a parent; its root becomes the list header, while orderHeaderView is
        // used as the list footer.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_sales_order_header, null, false);
        orderHeaderView = new RetailOrderHeaderView(this);

        // initData must run first, because it creates orderPresenter and productItems, which the
        // listeners bound next rely on.
        initData();
        bindListeners();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("EXTRA_KEY_ORDER_ID");
        tradeType = (Order.OrderTradeType) getIntent().getSerializableExtra("EXTRA_KEY_TRADETYPE");
        returnToRetailList = getIntent().getBooleanExtra(AppCache.EXTRA_KEY_RETURN_TO_LIST, false);

        // A Sell order without an id is a new order with no print button; a Sell order with an id
        // shows the detail title and a button that prints it; any other or null trade type gets
        // the purchase title.
        if (tradeType != null && tradeType == Order.OrderTradeType.Sell) {
            binding.setTitle(getResources().getString(R.string.add_sales_order));
            binding.actionButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderId)) {
                binding.setTitle(getResources().getString(R.string.sales_order_detail));
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        printOrder();
                    }
                });
            }
        }
        else {
            binding.setTitle(getResources().getString(R.string.purchase_order_detail));
        }
        orderHeaderView.setTradeType(tradeType);

        // 默认空的订单
        tradeAdd = new Order.OrderTradeAdd();

        orderPresenter = ListPresenter2.with(this, this)
                                       .setRecyclerView(binding.recyclerView)
                                       .setHeaderView(headerBinding.getRoot())
                                       .setFooterView(orderHeaderView)
                                       .setPullEnabled(false, false)
                                       .build();
        // productItems holds the list returned by the presenter, and the rest of the class edits
        // it and then calls notifyDataChanged.
        productItems = orderPresenter.getItems();

        if (!TextUtils.isEmpty(orderId)) {
            // Without an id nothing is fetched, so the list starts empty.
            loadData();
        }
    }

    private void bindListeners() {
        orderHeaderView.setOnFreightChangedListener(new RetailOrderHeaderView.OnFreightChangedListener() {
            @Override
            public void onFreightChanged() {
                // Freight edits refresh the total shown in the footer.
                if (productItems != null) {
                    orderHeaderView.setMoneySum(calculateMoneySum());
                }
            }
        });

        orderHeaderView.setOnClickDateListener(new RetailOrderHeaderView.OnClickDateListener() {
            @Override
            public void onClickDate() {
                showDateTimeDialog();
            }
        });

        orderHeaderView.setOnClickScan2DCListener(new RetailOrderHeaderView.OnClickScan2DCListener() {
            @Override
            public void onClickScan2DC(View view, boolean isStart2DC) {
                Intent intent = new Intent(RetailOrderDetailActivity.this, ScanCodeActivity.class);
                // Request code 11 marks the start express code and 22 the end code;
                // onActivityResult routes each result back to the matching field.
                startActivityForResult(intent, isStart2DC ? 11 : 22);
            }
        });

        orderHeaderView.setOnclickNextListener(new RetailOrderHeaderView.OnClickNextListener() {
            @Override
            public void onClickNext() {
                submitOrder();
            }
        });

        headerBinding.addProductButton.setOnClickListener(this);
    }

    /** 显示日期时间选择器 */
    private void showDateTimeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_date_time_dialog, null);

        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.view_date_time_datepicker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.view_date_time_timepicker);
        alertDialog.setView(view);

        // Seeds the five fields from the footer's current date before the pickers read them.
        loadOrderDate();

        timePicker.setIs24HourView(true);
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year_picker, int monthOfYear, int dayOfMonth) {
                // The pickers write straight into the shared fields, so a cancelled dialog leaves
                // them changed, but the next open reseeds them from the footer.
                year = year_picker;
                month = monthOfYear;
                day = dayOfMonth;
            }
        });
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute_p) {
                hour = hourOfDay;
                minute = minute_p;
            }
        });

        alertDialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface arg0, int arg1) {
                           if (orderHeaderView != null) {
                               // Only the positive button hands the chosen values to the footer.
                               orderHeaderView.setOrderDate(year, month, day, hour, minute);
                           }
                       }
                   })
                   .setNegativeButton("取消", null);

        alertDialog.create();
        alertDialog.show();

    }

    private void loadOrderDate() {
        String orderDate = orderHeaderView.getOrderDate();
        // No date in the footer yet means the pickers open at the current time.
        if (orderDate == null) setDefaultDateTime();
        else parseOrderDate(orderDate);
    }

    private void setDefaultDateTime() {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        year = cal.get(Calendar.YEAR);// 当前年, 当前月, 当前日, 当前小时, 当前分钟
        // Calendar.MONTH is zero-based, matching what DatePicker.init expects.
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }

    /** 提交订单 */
    private void submitOrder() {
        // An order with no rows is rejected with a toast before anything is sent.
        if (productItems == null || productItems.size() == 0) {
            ToastUtils.show(this, "请至少添加一件产品");
            return;
        }

        fillOrderFromForm();

        // fillOrderFromForm copies orderId into tradeAdd.id, so an order opened by id is updated
        // and a new order is added.
        Observable<RequestResult<Object>> submitOrder
                = TextUtils.isEmpty(tradeAdd.id)
                  ? ApiClient.getApi().salesOrderAdd(tradeAdd)
                  : ApiClient.getApi().salesOrderUpdate(tradeAdd.id, tradeAdd);

        compositeSubscription.add(ApiClient.request(this, submitOrder,
                new ResultCallback<RequestResult<Object>>() {
                    @Override
                    public void onSuccess(RequestResult<Object> result) {
                        finishAfterSave();
                    }
                }));
    }

    /** 操作成功后的处理 */
    private void finishAfterSave() {
        // Either opens the retail order list or posts EVENT_SALES_ORDER_CHANGED on RxBus for other
        // listeners; both paths then close this screen.
        if (returnToRetailList) {
            Intent intent = new Intent(this, RetailOrderActivity.class);
            startActivity(intent);
        }
        else {
            RxBus.getInstance().post(AppCache.EVENT_SALES_ORDER_CHANGED);
        }
        finish();
    }

    /** 打印订单 */
    private void printOrder() {
        // Prints the order by its id and, on completion, closes the screen the same way a save
        // does.
        new OrderActionPresenter(this, orderPresenter, new PrintCallback() {
            @Override
            public void onComplete() {
                finishAfterSave();
            }
        }).print(orderId);
    }

    /** 构建deliver item */
    private ArrayList<Order.OrderDeliver.ProductItem> buildDeliverItems() {
        ArrayList<Order.OrderDeliver.ProductItem> res = new ArrayList<>();
        // One deliver item per row, in list order, carrying amount, price and product id.
        for (int i = 0, imax = productItems.size(); i < imax; i++) {
            Order.OrderDeliver.ProductItem item = new Order.OrderDeliver.ProductItem();
            item.amount = productItems.get(i).amount;
            item.price = productItems.get(i).price;
            item.productId = productItems.get(i).productId;
            res.add(item);
        }
        return res;
    }

    /** 编辑表单后更新对应的订单信息 */
    private void fillOrderFromForm() {
        // Express codes, freight, payment and date are copied for every trade type, but the
        // recipient, phone, postcode and address only for Sell.
        if (tradeAdd != null && orderHeaderView != null) {
            if (!TextUtils.isEmpty(orderId)) tradeAdd.id = orderId;
            tradeAdd.orderDate = orderHeaderView.getOrderDate();
            tradeAdd.express = orderHeaderView.getFreightWay();
            tradeAdd.expressStart = orderHeaderView.getStart2DC();
            tradeAdd.expressEnd = orderHeaderView.getEnd2DC();
            tradeAdd.freight = orderHeaderView.getFee();
            tradeAdd.payMoney = orderHeaderView.getPayMoney();
            if (tradeType == Order.OrderTradeType.Sell) {
                tradeAdd.username = orderHeaderView.getRecipient();
                tradeAdd.phone = orderHeaderView.getPhone();
                tradeAdd.postCode = orderHeaderView.getPostcode();
                tradeAdd.address = orderHeaderView.getAddress();
            }
            tradeAdd.products = buildDeliverItems();
        }
    }// end fillOrderFromForm

    /** 计算金额总和 */
    private double calculateMoneySum() {
        // Each row adds amount times price in BigDecimal and the result goes back to double; for
        // example, amounts 3 and 2 at prices 2.5 and 1 give 9.5, and an empty list gives 0.
        BigDecimal res = new BigDecimal(0.0);
        for (int i = 0; i < productItems.size(); i++) {
            BigDecimal temp = new BigDecimal(productItems.get(i).amount)
                    .multiply(new BigDecimal(productItems.get(i).price));
            res = res.add(temp);
        }
        return res.doubleValue();
    }

    /////////////////// binding data ////////////////////////

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so there is one view type.
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_retail, null, false);
    }

    @Override
    public void loadData() {
        // Only a Sell order fetches from the server; for any other trade type no request is made.
        Observable<RequestResult<RetailOrder>> orderObservable;

        switch (tradeType) {
        case Sell:
            orderObservable = ApiClient.getApi().getSalesOrder(orderId);
            compositeSubscription.add(ApiClient.request(this, orderObservable, new ResultCallback<RequestResult<RetailOrder>>() {
                @Override
                public void onSuccess(RequestResult<RetailOrder> result) {
                    // Fills the rows, the QR map and the footer from the server's order.
                    showOrder(result.data);
                }
            }));
            break;
        }
    }

    @Override
    public void onBindViewHolder(final RetailOrder.ProductItemFromServer item,
                                 ViewDataBinding holder,
                                 final int pos) {
        final ViewItemRetailBinding itemBinding = (ViewItemRetailBinding) holder;
        itemBinding.setItem(item);

        // The row price shows amount times unit price; for example, an amount of 4 at 1.25 shows
        // the formatted value of 5.
        String add_price = PriceFormatter.format(new BigDecimal(item.amount)// 将商品的上一价格按照新的产品个数更新
                                                   .multiply(new BigDecimal(item.price)).doubleValue());
        itemBinding.priceText.setText(add_price);

        // 数量变更
        final EditText editText = itemBinding.amountEdit;
        // A one-element array so the watcher and the editor-action listener can both read and
        // write the amount.
        final int[] amountHolder = new int[] {item.amount};
        // The watcher from an earlier bind of this EditText is removed first, so one edit only
        // reaches the item bound now.
        TextWatcher oldWatcher = amountWatchers.remove(editText);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty or non-numeric text sets the amount to 1 even though the field still
                    // shows what was typed; "0" is kept as 0 until the editor action below.
                    amountHolder[0] = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException nfe) {
                    amountHolder[0] = 1;
                }
                item.amount = amountHolder[0];

                String add_price = PriceFormatter.format(new BigDecimal(item.amount)// 将商品的上一价格按照新的产品个数更新
                                                           .multiply(new BigDecimal(item.price)).doubleValue());
                itemBinding.priceText.setText(add_price);

                // Any amount change drops the stored QR codes and recomputes the order total from
                // every row.
                qrcodeMap = null;// 清空二维码数据
                orderHeaderView.getFee();
                orderHeaderView.setMoneySum(calculateMoneySum()); // 更新总金额
            }// end afterTextChanged

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        };
        amountWatchers.put(editText, amountWatcher);
        editText.addTextChangedListener(amountWatcher);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (amountHolder[0] == 0) {
                    // An amount of 0 is reset to "1" when the keyboard action fires, and the
                    // watcher then stores 1; returning false leaves the default action to run.
                    editText.setText("1");
                }
                return false;
            }
        });

        // 移除当前商品
        itemBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(RetailOrderDetailActivity.this)
                        .setMessage("确定要移除该商品吗？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes only the first row with this product id, then drops the
                                // QR codes, recomputes the total and refreshes the list.
                                for (int i = 0; i < productItems.size(); i++) {
                                    if (item.productId.equals(productItems.get(i).productId)) {
                                        productItems.remove(i);
                                        qrcodeMap = null;// 删除二维码数据
                                        orderHeaderView.setMoneySum(calculateMoneySum());
                                        orderPresenter.notifyDataChanged();
                                        break;
                                    }
                                }
                            } }
                        )
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            } }
                        )
                        .create().show();

            }// end onClick
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK or without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("EXTRA_KEY_CONTENT");
            if (orderHeaderView != null && !TextUtils.isEmpty(content)) {

                // Codes 11 and 22 come from the scan buttons in bindListeners; an empty scan
                // result changes neither field.
                if (requestCode == 11) {
                    orderHeaderView.setStart2DCText(content);
                }
                else if (requestCode == 22) {
                    orderHeaderView.setEnd2DCText(content);
                }
            }

            if(requestCode == 33) {
                // Replaces the whole QR map with the map returned in the result.
                qrcodeMap = (HashMap<String, String[]>) data.getSerializableExtra("EXTRA_KEY_SCAN_RESULT_CODES");
            }

            // Code 1220 is the product picker started from onClick; the returned products are
            // merged into existing rows, and those left over are appended as new rows with amount
            // 1.
            if (requestCode == 1220) {
                ArrayList<Product> newProducts
                        = (ArrayList<Product>) data.getSerializableExtra("EXTRA_KEY_PRODUCT_LIST");
                if (newProducts != null) {
                    if (this.productItems == null) {
                        // With no list yet, the new rows become productItems directly.
                        this.productItems = toProductItems(newProducts);
                    }
                    else {
                        countScannedProducts(newProducts);
                        if (newProducts.size() > 0) {// 将新添加的产品转换成ProductItem
                            this.productItems.addAll(toProductItems(newProducts));
                        }

                    }
                    orderPresenter.notifyDataChanged();
                    orderHeaderView.setMoneySum(calculateMoneySum());
                }
            }// end if add_product
        } // end if result code

    }// end onActivityResult

    @Override
    public void onClick(View v) {
        // Sends the ids already in the order to the picker, and its result returns through request
        // code 1220; only addProductButton is registered with this listener.
        ArrayList<String> productIds = new ArrayList<>();
        if (productItems != null) {
            for (RetailOrder.ProductItemFromServer item : productItems) {
                productIds.add(item.productId);
            }
        }
        Intent intent = new Intent(this, AddProductActivity.class);
        intent.putStringArrayListExtra("EXTRA_KEY_PRODUCT_LIST", productIds);
        startActivityForResult(intent, 1220);
    }

}// end class
