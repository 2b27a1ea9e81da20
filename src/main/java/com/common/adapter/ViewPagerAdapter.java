/*
 * Turns a list of TabInfo into pager pages: the count, each page's fragment and its title come
 * from the tab at the same index.
 */
package com.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.common.bean.TabInfo;

import java.util.List;

/**
 * One page per tab: the tab's fragment, titled with the tab's title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends TabInfo> tabs;

    public ViewPagerAdapter(FragmentManager fm, List<? extends TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the tab's own fragment instance rather than a new one. FragmentPagerAdapter asks
        // only when its FragmentManager holds no fragment for that position.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
