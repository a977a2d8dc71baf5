/*
 * Lists the reward records for one id and one month in a refreshable list whose rows expand to
 * show details. The extras set by createIntent choose the direction of the query (tag) and the
 * month. onLoadMore sends the matching request with the refresher's next page, and handleResponse
 * passes the rows to the refresher and fills the header. A radio group switches mode between 1 and
 * 2; mode is sent with each request and picks the header wording, and switching it clears the
 * expanded rows and reloads. Calling the phone number from the header goes through a runtime
 * permission check handled by EasyPermissions.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.MainListBinding;
import com.pritera.android.microbusiness.binding.ProfixItemBinding2;
import com.pritera.android.microbusiness.data.model.Profix2;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.data.net.TradePage;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class RebateDetailActivity extends StatusBarActivity implements ListContract.ItemBinder<Profix2>, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks{

    private MainListBinding binding;
    private RefreshListBuilder refresher;

    /**
     * 0 loads rewards from others to this user and 1 the reverse. The default of -1, used when the
     * extra is missing, matches neither case, so nothing loads.
     */
    private int tag;
    private String id;
    /**
     * Packed as year*100+month, e.g. 201603, and sent to the server as is.
     */
    private int yearMonth;
    /**
     * 1 or 2, set by the radio group. It changes only right before a refresh, so every page of one
     * list uses the same mode.
     */
    private int mode= 1;

    /**
     * Expanded state per adapter position; a missing key means collapsed. Positions refer to the
     * current list, so the map is cleared whenever mode changes.
     */
    private Map<Integer,Boolean> selectedItems=new HashMap<>();
    /**
     * Copied from the response header and bound into every row.
     */
    private boolean selected;
    private String phone;

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String id, int yearMonth, int tag) {
        Intent intent = new Intent(context, RebateDetailActivity.class);
        intent.putExtra("EXTRA_KEY_ID",id);
        intent.putExtra("EXTRA_KEY_MONTH",yearMonth);
        intent.putExtra("EXTRA_KEY_TAG",tag);
        return intent;
    }

    @Override
    public int getItemType(int viewType) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_rebate_details2,parent,false);
    }

    /**
     * Needs CALL_PHONE. When it is missing, the permission is requested with code 3, and
     * onPermissionsGranted calls this method again so the dial happens once it is granted. Only a
     * number that passes ValidateUtils.isValidPhone opens the dialer; ACTION_DIAL fills in the
     * number without placing the call.
     */
    public void callPhone() {
        String[] perms = { Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            if (phone!=null&& ValidateUtils.isValidPhone(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.拨打电话", 3, perms);
        }
    }

    @Override
    public void bindItem(final Profix2 entity, ViewDataBinding binding, final int position) {
        final ProfixItemBinding2 itemBinding = (ProfixItemBinding2) binding;
        itemBinding.setProfix(entity);
        itemBinding.setSelected(selected);
        Boolean expanded = selectedItems.get(position);
        boolean isExpanded = expanded != null && expanded;
        itemBinding.ivStatus.setSelected(isExpanded);
        itemBinding.llLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // setAlpha takes 0 to 255, so 23 leaves the detail background faint.
        itemBinding.llLayout.getBackground().setAlpha(23);
        itemBinding.ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the arrow's selected state, stores it under this row's position, then
                // shows the detail panel only when the stored value is true.
                itemBinding.ivStatus.setSelected(!itemBinding.ivStatus.isSelected());
                selectedItems.put(position, itemBinding.ivStatus.isSelected());
                if (selectedItems.containsKey(position)){
                    if (selectedItems.get(position)){
                        itemBinding.llLayout.setVisibility(View.VISIBLE);
                    }else {
                        itemBinding.llLayout.setVisibility(View.GONE);
                    }
                }else {
                    itemBinding.llLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the title copies the order code to the clipboard.
        itemBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoneyFormatter.copyToClipboard(RebateDetailActivity.this,"订单号：",entity.orderCode);
            }
        });
    }

    /**
     * data2 carries the header. Its month is split with integer math: 201712 gives year 201712/100
     * = 2017 and month 201712%100 = 12.
     */
    public void handleResponse(Response<TradePage<Profix2>> response) {
        refresher.setData(response.result.data);
        if (response.result.data2!=null){
            binding.setData(response.result.data2);
            int year=response.result.data2.getMonth()/100;
            int month=response.result.data2.getMonth()%100;
            // Mode only changes the header label here; any other value leaves the label as it was.
            switch (mode){
                case 1:
                    binding.textView.setText(year+"年"+month+"月应得奖励总额:");
                    break;
                case 2:
                    binding.textView.setText(year+"年"+month+"月减扣奖励总额:");
                    break;
            }

            phone=response.result.data2.phone;
            selected=response.result.data2.siBu;
            // The tap handler is attached only for a digits-only number, and callPhone checks the
            // number again before dialing.
            if (response.result.data2.phone!=null&&TextUtils.isDigitsOnly(response.result.data2.phone)){
                binding.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                });
            }
        }
    }

    /**
     * Requests the next page from the refresher with the page size, month, id and current mode. A
     * failure only stops the refresh spinner; a success goes to handleResponse.
     */
    public void loadOtherToMe(String id,int time){
        mCompositeDisposable.add(RxUtils.subscribeCallback(
                ApiServices.getMainService().listOtherToMeMoney(refresher.nextPage(), refresher.getPageSize(),time,id,mode),new ErrorCallback<Response<TradePage<Profix2>>>(){

                    @Override
                    public void onError(Throwable t) {
                        refresher.stopRefreshing();
                    }

                    @Override
                    public void onNext(Response<TradePage<Profix2>> response) {
                        handleResponse(response);

                    }

                }));
    }

    /**
     * Same flow as loadOtherToMe, but against the list of rewards given to others.
     */
    public void loadMeToOther(String id,int time){
        mCompositeDisposable.add(RxUtils.subscribeCallback(
                ApiServices.getMainService().listMeToOtherMoney(refresher.nextPage(), refresher.getPageSize(),time,id,mode),new ErrorCallback<Response<TradePage<Profix2>>>(){

                    @Override
                    public void onError(Throwable t) {
                        refresher.stopRefreshing();
                    }

                    @Override
                    public void onNext(Response<TradePage<Profix2>> response) {
                        handleResponse(response);

                    }

                }));
    }


    @Override
    public void onLoadMore() {
        // Picks the request by tag; only 0 and 1 load anything.
        switch (tag){
            case 0:
                loadOtherToMe(id,yearMonth);
                break;

            case 1:
                loadMeToOther(id,yearMonth);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag=getIntent().getIntExtra("EXTRA_KEY_TAG",-1);
        id=getIntent().getStringExtra("EXTRA_KEY_ID");
        // The month falls back to 201603 and the tag to -1 when the extras are absent.
        yearMonth=getIntent().getIntExtra("EXTRA_KEY_MONTH",201603);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rebate_details);
        binding.setName("奖励明细");
        refresher = RefreshListBuilder.create(this, this)
                .setupVertical(binding.swipeRefresh, binding.recyclerView)
                .build();
        // Starts the first load. The refresher was built with this activity as its load listener,
        // and onLoadMore is where the requests are sent.
        refresher.refresh();
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing selectedItems before the refresh keeps old expanded positions from
                // opening rows of the new list.
                switch (checkedId){
                    case R.id.ard_rb1:
                        selectedItems.clear();
                        mode=1;
                        refresher.refresh();
                        break;
                    case R.id.ard_rb2:
                        selectedItems.clear();
                        mode=2;
                        refresher.refresh();
                        break;
                }
            }
        });
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3)
        {
            ToastUtils.showToast(this,"您拒绝了「拨打电话」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the call request code 3 is handled; callPhone now finds the permission and dials.
        if (requestCode == 3)
        {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
