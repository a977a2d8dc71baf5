/*
 * Shows a paged list of promotions, with this fragment supplying row layouts, row binding and page
 * loading to a ListPresenter. onCreateView inflates the layout, adds an empty-state view and
 * builds the presenter around the recycler view. onViewCreated then asks the presenter to refresh.
 * loadData requests the page the presenter currently points to and either hands the result to the
 * presenter or stops its loading state on failure. Tapping a row opens the product detail screen
 * with the promotion converted to a product.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuDataHandler;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.b.FragmentPromoteBinding;
import com.pritera.android.microbusiness.b.ViewEmptyBinding;
import com.pritera.android.microbusiness.b.ViewItemPromoteBinding;
import com.pritera.android.microbusiness.c.ApiSubscriber;
import com.pritera.android.microbusiness.model.Promote;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.view.GridAdapterCallback;
import com.squareup.picasso.Picasso;

import org.parceler.Parcel;

public class PromoteFragment extends BaseFragment implements GridAdapterCallback<Promote> {

    /**
     * Has no fields, so its parcel form records only whether a handler was present.
     */
    @Parcel
    public static class DataHandler extends SiBuDataHandler {

    }

    /**
     * This stays null until onCreateView runs; loadData and onViewCreated both rely on it being
     * set.
     */
    ListPresenter presenter;
    /**
     * The inflater is stored in onCreateView and reused by createViewHolder, so rows can only be
     * created once the view exists.
     */
    private LayoutInflater layoutInflater;

    public static PromoteFragment newInstance() {
        return new PromoteFragment();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.view_item_promote, parent, false);
    }

    @Override
    public void bindViewHolder(final Promote promote, ViewDataBinding holder, int position) {
        final ViewItemPromoteBinding binding = (ViewItemPromoteBinding) holder;
        binding.setPromote(promote);
        // An item with no img skips loading and clears the ImageView, so a recycled view does not
        // keep the picture of an earlier item.
        if (promote.img != null) {
            Picasso.with(getContext()).load(promote.img).into(binding.imageView);
        } else {
            Picasso.with(getContext()).cancelRequest(binding.imageView);
            binding.imageView.setImageDrawable(null);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // The detail screen receives a Product built from the promotion, not the promotion
                // itself.
                intent.putExtra("EXTRA_KEY_SERIALIZABLE", promote.toProduct());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The subscription goes into the inherited subscriptions collection rather than being kept
        // on its own.
        subscriptions.add(ApiClient.subscribe(ApiClient.getApi().listPromote(presenter.getPageIndex(), presenter.getPageSize()), new ApiSubscriber<RequestListResult<Promote>>() {
            @Override
            public void onFailure() {
                // On failure no data reaches the presenter; only its loading state is ended.
                presenter.stopLoading();
            }

            @Override
            public void onSuccess(RequestListResult<Promote> requestListResult) {
                    // The list in the result's data field is passed to the presenter as the newly
                    // loaded page.
                    presenter.onDataLoaded(requestListResult.data);
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPromoteBinding binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_promote, container, false);

        // The empty view is inflated with no parent. It is then given to the presenter and added
        // to the content layout by hand.
        final ViewEmptyBinding viewEmptyBinding = (ViewEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, null, false);
        viewEmptyBinding.setMessage(getResources().getString(R.string.no_activity));

        this.layoutInflater = inflater;
        // The hosting context is cast to BaseActivity, so this fragment throws a
        // ClassCastException in any other kind of activity.
        presenter = ListPresenter.create((BaseActivity) getContext(), this)
                .setRecyclerView(binding.recyclerView)
                .setEmptyView(viewEmptyBinding.getRoot())
                .build();

        binding.contentLayout.addView(viewEmptyBinding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh runs only after onCreateView has built the presenter.
        presenter.refresh();
    }
}
