/*
 * Hosts a two-tab favourites screen and an edit toggle in its toolbar. A ViewPager shows a
 * FavoriteDynamicFragment at index 0 and a FavoriteGoodsFragment at index 1, linked to a
 * SlidingTabLayout. Tapping the toolbar label switches edit mode on or off for the fragment on the
 * current page and always keeps the other fragment out of edit mode. Changing page, a
 * CancelFavoriteEvent, or a LogoutEvent each take the screen out of edit mode or close it, and the
 * label text and colour always follow the edit state.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.ViewPagerAdapter;
import com.common.bean.TabInfo;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravono.R;
import com.bravono.event.CancelFavoriteEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.TopicCache;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.fragment.FavoriteDynamicFragment;
import com.bravono.mvp.fragment.FavoriteGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteActivity extends BaseExtraActivity {
    @BindView(R.id.custom_toolbar_edit_text)
    TextView mEditTxt;
    @BindView(R.id.favorite_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.favorite_viewpager)
    ViewPager mViewPager;

    private FavoriteGoodsFragment mCommodityFragment;
    private FavoriteDynamicFragment mDynamicFragment;
    /**
     * Label colour while a fragment is in edit mode; mNoEditResColor is the colour whenever no
     * fragment is editing.
     */
    private int mEditResColor = Color.parseColor("#ff5771");
    private int mNoEditResColor = Color.parseColor("#34353a");
    /**
     * Page index recorded on the last edit-button tap, not on every page change; it starts at 0
     * and is only written by updateEditStatus.
     */
    private int mCurrentPosition;

    /**
     * Opens the screen only for a logged-in user, and drops rapid repeat taps through
     * ClickUtil.isFastClick. A logged-out user is sent to LoginActivity with request code 1002
     * instead.
     */
    public static void start(Context context) {
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, FavoriteActivity.class);
                context.startActivity(intent);
            }
        } else {
            LoginActivity.start(context, 1002);
        }
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_favorite_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order in which tabs are added sets the page indices that updateEditStatus relies on:
        // dynamic is 0 and goods is 1.
        List<TabInfo> tabInfos = new ArrayList<>();
        mCommodityFragment = FavoriteGoodsFragment.newInstance();
        mDynamicFragment = FavoriteDynamicFragment.newInstance();
        tabInfos.add(new TabInfo("动态", mDynamicFragment));
        tabInfos.add(new TabInfo("商品", mCommodityFragment));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabInfos);
        mViewPager.setAdapter(viewPagerAdapter);
        // The limit equals the tab count (2), so both fragments stay alive off screen and can be
        // called safely from resetEdit and the event handlers.
        mViewPager.setOffscreenPageLimit(tabInfos.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection is reported to analytics. Edit state is reset only when the new
                // page differs from the index saved at the last edit tap.
                AnalyticsHelper.getInstance().trackMyCollection(position);
                if (position != mCurrentPosition) {
                    resetEdit();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab strip is bound after the adapter is set, so it can read the adapter's tab
        // titles.
        mTabLayout.setViewPager(mViewPager);
    }

    @OnClick(R.id.custom_toolbar_edit_text)
    void editClick() {
        updateEditStatus();
    }

    /**
     * Reads the current page and flips the edit mode of that page's fragment. The other fragment
     * is always forced to false, so at most one fragment is ever in edit mode.
     */
    private void updateEditStatus() {
        mCurrentPosition = mViewPager.getCurrentItem();
        LogUtils.debug(TAG, "mCurrentPosition:" + mCurrentPosition);
        // Example: on page 1 with goods not editing, the label becomes "完成" in mEditResColor,
        // goods goes into edit mode and dynamic is set to false. A second tap restores "管理" and
        // turns both off.
        if (mCurrentPosition == 1) {
            if (mCommodityFragment.isEditMode()) {
                mEditTxt.setText("管理");
                mEditTxt.setTextColor(mNoEditResColor);
                mCommodityFragment.setEditMode(false);
                mDynamicFragment.setEditMode(false);
            } else {
                mEditTxt.setText("完成");
                mEditTxt.setTextColor(mEditResColor);
                mCommodityFragment.setEditMode(true);
                mDynamicFragment.setEditMode(false);
            }
        } else if (mCurrentPosition == 0){
            if (mDynamicFragment.isEditMode()) {
                mEditTxt.setText("管理");
                mEditTxt.setTextColor(mNoEditResColor);
                mCommodityFragment.setEditMode(false);
                mDynamicFragment.setEditMode(false);
            } else {
                mEditTxt.setText("完成");
                mEditTxt.setTextColor(mEditResColor);
                mCommodityFragment.setEditMode(false);
                mDynamicFragment.setEditMode(true);
            }
        }
    }

    /**
     * Unlike the edit toggle and the cancel event, this also calls resetStatus on both fragments,
     * so a page change clears more state than simply leaving edit mode.
     */
    private void resetEdit() {
        mEditTxt.setText("管理");
        mEditTxt.setTextColor(mNoEditResColor);
        mCommodityFragment.setEditMode(false);
        mCommodityFragment.resetStatus();
        mDynamicFragment.setEditMode(false);
        mDynamicFragment.resetStatus();
    }

    /**
     * Leaves edit mode on both fragments and restores the idle label, but does not call
     * resetStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelFavoriteEvent event) {
        mEditTxt.setText("管理");
        mEditTxt.setTextColor(mNoEditResColor);
        mCommodityFragment.setEditMode(false);
        mDynamicFragment.setEditMode(false);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared TopicCache before the base class tears down the activity.
        TopicCache.getInstance().reset();
        super.onDestroy();
    }

    /**
     * On logout the screen sends the user to login with the same request code 1002 used by start,
     * then closes itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        LoginActivity.start(this, 1002);
        finish();
    }
}
