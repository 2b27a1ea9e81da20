/*
 * Shows a two-tab category screen. init builds a tab list holding a goods fragment and a works
 * fragment, hands it to a ViewPagerAdapter on the ViewPager, and links the SlidingTabLayout to
 * that pager so tab taps and swipes stay in step. Page selections and the toolbar search click
 * each report an analytics event, and the search click then opens SearchActivity. init uses
 * mTabLayout and mViewPager directly, so they must already be bound when it runs.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.ViewPagerAdapter;
import com.common.bean.TabInfo;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravono.R;
import com.bravono.mvp.fragment.CateGoodsFragment;
import com.bravono.mvp.fragment.CateWorksFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类界面
 *
 */

public class CategoryActivity extends BaseExtraActivity {

    @BindView(R.id.category_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.category_view_pager)
    ViewPager mViewPager;

    /**
     * Launches the screen unless ClickUtil reports a fast repeat click, so a double tap does not
     * stack two copies of the activity.
     */
    public static void start(Context context) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, CategoryActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_category_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order of this list sets the page order: index 0 is the goods tab and index 1 is the
        // works tab. The position checks in onPageSelected rely on that order.
        List<TabInfo> mTabList = new ArrayList<>();
        mTabList.add(new TabInfo("分类", CateGoodsFragment.newInstance()));
        mTabList.add(new TabInfo("作品", CateWorksFragment.newInstance()));

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTabList));
        // Runs after setAdapter, so the tab layout has pages to build its tabs from.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions map to the tab order built above. Any other position sends no event.
                if (position==0){
                    AnalyticsHelper.getInstance().onEvent("fl_fl");
                }else if (position==1){
                    AnalyticsHelper.getInstance().onEvent("fl_zp");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.toolbar_search_view)
    void onSearchBtnClick() {
        // Logs the search event before opening SearchActivity with this screen as context and
        // argument 1.
        AnalyticsHelper.getInstance().onEvent("ss_fl");
        SearchActivity.start(self, 1);
    }
}
