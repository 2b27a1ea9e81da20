/*
 * Lists users found for one keyword in a vertical list with thin grey dividers, using an injected
 * SearchUserPresenter. newInstance stores the keyword in the arguments; onLazyLoad reads it back,
 * sets up the ShowView, adapter and refresh listener, and then runs the first search. The
 * presenter replies through the view contract by replacing or appending items and by moving the
 * ShowView between its fail, stopped and ended states. Refresh, load-more, login and logout all
 * hand control back to the presenter.
 */
package com.bravono.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.adapter.MultiAdapter;
import com.common.decoration.HorizontalDivider;
import com.common.divider.BaseItem;
import com.common.listener.RefreshMoreListener;
import com.common.fragment.BaseDaggerFragment;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.mvp.contract.SearchUserContract;
import com.bravono.mvp.presenter.SearchUserPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends BaseDaggerFragment implements RefreshMoreListener, SearchUserContract.SearchUserViewContract{
    private static final String KEY_KEYWORD="key_keyword";
    @BindView(R.id.show_view)
    ShowView mShowView;
    private MultiAdapter mAdapter;
    @Inject
    SearchUserPresenter mPresenter;
    private String mKeyword;

    public static SearchUserFragment newInstance(String keyword) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD,keyword);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_show_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Shows the loading state already in init, ahead of onLazyLoad and the first search.
        showLoading();
    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            mKeyword = getArguments().getString(KEY_KEYWORD);
        }

        LinearLayoutManager manager=new LinearLayoutManager(self);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(manager);
        // Separates rows with a divider of size 1 in colour #eeeeee, using a margin of 15dp
        // converted to pixels.
        mShowView.addItemDecoration(new HorizontalDivider.Builder(self).color(Color.parseColor("#eeeeee")).size(1).margin(DensityUtil.dp2px(15.0F)).build());
        mShowView.setOnRefreshMoreListener(this);

        // 创建适配器
        mAdapter = new MultiAdapter(new ArrayList<>());
        // 设置adapter
        mShowView.setAdapter(mAdapter);

        // The adapter must exist before this first search, because results arrive through setItems
        // and addItems, which both use mAdapter.
        onRetry();
    }

    @Override
    public void onRetry() {
        // mKeyword is null if onLazyLoad found no arguments.
        mPresenter.search(mKeyword);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // Pages that ListUtil judges empty are skipped, so nothing is appended for them.
        if (!ListUtil.isEmpty(items)) {
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        // Replaces the adapter's whole list, whereas addItems appends.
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
        // Lets the presenter read the items the adapter currently holds.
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
     * Login and logout both rerun the presenter's init through onRefresh; MAIN mode delivers them
     * on the UI thread, where the adapter may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event){
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        onRefresh();
    }
}
