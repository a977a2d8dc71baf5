/*
 * Shows poster templates in two linked lists: a horizontal row of categories and a two-column,
 * staggered, pull-to-refresh grid of posters for the selected category. The first poster refresh
 * finds no selected category, so the poster loader asks the category list to load and stops the
 * spinner. The category loader marks the first result checked, and binding the first category item
 * sets selectedCategory and refreshes the grid again. Tapping a category moves the checked flag
 * and reloads the grid. Tapping a poster opens a preview popup whose edit action fetches the
 * template details and opens PosterDetailsActivity.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.DraweeImageBinding;
import com.pritera.android.microbusiness.binding.ListRefreshBaseBinding;
import com.pritera.android.microbusiness.binding.PosterCategoryBinding;
import com.pritera.android.microbusiness.data.model.PosterCategory;
import com.pritera.android.microbusiness.data.model.PosterDetails;
import com.pritera.android.microbusiness.data.model.PosterList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.view.decoration.GridItemDecoration;
import com.pritera.android.microbusiness.view.popupwindow.EditPosterPopup;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PosterListActivity extends StatusBarActivity {

    /**
     * Holds the views that both lists attach to, plus the publish flag that hideEmptyView hides.
     */
    private ListRefreshBaseBinding binding;
    private ListBuilder<PosterCategory> categoryAdapter;
    private RefreshListBuilder<PosterList> posterAdapter;
    /**
     * Kept so that a successful detail fetch can dismiss the popup it was opened from; it is
     * replaced on each preview.
     */
    private EditPosterPopup previewPopup;
    /**
     * Category whose posters the grid shows. It stays null until the first category item is bound,
     * and the poster loader will not query while it is null.
     */
    private PosterCategory selectedCategory;

    /**
     * Passed as the last argument of every poster page request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_list);
        initLists();
        hideEmptyView();
    }

    /**
     * Builds a new popup for each tapped poster and wires its edit action to fetch that poster's
     * template details by id. It then loads the preview image and centres the popup over the
     * tapped view.
     */
    private void showPreviewPopup(View view, final PosterList poster) {
        previewPopup = new EditPosterPopup(this, poster);
        previewPopup.setOnEditClickListener(new EditPosterPopup.EditClickListener() {
            @Override
            public void onEditClick() {
                openPosterDetails(poster.id);
            }
        });

        previewPopup.loadPoster(poster.previewImgUrl);
        previewPopup.showAtCenter(view);
    }


    @SuppressWarnings("unchecked")
    private void selectCategory(PosterCategory posterCategory) {
        if (posterCategory.isChecked) {
            return;
        }

        List<PosterCategory> posterCategories = categoryAdapter.getList();
        for (int n = 0; n < posterCategories.size(); n++) {
            PosterCategory item = posterCategories.get(n);
            if (item.isChecked) {
                item.isChecked = false;
                categoryAdapter.refreshItemAt(n);
            }
            if (item.categoryId.equals(posterCategory.categoryId)) {
                item.isChecked = true;
                selectedCategory = item;
                categoryAdapter.refreshItemAt(n);
            }
        }

        // Reloads the grid so the loader queries the newly selected category.
        posterAdapter.refresh();
    }

    /**
     * An empty id shows a failure toast and sends no request. When the response has a non-null
     * result, the details go to PosterDetailsActivity under EXTRA_KEY_OBJECT and any shown preview
     * popup is dismissed. A null result leaves the popup open.
     */
    private void openPosterDetails(String posterTplId) {
        if (TextUtils.isEmpty(posterTplId)) {
            Toast.makeText(PosterListActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
            return;
        }

        RxUtils.subscribe(ApiServices.getChannelService().posterTplDetail(posterTplId), new ErrorCallback<Response<PosterDetails>>() {

            @Override
            public void onNext(Response<PosterDetails> response) {
                if (response.result != null) {
                    Intent intent = new Intent(PosterListActivity.this, PosterDetailsActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", response.result);
                    startActivity(intent);
                    if (previewPopup != null) {
                        previewPopup.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The category list binds to the horizontal recycler. The poster list uses a staggered layout
     * with 2 spans and a decoration giving 16 dp spacing, edges included, converted to pixels for
     * this screen.
     */
    private void initLists() {
        categoryAdapter = ListBuilder.create(createCategoryLoader(), createCategoryAdapter())
            .setHorizontalRecycler(binding.recyclerView).build();

        posterAdapter = RefreshListBuilder.create(createPosterLoader(), createPosterAdapter())
            .setupStaggered(binding.refreshLayout, binding.lvCategory, 2)
            .addDecoration(new GridItemDecoration.Builder()
                .setSpanCount(2)
                .setSpacing((int) CommonUtil.dipToPixels(this, 16))
                .setIncludeHorizontalEdge(true)
                .setIncludeVerticalEdge(true)
                .build()
            ).build();

        // This refresh runs before any category exists, so through the poster loader it only
        // starts the category load.
        posterAdapter.refresh();
    }

    private void hideEmptyView() {
        binding.publishFlag.setVisibility(View.GONE);
    }


    private ListContract.ItemBinder<PosterCategory> createCategoryAdapter() {
        return new ListContract.ItemBinder<PosterCategory>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_category, parent, false);
            }

            @Override
            public void bindItem(final PosterCategory posterCategory, ViewDataBinding binding, int position) {
                PosterCategoryBinding itemBinding = (PosterCategoryBinding) binding;
                itemBinding.setPosterCategory(posterCategory);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCategory(posterCategory);
                    }
                });

                // the first bound category becomes the selection when none is chosen yet
                if (selectedCategory == null) {
                    selectedCategory = posterCategory;
                    // Inside bindItem this refresh happens only on the bind that finds no
                    // selection; every later bind skips it.
                    posterAdapter.refresh();
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private ListContract.LoadMoreListener createPosterLoader() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no selected category there is nothing to query, so the loader asks the
                // category list to load and ends the spinner. The grid is refreshed again once a
                // category is bound.
                if (selectedCategory == null) {
                    categoryAdapter.triggerLoadMore();
                    posterAdapter.stopRefreshing();
                    return;
                }

                // Sends an empty string, the selected categoryId, the page number the refresh list
                // reports next, the fixed value 10 and pageIndex. The subscription is added to
                // mCompositeDisposable.
                mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService().listPosterTplForPage("", selectedCategory.categoryId, posterAdapter.nextPage(), 10, pageIndex), new ErrorCallback<Response<Page<PosterList>>>() {
                    @Override
                    public void onNext(Response<Page<PosterList>> posterListResponse) {
                        // A response with no result only ends the refresh spinner.
                        if (posterListResponse.result != null) {
                            posterAdapter.setData(posterListResponse.result.data);
                        } else {
                            posterAdapter.stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also end the spinner, so the list is not left refreshing, and
                        // they show a failure toast.
                        posterAdapter.stopRefreshing();
                        Toast.makeText(PosterListActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private ListContract.ItemBinder<PosterList> createPosterAdapter() {
        return new ListContract.ItemBinder<PosterList>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_list, parent, false);
            }

            @Override
            public void bindItem(final PosterList posterList, ViewDataBinding binding, int position) {
                DraweeImageBinding itemBinding = (DraweeImageBinding) binding;
                // A zero dimension falls back to 9 by 16, so the ratio below never divides by
                // zero. The defaults are written back onto the item, so later binds see them too.
                if (posterList.width == 0f || posterList.height == 0f) {
                    posterList.width = 9f;
                    posterList.height = 16f;
                }

                // The ratio is width over height. For the 9 by 16 default it is 9 / 16 = 0.5625,
                // so the image is a little over half as wide as it is tall.
                double imageRatio = posterList.width / (posterList.height * 1f);
                itemBinding.image.setAspectRatio((float) imageRatio);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPreviewPopup(v, posterList);
                    }
                });
                itemBinding.notifyChange();

                WeChatHelper.getInstance().loadWithDefaultPlaceholder(itemBinding.image, posterList.previewImgUrl);
            }
        };
    }

    /**
     * Loads all categories in one call. A null or empty result leaves the list untouched, so no
     * category gets selected and the grid stays empty. Otherwise the first category is
     * pre-checked, so its tab shows as selected before any tap.
     */
    public ListContract.LoadMoreListener createCategoryLoader() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService().posterTplCategoryList(), new ErrorCallback<Response<ArrayList<PosterCategory>>>() {
                    @Override
                    public void onNext(Response<ArrayList<PosterCategory>> posterCategoryResponse) {
                        if (posterCategoryResponse.result != null && posterCategoryResponse.result.size() > 0) {
                            posterCategoryResponse.result.get(0).isChecked = true;
                            categoryAdapter.setList(posterCategoryResponse.result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, under the tag TAG.
                        Log.e("TAG", e.toString());
                    }
                }));
            }
        };
    }
}
