/*
 * Shows the sub-categories of a parent category as a horizontal tab strip with one tab selected,
 * and reports tab taps to a listener. init sets the horizontal layout manager and a transparent
 * 8dp spacing once. setData loads the parent's children from CategoryGoodsCache, finds the
 * selected index and installs a new adapter on each call. mItems is shared with the tap callback,
 * so a tap resolves its position against the list loaded by the latest setData.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import butterknife.BindView;

import com.common.decoration.VerticalDivider;
import com.common.util.DensityUtil;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.adapter.CateTabAdapter;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.manager.CategoryGoodsCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:分类商品Tab视图
 */

public class CateTabView extends BaseLayout {

    @BindView(R.id.cate_tab_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept in a field so that setData and the tap callback can scroll the strip directly.
     */
    private LinearLayoutManager mManager;

    /**
     * Starts empty and is replaced as a whole by setData.
     */
    private List<CateGoodsInfo> mItems = new ArrayList<>();

    public CateTabView(@NonNull Context context) {
        super(context);
    }

    public CateTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CateTabView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cate_tab;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // setData dereferences mManager, so init must run before setData.
        mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mManager);
        // Added here rather than in setData, so the spacing is applied once per view.
        mRecyclerView.addItemDecoration(new VerticalDivider.Builder(getContext()).color(Color.TRANSPARENT).size(DensityUtil.dp2px(8f)).build());
    }

    /**
     * 设置数据
     */
    public void setData(final CateGoodsInfo parent, CateGoodsInfo current) {
        if (parent == null) {
            // A null parent only logs, and the current tabs stay as they are.
            Log.e(TAG, "setData: 父类等于null");
        } else {
            mItems = CategoryGoodsCache.getInstance().getSubCategories(parent.getId());
            // With no current category, the first tab is selected.
            int selectedIndex = 0;
            if (current != null) {
                selectedIndex = CategoryGoodsCache.getInstance().indexOfChildById(parent, current.getId());
            }
            CateTabAdapter adapter = new CateTabAdapter(mItems, selectedIndex);
            // Scrolls the selected tab to the leading edge of the strip.
            mManager.scrollToPositionWithOffset(selectedIndex, 0);
            adapter.setOnItemSelectedListener(new CateTabAdapter.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    if (mListener != null) {
                        mListener.onCurrentTab(parent, mItems.get(position));
                    }
                    // Keeps two tabs visible before the tapped one. Tapping position 5 makes
                    // position 3 the first visible tab, and positions 0 to 2 scroll to the start.
                    int firstPosition = position > 2 ? position - 2 : 0;
                    mManager.scrollToPositionWithOffset(firstPosition, 0);
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }


    public interface OnCateTabListener {
        void onCurrentTab(CateGoodsInfo parent, CateGoodsInfo current);
    }

    /**
     * Null until set. Taps still scroll the strip but are not reported.
     */
    private OnCateTabListener mListener;

    public void setOnCateTabListener(OnCateTabListener listener) {
        mListener = listener;
    }

}
