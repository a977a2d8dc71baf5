/*
 * Shows a paged, refreshable list of topic articles for one category, with an empty view when
 * nothing comes back. The category id reaches the fragment through the arguments bundle from
 * newInstance and is read in onAttach. onCreateView then builds the HomeActionPresenter, the empty
 * view and the RefreshListBuilder, and calls refresh. Each load asks for recyclerHelper's next
 * page and page size, so the helper holds the paging state. Tapping an article image wraps its id
 * in a HomeBean pointing at the shop's special-details page and hands it to the presenter.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractItemStlBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.binding.VideoRecyclerRefreshBinding;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.data.model.ThemeArticle;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

/**
 * A simple {@link Fragment} subclass.
 * 精选专题列表
 */
public class SelectedTopicsFragment extends BaseFragment implements ListContract.LoadMoreListener {
    private VideoRecyclerRefreshBinding binding;
    private RefreshListBuilder recyclerHelper;
    /**
     * Empty-state view, inflated with no parent and passed to the list builder together with
     * frameLayout.
     */
    private TitleImageBinding emptyBinding;

    /**
     * Stays null if the fragment was created without arguments, and in that case null is sent as
     * the category in the article request.
     */
    private String categoryId;
    private HomeActionPresenter presenter;

    public static SelectedTopicsFragment newInstance(String categoryId) {
        SelectedTopicsFragment fragment = new SelectedTopicsFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    private ListContract.ItemBinder<ThemeArticle> createAdapter() {
        return new ListContract.ItemBinder<ThemeArticle>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_selected_topics_list, parent, false);
            }

            @Override
            public void bindItem(final ThemeArticle item, ViewDataBinding binding, int position) {
                AbstractItemStlBinding itemBinding = (AbstractItemStlBinding) binding;
                ImageLoader.loadImageWithPlaceholder(itemBinding.mImage, item.imgUrl,
                        R.drawable.img_placeholder_home_product_2);
                itemBinding.mDecText.setText(item.title);
                // Concatenating with an empty string turns each counter into a String, so the
                // CharSequence overload of setText is the one used.
                itemBinding.mTv1.setText("" + item.presetBrowseTimes);
                itemBinding.mTv2.setText("" + item.presetBrowseLikes);
                itemBinding.mTv3.setText("" + item.presetShareTimes);
                // The top badge is hidden with GONE rather than INVISIBLE, so it takes no space on
                // ordinary articles.
                itemBinding.mTopText.setVisibility(item.isTop ? View.VISIBLE : View.GONE);
                itemBinding.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only id is set here; openTopic fills in the action fields.
                        HomeBean homeBean = new HomeBean();
                        homeBean.id = item.id;
                        openTopic(homeBean);
                    }
                });
            }
        };
    }

    /**
     * Page number and page size are read from recyclerHelper at call time, so the helper decides
     * which page this request fetches. onNext forwards the response to onArticlesLoaded, and
     * onError only stops the refresh.
     */
    public void loadThemeArticles() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().getThemeArticleList(
                recyclerHelper.nextPage(), recyclerHelper.getPageSize(), categoryId),
                new ErrorCallback() {
                    @Override
                    public void onError(Throwable e) {
                        recyclerHelper.stopRefreshing();
                    }

                    // Only the page's data list is forwarded; a missing result just stops the
                    // refresh, while a null data list reaches setData unchecked.
                    public void onArticlesLoaded(Response<Page<ThemeArticle>> response) {
                        if (response == null || response.result == null) {
                            recyclerHelper.stopRefreshing();
                            return;
                        }
                        recyclerHelper.setData(response.result.data);
                    }

                    @Override
                    public void onNext(Object o) {
                        onArticlesLoaded((Response) o);
                    }
                }));
    }

    public void openTopic(HomeBean item) {
        // Sets action type 0 and a page URL in actionParams. The URL carries the article id as
        // specialId and the literal ${token} text, which nothing here substitutes.
        item.actionType = 0;
        item.actionParams = "https://shop-test.example/index.html#/shop/specialDetails?specialId=" + item.id + "&token=${token}";
        // presenter is created in onCreateView, so this works only once the view exists.
        presenter.handleHomeAction(item);
    }

    @Override
    public void onLoadMore() {
        loadThemeArticles();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // newInstance always sets arguments; a fragment built any other way keeps categoryId null.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException unless the host is SelectedTopicsActivity.
        presenter = new HomeActionPresenter((SelectedTopicsActivity) getActivity());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selected_topics_list, container, false);
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        emptyBinding.setText("什么也没有哦！");
        recyclerHelper = RefreshListBuilder.create(this, createAdapter())
                .setupVerticalWithEmpty(binding.refreshLayout, binding.recyclerView, binding.frameLayout,
                        emptyBinding.getRoot())
                .setRefreshLoadEnabled(true, true)
                .build();
        // Fills the list on first display.
        recyclerHelper.refresh();
        return binding.getRoot();
    }
}
