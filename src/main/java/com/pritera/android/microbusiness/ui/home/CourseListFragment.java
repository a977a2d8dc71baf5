/*
 * Fetches the course categories and turns each one into a tab with its own page: position 0 gets a
 * VoiceCourseFragment, and every other position gets the message-package CourseListFragment for
 * that category. In onCreateView, subscribeListTypeChange starts the category request and listens
 * for a "music_list_type" string on RxBus, which reloads the course profile. subscribeCourseCounts
 * listens for count events and appends the counts to the first two tab titles. The course profile
 * is also reloaded on every onResume, and all subscriptions are held in mCompositeDisposable.
 */
package com.pritera.android.microbusiness.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CourseBinding;
import com.pritera.android.microbusiness.data.model.message.CourseCategory;
import com.pritera.android.microbusiness.data.model.message.CourseProfile;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.PictureCourseTotalCount;
import com.pritera.android.microbusiness.rx.event.VoiceCourseTotalCount;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.message.VoiceCourseFragment;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * 课程分类列表
 */
public class CourseListFragment extends BaseFragment {
    private CourseBinding binding;
    /**
     * Holds the category names in tab order; it is filled by setupTabs and read by the count
     * subscribers.
     */
    String[] tabTitles;

    /**
     * The category list is captured by the pager adapter, so position N of the pager always maps
     * to categories.get(N).
     */
    private void setupTabs(final ArrayList<CourseCategory> categories) {
        tabTitles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            tabTitles[i] = categories.get(i).name;
        }

        int i = 0;
        while (i < tabTitles.length) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
            i++;
        }
        // MODE_FIXED lays out all the tabs at once without horizontal scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return VoiceCourseFragment.newInstance(categories.get(position));
                }
                return com.pritera.android.microbusiness.ui.message.CourseListFragment.newInstance(categories.get(position));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Because position is always below getCount(), the modulo leaves it unchanged
                // here.
                return tabTitles[position % tabTitles.length];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Each count is appended to the stored title rather than to the current tab text, so repeated
     * events do not stack suffixes; for example, a title "A" with count 12 becomes "A(12)", and a
     * later count of 13 gives "A(13)". Each handler first checks that its tab exists.
     */
    private void subscribeCourseCounts() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(VoiceCourseTotalCount.class, new Consumer<VoiceCourseTotalCount>() {
            @Override
            public void accept(VoiceCourseTotalCount data) throws Exception {
                if (tabTitles.length > 0) {
                    binding.tabLayout.getTabAt(0).setText(tabTitles[0] + "(" + data.count + ")");
                }
            }
        }));

        mCompositeDisposable.add(RxBus.getInstance().subscribe(PictureCourseTotalCount.class, new Consumer<PictureCourseTotalCount>() {
            @Override
            public void accept(PictureCourseTotalCount data) throws Exception {
                if (tabTitles.length > 1) {
                    binding.tabLayout.getTabAt(1).setText(tabTitles[1] + "(" + data.count + ")");
                }
            }
        }));
    }

    /**
     * This method also starts the category request, before it subscribes to the string events.
     */
    private void subscribeListTypeChange() {
        loadCategories();
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String eventId) throws Exception {
                if (eventId.equals("music_list_type")) {
                    loadCourseProfile();
                }
            }
        }));
    }

    private void loadCategories() {
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getChannelService().courseCategoryList(),
                new NextCallback<Response<ArrayList<CourseCategory>>>() {
                    @Override
                    public void onNext(Response<ArrayList<CourseCategory>> response) {
                        // The tabs are only built once this response arrives.
                        setupTabs(response.result);
                    }
                }
        ));
    }

    /**
     * The response is bound straight to the layout, which renders the profile.
     */
    public void loadCourseProfile() {
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getChannelService().courseProfile(),
                new NextCallback<Response<CourseProfile>>() {
                    @Override
                    public void onNext(Response<CourseProfile> response) {
                        binding.setCourseProfile(response.result);
                    }
                }
        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lao_wu_course, container, false);
        subscribeListTypeChange();
        subscribeCourseCounts();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadCourseProfile();
    }

}
