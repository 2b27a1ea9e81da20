/*
 * Shows the followed-content tab: a ShowView list with two header views above the items, filled by
 * the injected AttentionTabPresenter through the AttentionTopicView callbacks. Pull-to-refresh and
 * load-more from the ShowView are forwarded to the presenter. Events received by the @Subscribe
 * methods (login, logout, token refresh, list switch, follow added or cancelled) reload or clear
 * the tab. Data is requested only while a user is logged in; otherwise the empty view with a login
 * link shows. The list switches between a vertical linear layout and a two-column staggered grid,
 * with the current mode read from AppSettings.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.MultiAdapter;
import com.common.decoration.GridDivider;
import com.common.divider.BaseItem;
import com.common.fragment.BaseDaggerFragment;
import com.common.listener.RefreshMoreListener;
import com.common.manager.AnalyticsHelper;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.common.widget.ShowView;
import com.bravono.AppConstants;
import com.bravono.R;
import com.bravono.entity.AttentionInfo;
import com.bravono.event.AddAttentionEvent;
import com.bravono.event.CancelAttentionEvent;
import com.bravono.event.ListSwitchEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.event.RefreshTokenFinishEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.AppSettings;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MsgActivity;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.contract.AttentionTopicContract;
import com.bravono.mvp.presenter.AttentionTabPresenter;
import com.bravono.utils.DefaultUtil;
import com.bravono.widget.Attention2HeadView;
import com.bravono.widget.AttentionHeadView;
import com.bravono.widget.MsgCountView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AttentionFragment extends BaseDaggerFragment implements RefreshMoreListener, AttentionTopicContract.AttentionTopicView {

    @BindView(R.id.show_view)
    ShowView mShowView;
    @BindView(R.id.toolbar_attention_change_view)
    ImageButton mChangeMenu;
    @BindView(R.id.msg_count_view)
    MsgCountView mMsgCountView;

    @Inject
    AttentionTabPresenter mPresenter;

    private MultiAdapter mAdapter;
    private AttentionHeadView mHeadView;
    private Attention2HeadView mHead2View;
    private LinearLayoutManager mLinearLayoutManager;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Set to the linear list's first visible position when switching to grid. gotoTop, which runs
     * right after, resets it to 0, so the scroll target is always derived from 0.
     */
    private int mPosition;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_attention_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The decoration is built once and kept, so that changeListStyle can add and remove this
        // same instance.
        mItemDecoration = new GridDivider(DensityUtil.dp2px(15.0F), 1);
        mLinearLayoutManager = new LinearLayoutManager(self);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the grid does not move items
        // between spans to close gaps.
        mStaggeredGridLayoutManager.setGapStrategy(0);
        mShowView.getRecyclerView().setPadding(0, 0, 0, 0);
        mShowView.setOnRefreshMoreListener(this);
        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mHeadView = new AttentionHeadView(self);
        // The header order is fixed: mHeadView is first and mHead2View second. updateHead fills
        // one of them and clears the other.
        mAdapter.addHeaderView(mHeadView);
        mHead2View = new Attention2HeadView(self);
        mAdapter.addHeaderView(mHead2View);
        mShowView.setAdapter(mAdapter);
        // Applies the saved grid or linear mode before any data arrives. This also scrolls to the
        // top through gotoTop.
        changeListStyle(AppSettings.getInstance().isGridMode());
        // The empty state's hint text opens login, because an empty tab here mostly means no user
        // is signed in.
        View emptyView = resetStateView(R.layout.view_empty_attention_tab, 2);
        TextView toLogin = (TextView) emptyView.findViewById(R.id.empty_hint_text);
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(self);
            }
        });
        // Once the start's token refresh has finished, data loads straight away; otherwise only
        // the loading state shows until an event such as login or token refresh calls onRetry.
        if (AppConstants.IS_TOKEN_REFRESHED) {
            onRetry();
        } else {
            showLoading();
        }
    }

    /**
     * Every load goes through here: init, login success, token refresh and list switch. A
     * logged-out user gets the empty state and no request.
     */
    @Override
    public void onRetry() {
        if (UserInfoStore.getInstance().isLoggedIn()) {
            mPresenter.loadData();
        } else {
            showEmpty();
        }
    }

    @Override
    public void addItems(List<BaseItem> list) {
        // An empty list is ignored, so a load-more that returns nothing leaves the adapter
        // untouched.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        mAdapter.addData(list);
    }

    @Override
    public void setItems(List<BaseItem> list) {
        // Replaces the whole adapter content instead of appending, unlike addItems.
        mAdapter.setNewData(list);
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

    /**
     * Only one header holds data at a time. In vertical mode the second header gets the list and
     * the tip and the layout switch is hidden. Otherwise the first header gets the list and the
     * switch is shown.
     */
    @Override
    public void updateHead(List<AttentionInfo> myList, int tip, boolean isShowVertical) {
        LogUtils.debug(TAG, "isShowVertical:" + isShowVertical);
        if (isShowVertical) {
            mHeadView.setData(null);
            mHead2View.setData(myList);
            mHead2View.setTip(tip);
            mChangeMenu.setVisibility(View.GONE);
        } else {
            mHeadView.setData(myList);
            mHead2View.setData(null);
            mChangeMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeListStyle(boolean isGrid) {
        // Going to grid records the linear position before the manager is replaced. The decoration
        // is removed before re-adding only when the view already has more than one decoration. The
        // linear branch always removes it.
        if (isGrid) {
            mPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            mChangeMenu.setImageResource(R.mipmap.discover_switch_grid);
            mShowView.setLayoutManager(mStaggeredGridLayoutManager);
            if (mShowView.getItemDecorationCount() > 1) {
                mShowView.removeItemDecoration(mItemDecoration);
            }
            mShowView.addItemDecoration(mItemDecoration);
        } else {
            mChangeMenu.setImageResource(R.mipmap.discover_switch);
            mShowView.setLayoutManager(mLinearLayoutManager);
            mShowView.removeItemDecoration(mItemDecoration);
        }
        gotoTop();
    }

    @Override
    public void gotoTop() {
        // After ShowView scrolls to the top, the active layout manager is also positioned, using
        // whichever of the two matches the AppSettings mode.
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
        mPresenter.refresh();
        // Besides reloading through the presenter, this fetches the unread-message count and
        // redraws the badge when the result arrives. The returned string is not read.
        ReqHelper.loadMsgCount(new StringListener() {
            @Override
            public void onResult(String value) {
                mMsgCountView.setData();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @OnClick(R.id.toolbar_attention_change_view)
    void onChangeMenuClicked() {
        // Switching layouts needs the network, because the presenter's switch leads to a reload.
        // Offline, only a toast is shown.
        if (NetworkUtils.isConnected()) {
            mPresenter.switchListStyle();
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @OnClick(R.id.msg_count_view)
    void onMsgMenuClicked() {
        AnalyticsHelper.getInstance().onEvent("xxzx_tab2");
        MsgActivity.start(self);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        onRetry();
    }

    /**
     * Logging out shows the empty state, hides the layout switch and redraws the message badge.
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        showEmpty();
        mChangeMenu.setVisibility(View.GONE);
        mMsgCountView.setData();
    }

    @Subscribe
    public void onEvent(ListSwitchEvent event) {
        // A null event is ignored. Otherwise the layout changes first and the data is then
        // reloaded for the new mode.
        if (event != null) {
            changeListStyle(event.isGrid);
            onRetry();
        }
    }

    @Subscribe
    public void onEvent(AddAttentionEvent event) {
        // A follow made elsewhere in the app reloads this list.
        mPresenter.refresh();
    }

    @Subscribe
    public void onEvent(CancelAttentionEvent event) {
        mPresenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMsgCountView.setData();
        // The host is cast to MainActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        LogUtils.debug(TAG, "mIndexTab:" + activity.mIndexTab);
        // The badge is always redrawn from the stored count, but a new count is fetched only when
        // the host's mIndexTab is 1.
        if (activity.mIndexTab == 1) {
            ReqHelper.loadMsgCount(new StringListener() {
                @Override
                public void onResult(String value) {
                    mMsgCountView.setData();
                }
            });
        }
    }

    @Override
    protected void onToolbarDoubleClick() {
        super.onToolbarDoubleClick();
        // A double tap on the toolbar runs the same full refresh as a pull, message count
        // included.
        onRefresh();
    }

    @OnClick(R.id.toolbar_attention_search_view)
    void onSearchClicked() {
        AnalyticsHelper.getInstance().onEvent("ss_tab2");
        SearchActivity.start(self, 2);
    }

    @Subscribe
    public void onEvent(RefreshTokenFinishEvent event) {
        LogUtils.debug(TAG, "RefreshTokenFinishEvent");
        onRetry();
    }
}
