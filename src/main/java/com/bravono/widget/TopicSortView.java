/*
 * Horizontal list of sort choices for topics that can be kept in step with a ViewPager. init
 * builds two fixed entries with the keys "views" and "new" and wires them into the RecyclerView. A
 * tap logs the position and then either turns the linked pager or selects the entry directly. Once
 * a pager is linked through setViewPager, its page changes drive the highlighted entry through
 * setCurrentIndex, so a tap and a swipe end in the same state.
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
import com.bravono.adapter.TopicSortAdapter;
import com.bravono.entity.TopicSortInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicSortView extends BaseLayout {

    @BindView(R.id.topic_sort_filter_view)
    RecyclerView mRecyclerView;

    private List<TopicSortInfo> mItems = new ArrayList<>();
    private TopicSortAdapter mAdapter;
    /**
     * Null until setViewPager is called; decides whether a tap moves the pager or only the
     * highlight.
     */
    private ViewPager mViewPager;

    public TopicSortView(@NonNull Context context) {
        super(context);
    }

    public TopicSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_topic_sort;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        mItems = new ArrayList<>();
        mItems.add(new TopicSortInfo("最热","views"));
        mItems.add(new TopicSortInfo("最新","new"));
        // The adapter receives the sum of this view's left and right padding.
        mAdapter = new TopicSortAdapter(mItems,getPaddingLeft()+getPaddingRight());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsHelper.getInstance().trackDetail(position);
                // With a pager linked, the highlight is not set here; it follows from the pager's
                // onPageSelected callback.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                } else {
                    setCurrentIndex(position);
                }
            }
        });
    }

    /**
     * 设置当前选中的index
     */
    public void setCurrentIndex(int index) {
        mAdapter.setCurrentIndex(index);
    }

    /**
     * 传入viewpager关联
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Every call adds another listener, so calling it twice on one pager registers two
        // listeners.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //不用处理
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //不用处理
            }
        });
    }
}
