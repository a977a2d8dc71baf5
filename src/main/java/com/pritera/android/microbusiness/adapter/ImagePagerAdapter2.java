/*
 * Serves pages from the given fragment list: position N returns fragment N, and the count is the
 * list size.
 */
package com.pritera.android.microbusiness.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each.
 */
public class ImagePagerAdapter2 extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public ImagePagerAdapter2(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fm);
        // Held by reference, not copied, so the list must not change size without the pager being
        // told.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
