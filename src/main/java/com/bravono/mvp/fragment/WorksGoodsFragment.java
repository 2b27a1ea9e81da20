/*
 * Displays the goods for one work id in a two-column grid, loaded through an injected
 * WorksGoodsPresenter. The work id and an integer sort type come in through the arguments from
 * newInstance and are read in onLazyLoad, which builds the layout and adapter and then calls
 * onRetry for the first search. Through the view contract, the presenter fills and extends the
 * adapter and sets the ShowView's load state, while refresh and load-more go to the presenter's
 * init and loadMore. A SortTypeEvent can switch the sort type and trigger a reload, but only
 * between types 2 and 3.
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
import com.bravono.mvp.contract.GoodsSearchContract;
import com.bravono.mvp.presenter.WorksGoodsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksGoodsFragment extends BaseDaggerFragment implements RefreshMoreListener, GoodsSearchContract.GoodsSearchView {
    private static final String KEY_WORK_ID = "key_work_id";
    private static final String KEY_SORT_TYPE = "key_sort_type";
    private MultiAdapter mAdapter;

    @BindView(R.id.works_goods_show_view)
    ShowView mShowView;

    @Inject
    WorksGoodsPresenter mPresenter;
    private String mWorkId;
    /**
     * Read from the arguments and changed afterwards only by onEvent; it is 0 when no arguments
     * were set, either by field default or because getInt returns 0 for a missing key.
     */
    private int mSortType;

    public static WorksGoodsFragment newInstance(String workId,int sortType) {
        WorksGoodsFragment fragment = new WorksGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORK_ID,workId);
        bundle.putInt(KEY_SORT_TYPE,sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            mWorkId = getArguments().getString(KEY_WORK_ID);
            mSortType = getArguments().getInt(KEY_SORT_TYPE);
        }

        // Two spans with a 10dp GridDivider between cells.
        GridLayoutManager manager=new GridLayoutManager(self,2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mShowView.setLayoutManager(manager);
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(10.0F)));
        mShowView.setOnRefreshMoreListener(this);

        // 创建适配器
        mAdapter = new MultiAdapter(new ArrayList<>());
        // 设置adapter
        mShowView.setAdapter(mAdapter);

        // Runs after setAdapter, because the presenter's results reach mAdapter through setItems
        // and addItems.
        onRetry();
    }

    @Override
    public void onRetry() {
        // Sends the current mSortType, so after onEvent changes it, the next search uses the new
        // order.
        mPresenter.search(mWorkId,mSortType);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // Pages that ListUtil reports as empty are skipped.
        if (!ListUtil.isEmpty(items)) {
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        // Replaces the adapter's whole list, unlike addItems, which appends.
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
        mPresenter.init();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    /**
     * For example, with mSortType 2, an event carrying 3 passes all three checks, stores 3, resets
     * the ShowView and searches again; an event carrying 2 again, or carrying 1, changes nothing.
     * A fragment created with any type other than 2 or 3 ignores every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortTypeEvent event){
        // 只在排序类型2和3之间切换时重新加载
        if ((mSortType == 2 || mSortType == 3)
            && (event.getSortType() == 2 || event.getSortType() == 3)
            && mSortType != event.getSortType()) {
                // Updated before onRetry, because onRetry reads mSortType for the new search.
                mSortType = event.getSortType();
                mShowView.reset();
                onRetry();
        }
    }

}
