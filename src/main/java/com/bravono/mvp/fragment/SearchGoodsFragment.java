/*
 * Shows goods search results as three ViewPager pages, each a SearchGoodsItemFragment for the same
 * keyword with a different sort type, and ties the pager to a SortView. The keyword travels
 * through fragment arguments so it survives the fragment being recreated. Pages are built only in
 * onLazyLoad, when BaseFragment decides to load, not in init.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.adapter.ViewPagerAdapter;
import com.common.bean.TabInfo;
import com.common.fragment.BaseFragment;
import com.bravono.R;
import com.bravono.widget.SortView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class SearchGoodsFragment extends BaseFragment {

    @BindView(R.id.search_goods_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search_goods_sort_view)
    SortView mSortView;

    private static final String KEY_KEYWORD = "key_keyword";
    private String mKeyword;

    /**
     * The keyword, which may be null, is stored in arguments under KEY_KEYWORD and read back in
     * onLazyLoad.
     */
    public static SearchGoodsFragment  newInstance(String keyword){
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_goods;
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
        tabInfos.add(new TabInfo("推荐", SearchGoodsItemFragment.newInstance(mKeyword, 0)));
        tabInfos.add(new TabInfo("热销", SearchGoodsItemFragment.newInstance(mKeyword, 1)));
        // The third page starts with sort type 3. SearchGoodsItemFragment switches sort on a
        // SortTypeEvent only for pages holding 2 or 3, so among these pages only this one responds
        // to such an event.
        tabInfos.add(new TabInfo("价格", SearchGoodsItemFragment.newInstance(mKeyword, 3)));
        // The child fragment manager makes this fragment the owner of the page fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), tabInfos);
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, 3, so every page stays alive and keeps its
        // loaded list while the user swipes.
        mViewPager.setOffscreenPageLimit(tabInfos.size());
        mSortView.setViewPager(mViewPager);
    }
}
