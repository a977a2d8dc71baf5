/*
 * Binds customer rows for a refreshable list and routes each row action. Navigation opens other
 * screens directly with an Intent carrying an object under "EXTRA_KEY_OBJECT", while phone calls
 * and deletions are handed to the CustomerActionListener. Deleting goes through a confirmation
 * dialog and a network request whose Disposable joins the shared CompositeDisposable, so whoever
 * owns that container can cancel it. The listener hears of a deletion only after the server
 * replies.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractCustomerBinding;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.crm.CustomerDetailsActivity;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;
import com.pritera.android.microbusiness.ui.crm.ReturnVisitActivity;
import com.garvario.recyclerrefresh.ListContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Rows of the customer list: a tap opens the customer's details, the phone number calls, the two
 * buttons add a return visit or a new order for the customer, and a long press deletes it.
 */
public class CustomerBinder implements ListContract.ItemBinder<Customer> {

    private final Context context;
    /**
     * Owned by the caller; confirmDelete adds each delete request to it, so disposing it stops
     * pending deletes.
     */
    private final CompositeDisposable disposables;
    /**
     * Must be non-null: phone taps and successful deletes call it without a check.
     */
    private final CustomerActionListener listener;

    public CustomerBinder(Context context, CompositeDisposable disposables, CustomerActionListener listener) {
        this.context = context;
        this.disposables = disposables;
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_customer, parent, false);
    }

    @Override
    public void bindItem(final Customer customer, ViewDataBinding binding, int position) {
        AbstractCustomerBinding itemBinding = (AbstractCustomerBinding) binding;
        itemBinding.setCustomer(customer);
        itemBinding.phoneText.setText(customer.phone);
        // All listeners are set anew on each bind, so a recycled row acts on the customer it now
        // shows.
        itemBinding.itemProductsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerDetailsActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", customer);
            context.startActivity(intent);
        });
        // Returning true consumes the long press, so the click that opens the details does not
        // also fire.
        itemBinding.itemProductsLayout.setOnLongClickListener(v -> {
            confirmDelete(customer);
            return true;
        });
        itemBinding.phoneText.setOnClickListener(v -> listener.onCallPhone(customer.phone));
        itemBinding.addReturnVisitButton.setOnClickListener(v -> {
            // The return-visit screen gets a new ReturnVisit marked isCreate and filled with the
            // customer's name and id, not the Customer itself.
            ReturnVisit returnVisit = new ReturnVisit();
            returnVisit.isCreate = true;
            returnVisit.name = customer.name;
            returnVisit.customerId = customer.customerId;
            Intent intent = new Intent(context, ReturnVisitActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", returnVisit);
            context.startActivity(intent);
        });
        itemBinding.newOrderButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerOrderActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", customer);
            context.startActivity(intent);
        });
    }

    private void confirmDelete(final Customer customer) {
        // Only the positive button sends the request; the negative button has no handler and just
        // closes the dialog. The list is not changed here: the listener must remove the row once
        // onNext reports success.
        new AlertDialog.Builder(context)
                .setMessage("确定删除客户" + customer.name + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> disposables.add(RxUtils.subscribeWithContext(context,
                        ApiServices.getCrmService().customerDelete(customer.customerId),
                        new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                listener.onCustomerDeleted(customer);
                            }
                        })))
                .show();
    }

    /**
     * What the list's screen does for a row.
     */
    public interface CustomerActionListener {
        void onCustomerDeleted(Customer customer);

        void onCallPhone(String number);
    }
}
