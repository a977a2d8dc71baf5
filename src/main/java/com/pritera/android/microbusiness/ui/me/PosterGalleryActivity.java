/*
 * Fetches the recommended poster templates and shows them as a horizontal paging carousel, with a
 * circle indicator tracking the current page. The network result goes through bindPosters, which
 * appends to the kept list, sets the indicator's count and wires the pager to a new adapter. Two
 * listeners keep the neighbouring pages smaller. The scroll listener scales each visible page
 * between 0.9 and 1.0 by its distance from the centred slot. The layout listener sets the side
 * pages to 0.9 whenever layout changes, before any scroll. Tapping the container opens the full
 * poster list.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.PosterGalleryAdapter;
import com.pritera.android.microbusiness.binding.PosterPreviewBaseBinding;
import com.pritera.android.microbusiness.data.model.PosterList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.view.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

public class PosterGalleryActivity extends BaseLoadingActivity {

    private PosterPreviewBaseBinding binding;
    private PosterGalleryAdapter adapter;
    /**
     * Accumulates across calls of bindPosters, and the indicator's circle count follows its total
     * size.
     */
    private List<PosterList> posters = new ArrayList<>();

    public void initViews() {

    }

    private void bindPosters(List<PosterList> posters) {
        // Posters are appended, not replaced, and each call builds a fresh adapter over the
        // combined list.
        this.posters.addAll(posters);
        binding.circleIndicator.setCircleCount(this.posters.size());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.viewPager.setLayoutManager(layoutManager);
        adapter = new PosterGalleryAdapter(this);
        binding.viewPager.setAdapter(adapter);
        adapter.setPosters(this.posters);
        binding.viewPager.setHasFixedSize(true);
        binding.viewPager.setLongClickable(true);
        binding.viewPager.setOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void onPageChanged(int oldPosition, int newPosition) {
                binding.circleIndicator.setCircleSelectedPosition(newPosition);
            }
        });
        binding.viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = binding.viewPager.getChildCount();
                int width = binding.viewPager.getChildAt(0).getWidth();
                // Left offset a page has when centred in the pager, e.g. (1080 - 900) / 2 = 90;
                // both scaling branches measure from it.
                int padding = (binding.viewPager.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    // Pages at or left of the centred slot shrink as they move left; rate is how
                    // many page widths they have moved past it, capped at 1. Example with pager
                    // 1080, page 900 and padding 90: a page at left -360 gives rate 450/900 = 0.5
                    // and scale 0.95, and any page at or beyond left -810 stays at 0.9.
                    if (v.getLeft() <= padding) {
                        float rate = 1;
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        float scale = 1 - rate * 0.1f;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    } else {
                        // Pages right of the centred slot grow as they approach it. With the same
                        // numbers the limit is 990: a page at left 540 gets rate 0.5 and scale
                        // 0.95, and a page at 990 or further right stays at 0.9.
                        float rate = 0;
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {//第二个Item将达到右边界
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        //0.9f~1.0f
                        float scale = 0.9f + rate * 0.1f;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        binding.viewPager.setOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void onPageChanged(int oldPosition, int newPosition) {
                binding.circleIndicator.setCircleSelectedPosition(newPosition);
            }
        });
        binding.viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //缩放
                int childCount = binding.viewPager.getChildCount();
                // With fewer than three children, the pair is treated as the current page plus one
                // neighbour, and the neighbour is child 1 when the first page is current,
                // otherwise child 0. With three or more, child 1 is left as the current page and
                // children 0 and 2 are shrunk.
                if (childCount < 3) {
                    if (binding.viewPager.getChildAt(1) == null) return;
                    View v1;
                    if (binding.viewPager.getCurrentPosition() == 0) {
                        v1 = binding.viewPager.getChildAt(1);
                    } else {
                        v1 = binding.viewPager.getChildAt(0);
                    }
                    v1.setScaleY(0.9f);
                    v1.setScaleX(0.9f);
                } else {
                    if (binding.viewPager.getChildAt(0) != null) {
                        View v0 = binding.viewPager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (binding.viewPager.getChildAt(2) == null) return;
                    View v2 = binding.viewPager.getChildAt(2);
                    v2.setScaleY(0.9f);
                    v2.setScaleX(0.9f);
                }
            }
        });
    }

    private void hideIndicator() {
        binding.publishFlag.setVisibility(View.GONE);
    }

    private void loadRecommendedPosters() {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService().recommendPosterTplList(), new ErrorCallback<Response<Page<PosterList>>>() {
            @Override
            public void onNext(Response<Page<PosterList>> response) {
                // A null result leaves the carousel empty; errors are only logged.
                if (response.result != null)
                    bindPosters(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", e.toString());
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_gallery);
        // hideIndicator reads through binding, so it has to follow setContentView.
        hideIndicator();
        initViews();
        loadRecommendedPosters();
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PosterGalleryActivity.this, PosterListActivity.class);
                startActivity(intent);
            }
        });
    }
}
