/*
 * A category picker that drops down over the screen, with parent categories in the left list and
 * subcategories in the right, both read from the CategoryGoodsCache singleton. Picking a parent
 * stores it and its index, resets the child index to 0 and rebuilds the right list. Picking a
 * child passes the current parent and that child to the listener and hides the picker. initData
 * restores an earlier choice by object or by id. show and hide slide the content panel and fade
 * the dimmed overlay, and a tap on the overlay hides it.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;

import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.adapter.CateChildAdapter;
import com.bravono.adapter.CateParentAdapter;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.manager.CategoryGoodsCache;

/**
 * 功能：商品分类
 */
public class DropDownCateView extends BaseLayout {

    /**
     * These three fields are filled by DropDownCateView_ViewBinding.
     */
    @BindView(R.id.drop_down_cate_parent_list_view)
    RecyclerView mLeftView;
    @BindView(R.id.drop_down_cate_child_list_view)
    RecyclerView mRightView;
    @BindView(R.id.drop_down_cate_content_view)
    View mContentView;

    private CateParentAdapter mParentAdapter;  //父分类列表
    private LinearLayoutManager mLeftManager, mRightManager;   //分类列表布局管理器
    /**
     * The current selection; showChildCate sets both, and a child tap replaces mChildCate.
     */
    private CateGoodsInfo mPrentCate, mChildCate;
    private int mCurrentParentIndex = 0;    //当前行为时从0开始的父级索引

    private int mCurrentChildIndex = 0;  //当前的二级见的索引
    private OnSelectedListener mListener;

    public DropDownCateView(Context context) {
        super(context);
    }

    public DropDownCateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_drop_down_cate;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        mLeftManager = new LinearLayoutManager(getContext());
        mLeftManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLeftView.setLayoutManager(mLeftManager);

        mRightManager = new LinearLayoutManager(getContext());
        mRightManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRightView.setLayoutManager(mRightManager);

        // Starts hidden; only show() makes it visible.
        setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#90000000"));

        // Clicks that reach this overlay rather than the content close the picker.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        mParentAdapter = new CateParentAdapter(CategoryGoodsCache.getInstance().getCategoryGoods());
        mLeftView.setAdapter(mParentAdapter);
        // Tapping a parent always starts its subcategory list at the first entry.
        mParentAdapter.setOnSelectedListener(new CateParentAdapter.ParentSelectedListener() {
            @Override
            public void onItemSelected(int position, CateGoodsInfo parentCate) {
                mPrentCate = parentCate;
                mCurrentParentIndex = position;
                mCurrentChildIndex = 0;
                showChildCate(mPrentCate, mCurrentChildIndex);
            }
        });

        // By default the first parent and its first child are selected, with the list scrolled to
        // that parent.
        mPrentCate = CategoryGoodsCache.getInstance().getCategory(mCurrentParentIndex);      //默认选中的是第一个
        mParentAdapter.setSelectedIndex(mCurrentParentIndex);
        mLeftManager.scrollToPositionWithOffset(mCurrentParentIndex, 0);

        showChildCate(mPrentCate, mCurrentChildIndex);
    }

    public interface OnSelectedListener {
        void onSelectedResult(CateGoodsInfo prentCate, CateGoodsInfo childCate);
    }

    /**
     * initData
     *
     * @param grpatPrentCate grt parentCate
     * @param childCate      child dateCate
     */
    public void initData(CateGoodsInfo grpatPrentCate, CateGoodsInfo childCate) {
        // childCate must be non-null because its id is read; the indices are looked up by id in
        // the cache, and showChildCate then sets mChildCate again from the child index.
        mPrentCate = grpatPrentCate;
        mChildCate = CategoryGoodsCache.getInstance().findChildById(mPrentCate, childCate.getId());

        mCurrentParentIndex = CategoryGoodsCache.getInstance().indexOfCategory(grpatPrentCate.getId());
        mCurrentChildIndex = CategoryGoodsCache.getInstance().indexOfChildById(mPrentCate, childCate.getId());
        mParentAdapter.setSelectedIndex(mCurrentParentIndex);
        mLeftManager.scrollToPositionWithOffset(mCurrentParentIndex, 0);
        showChildCate(mPrentCate, mCurrentChildIndex);


    }


    /**
     * Same restore flow as above, taking ids instead of objects.
     */
    public void initData(String parentCateId, String childCateId) {
        mPrentCate = CategoryGoodsCache.getInstance().findCategoryById(parentCateId);
        mChildCate = CategoryGoodsCache.getInstance().findChildById(mPrentCate, childCateId);
        mCurrentParentIndex = CategoryGoodsCache.getInstance().indexOfCategory(parentCateId);
        mCurrentChildIndex = CategoryGoodsCache.getInstance().indexOfChildById(mPrentCate, childCateId);
        mParentAdapter.setSelectedIndex(mCurrentParentIndex);
        mLeftManager.scrollToPositionWithOffset(mCurrentParentIndex, 0);
        showChildCate(mPrentCate, mCurrentChildIndex);
    }

    /**
     * 显示二级分类
     *
     * @param prentCate 父级品类
     * @param position  子品类索引
     */
    private void showChildCate(final CateGoodsInfo prentCate, int position) {
        // With no parent, an error is logged and the right list keeps its previous adapter.
        if (prentCate == null) {
            Log.e(TAG, "showChildCate: 异常");
        } else {
            mPrentCate = prentCate;
            mChildCate = CategoryGoodsCache.getInstance().getChildAt(prentCate, position);
            // A new child adapter is built on every call, and its listener is attached after it is
            // set on the list.
            CateChildAdapter adapter = new CateChildAdapter(CategoryGoodsCache.getInstance().getSubCategories(prentCate.getId()));
            mRightView.setAdapter(adapter);
            adapter.setSelectedIndex(position);
            mRightManager.scrollToPositionWithOffset(position, 0);

            adapter.setOnSelectedListener(new CateChildAdapter.ChildSelectedListener() {
                @Override
                public void onItemSelected(int position, CateGoodsInfo childCate) {
                    mChildCate = childCate;
                    if (mListener != null) {
                        mListener.onSelectedResult(mPrentCate, mChildCate);
                    }
                    hide();
                }
            });
        }
    }

    /**
     * Runs only while the content is visible. Both views are set to GONE before their 200 ms
     * slide-up and fade-out animations start.
     */
    public void hide() {
        if (mContentView.getVisibility() == View.VISIBLE) {
            int[] leftContentLocation = new int[2];
            mContentView.getLocationOnScreen(leftContentLocation);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, leftContentLocation[0], -DeviceUtils.getScreenHeight());
            mContentView.setVisibility(View.GONE);
            setVisibility(View.GONE);
            translateAnimation.setDuration(200);
            mContentView.startAnimation(translateAnimation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
            alphaAnimation.setDuration(200);
            startAnimation(alphaAnimation);
        }
    }

    /**
     * Reports the content panel's visibility, not the overlay's.
     */
    public boolean isShowing() {
        return mContentView.getVisibility() == View.VISIBLE;
    }


    /**
     * Runs only when the content is GONE. The panel slides down from three quarters of the screen
     * height above over 500 ms, while the overlay fades in over 300 ms.
     */
    public void show() {
        if (mContentView.getVisibility() == View.GONE) {
            int[] leftContentLocation = new int[2];
            mContentView.getLocationOnScreen(leftContentLocation);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -(DeviceUtils.getScreenHeight() * 3 / 4), leftContentLocation[0]);
            mContentView.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            translateAnimation.setDuration(500);
            mContentView.startAnimation(translateAnimation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
            alphaAnimation.setDuration(300);
            startAnimation(alphaAnimation);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
