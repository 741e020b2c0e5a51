/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, in list order.
 */
package com.dorlalio.stores.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order tabs' fragments, one page each.
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour, pages get setUserVisibleHint calls as they come into and go out of
        // view.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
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
