/*
 * Horizontal row of three sort options, each a SortInfo holding a label and a sort type (0, 1 and
 * 3). A tap on an item makes it current, keeps an optional ViewPager in step, and posts a
 * SortTypeEvent with its sort type through EventBus. When a ViewPager is attached, its page
 * changes drive the highlighted item, so pages and items share the same indexes. Tapping the price
 * item while a price order is already current calls changeSortType on it.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.manager.AnalyticsHelper;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.adapter.SortAdapter;
import com.bravono.entity.SortInfo;
import com.bravono.event.SortTypeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortView extends BaseLayout {

    @BindView(R.id.sort_filter_view)
    RecyclerView mRecyclerView;

    private SortAdapter mAdapter;
    private List<SortInfo> mItems;
    private ViewPager mViewPager;
    private SortInfo mCurrentSortInfo;

    public SortView(@NonNull Context context) {
        super(context);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sort;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        mItems = new ArrayList<>();
        mItems.add(new SortInfo("推荐", 0));
        mItems.add(new SortInfo("热销", 1));
        mItems.add(new SortInfo("价格", 3));
        // The adapter receives the total horizontal padding.
        mAdapter = new SortAdapter(mItems, getPaddingLeft() + getPaddingRight());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SortInfo info = mItems.get(position);
                // sort types 2 and 3 are the two price orders
                if (info.getSortType() == 2 || info.getSortType() == 3) {
                    // A first tap on price keeps its type; only a tap while a price order is
                    // already current switches it, and notifyDataSetChanged redraws the list.
                    if (mCurrentSortInfo != null && (mCurrentSortInfo.getSortType() == 2 || mCurrentSortInfo.getSortType() == 3)) {
                        info.changeSortType();
                    }
                    mItems.set(position, info);
                    mAdapter.notifyDataSetChanged();
                }
                if (mViewPager != null) {
                    // The pager's onPageSelected then updates the highlight through
                    // setCurrentIndex.
                    mViewPager.setCurrentItem(position);
                } else {
                    setCurrentIndex(position);
                }
                // Set after paging so that the posted event and the next tap see the item just
                // tapped.
                mCurrentSortInfo = info;
                AnalyticsHelper.getInstance().trackSettingsItem(info.getSortType());
                EventBus.getDefault().post(new SortTypeEvent(mCurrentSortInfo.getSortType()));
            }
        });
    }

    public void setCurrentIndex(int currentIndex) {
        // currentIndex must be 0 to 2; any other value throws from mItems.get.
        mCurrentSortInfo = mItems.get(currentIndex);
        mAdapter.setCurrentIndex(currentIndex);
    }

    /**
     * Pager page positions are used directly as item indexes, so the pager must have no more pages
     * than there are items.
     */
    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
