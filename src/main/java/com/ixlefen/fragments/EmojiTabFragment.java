/*
 * Shows one emoji category as swipeable pages. The emoji array comes in through the fragment
 * arguments and is cut into pages of 20. Each page becomes an EmojiGridFragment hosted in a
 * ViewPager, and the circle indicator follows the pager's position. init uses mViewPager and
 * mIndicator directly, so both must already be bound when it runs.
 */
package com.ixlefen.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.fragment.BaseFragment;
import com.ixlefen.Emojicon;
import com.ixlefen.EmojiData;
import com.ixlefen.EmojiResourceIds;
import com.ixlefen.adapter.FragmentAdapter;
import com.ixlefen.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class EmojiTabFragment extends BaseFragment {
    private static final String EMOJICONS_KEY = "emojicons";

    private Emojicon[] mEmojicons;
    @BindView(EmojiResourceIds.id.emojis_tab_viewpager)
    ViewPager mViewPager;
    @BindView(EmojiResourceIds.id.emojis_tab_indicator)
    CirclePageIndicator mIndicator;

    /**
     * The array is stored in the arguments Bundle rather than a field, so init can read it back
     * from getArguments() even when the fragment is recreated.
     */
    protected static EmojiTabFragment newInstance(Emojicon[] emojicons) {
        EmojiTabFragment fragment = new EmojiTabFragment();
        Bundle args = new Bundle();
        args.putParcelableArray(EMOJICONS_KEY, emojicons);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return EmojiResourceIds.layout.emoji_tab;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments, the fragment falls back to the EmojiData.people set instead of
        // failing.
        if (args == null) {
            mEmojicons = EmojiData.people;
        } else {
            // The returned array may be typed Parcelable[], and casting it whole to Emojicon[]
            // could throw ClassCastException, so each element is cast and copied separately.
            Parcelable[] p = args.getParcelableArray(EMOJICONS_KEY);
            mEmojicons = new Emojicon[p.length];
            for (int i = 0; i < p.length; i++) {
                mEmojicons[i] = (Emojicon) p[i];
            }
        }

        // Each grid page holds 20 emojis; for example, 45 emojis give pages of 20, 20 and 5.
        Object[] objectses = splitArray(mEmojicons, 20);
        List<Fragment> fragmentList = new ArrayList<>();
        for (Object objects : objectses) {
            fragmentList.add(EmojiGridFragment.newInstance((Emojicon[]) objects));
        }
        // The child fragment manager is used because the grid fragments are nested inside this
        // fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * Returns ceil(length / num) chunks as an Object[] of Emojicon[] that the caller casts back.
     * An empty array yields no pages, and num must be positive or the division fails.
     */
    private Object[] splitArray(Emojicon[] array, int num) {
        // Ceiling division: 40 items give 2 pages and 41 items give 3.
        int page = (array.length % num == 0) ? (array.length / num) : (array.length / num + 1);
        List<List<Emojicon>> list = new ArrayList<>();

        for (int j = 0; j < page; j++) {
            List<Emojicon> sageList = new ArrayList<>();
            // i starts at num * j, k caps the page at num, and the i bound stops at the array end,
            // so only the last page can be shorter.
            for (int i = num * j, k = 0; k < num && i < array.length; k++, i++) {
                sageList.add(array[i]);
            }
            list.add(sageList);
        }
        Object[] rsong = new Object[list.size()];
        for (int i = 0; i < list.size(); i++) {
            List<Emojicon> rb = list.get(i);
            Emojicon[] rpl = new Emojicon[rb.size()];
            for (int j = 0; j < rb.size(); j++) {
                rpl[j] = rb.get(j);
            }
            rsong[i] = rpl;
        }
        return rsong;
    }
}
