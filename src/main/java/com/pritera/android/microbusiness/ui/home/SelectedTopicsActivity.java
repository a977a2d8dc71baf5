/*
 * Shows theme categories as a horizontal list above a ViewPager holding one SelectedTopicsFragment
 * per category, and keeps the two in sync. onCreate calls setupAdapter, which registers
 * loadCategories as the load-more listener and triggers it. On success the first category is
 * marked checked, the list is filled and setupPager creates the pages. Tapping a category and
 * swiping a page both go through selectCategory. On failure the list is emptied and a toast is
 * shown.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractThemeCategoryBinding;
import com.pritera.android.microbusiness.binding.ViewPagerCategoryBinding;
import com.pritera.android.microbusiness.data.model.ThemeCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectedTopicsActivity extends StatusBarActivity {

    private ListBuilder<ThemeCategory> adapter;
    private ViewPagerCategoryBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Set by selectCategory, and set to the first bound item while it is still null.
     */
    private ThemeCategory selectedCategory;

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectedTopicsActivity.class);
    }

    /**
     * The early return for a category that is already checked also ends the loop started by
     * setCurrentItem: onPageSelected calls back here with a theme that is now checked.
     */
    private void selectCategory(ThemeCategory theme, int position) {
        if (theme.isChecked) {
            return;
        }
        List<ThemeCategory> data = adapter.getList();
        // Clears every checked row and checks the one with a matching categoryId, refreshing only
        // the rows that changed.
        for (int i = 0; i < data.size(); i++) {
            ThemeCategory item = data.get(i);
            if (item.isChecked) {
                item.isChecked = false;
                adapter.refreshItemAt(i);
            }
            if (item.categoryId.equals(theme.categoryId)) {
                item.isChecked = true;
                selectedCategory = item;
                adapter.refreshItemAt(i);
            }
        }
        // Switches page without animation, then scrolls the category list to the same index.
        binding.viewPager.setCurrentItem(position, false);
        scrollToCategory(binding.recyclerView, position);
    }

    private void setupAdapter() {
        adapter = ListBuilder.create(
                createRefreshListener(), createCategoryAdapter()
        ).setHorizontalRecycler(binding.recyclerView).build();
        // The horizontal recycler is expected to use a LinearLayoutManager, which scrollToCategory
        // needs for offset scrolling.
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        adapter.triggerLoadMore();
    }

    private void setupPager() {
        binding.viewPager.setLocked(false);
        final List<ThemeCategory> categories = adapter.getList();
        // Creates all fragments up front, in the same index order as the category list, and
        // getItem returns them by position.
        final BaseFragment[] fragments = new BaseFragment[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            fragments[i] = SelectedTopicsFragment.newInstance(categories.get(i).categoryId);
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).categoryName;
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching category so the list highlight follows the page.
                selectCategory(categories.get(position), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ItemBinder<ThemeCategory> createCategoryAdapter() {
        return new ItemBinder<ThemeCategory>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_selected_topics_category, parent, false);
            }

            @Override
            public void bindItem(final ThemeCategory theme, ViewDataBinding item, final int position) {
                AbstractThemeCategoryBinding binding = (AbstractThemeCategoryBinding) item;
                binding.setCategory(theme);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCategory(theme, position);
                    }
                });
                // The first item to be bound becomes the selection when none exists yet.
                if (selectedCategory == null) {
                    selectedCategory = theme;
                }
            }

        };
    }

    public LoadMoreListener createRefreshListener() {
        return new LoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadCategories();
            }
        };
    }

    public void scrollToCategory(RecyclerView recyclerView, int position) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Places the chosen item about a third of the screen in from the start, e.g. 1080 px wide
        // gives an offset of 327 px.
        layoutManager.scrollToPositionWithOffset(position, (int) (dm.widthPixels / 3.3));
    }

    public void loadCategories() {
        RxUtils.subscribeCallback(ApiServices.getMainService().getThemeCategoryList(),
                new ErrorCallback<Response<ArrayList<ThemeCategory>>>() {
                    @Override
                    public void onNext(Response<ArrayList<ThemeCategory>> response) {
                        // Marking the first category checked matches the pager's initial page 0.
                        if (response.result != null && response.result.size() > 0)
                            response.result.get(0).isChecked = true;
                        adapter.setList(response.result);
                        setupPager();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure leaves an empty list and never calls setupPager, so no pages are
                        // created.
                        adapter.setList(new ArrayList<ThemeCategory>());
                        Toast.makeText(SelectedTopicsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selected_topics);
        binding.setTitle("精选专题");
        setupAdapter();
    }

}
