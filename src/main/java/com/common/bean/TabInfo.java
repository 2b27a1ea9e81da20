/*
 * An immutable pair of title and fragment, read by ViewPagerAdapter. Whoever creates the tab
 * builds the fragment, before the pager needs it.
 */
package com.common.bean;

import android.support.v4.app.Fragment;

/**
 * One pager tab: its title and its page fragment.
 */
public class TabInfo {
    private final String title;
    private final Fragment fragment;

    public TabInfo(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
