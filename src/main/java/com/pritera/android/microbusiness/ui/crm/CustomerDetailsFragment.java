/*
 * Shows one customer's details in a data-bound layout and keeps them current. onCreateView
 * inflates the binding and takes the customer from the host CustomerDetailsActivity. It then loads
 * fresh details from the CRM service and hooks up two reload triggers: any Customer posted on
 * RxBus, and a swipe-to-refresh. Each successful load replaces the customer field and rebinds
 * every view from it, so getCustomer returns the latest loaded copy. The binding must exist before
 * any load, since a response writes straight into it.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CustomerDetailBaseBinding;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;

import io.reactivex.functions.Consumer;

public class CustomerDetailsFragment extends BaseFragment {

    /**
     * Set in onCreateView; every successful load result is written into its views.
     */
    private CustomerDetailBaseBinding binding;
    private Customer customer;

    private void subscribeCustomerUpdates() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(Customer.class, new Consumer<Customer>() {
            @Override
            public void accept(Customer customer) throws Exception {
                // The posted Customer is ignored; the reload uses this fragment's own customer id.
                // The subscription is kept in mCompositeDisposable with the fragment's other
                // requests.
                loadCustomerDetails();
            }
        }));
    }

    private void loadCustomerDetails() {

        // With no customer from the host activity there is no id to query, so nothing loads and
        // the views stay as inflated.
        if (this.customer == null) {
            return;
        }

        mCompositeDisposable.add(
                RxUtils.subscribe(
                        ApiServices.getCrmService().getCustomerDetails(customer.customerId), new ErrorCallback<Response<Customer>>() {
                            @Override
                            public void onNext(Response<Customer> data) {

                                // errorCode 0 marks success: the result replaces the held customer
                                // and then the views rebind. Any other code only shows errorMsg in
                                // a toast and keeps the old data on screen.
                                if (data.errorCode == 0) {
                                    customer = data.result;
                                    bindCustomerDetails();
                                } else {
                                    Toast.makeText(getActivity(), data.errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    private void bindCustomerDetails() {

        binding.nameItem.setItemContent(customer.name);
        // Plain concatenation with no separators; a null part is left out.
        binding.addressText.setText(MoneyFormatter.nullToEmpty(customer.province) + MoneyFormatter.nullToEmpty(customer.city)
                + MoneyFormatter.nullToEmpty(customer.area) + MoneyFormatter.nullToEmpty(customer.address));
        binding.phoneNumItem.setItemContent(customer.phone);
        binding.birthdayItem.setItemContent(customer.birthday);
        // A gender of "1" shows "男"; every other value shows "女".
        binding.genderItem.setItemContent(customer.gender.equals("1") ? "男" : "女");
        binding.createTimeItem.setItemContent(customer.createDt);
        binding.updateTimeItem.setItemContent(customer.updateDt);
        // The counts are numeric, so appending "" turns them into text; for example 3 becomes "3".
        binding.returnRecordItem.setItemContent(customer.feedBackCount + "");
        binding.doneOrderItem.setItemContent(customer.orderQuantity + "");
        binding.remarkText.setText(customer.remark);
        binding.customerStatusItem.setItemContent(customer.customerStatusText);
        binding.traceStatusItem.setItemContent(customer.traceStatusText);
        binding.customerSourceItem.setItemContent(customer.sourceTypeText);
    }

    public void setupRefresh() {

        binding.refreshLayout.setColorSchemeResources(R.color.tag_blue,
                R.color.light_blue, R.color.orange_ed6d00,
                android.R.color.holo_orange_light);
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is cleared as soon as the user pulls, so the reload runs
                        // without it showing and the new data arrives later.
                        binding.refreshLayout.setRefreshing(false);
                        loadCustomerDetails();
                    }
                });
    }

    public Customer getCustomer() {
        return customer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_details, container, false);
        // The host must be a CustomerDetailsActivity, because any other host fails this cast.
        customer = ((CustomerDetailsActivity) getActivity()).getCustomer();
        // All three setup calls only need binding and customer, which are both set just above.
        loadCustomerDetails();
        subscribeCustomerUpdates();
        setupRefresh();
        return binding.getRoot();
    }
}
