/*
 * Shows the merchant's customers in a paged, pull-to-refresh list that two status tabs can filter.
 * initPopup fetches the trace-status and customer-status options; a tab click opens a
 * StatusCodePopup with the matching options. A pick is stored in statusByView under that tab's
 * view and triggers a refresh, and onLoadMore reads the stored ids into each page request. Dialing
 * goes through onCallPhone, which keeps the number in phoneNumber while EasyPermissions asks for
 * CALL_PHONE under request code 3. onResume reloads the list each time the fragment comes back.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.CustomerBinder;
import com.pritera.android.microbusiness.binding.ImageBinding;
import com.pritera.android.microbusiness.binding.ToolbarSearchBindingBase;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.decoration.TopDividerDecoration;
import com.pritera.android.microbusiness.view.popupwindow.StatusCodePopup;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerManagementFragment extends BaseFragment implements PopupWindow.OnDismissListener, CustomerBinder.CustomerActionListener, StatusCodePopup.StatusCodeSelectListener, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {

    /**
     * Layout the refresher shows in place of the list when there are no rows.
     */
    private ImageBinding emptyBinding;

    private ToolbarSearchBindingBase binding;
    private RefreshListBuilder<Customer> refresher;
    private StatusCodePopup statusPopup;
    /**
     * Tab whose popup is open, or null; onDismiss clears it, and the show handlers ignore a second
     * click on the same tab until then.
     */
    private View selectedView;

    /**
     * Cached popup options, empty until the matching status request returns.
     */
    private List<StatusCode> traceStatuses = new ArrayList<>();
    private List<StatusCode> customerStatuses = new ArrayList<>();

    /**
     * Chosen filter per tab view; a tab with no entry sends a null id in onLoadMore.
     */
    private Map<View, StatusCode> statusByView = new HashMap<>();

    private void openSearch(View v) {
        startActivity(SearchCustomerActivity.class);
    }

    /**
     * Replaces the contents in place, so the field keeps the same list instance.
     */
    private void setCustomerStatuses(Response<ArrayList<StatusCode>> response) {
        customerStatuses.clear();
        customerStatuses.addAll(response.result);
    }

    /**
     * The type string picks which status list the service returns; adding the subscription to
     * mCompositeDisposable ties it to the fragment's disposable set.
     */
    private void requestStatusEnum(String type, NextCallback<Response<ArrayList<StatusCode>>> callback) {
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getCrmService().statusCode(type),
                callback
        ));
    }

    private void setTraceStatuses(Response<ArrayList<StatusCode>> response) {
        traceStatuses.clear();
        traceStatuses.addAll(response.result);
    }

    private void setupRefresher() {
        emptyBinding.imageView.setImageResource(R.drawable.ic_empty_customer);

        // The fragment goes in as the action listener, so deletes and call requests from a row
        // come back to onCustomerDeleted and onCallPhone.
        refresher = RefreshListBuilder.create(this, new CustomerBinder(getActivity(), mCompositeDisposable, this))
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView,
                        binding.frame, emptyBinding.getRoot())
                .addDecoration(new TopDividerDecoration(
                        Color.parseColor("#f6f6f6"),
                        (int) CommonUtil.dipToPixels(getContext(), 10f)
                ))
                .build();
    }

    private void initExtras() {

    }

    /**
     * Prefetches both option lists, so a later tab click usually finds them cached and shows the
     * popup at once.
     */
    public void initPopup() {
        statusPopup = new StatusCodePopup(getContext());
        statusPopup.setOnStatusCodeSelectListener(this);
        statusPopup.setOnDismissListener(this);

        CustomerManagementFragment self = this;
        requestStatusEnum("getTraceStatusQueryEnum", response -> self.setTraceStatuses(response));
        requestStatusEnum("getCustomerStatusQueryEnum", response -> self.setCustomerStatuses(response));
    }

    /**
     * The choice is stored before refresh() so the reload's onLoadMore sends the new id; the
     * chosen tab then shows the status text as its label.
     */
    @Override
    public void onStatusCodeSelected(View hostView, StatusCode code) {
        statusByView.put(hostView, code);
        refresher.refresh();

        // Views are compared by identity, so only the two tab views can get a label.
        if (hostView == binding.tabPending) {
            binding.tabPending.setText(code.text);
        }
        if (hostView == binding.tabAll) {
            binding.tabAll.setText(code.text);
        }
    }

    @Override
    public void onCustomerDeleted(Customer customer) {
        // Drops the row locally without reloading the list.
        refresher.removeItem(customer);
    }

    /**
     * Holds the number across the permission request so onPermissionsGranted can dial it.
     */
    private String phoneNumber;

    @Override
    public void onCallPhone(String number) {
        phoneNumber = number;
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } else {
            // Request code 3 must match the checks in onPermissionsDenied and
            // onPermissionsGranted.
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.拨打电话",
                    3, perms);
        }
    }

    @Override
    public void onLoadMore() {

        // Example: picking a status with id "2" on tabPending and nothing on tabAll gives
        // traceStatusId "2" and customerStatusId null.
        String traceStatusId = statusByView.get(binding.tabPending) == null ? null : statusByView.get(binding.tabPending).id;
        String customerStatusId = statusByView.get(binding.tabAll) == null ? null : statusByView.get(binding.tabAll).id;

        // Page number and size come from the refresher, so paging stays in step with what it
        // already shows.
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getCrmService().getCustomerManagementList(refresher.nextPage(), refresher.getPageSize(), traceStatusId, customerStatusId),
                new SuccessCallback<Response<Page<Customer>>>() {
                    @Override
                    public void onSuccess(Response<Page<Customer>> response) {
                        refresher.onLoadFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the failure to the refresher.
                        refresher.onLoadFailed();
                    }

                    @Override
                    public void onNext(Response<Page<Customer>> response) {
                        // Hands the page's rows to the refresher.
                        refresher.setData(response.result.data);
                    }

                }
        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_management, container, false);
        // Inflated without a parent because the refresher places its root inside binding.frame.
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_customer, null, false);
        // The layout reaches ClickHandler's tab and add-customer handlers through this
        // data-binding variable.
        binding.setViewModel(new ClickHandler());
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewsActivity.class);
            }
        });
        binding.imgMsg.setOnClickListener(v -> openSearch(v));

        // The refresher is built before initPopup, because popup selections call
        // refresher.refresh(); the first load happens in onResume.
        setupRefresher();
        initPopup();
        initExtras();

        return binding.getRoot();
    }

    public class ClickHandler {

        /**
         * Checks the trace tab, then either shows the cached options or fetches them first; the
         * popup opens preselected with this tab's stored choice, if any.
         */
        public void showTraceStatuses(View hostView) {
            if (selectedView == hostView) {
                return;
            }
            binding.tabPending.setChecked(true);
            binding.tabAll.setChecked(false);

            selectedView = hostView;
            // With an empty cache the popup waits for the request and opens only if the response
            // has options.
            if (traceStatuses.size() == 0) {
                requestStatusEnum("getTraceStatusQueryEnum", response -> applyTraceStatuses(hostView, response));
            } else {
                statusPopup.show(hostView, traceStatuses, statusByView.get(hostView));
            }
        }

        private void applyTraceStatuses(View hostView, Response<ArrayList<StatusCode>> response) {
            traceStatuses.clear();
            traceStatuses.addAll(response.result);
            if (traceStatuses.size() > 0) {
                statusPopup.show(hostView, traceStatuses, statusByView.get(hostView));
            }
        }

        /**
         * Mirrors showTraceStatuses for the customer-status tab, checking tabAll instead.
         */
        public void showCustomerStatuses(View hostView) {

            if (selectedView == hostView) {
                return;
            }

            binding.tabPending.setChecked(false);
            binding.tabAll.setChecked(true);

            selectedView = hostView;
            if (customerStatuses.size() == 0) {
                requestStatusEnum("getCustomerStatusQueryEnum", response -> applyCustomerStatuses(hostView, response));
            } else {
                statusPopup.show(hostView, customerStatuses, statusByView.get(hostView));
            }
        }

        private void applyCustomerStatuses(View hostView, Response<ArrayList<StatusCode>> response) {
            customerStatuses.clear();
            customerStatuses.addAll(response.result);
            if (customerStatuses.size() > 0) {
                statusPopup.show(hostView, customerStatuses, statusByView.get(hostView));
            }
        }

        public void onAddCustomer(View view) {
            startActivity(AddCustomerActivity.class);
        }

    }

    /**
     * Clearing selectedView lets a click on the same tab open the popup again.
     */
    @Override
    public void onDismiss() {
        selectedView = null;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the CALL_PHONE request from onCallPhone is handled.
        if (requestCode == 3) {
            ToastUtils.showToast(getActivity(), "您拒绝了「拨打电话」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            // Dials the number stored by onCallPhone before the permission prompt.
            startActivity(new Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNumber)
            ));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in activities opened from here show up on
        // return.
        refresher.refresh();
    }

}
