/*
 * Lists poster categories in one of two modes, chosen by whether the intent carries a
 * PosterFirstCategory. With none, it is the top-level screen: a header holds a hot-poster strip
 * loaded once from hotPosterThreeTop and a four-column grid of first-level categories, and the
 * main list shows each category with its representative posters. With a category, the title
 * becomes its name and the list shows that category's detail from posterFirstCategoryDetail.
 * onLoadMore runs the network request for the current mode and fills the lists. Taps lead to
 * another PosterFirstActivity, to PosterSecondActivity, to PosterHotActivity or to the poster
 * detail. A preference stored per category and per user phone decides whether a category shows its
 * "new" badge.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractHotPosterThreeTopBinding;
import com.pritera.android.microbusiness.binding.PosterCategoryBaseBinding;
import com.pritera.android.microbusiness.binding.PosterFirstCategoryBinding;
import com.pritera.android.microbusiness.binding.SearchListBindingBase;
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
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class PosterFirstActivity extends StatusBarActivity implements ListContract.ItemBinder<Poster.FirstCategoryBehalfPosterList>, ListContract.LoadMoreListener {

    private SearchListBindingBase searchBinding;
    private RefreshListBuilder listBuilder;
    /**
     * Header binding that exists only in top-level mode and holds the hot-poster strip and the
     * category grid.
     */
    private AbstractHotPosterThreeTopBinding hotBinding;
    /**
     * Built only in top-level mode, and filled by onLoadMore through setList.
     */
    private ListBuilder<Poster.PosterFirstCategory> categoryListBuilder;
    /**
     * Null means top-level mode. onCreate, the category tap handler and onLoadMore all branch on
     * it.
     */
    private Poster.PosterFirstCategory selectedCategory;
    /**
     * Read once when the activity is constructed. Its phone is part of every badge preference key.
     */
    private User user = DataManager.getInstance().getLocalData().getUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view_search);
        selectedCategory = (Poster.PosterFirstCategory) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (selectedCategory == null) {
            hotBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_head_poster_first, null, false);
            searchBinding.setText(getString(R.string.micro_business_poster));
            // Top-level mode allows pull-to-refresh but not load-more, and puts the hot-poster
            // header above the list.
            listBuilder = RefreshListBuilder.create(this, this)
                    .setupVertical(searchBinding.refreshLayout, searchBinding.recyclerView)
                    .setRefreshLoadEnabled(true, false)
                    .setHeaderView(hotBinding.getRoot())
                    .build();
            categoryListBuilder = ListBuilder.create(null, createCategoryBinder())
                    .setGridRecycler(hotBinding.recyclerView, 4)
                    .build();
            // The hot-poster strip is requested only here, so a pull-to-refresh reloads the lists
            // but not the strip.
            loadHotPosters();
        } else {
            searchBinding.setText(selectedCategory.name);
            // Category mode keeps the builder's default refresh and load settings and has no
            // header.
            listBuilder = RefreshListBuilder.create(this, this)
                    .setupVertical(searchBinding.refreshLayout, searchBinding.recyclerView)
                    .build();
        }
        listBuilder.refresh();
        // The search icon opens SearchPosterActivity in both modes.
        searchBinding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchPosterActivity.class);
            }
        });
    }

    private void loadHotPosters() {
        // The request is tracked in mCompositeDisposable along with the screen's other requests.
        mCompositeDisposable.add(
                RxUtils.subscribe(ApiServices.getChannelService().hotPosterThreeTop(), new NextCallback<Response<HotPosterThreeTop>>() {
                    @Override
                    public void onNext(final Response<HotPosterThreeTop> response) {

                        // A null result returns before hotPosterLayout is made visible, so nothing
                        // in the strip is bound.
                        if (response.result == null) {
                            return;
                        }
                        hotBinding.hotPosterLayout.setVisibility(View.VISIBLE);
                        hotBinding.setPoster(response.result);

                        // The "more" button passes only the category name as a title to
                        // PosterSecondActivity, with no category id.
                        hotBinding.moreCvsImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PosterFirstActivity.this, PosterSecondActivity.class);
                                intent.putExtra("EXTRA_KEY_TITLE", response.result.categoryName);
                                startActivity(intent);
                            }
                        });
                        // Pairs child frames with posters by position and stops at the shorter
                        // list. With three frames and two posters, only the first two frames get a
                        // listener.
                        for (int i = 0; i < hotBinding.linearLayout.getChildCount() && i < response.result.posterList.size(); i++) {
                            FrameLayout frameLayout = (FrameLayout) hotBinding.linearLayout.getChildAt(i);
                            final PosterBean item = response.result.posterList.get(i);
                            frameLayout.setTag(i);
                            frameLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MessageNavigator.openPosterDetail(PosterFirstActivity.this, "" + item.articleId, new MessageNavigator.DetailCallback() {
                                        @Override
                                        public void onDetailLoaded(CMSBase cmsBase) {
                                            // Copies the fresh view count into the shared
                                            // PosterBean, then rebinds the whole result so the
                                            // strip shows the new count.
                                            item.viewCount = cmsBase.viewCount;
                                            hotBinding.setPoster(response.result);
                                        }
                                    }, null);
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_category_behalf_poster, parent, false);
    }

    /**
     * Binds the header's category tiles. Each tile opens PosterHotActivity and shows a badge while
     * its stored article id differs from the latest one.
     */
    public ListContract.ItemBinder<Poster.PosterFirstCategory> createCategoryBinder() {
        return new ListContract.ItemBinder<Poster.PosterFirstCategory>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_first_category, parent, false);
            }

            @Override
            public void bindItem(final Poster.PosterFirstCategory item, ViewDataBinding binding, int position) {
                final PosterFirstCategoryBinding categoryBinding = (PosterFirstCategoryBinding) binding;
                categoryBinding.setPosterFirstCategory(item);
                categoryBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remember the latest article seen in this category so the "new" badge hides
                        PreferenceUtils.putInt(PosterFirstActivity.this, item.name + user.phone, (int) item.latestArticleId);
                        // Redraws this tile at once, so bindItem compares against the value just
                        // stored and hides the badge without a reload.
                        categoryListBuilder.refreshItemAt(categoryListBuilder.indexOf(item));
                        Intent intent = new Intent(PosterFirstActivity.this, PosterHotActivity.class);
                        // The category object is passed as a Serializable extra under the same key
                        // this activity reads.
                        intent.putExtra("EXTRA_KEY_OBJECT", item);
                        startActivity(intent);
                    }
                });
                // The key joins the category name and the user's phone, so name "A" with phone
                // "123" gives "A123" and each user tracks badges separately. The badge shows
                // whenever the stored int differs from latestArticleId.
                if (PreferenceUtils.getInt(PosterFirstActivity.this, item.name + user.phone) != item.latestArticleId) {
                    categoryBinding.newIconView.setVisibility(View.VISIBLE);
                } else {
                    categoryBinding.newIconView.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void bindItem(final Poster.FirstCategoryBehalfPosterList item, ViewDataBinding binding, int position) {
        final PosterCategoryBaseBinding categoryBinding = (PosterCategoryBaseBinding) binding;
        categoryBinding.setCategory(item);
        // In top-level mode, a tap opens this activity again for that category. In category mode
        // it opens PosterSecondActivity with the title and id.
        categoryBinding.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedCategory == null) {
                    // Only categoryId and name are filled. That is enough for the title and for
                    // the detail request in onLoadMore.
                    Poster.PosterFirstCategory posterFirstCategory = new Poster.PosterFirstCategory();
                    posterFirstCategory.categoryId = item.categoryId;
                    posterFirstCategory.name = item.name;
                    Intent intent = new Intent(PosterFirstActivity.this, PosterFirstActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", posterFirstCategory);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PosterFirstActivity.this, PosterSecondActivity.class);
                    intent.putExtra("EXTRA_KEY_TITLE", item.name);
                    intent.putExtra("EXTRA_KEY_ID", item.categoryId);
                    startActivity(intent);
                }

            }
        });
        // Wires one frame per representative poster, stopping at whichever of the frames or the
        // posters runs out first. Each frame's tag stores its index.
        for (int i = 0; i < categoryBinding.mRootLayout.getChildCount() && i < item.behalfPosterList.size(); i++) {
            FrameLayout frameLayout = (FrameLayout) categoryBinding.mRootLayout.getChildAt(i);
            frameLayout.setTag(i);
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the index from the tag, because the loop counter cannot be captured by
                    // the listener.
                    int position = (Integer) v.getTag();
                    openArticle(categoryBinding, item, item.behalfPosterList.get(position));
                }
            });
        }
    }

    /**
     * Opens a poster's detail. When the detail loads, it copies the view count into the bean and
     * rebinds the row's category so the new count shows.
     */
    private void openArticle(final PosterCategoryBaseBinding binding, final Poster.FirstCategoryBehalfPosterList item, final PosterBean bean) {
        MessageNavigator.openPosterDetail(PosterFirstActivity.this, "" + bean.articleId, new MessageNavigator.DetailCallback() {
            @Override
            public void onDetailLoaded(CMSBase cmsBase) {
                bean.viewCount = cmsBase.viewCount;
                binding.setCategory(item);
            }
        }, null);
    }

    @Override
    public void onLoadMore() {
        if (selectedCategory == null) {
            mCompositeDisposable.add(
                    RxUtils.subscribe(ApiServices.getChannelService().posterFirstCategoryList(), new SuccessCallback<Response<Poster>>() {
                        @Override
                        public void onSuccess(Response<Poster> posterResponse) {
                            listBuilder.stopRefreshing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            listBuilder.stopRefreshing();
                        }

                        @Override
                        public void onNext(Response<Poster> posterResponse) {
                            // A single top-level response fills both the header's category grid
                            // and the main list.
                            categoryListBuilder.setList(posterResponse.result.posterFirstCategoryList);
                            listBuilder.setData(posterResponse.result.firstCategoryBehalfPosterList);
                        }
                    })
            );
        } else {
            mCompositeDisposable.add(
                    RxUtils.subscribe(ApiServices.getChannelService().posterFirstCategoryDetail(selectedCategory.categoryId), new SuccessCallback<Response<PosterFirstCategory>>() {
                        @Override
                        public void onSuccess(Response<PosterFirstCategory> posterFirstCategoryResponse) {
                            listBuilder.stopRefreshing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            listBuilder.stopRefreshing();
                        }

                        @Override
                        public void onNext(Response<PosterFirstCategory> posterFirstCategoryResponse) {

                            // In category mode the main list shows the second-level categories
                            // from the detail response.
                            listBuilder.setData(posterFirstCategoryResponse.result.secondCategoryBehalfPosterVoList);
                        }
                    })
            );
        }
    }

}
