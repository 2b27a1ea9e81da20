/*
 * Horizontal tab strip of three fixed category labels drawn by SearchTabAdapter. When the adapter
 * reports a tab selection, the index is tracked for analytics, stored as mCurrentIndex, forwarded
 * to OnSearchTabListener and scrolled into view. setCurrentIndex sets the highlighted tab from
 * outside without notifying the listener.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.adapter.SearchTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchTabView extends BaseLayout{
    @BindView(R.id.cate_tab_recycler_view)
    RecyclerView mRecyclerView;

    private SearchTabAdapter mAdapter;
    private int mCurrentIndex;
    private OnSearchTabListener mListener;

    public SearchTabView(@NonNull Context context) {
        super(context);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_tab;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        List<String> cates = new ArrayList<>();
        cates.add("动态");
        cates.add("商品");
        cates.add("用户");
        // The adapter receives the usable width: screen width minus this view's horizontal
        // padding.
        mAdapter = new SearchTabAdapter(cates, DeviceUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight());
        mAdapter.setOnItemSelectedListener(new SearchTabAdapter.OnItemSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Analytics records the index before the stored state changes.
                AnalyticsHelper.getInstance().trackSettings(index);
                mCurrentIndex = index;
                if(mListener != null){
                    mListener.onCurrentTab(mCurrentIndex);
                }
                mRecyclerView.scrollToPosition(mCurrentIndex);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Announces the starting index, 0 unless set earlier, to a listener that is already
        // registered.
        if(mListener != null){
            mListener.onCurrentTab(mCurrentIndex);
        }
        mRecyclerView.scrollToPosition(mCurrentIndex);
    }

    public void setOnSearchTabListener(OnSearchTabListener mListener) {
        this.mListener = mListener;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Needs init to have created mAdapter; it neither calls the listener nor scrolls.
     */
    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
        mAdapter.setCurrentIndex(mCurrentIndex);
    }

    public interface OnSearchTabListener{
        void onCurrentTab(int currentIndex);
    }
}
