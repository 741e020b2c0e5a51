/*
 * Serves fragments to a ViewPager and takes each page's title from a parallel array, so titles
 * needs an entry for every fragment position.
 */
package com.dorlalio.stores.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabbed fragments with their titles; setData changes the titles (e.g. with counts).
 */
public class OrderListFragmentAdapter extends FragmentPagerAdapter {
    private CharSequence[] titles;
    private final List<Fragment> fragments;

    public OrderListFragmentAdapter(FragmentManager fm, CharSequence[] titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Only swaps the array; tabs show the new titles once the pager is told its data changed, for
     * example by notifyDataSetChanged.
     */
    public void setData(CharSequence[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
