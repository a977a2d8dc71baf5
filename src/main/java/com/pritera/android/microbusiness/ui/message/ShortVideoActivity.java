/*
 * Shows short videos in swipeable tabs, one tab per category fetched from the server. onCreate
 * inflates the layout and starts the category request. When that request returns, setupTabs
 * creates one list fragment per category, registers this activity as each fragment's action
 * listener and wires the tab bar to a pager. Back presses and resumes go to the fragment on the
 * current page. onFullscreenClosed reapplies the window flags from setupStatusBar.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractTabBinding;
import com.pritera.android.microbusiness.data.model.ShortVideoCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频Activity界面用于显示短视频的界面
 */
public class ShortVideoActivity extends StatusBarActivity implements ShortVideoListFragment.VideoActionListener {

    private AbstractTabBinding binding;
    /**
     * Starts empty and is replaced by the server's list. fragments is kept index-aligned with it:
     * setupTabs builds fragment i from category i. The pager, back handling and onResume all look
     * fragments up by the pager's current index.
     */
    private List<ShortVideoCategory> categories = new ArrayList<>();
    private List<ShortVideoListFragment> fragments = new ArrayList<>();

    private void setupTabs() {

        for (int i = 0; i < categories.size(); i++) {
            // Fragment i and tab i both come from category i, which keeps the two lists and the
            // tab order aligned.
            fragments.add(i, ShortVideoListFragment.newInstance(categories.get(i)));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(categories.get(i).categoryName));
        }

        for (ShortVideoListFragment fragment : fragments) {
            fragment.setActionListener(this);
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(supportFragmentManager) {

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside categories. With 4 categories, position 2
                // gives category 2, and any position below the count maps to itself.
                return categories.get(position % categories.size()).categoryName;
            }
        });

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps up to three pages on each side of the current one attached.
        binding.viewPager.setOffscreenPageLimit(3);
        //默认选中第0页
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragments.get(binding.viewPager.getCurrentItem()).onPause();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void loadCategories() {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService().shortVideoCategoryList(), new NextCallback() {
            public void onResponse(Response<ArrayList<ShortVideoCategory>> response) {
                // The response list replaces the initial empty list, and setupTabs has to follow
                // so the fragments and tabs match it.
                categories = response.result;
                setupTabs();
            }

            @Override
            public void onNext(Object o) {
                onResponse((Response) o);
            }
        }));
    }


    @Override
    public void setupStatusBar(){
        // Clears the fullscreen bit from the window attributes and the no-limits layout flag, so
        // the status bar shows and the window keeps to the normal screen bounds.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * A video's fullscreen has closed: the status bar is set back the way this screen keeps it.
     */
    @Override
    public void onFullscreenClosed() {
        setupStatusBar();
    }

    @Override
    public void onBackPressed() {

        // Before the categories arrive, fragments is empty and the back press goes straight to the
        // default handling. Otherwise the current page's fragment gets the first chance, and a
        // true from handleBackPressed consumes the press.
        if (fragments != null && fragments.size() > 0) {
            ShortVideoListFragment f = fragments.get(binding.viewPager.getCurrentItem());

            if (f != null && f.handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_small_video);

        loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The size check skips the lookup while no categories have loaded, as on a resume before
        // the category request has returned. Otherwise the visible fragment is asked to restore
        // its play position.
        if (fragments != null && fragments.size() > 0) {
            ShortVideoListFragment f = fragments.get(binding.viewPager.getCurrentItem());
            if (f != null) {
                f.restorePlayPosition();
            }
        }
    }
}
