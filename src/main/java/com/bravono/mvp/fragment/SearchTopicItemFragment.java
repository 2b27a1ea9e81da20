/*
 * Shows topic search results as a two-column staggered grid inside a ShowView, driven by an
 * injected SearchTopicPresenter. The keyword and sort string travel through the fragment arguments
 * set by newInstance and are read only when onLazyLoad runs; that method also builds the layout
 * and adapter and then starts the first search through onRetry. The presenter reports back through
 * the view contract: setItems replaces the list, addItems appends a page, and fail, stop and end
 * set the ShowView's load states. The ShowView's refresh and load-more callbacks, as well as the
 * delete, login and logout events, all lead to the presenter's init or loadMore.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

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
import com.bravono.event.DeleteTopicEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.mvp.contract.SearchTopicContract;
import com.bravono.mvp.presenter.SearchTopicPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTopicItemFragment extends BaseDaggerFragment implements RefreshMoreListener, SearchTopicContract.SearchTopicViewContract {
    /**
     * Bundle keys for the arguments that newInstance writes and onLazyLoad reads back.
     */
    private static final String KEY_KEYWORD = "key_keyword";
    private static final String KEY_TOPIC_SORT = "key_topic_sort";
    private MultiAdapter mAdapter;
    private StaggeredGridLayoutManager mManager;
    @BindView(R.id.search_topic_item_show_view)
    ShowView mShowView;
    @Inject
    SearchTopicPresenter mPresenter;
    private String mKeyword;
    private String mSort;

    /**
     * The values are kept in the argument Bundle, which the framework restores along with the
     * fragment, rather than in fields.
     */
    public static SearchTopicItemFragment newInstance(String keyword,String sort) {
        SearchTopicItemFragment fragment = new SearchTopicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD,keyword);
        bundle.putString(KEY_TOPIC_SORT,sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_topic_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onLazyLoad() {
        // Without arguments, mKeyword and mSort both stay null and the search is sent with nulls.
        if (getArguments() != null) {
            mKeyword = getArguments().getString(KEY_KEYWORD);
            mSort = getArguments().getString(KEY_TOPIC_SORT);
        }

        // Two vertical spans; GAP_HANDLING_NONE stops the manager from moving items between spans
        // to close gaps.
        mManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Clears the RecyclerView's own padding so that the spacing between cells comes from the
        // 15dp GridDivider added below.
        mShowView.getRecyclerView().setPadding(0,0,0,0);
        mShowView.setLayoutManager(mManager);
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(15.0F)));
        mShowView.setOnRefreshMoreListener(this);

        // 创建适配器
        mAdapter = new MultiAdapter(new ArrayList<>());
        // 设置adapter
        mShowView.setAdapter(mAdapter);

        // Must come after setAdapter, because results come back through setItems or addItems, and
        // both use mAdapter.
        onRetry();
    }

    @Override
    public void onRetry() {
        // Starts a search with the values captured in onLazyLoad; before onLazyLoad runs, both
        // values are still null.
        mPresenter.search(mKeyword,mSort);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // A page that ListUtil reports as empty is skipped rather than appended.
        if (!ListUtil.isEmpty(items)) {
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        // Replaces the whole list, unlike addItems, which appends to it.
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
     * Deleting a topic, logging in and logging out each make the same presenter init call as the
     * ShowView's refresh callback; MAIN mode delivers them on the UI thread, where the adapter is
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteTopicEvent event){
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event){
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        onRefresh();
    }

}
