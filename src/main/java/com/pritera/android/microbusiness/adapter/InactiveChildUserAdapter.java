/*
 * Binds inactive child-user rows for a refreshable list. Each row shows its ChildUser through data
 * binding. A tap is handed to an optional listener or, when there is none, opens
 * ChildUserDetailActivity for that user.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BaseChildUserSimpleBinding;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserDetailActivity;

/**
 * Rows of dealers awaiting activation (avatar, name, level); a tap goes to the listener, or
 * without one opens the dealer's detail screen.
 */
public class InactiveChildUserAdapter implements ListContract.ItemBinder<ChildUser> {

    private final Context context;
    /**
     * May be null; it then decides where a tap goes, as checked in bindItem.
     */
    private final InactiveChildUserClickListener listener;

    public InactiveChildUserAdapter(Context context, InactiveChildUserClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_child_user_inactive, parent, false);
    }

    @Override
    public void bindItem(final ChildUser childUser, ViewDataBinding binding, int position) {
        BaseChildUserSimpleBinding itemBinding = (BaseChildUserSimpleBinding) binding;
        itemBinding.setChildUser(childUser);
        // Only the first row, position 0, draws the top line; it is set on every bind, so a
        // recycled row loses it.
        itemBinding.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the detail screen is never opened here, so the listener takes
                // over what a tap does.
                if (listener != null) {
                    listener.onChildUserSelected(childUser);
                } else {
                    context.startActivity(ChildUserDetailActivity.newIntent(context, 0, childUser));
                }
            }
        });
    }

    public interface InactiveChildUserClickListener {
        void onChildUserSelected(ChildUser childUser);
    }
}
