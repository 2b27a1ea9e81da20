/*
 * Shows one sorted list of goods search results in a two-column grid, with an injected
 * SearchGoodsItemPresenter doing the searching. onLazyLoad reads the keyword and sort type from
 * arguments, builds the list and its adapter, then calls onRetry to start the first search. The
 * presenter answers through the contract methods to replace, append, stop, fail or end the list,
 * and reads the current items back through getItems. Pull-to-refresh and load-more from ShowView
 * go to the presenter's init and loadMore. A SortTypeEvent can switch this page's sort and rerun
 * the search.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.adapter.MultiAdapter;
import com.common.decoration.GridDivider;
import com.common.divider.BaseItem;
import com.common.fragment.BaseDaggerFragment;
import com.common.listener.RefreshMoreListener;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.event.SortTypeEvent;
import com.bravono.mvp.contract.SearchGoodsContract;
import com.bravono.mvp.presenter.SearchGoodsItemPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsItemFragment extends BaseDaggerFragment implements RefreshMoreListener, SearchGoodsContract.SearchGoodsContractView {

    @BindView(R.id.search_goods_show_view)
    ShowView mShowView;

    @Inject
    SearchGoodsItemPresenter mPresenter;

    private static final String KEY_KEYWORD = "key_keyword";
    private static final String KEY_SORT_TYPE = "key_sort_type";
    private String mKeyword;
    /**
     * Holds the sort type from arguments; only the values 2 and 3 can later be changed by a
     * SortTypeEvent.
     */
    private int mSortType;

    private MultiAdapter mAdapter;

    public static SearchGoodsItemFragment newInstance(String keyword, int sortType) {
        SearchGoodsItemFragment fragment = new SearchGoodsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putInt(KEY_SORT_TYPE, sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_goods_item;
    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            mKeyword = getArguments().getString(KEY_KEYWORD);
            mSortType = getArguments().getInt(KEY_SORT_TYPE);
        }

        GridLayoutManager manager = new GridLayoutManager(self, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(manager);
        // Adds a 15dp gap, converted to pixels, between grid cells.
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(15.0F)));
        mShowView.setOnRefreshMoreListener(this);
        // The adapter must exist before onRetry below, since the presenter's callbacks write into
        // it and getItems reads from it.
        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mShowView.setAdapter(mAdapter);

        // The first load goes through the same path as a retry after failure.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.search(mKeyword, mSortType);
    }

    @Override
    public void addItems(List<BaseItem> data) {
        // An empty page of results leaves the adapter untouched, so no empty append is made.
        if (!ListUtil.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void setItems(List<BaseItem> data) {
        // Replaces the whole list, unlike addItems, which appends.
        mAdapter.setNewData(data);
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
        // Refresh goes through init, which takes no keyword or sort, unlike onRetry, which passes
        // both.
        mPresenter.init();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortTypeEvent event) {
        // Only a page currently on sort 2 or 3 reacts, and only to an event carrying 2 or 3. For
        // example, a page on 3 that receives 2 switches to 2, resets ShowView and searches again.
        // Pages on 0 or 1 ignore the event, and an event matching the current sort is skipped so
        // no duplicate request is made.
        if ((mSortType == 2 || mSortType == 3) && (event.getSortType() == 2 || event.getSortType() == 3)) {
            if (mSortType != event.getSortType()) {
                mSortType = event.getSortType();
                mShowView.reset();
                onRetry();
            }
        }
    }
}
