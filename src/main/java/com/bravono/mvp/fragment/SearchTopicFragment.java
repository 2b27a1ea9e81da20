/*
 * Shows topic search results as two pages, each a SearchTopicItemFragment for the same keyword
 * with "views" or "new" as its sort string, linked to a TopicSortView. As in goods search, the
 * keyword arrives through fragment arguments and the pages are built in onLazyLoad. A page-change
 * listener reports each newly selected page index to AnalyticsHelper.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.adapter.ViewPagerAdapter;
import com.common.bean.TabInfo;
import com.common.fragment.BaseFragment;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.widget.TopicSortView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索话题
 */
public class SearchTopicFragment extends BaseFragment {

    @BindView(R.id.search_topic_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search_topic_sort_view)
    TopicSortView mSortView;

    private static final String KEY_KEYWORD = "key_keyword";
    private String mKeyword;

    public static SearchTopicFragment newInstance(String keyword){
        SearchTopicFragment fragment = new SearchTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_topic;
    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            mKeyword = getArguments().getString(KEY_KEYWORD);
        }
        List<TabInfo> tabInfos = new ArrayList<>();
        tabInfos.add(new TabInfo("最热", SearchTopicItemFragment.newInstance(mKeyword, "views")));
        tabInfos.add(new TabInfo("最新", SearchTopicItemFragment.newInstance(mKeyword, "new")));
        // Using the child fragment manager keeps the two page fragments owned by this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), tabInfos);
        mViewPager.setAdapter(adapter);
        // A limit of 2, the page count, keeps both pages alive so switching tabs does not reload
        // them.
        mViewPager.setOffscreenPageLimit(tabInfos.size());
        mSortView.setViewPager(mViewPager);

        // Only onPageSelected does work, and ViewPager calls it only when the page changes, so the
        // initial page 0 is not reported until the user returns to it.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.getInstance().trackDetail(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
