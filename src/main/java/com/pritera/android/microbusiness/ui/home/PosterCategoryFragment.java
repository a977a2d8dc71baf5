/*
 * Lists microbusiness posters in one of two modes, depending on whether parentCategory is null.
 * With no parent, the list shows each first-level category with its sample posters, under a header
 * holding a four-column grid of first-level categories with "new" badges and a hot-poster strip.
 * With a parent, it shows that category's second-level categories instead. The fragment itself is
 * the item binder and load-more listener for the main list, and onLoadMore picks the endpoint for
 * the current mode. setupCategoryView builds the list for the mode and triggers refresh, and
 * onCreateView must store the inflater first because both the bindings and the setup read it.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractHotPosterThreeTopBinding;
import com.pritera.android.microbusiness.binding.PosterCategoryBaseBinding;
import com.pritera.android.microbusiness.binding.PosterFirstCategoryBinding;
import com.pritera.android.microbusiness.binding.TitledFrameRecyclerAltBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.HotPosterThreeTop;
import com.pritera.android.microbusiness.data.model.message.Poster;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.data.model.message.PosterFirstCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.message.PosterFirstActivity;
import com.pritera.android.microbusiness.ui.message.PosterHotActivity;
import com.pritera.android.microbusiness.ui.message.PosterSecondActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

/**
 * 微商海报
 */
public class PosterCategoryFragment extends BaseFragment implements ItemBinder<Poster.FirstCategoryBehalfPosterList>, LoadMoreListener {

    private Poster.PosterFirstCategory parentCategory;
    private TitledFrameRecyclerAltBinding binding;
    private RefreshListBuilder listHelper;
    private LayoutInflater inflater;
    private AbstractHotPosterThreeTopBinding headBinding;
    private ListBuilder<Poster.PosterFirstCategory> categoryAdapter;
    /**
     * Read when the fragment is constructed; its phone number is part of the preference key that
     * tracks the "new" badge for each category.
     */
    private User user = DataManager.getInstance().getLocalData().getUser();

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int position) {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_behalf_poster, parent, false);
    }

    /**
     * Binds the header's category grid. The badge is hidden only when the stored value for
     * category.name + user.phone equals the category's latestArticleId.
     */
    public ItemBinder<Poster.PosterFirstCategory> createCategoryAdapter() {
        return new ItemBinder<Poster.PosterFirstCategory>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int position) {
                return DataBindingUtil.inflate(inflater, R.layout.item_poster_first_category, parent, false);
            }

            @Override
            public void bindItem(final Poster.PosterFirstCategory category, ViewDataBinding binding, int position) {
                final PosterFirstCategoryBinding itemBinding = (PosterFirstCategoryBinding) binding;
                itemBinding.setPosterFirstCategory(category);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the latest article id as seen and rebinds this item so its badge
                        // is hidden before the poster page opens; the id is cast to int to be
                        // stored.
                        PreferenceUtils.putInt(getContext(), category.name+user.phone, (int) category.latestArticleId);
                        categoryAdapter.refreshItemAt(categoryAdapter.indexOf(category));
                        Intent intent = new Intent(getContext(), PosterHotActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", category);
                        startActivity(intent);
                    }
                });
                if(PreferenceUtils.getInt(getContext(),category.name+user.phone) == category.latestArticleId){
                    itemBinding.newIconView.setVisibility(View.GONE);
                }else{
                    itemBinding.newIconView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Opens the poster's detail page; the context must be a BaseLoadingActivity for the cast. When
     * the detail loads, its view count is copied into the bean and the category is rebound so the
     * card shows the new count.
     */
    private void openPosterArticle(PosterCategoryBaseBinding binding, Poster.FirstCategoryBehalfPosterList category,
                                   final PosterBean bean) {
        MessageNavigator.openPosterDetail((BaseLoadingActivity) getContext(), "" + bean.articleId, new MessageNavigator.DetailCallback() {
            @Override
            public void onDetailLoaded(CMSBase data) {
                bean.viewCount = data.viewCount;
                binding.setCategory(category);
            }
        }, null);
    }

    /**
     * Binds one row of the main list: the cover image opens the next category level, and each
     * poster frame opens its own poster.
     */
    @Override
    public void bindItem(final Poster.FirstCategoryBehalfPosterList item, ViewDataBinding binding, final int position) {
        final PosterCategoryBaseBinding itemBinding = (PosterCategoryBaseBinding) binding;
        itemBinding.setCategory(item);
        itemBinding.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the top level, a PosterFirstCategory is built from the row's id and name for
                // PosterFirstActivity; in detail mode, PosterSecondActivity gets the name and id
                // as separate extras.
                if (parentCategory == null) {
                    Poster.PosterFirstCategory category = new Poster.PosterFirstCategory();
                    category.categoryId = item.categoryId;
                    category.name = item.name;
                    Intent intent = new Intent(getContext(), PosterFirstActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", category);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PosterSecondActivity.class);
                    intent.putExtra("EXTRA_KEY_TITLE", item.name);
                    intent.putExtra("EXTRA_KEY_ID", item.categoryId);
                    startActivity(intent);
                }
            }
        });

        // Wires up as many frames as there are both child frames and posters; for example, with 3
        // frames and 2 posters, only frames 0 and 1 get a listener.
        for (int i = 0; i < itemBinding.mRootLayout.getChildCount(); i++) {
            if (i >= item.behalfPosterList.size()) {
                break;
            }

            FrameLayout frameLayout = (FrameLayout) itemBinding.mRootLayout.getChildAt(i);
            // The tag carries the frame's index, which the click handler reads back to pick the
            // poster.
            frameLayout.setTag(i);
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    openPosterArticle(itemBinding, item, item.behalfPosterList.get(index));
                }
            });
        }
    }

    /**
     * At the top level, one response fills both the header's category grid and the main list; in
     * detail mode, only the second-level list is loaded for parentCategory.categoryId. In both
     * modes, onError and onSuccess stop the refresh indicator.
     */
    @Override
    public void onLoadMore() {
        if (parentCategory == null) {
            mCompositeDisposable.add(RxUtils.subscribe(
                    ApiServices.getChannelService().posterFirstCategoryList(),
                    new SuccessCallback<Response<Poster>>() {
                        @Override
                        public void onNext(Response<Poster> response) {
                            categoryAdapter.setList(response.result.posterFirstCategoryList);
                            listHelper.setData(response.result.firstCategoryBehalfPosterList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            listHelper.stopRefreshing();
                        }

                        @Override
                        public void onSuccess(Response<Poster> response) {
                            listHelper.stopRefreshing();
                        }
                    }));
        } else {
            mCompositeDisposable.add(RxUtils.subscribe(
                    ApiServices.getChannelService().posterFirstCategoryDetail(parentCategory.categoryId),
                    new SuccessCallback<Response<PosterFirstCategory>>() {
                        @Override
                        public void onNext(Response<PosterFirstCategory> response) {
                            listHelper.setData(response.result.secondCategoryBehalfPosterVoList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            listHelper.stopRefreshing();
                        }

                        @Override
                        public void onSuccess(Response<PosterFirstCategory> response) {
                            listHelper.stopRefreshing();
                        }
                    }));
        }
    }

    /**
     * At the top level, the list has a header, pull-to-refresh on and load-more off, plus a
     * four-column category grid built with no load-more listener; the hot-poster request also
     * starts here. In detail mode, the list has no header and the title is the parent category's
     * name.
     */
    private void setupCategoryView() {
        if (parentCategory == null) {
            headBinding = DataBindingUtil.inflate(inflater, R.layout.list_head_poster_first, null, false);
            binding.setTitle(getString(R.string.micro_business_poster));
            listHelper = RefreshListBuilder
                    .create(PosterCategoryFragment.this, PosterCategoryFragment.this)
                    .setupVertical(binding.refreshLayout, binding.recyclerView)
                    .setRefreshLoadEnabled(true, false)
                    .setHeaderView(headBinding.getRoot())
                    .build();
            categoryAdapter = ListBuilder.create(null, createCategoryAdapter())
                    .setGridRecycler(headBinding.recyclerView, 4)
                    .build();
            loadHotPosters();
        } else {
            binding.setTitle(parentCategory.name);
            listHelper = RefreshListBuilder
                    .create(PosterCategoryFragment.this, PosterCategoryFragment.this)
                    .setupVertical(binding.refreshLayout, binding.recyclerView)
                    .build();
        }
        listHelper.refresh();
    }

    private void loadHotPosters() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService().hotPosterThreeTop(),
                new NextCallback<Response<HotPosterThreeTop>>() {
                    @Override
                    public void onNext(final Response<HotPosterThreeTop> response) {
                        // With no result, the method returns before hotPosterLayout is made
                        // visible or any listeners are set.
                        if (response.result == null) {
                            return;
                        }
                        headBinding.hotPosterLayout.setVisibility(View.VISIBLE);
                        headBinding.setPoster(response.result);
                        // The "more" button passes only the hot category's name to
                        // PosterSecondActivity, without an id extra.
                        headBinding.moreCvsImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PosterSecondActivity.class);
                                intent.putExtra("EXTRA_KEY_TITLE", response.result.categoryName);
                                startActivity(intent);
                            }
                        });

                        // Wires up as many header frames as there are both child frames and hot
                        // posters.
                        for (int i = 0; i < headBinding.linearLayout.getChildCount(); i++) {
                            if (i >= response.result.posterList.size()) {
                                break;
                            }
                            FrameLayout posterItemLayout = (FrameLayout) headBinding.linearLayout.getChildAt(i);
                            // Each listener captures its own bean, so after a detail page loads,
                            // that bean's viewCount is updated and the whole hot-poster result is
                            // rebound to the header.
                            final PosterBean bean = response.result.posterList.get(i);
                            posterItemLayout.setTag(i);
                            posterItemLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MessageNavigator.openPosterDetail((BaseLoadingActivity) getContext(), "" + bean.articleId, new MessageNavigator.DetailCallback() {
                                        @Override
                                        public void onDetailLoaded(CMSBase data) {
                                            bean.viewCount = data.viewCount;
                                            headBinding.setPoster(response.result);
                                        }
                                    }, null);
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view_search, container, false);
        // The inflater must be stored before setupCategoryView, because that method and both
        // createBinding implementations inflate with this field.
        this.inflater = inflater;
        setupCategoryView();
        return binding.getRoot();
    }

}
