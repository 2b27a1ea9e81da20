/*
 * Shows a discovery feed that can switch between a single-column list and a two-column staggered
 * grid, with a message count badge in the toolbar. init builds both layout managers and the grid
 * divider once, applies the saved grid setting and starts the first load. The injected presenter
 * then fills the list through setItems and addItems and reports state through fail, stop and end.
 * mItemData mirrors the loaded items so attention events can update them. Refresh, login and a
 * toolbar double click also refetch the message count, and resume can as well.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.MultiAdapter;
import com.common.decoration.GridDivider;
import com.common.divider.BaseItem;
import com.common.fragment.BaseDaggerFragment;
import com.common.manager.AnalyticsHelper;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.common.listener.RefreshMoreListener;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.business.AttentionHelper;
import com.bravono.event.AddAttentionEvent;
import com.bravono.event.CancelAttentionEvent;
import com.bravono.event.ListSwitchEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.AppSettings;
import com.bravono.manager.ReqHelper;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MsgActivity;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.contract.TopicListContract;
import com.bravono.mvp.presenter.DiscoverPresenter;
import com.bravono.utils.DefaultUtil;
import com.bravono.widget.MsgCountView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class DiscoverFragment extends BaseDaggerFragment implements RefreshMoreListener, TopicListContract.TopicListView {
    @BindView(R.id.toolbar_discover_change_view)
    ImageButton mChangeMenu;

    @BindView(R.id.msg_count_view)
    MsgCountView mMsgCountView;

    @Inject
    DiscoverPresenter mPresenter;

    @BindView(R.id.show_view)
    ShowView mShowView;

    private MultiAdapter mAdapter;

    private RecyclerView.ItemDecoration mItemDecoration;

    private LinearLayoutManager mLinearLayoutManager;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * This raw list is shared with the adapter at construction and handed to AttentionHelper, and
     * setItems and addItems keep it filled.
     */
    private List mItemData;
    /**
     * Captures the first visible position on each style switch, but gotoTop resets it to 0 right
     * after, so the captured value is only logged.
     */
    private int mPosition;

    public DiscoverFragment() {
    }

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_discover_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_show_layout;
    }

    @Override
    protected void init(Bundle bundle) {
        // One divider instance is reused so it can be removed again by identity when switching
        // back to the list.
        mItemDecoration = new GridDivider(DensityUtil.dp2px((float) 15));
        mLinearLayoutManager = new LinearLayoutManager(self);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both managers are built once and then swapped, and the grid has 2 columns.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mShowView.getRecyclerView().setPadding(0, 0, 0, 0);
        mShowView.setOnRefreshMoreListener(this);

        mItemData = new ArrayList();
        mAdapter = new MultiAdapter(mItemData);
        mShowView.setAdapter(mAdapter);

        // Applies the saved style before the first load, which also scrolls to the top.
        changeListStyle(AppSettings.getInstance().isGridMode());
        mMsgCountView.setData();
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.loadData();
    }

    @Override
    public void addItems(List<BaseItem> items) {
        if (!ListUtil.isEmpty(items)) {
            // Empty pages are skipped. Otherwise the items go both into mItemData and to the
            // adapter.
            mItemData.addAll(items);
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        // items must not be null, because addAll throws NullPointerException on null.
        mItemData.clear();
        mItemData.addAll(items);
        mAdapter.setNewData(items);
    }

    @Override
    public List<BaseItem> getItems() {
        return mAdapter.getData();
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
    public void changeListStyle(boolean isGrid) {
        if (isGrid) {
            LogUtils.debug(TAG, "mPosition:" + mPosition);
            // Read from the list manager, which was the one in use before a switch to grid.
            mPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            mChangeMenu.setImageResource(R.mipmap.discover_switch_grid);
            mShowView.setLayoutManager(mStaggeredGridLayoutManager);
            // Removes any earlier copy of the shared divider before adding it back.
            if (mShowView.getItemDecorationCount() > 1) {
                mShowView.removeItemDecoration(mItemDecoration);
            }
            mShowView.removeItemDecoration(mItemDecoration);
            mShowView.addItemDecoration(mItemDecoration);
        } else {
            LogUtils.debug(TAG, "mPosition:" + mPosition);
            // With a null argument, findFirstVisibleItemPositions returns a new array with one
            // entry per span, and index 0 holds the first column's position.
            mPosition = mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];
            mChangeMenu.setImageResource(R.mipmap.discover_switch);
            mShowView.setLayoutManager(mLinearLayoutManager);
            // The list style uses no divider.
            mShowView.removeItemDecoration(mItemDecoration);
        }
        gotoTop();
        LogUtils.debug(TAG, "mPosition:" + mPosition);
    }

    @Override
    public void gotoTop() {
        // Scrolls the view up, then tells whichever manager matches the saved grid setting to jump
        // to DefaultUtil.getDefaultValue(0) with no offset.
        mShowView.scrollToTop();
        mPosition = 0;
        if (AppSettings.getInstance().isGridMode()) {
            mStaggeredGridLayoutManager.scrollToPositionWithOffset(DefaultUtil.getDefaultValue(mPosition), 0);
        } else {
            mLinearLayoutManager.scrollToPositionWithOffset(DefaultUtil.getDefaultValue(mPosition), 0);
        }
    }

    @Override
    public void onRefresh() {
        // Besides reloading the feed, a refresh refetches the message count and redraws the badge
        // when the result arrives.
        mPresenter.refresh();
        ReqHelper.loadMsgCount(new StringListener() {
            @Override
            public void onResult(String result) {
                mMsgCountView.setData();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @OnClick(R.id.toolbar_discover_change_view)
    void onChangeMenuClicked() {
        // Switching is allowed only with a network connection. Otherwise a toast is shown and
        // nothing changes.
        if (NetworkUtils.isConnected()) {
            mPresenter.switchListStyle();
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @OnClick(R.id.toolbar_discover_search_view)
    void onSearchClicked() {
        AnalyticsHelper.getInstance().onEvent("ss_tab1");
        SearchActivity.start(self, 0);
    }

    @OnClick(R.id.msg_layout)
    void onMsgClicked() {
        AnalyticsHelper.getInstance().onEvent("xxzx_tab1");
        MsgActivity.start(self);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMsgCountView.setData();
        // Assumes the host is MainActivity, since any other host makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        LogUtils.debug(TAG, "mIndexTab:" + activity.mIndexTab); //一级tab索引
        // Refetches the count only on arriving at tab 0 from another tab: last 2 and current 0
        // reloads, while last 0 and current 0 does not.
        if (activity.mIndexTab == 0 && activity.mIndexTab != activity.mLastIndexTab) {
            ReqHelper.loadMsgCount(new StringListener() {
                @Override
                public void onResult(String result) {
                    mMsgCountView.setData();
                }
            });
        }
    }

    @Override
    protected void onToolbarDoubleClick() {
        super.onToolbarDoubleClick();
        onRefresh();
    }

    /**
     * Without a threadMode, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        // Redraws all rows without reloading them.
        mAdapter.notifyDataSetChanged();
        mMsgCountView.setData();
    }

    @Subscribe
    public void onEvent(ListSwitchEvent event) {
        // A switch event applies the style and then reloads the feed from scratch.
        if (event != null) {
            changeListStyle(event.isGrid);
            onRetry();
        }
    }

    @Subscribe
    public void onEvent(AddAttentionEvent addAttentionEvent) {
        // Passes the adapter and the mirrored item list to AttentionHelper.
        AttentionHelper.onAddAttention(mAdapter, addAttentionEvent, mItemData);
    }

    @Subscribe
    public void onEvent(CancelAttentionEvent cancelAttentionEvent) {
        AttentionHelper.onCancelAttention(mAdapter, cancelAttentionEvent, mItemData);
    }
}
