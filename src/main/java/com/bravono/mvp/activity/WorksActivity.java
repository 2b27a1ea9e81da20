/*
 * Shows goods for one work id in three tabs. start() passes the id and title through the Intent,
 * and init() reads them, builds one WorksGoodsFragment per tab with the id and a sort code, and
 * links the pager to the SortView.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.adapter.ViewPagerAdapter;
import com.common.bean.TabInfo;
import com.common.util.ClickUtil;
import com.bravono.R;
import com.bravono.mvp.fragment.WorksGoodsFragment;
import com.bravono.widget.SortView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品页面
 */

public class WorksActivity extends BaseExtraActivity {
    private static final String KEY_WORK_ID = "key_work_id";
    private static final String KEY_WORK_TITLE = "key_work_title";

    @BindView(R.id.works_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.works_sort_view)
    SortView mSortView;

    private String mId;

    public static void start(Context context, String id, String title) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, WorksActivity.class);
        intent.putExtra(KEY_WORK_ID, id);
        intent.putExtra(KEY_WORK_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        // With no extras, finish() is called, yet init goes on and creates the tabs with a null
        // mId.
        if (null != bundle) {
            mId = bundle.getString(KEY_WORK_ID);
            setBarTitle(bundle.getString(KEY_WORK_TITLE));
        } else {
            finish();
        }

        List<TabInfo> tabList = new ArrayList<>();
        // The second argument is the sort code given to each fragment: 0, 1 and 3 for the three
        // tabs in order.
        tabList.add(new TabInfo("推荐", WorksGoodsFragment.newInstance(mId, 0)));
        tabList.add(new TabInfo("热销", WorksGoodsFragment.newInstance(mId, 1)));
        tabList.add(new TabInfo("价格", WorksGoodsFragment.newInstance(mId, 3)));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabList));
        // A limit equal to the tab count, 3 here, keeps every page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(tabList.size());

        // The SortView is given the pager only after the pager's adapter is set.
        mSortView.setViewPager(mViewPager);
    }
}
