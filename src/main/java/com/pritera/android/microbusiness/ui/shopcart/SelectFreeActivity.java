/*
 * Lets the user choose gifts for one product group. The ReqShopCartFree passed under "extra_data"
 * is sent to getGiftList, and each returned item is prefilled from the gift already stored locally
 * for the same product. Rows let the user check an item and change its amount, and every change
 * calls updateSelection, which rebuilds checkedItems and enables submit only when their summed
 * amount equals giftMaxNum. Submitting replaces the group's stored gifts with the checked ones and
 * returns RESULT_OK. Loading starts from the list's load-more trigger, and both back paths ask
 * before leaving.
 */
package com.pritera.android.microbusiness.ui.shopcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFreeInfoBinding;
import com.pritera.android.microbusiness.binding.ReportBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartFree;
import com.pritera.android.microbusiness.data.model.ReqShopCartFree;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.SimpleTextWatcher;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.ListBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 选择赠品
 */
public class SelectFreeActivity extends StatusBarActivity implements ListContract.ItemBinder<RespFreeInfo.FreeBean>, ListContract.LoadMoreListener {

    /**
     * Stays null until the gift list arrives, and updateSelection keeps submit disabled while it
     * is null.
     */
    private RespFreeInfo freeInfo;
    private ListBuilder<RespFreeInfo.FreeBean> adapter;
    private ReportBaseBinding binding;
    /**
     * Set in loadGiftList. Submit becomes enabled only after a load that needed a non-null
     * request, so request.groupId is set by the time the submit handler uses it.
     */
    private ReqShopCartFree request;
    private List<RespFreeInfo.FreeBean> checkedItems = new ArrayList<>();

    /**
     * Sums amount over the checked beans only. Example: checked amounts 2 and 1 with an unchecked
     * 5 give 3.
     */
    private int countCheckedAmount(List<RespFreeInfo.FreeBean> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            RespFreeInfo.FreeBean bean = list.get(i);
            if (bean.checked) {
                count += bean.amount;
            }
        }
        return count;
    }

    public static Intent newIntent(Context context, ReqShopCartFree req) {
        Intent intent = new Intent(context, SelectFreeActivity.class);
        intent.putExtra("extra_data", req);
        return intent;
    }

    /**
     * Keeps the button in step with the amount: above zero checks it, zero or below unchecks it.
     * updateSelection runs only when the state actually changes, and the button's state is copied
     * into bean.checked last.
     */
    private void setItemChecked(RadioButton v, int amount, RespFreeInfo.FreeBean bean) {
        if (amount > 0) {
            if (!v.isChecked()) {
                v.setChecked(true);
                updateSelection();
            }
        }
        if (amount <= 0) {
            if (v.isChecked()) {
                v.setChecked(false);
                updateSelection();
            }
        }
        bean.checked = v.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_free);
        // triggerLoadMore calls onLoadMore, which starts loadGiftList. The updateSelection call
        // that follows shows a count of 0 and disables submit, because freeInfo is still null.
        adapter = ListBuilder.create(this, this).setVerticalRecycler(binding.recyclerView).build();
        adapter.triggerLoadMore();

        updateSelection();

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is cleared first, so gifts the user unchecked or set to zero disappear
                // from local data.
                DataManager.getInstance().getLocalData().clearFreeGroup(request.groupId);
                for (int i = 0; i < checkedItems.size(); i++) {
                    RespFreeInfo.FreeBean bean = checkedItems.get(i);
                    // Checked items with amount 0 or less are skipped, so they are not stored
                    // again.
                    if (bean.amount > 0) {
                        DataManager.getInstance().getLocalData().addOrUpdateFree(bean);
                        DataManager.getInstance().getLocalData().updateFreeAmount(bean, bean.amount);
                    }
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void loadGiftList() {
        // The request is read on load rather than in onCreate. Without it nothing is requested and
        // the list stays empty.
        request = (ReqShopCartFree) getIntent().getSerializableExtra("extra_data");
        if (request == null) {
            return;
        }
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getMainService().getGiftList(request),

                new ErrorCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onGiftListLoaded(Response<RespFreeInfo> resp) {
                        if (resp == null || resp.result == null) {
                            return;
                        }
                        freeInfo = resp.result;
                        List<RespFreeInfo.FreeBean> giftItemList = freeInfo.giftItemList;
                        if (giftItemList != null) {
                            for (int i = 0; i < giftItemList.size(); i++) {
                                RespFreeInfo.FreeBean bean = giftItemList.get(i);
                                // 本地查有无该赠品信息,给赠品中的数量、点击状态赋值
                                ShopCartFree free = DataManager.getInstance().getLocalData().getFreeByProductId(bean.productId);
                                if (free != null) {
                                    bean.amount = free.realmGet$amount();
                                    bean.checked = free.realmGet$amount() > 0;
                                }
                                // Each bean is stamped with the request's group, so the beans
                                // written on submit carry it.
                                giftItemList.get(i).groupId = request.groupId;
                            }
                        }

                        adapter.setList(giftItemList);
                        binding.tvTotal.setText(TextUtils.isEmpty(freeInfo.giftDesc) ? "" : freeInfo.giftDesc);
                        // Recomputes the count and the submit state for the restored selection.
                        updateSelection();
                    }

                    @Override
                    public void onNext(Object o) {
                        onGiftListLoaded((Response<RespFreeInfo>) o);
                    }
                }));
    }

    @Override
    protected void clickToolbarBack() {
        showExitDialog();
    }

    private void showExitDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(SelectFreeActivity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_free);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        tvDetails.setText("您的订单需要选择对应的赠品才能成功提交订单!");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through OK saves nothing. The stored gifts stay as they were before this
                // screen opened.
                SelectFreeActivity.this.finish();
                dialog.dismiss();
            }
        });

    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_shopcart_free, parent, false);
    }

    /**
     * Submit needs an exact match. Example: with giftMaxNum 3, checked amounts 2 and 1 enable it,
     * while 2 and 2 or a lone 2 do not.
     */
    public void updateSelection() {

        List<RespFreeInfo.FreeBean> list = adapter.getList();
        checkedItems.clear();
        for (RespFreeInfo.FreeBean bean : list) {
            if (bean.checked) {
                checkedItems.add(bean);
            }
        }
        int checkedCount = countCheckedAmount(checkedItems);
        showSelectedCount(checkedCount);
        if (freeInfo != null && checkedCount == freeInfo.giftMaxNum) {
            binding.btnSubmit.setEnabled(true);
        } else {
            binding.btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void bindItem(final RespFreeInfo.FreeBean freeBean, ViewDataBinding binding, int position) {
        final AbstractFreeInfoBinding itemBinding = (AbstractFreeInfoBinding) binding;
        itemBinding.setFreeInfo(freeBean);
        itemBinding.mCheckBox.setChecked(freeBean.checked);
        itemBinding.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips only the checked flag and leaves the amount alone, so a checked item
                // with amount 0 adds nothing to the count.
                freeBean.checked = !freeBean.checked;
                adapter.refreshItem(freeBean);
                updateSelection();
            }
        });
        // The previous watcher, kept in the view's tag, is removed before setText. Otherwise that
        // watcher would write this value into the bean the recycled view showed before.
        final SimpleTextWatcher watcher1 = (SimpleTextWatcher) itemBinding.mAmountEdit.getTag();
        if (watcher1 != null) {
            itemBinding.mAmountEdit.removeTextChangedListener(watcher1);
        }
        itemBinding.mAmountEdit.setText("" + freeBean.amount);
        final SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String oldVal = String.valueOf(freeBean.amount);
                String newVal = s.toString().trim();
                // setText from the buttons writes freeBean.amount first, so the strings match here
                // and the watcher does nothing.
                if (!oldVal.equals(newVal)) {
                    // Clearing the field counts as 0 and unchecks the item.
                    if (TextUtils.isEmpty(newVal)) {
                        newVal = "0";
                        setItemChecked(itemBinding.mCheckBox, 0, freeBean);
                    }
                    try {
                        // Input that does not parse, such as a lone "-", is ignored and the amount
                        // stays unchanged.
                        int quantity = Integer.parseInt(newVal);
                        //更新数量
                        freeBean.amount = quantity;
                        setItemChecked(itemBinding.mCheckBox, freeBean.amount, freeBean);
                        updateSelection();
                    } catch (Exception ex) {
                        //忽略无法解析的输入
                    }
                }
            }
        };
        itemBinding.mAmountEdit.addTextChangedListener(watcher);
        itemBinding.mAmountEdit.setTag(watcher);
        itemBinding.mDecreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemBinding.mDecreaseButton.requestFocus();
                int oldVal = freeBean.amount;
                int newVal = oldVal - 1;
                // The amount cannot go below zero. A tap at 0 changes nothing, and a tap at 1 sets
                // it to 0.
                if (newVal >= 0) {
                    //1.设置数量
                    freeBean.amount -= 1;
                    itemBinding.mAmountEdit.setText("" + freeBean.amount);
                    //2.光标移动到EditText末尾
                    CommonUtil.moveCursorToEnd(itemBinding.mAmountEdit);
                    updateSelection();
                }
                // The item is unchecked once the amount reaches zero.
                if (freeBean.amount <= 0) {
                    setItemChecked(itemBinding.mCheckBox, freeBean.amount, freeBean);
                }
            }
        });
        itemBinding.mIncreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemBinding.mIncreaseButton.requestFocus();
                //1.更新数量
                freeBean.amount += 1;
                itemBinding.mAmountEdit.setText("" + freeBean.amount);
                setItemChecked(itemBinding.mCheckBox, freeBean.amount, freeBean);
                //2.光标移动到EditText末尾
                CommonUtil.moveCursorToEnd(itemBinding.mAmountEdit);
                updateSelection();
            }
        });
    }

    public void showSelectedCount(int count) {
        binding.tvCount.setText("（已选择" + count + "个）");
    }

    @Override
    public void onLoadMore() {
        loadGiftList();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
