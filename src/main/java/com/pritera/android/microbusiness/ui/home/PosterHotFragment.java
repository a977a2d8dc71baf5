/*
 * Shows a refreshable vertical list of poster categories, where each row holds its own
 * three-column grid of posters. The rows come from posterFirstCategoryDetail, keyed by the host
 * BrandInfoActivity's categoryId2, and onAttach captures that host as activity. The
 * RefreshListBuilder made in onCreateView holds the rows and the refresh spinner. createHotAdapter
 * binds each category row and builds a nested ListBuilder grid inside it, trimming long poster
 * lists to five posters plus a "more" card. Tapping a poster opens its detail through
 * MessageNavigator and rebinds that cell with the returned view count, while tapping the more card
 * opens PosterSecondActivity for the category.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BaseListBinding;
import com.pritera.android.microbusiness.binding.PosterBaseBinding;
import com.pritera.android.microbusiness.binding.PosterListBinding;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.Poster;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.data.model.message.PosterFirstCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.message.PosterSecondActivity;
import com.pritera.android.microbusiness.ui.message.SearchPosterActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * 品牌资料
 */
public class PosterHotFragment extends BaseFragment implements ListContract.LoadMoreListener {
    private BaseListBinding binding;
    /**
     * Built in onCreateView; every load callback either stops its refresh or feeds it rows, so it
     * must exist before loadCategoryDetail runs.
     */
    private RefreshListBuilder recyclerHelper;
    /**
     * Host captured in onAttach; it supplies the category id for loading and the activity for
     * opening poster details.
     */
    private BrandInfoActivity activity;

    /**
     * The arguments bundle stays empty, because the fragment takes its inputs from the host
     * activity instead.
     */
    public static PosterHotFragment newInstance() {
        PosterHotFragment fragment = new PosterHotFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the poster's detail through MessageNavigator, passing articleId as a string. When the
     * detail arrives, its viewCount is copied into the same bean and the cell's binding is set
     * again, so the grid shows the new count without reloading the list.
     */
    private void loadArticle(final PosterBaseBinding posterBinding, final Poster.FirstCategoryBehalfPosterList list, final PosterBean poster) {
        MessageNavigator.openPosterDetail(activity, poster.articleId + "", new MessageNavigator.DetailCallback() {
            @Override
            public void onDetailLoaded(CMSBase cms) {
                poster.viewCount = cms.viewCount;
                posterBinding.setPoster(poster);
            }
        }, null);
    }

    /**
     * The outer binder has a single row type. Each bind builds a fresh ListBuilder grid inside the
     * row, so a recycled row gets its grid rebuilt with the new category's posters.
     */
    private ListContract.ItemBinder<Poster.FirstCategoryBehalfPosterList> createHotAdapter() {
        return new ListContract.ItemBinder<Poster.FirstCategoryBehalfPosterList>() {
            private void bindBehalfPosters(PosterListBinding listBinding, final Poster.FirstCategoryBehalfPosterList behalfList) {
                final List<PosterBean> behalfPosters = behalfList.behalfPosterList;
                ListBuilder listBuilder = ListBuilder.create(
                        null,
                        new ListContract.ItemBinder<PosterBean>() {
                            @Override
                            public int getItemType(int position) {
                                return behalfPosters.size();
                            }

                            @Override
                            public ViewDataBinding createBinding(ViewGroup parent, int type) {
                                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_behalf_poster2, parent, false);
                            }

                            @Override
                            public void bindItem(final PosterBean item, ViewDataBinding binding, int position) {
                                Log.e("8", "position=" + position);
                                final PosterBaseBinding posterBinding = (PosterBaseBinding) binding;
                                posterBinding.imageRight.setVisibility(View.GONE);
                                // Cells are told apart only by title: the synthetic entry added
                                // below carries this title and nothing else, and any real poster
                                // with the same title is also drawn as the more card.
                                if ("查看更多".equals(item.title)) {
                                    posterBinding.imageLeft.setVisibility(View.INVISIBLE);
                                    posterBinding.container.setVisibility(View.VISIBLE);
                                    // Shows the category's totalSize rather than the number of
                                    // posters in the list, e.g. five posters plus the card can
                                    // read 共42条记录 when totalSize is 42.
                                    posterBinding.titleText.setText("共" + behalfList.totalSize + "条记录");
                                    posterBinding.container.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the second-level list for this category,
                                            // passing its name as the title extra and categoryId
                                            // as the id extra.
                                            Intent intent = new Intent(getActivity(), PosterSecondActivity.class);
                                            intent.putExtra("EXTRA_KEY_TITLE", behalfList.name);
                                            intent.putExtra("EXTRA_KEY_ID", behalfList.categoryId);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    posterBinding.setPoster(item);
                                    posterBinding.container.setVisibility(View.GONE);
                                    // Here the click goes on the whole cell root, while the more
                                    // card listens only on container.
                                    posterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadArticle(posterBinding, behalfList, item);
                                        }
                                    });
                                }
                            }
                        })
                        .setGridRecycler(listBinding.recyclerView, 3);
                Log.e("8", "size1=" + behalfPosters.size());
                List<PosterBean> data2 = new ArrayList<>();
                // Example: 9 posters become the first five plus a more card, six cells in two grid
                // rows; 7 posters also give six cells. Lists of six or fewer pass through
                // unchanged, so the grid never exceeds six cells.
                if (behalfPosters.size() > 6) {
                    // Show the first five posters plus a "more" entry
                    for (int i = 0; i < 5; i++) {
                        data2.add(behalfPosters.get(i));
                    }
                    PosterBean posterBean = new PosterBean();
                    posterBean.title = "查看更多";
                    data2.add(posterBean);
                }
                // This check is the exact complement of the one above, so data2 ends up as exactly
                // one of the two outcomes; in this branch it is the category's own list object,
                // not a new one.
                if (behalfPosters.size() <= 6) {
                    data2 = behalfPosters;
                }
                Log.e("8", "size2=" + data2.size());
                // build runs first, attaching the grid to listBinding.recyclerView, and only then
                // is the trimmed list set.
                listBuilder.build();
                listBuilder.setList(data2);
            }


            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_poster_hot, parent, false);
            }

            @Override
            public void bindItem(Poster.FirstCategoryBehalfPosterList item, ViewDataBinding binding, int position) {
                PosterListBinding listBinding = (PosterListBinding) binding;
                listBinding.setPosterList(item);
                bindBehalfPosters(listBinding, item);
            }
        };
    }

    /**
     * Long.parseLong throws NumberFormatException, before any request is sent, when categoryId2 is
     * null or not a decimal number. The response is split across callbacks: onNext forwards to
     * onCategoryLoaded, which hands secondCategoryBehalfPosterVoList to the helper. onSuccess
     * forwards to onLoadDone, which, like onError, only stops the refresh.
     */
    public void loadCategoryDetail() {
        Long id = Long.parseLong(activity.categoryId2);
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().posterFirstCategoryDetail(id), new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                onLoadDone((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                recyclerHelper.stopRefreshing();
            }

            public void onLoadDone(Response<PosterFirstCategory> posterFirstCategory) {
                recyclerHelper.stopRefreshing();
            }

            public void onCategoryLoaded(Response<PosterFirstCategory> posterFirstCategory) {
                recyclerHelper.setData(posterFirstCategory.result.secondCategoryBehalfPosterVoList);
            }

            @Override
            public void onNext(Object o) {
                onCategoryLoaded((Response) o);
            }
        }));
    }

    /**
     * Reloads the whole category: the request takes no page argument, so every call fetches the
     * same data.
     */
    @Override
    public void onLoadMore() {
        loadCategoryDetail();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // BrandInfoActivity.
        activity = (BrandInfoActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poster_hot, container, false);
        // Passing this registers onLoadMore as the list's load callback. refresh() is called
        // straight away to fill the list on first display.
        recyclerHelper = RefreshListBuilder.create(this, createHotAdapter())
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setRefreshLoadEnabled(true, true)
                .build();
        recyclerHelper.refresh();
        // The search bar opens SearchPosterActivity.
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchPosterActivity.class);
            }
        });
        return binding.getRoot();
    }

}
