/*
 * Shows one category's goods as a two-column grid that pages through an injected presenter. Views
 * and arguments are set up in onLazyLoad rather than init, so the adapter exists only after that
 * call. The presenter then drives the screen through setItems, addItems and the fail, stop and end
 * state calls, while pull-to-refresh and load-more go back to it. A sort-type event can switch
 * between sort types 2 and 3 and reload.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.common.adapter.MultiAdapter;
import com.common.decoration.GridDivider;
import com.common.divider.BaseItem;
import com.common.listener.RefreshMoreListener;
import com.common.fragment.BaseDaggerFragment;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.event.SortTypeEvent;
import com.bravono.mvp.contract.GoodsListContract;
import com.bravono.mvp.presenter.CateListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类别列表Fragment
 */
public class CateListFragment extends BaseDaggerFragment implements RefreshMoreListener, GoodsListContract.GoodsListView {
    private static final String KEY_CATE_ID = "key_cate_id";
    private static final String KEY_CATE_SORT = "key_cate_sort";

    @BindView(R.id.cate_list_show_view)
    ShowView mShowView;

    @Inject
    CateListPresenter mPresenter;

    private MultiAdapter mAdapter;

    private String mCateId;

    /**
     * Defaults to 0. onLazyLoad overwrites it from the arguments, where a missing key also reads
     * as 0.
     */
    private int mSortType = 0;

    public CateListFragment() {
    }

    public static CateListFragment newInstance(String cateId, int sortType) {
        CateListFragment fragment = new CateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATE_ID, cateId);
        bundle.putInt(KEY_CATE_SORT, sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_list;
    }

    @Override
    protected int getToolbarShadowResId() {
        return R.drawable.cate_shadow;
    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void onLazyLoad() {
        // With no arguments, mCateId stays null and the filter runs with a null id.
        if (getArguments() != null) {
            mCateId = getArguments().getString(KEY_CATE_ID);
            mSortType = getArguments().getInt(KEY_CATE_SORT);
        }

        mShowView.setLayoutManager(new GridLayoutManager(self, 2));
        // 15 dp, converted to pixels, separates the grid cells.
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px((float) 15)));
        mShowView.setOnRefreshMoreListener(this);

        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mShowView.setAdapter(mAdapter);
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.filter(mCateId, mSortType);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // An empty page adds nothing, which leaves the current items in place.
        if (!ListUtil.isEmpty(items)) {
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        mAdapter.setNewData(items);
    }

    @Override
    public void fail() {
        mShowView.loadFail();
    }

    @Override
    public void stop() {
        mShowView.stopLoading();
    }

    @Override
    public void end() {
        mShowView.loadEnd();
    }

    @Override
    public List<BaseItem> getItems() {
        return mAdapter.getData();
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which this handler needs because it
     * scrolls the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortTypeEvent sortTypeEvent) {
        // Only a fragment already on sort 2 or 3 reacts, and only to an event for 2 or 3. Of the
        // tabs built in CateTabFragment (0, 1 and 3), only the one with 3 qualifies. Example: on
        // 3, an event for 2 sets 2, scrolls up and reloads, while an event for 3 changes nothing.
        if ((mSortType == 2 || mSortType == 3) && (sortTypeEvent.getSortType() == 2 || sortTypeEvent.getSortType() == 3)) {
            if (mSortType != sortTypeEvent.getSortType()) {
                mSortType = sortTypeEvent.getSortType();
                mShowView.scrollToTop();
                onRetry();
            }
        }
    }
}
