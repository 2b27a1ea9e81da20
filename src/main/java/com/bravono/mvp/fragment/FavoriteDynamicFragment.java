/*
 * Lists the user's favorited dynamics in a two-column staggered grid and, in edit mode, lets them
 * select and delete favorites. onLazyLoad builds the empty state, layout manager, divider and
 * adapter, then asks FavoriteDynamicPresenter for the first page. The presenter answers through
 * setItems, addItems, fail, stop and end. The selection lives in the shared TopicCache singleton
 * rather than in this fragment, and edit mode, select-all, resetStatus and deleteClick all read or
 * clear it there.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.MultiAdapter;
import com.common.decoration.GridDivider;
import com.common.divider.BaseItem;
import com.common.listener.RefreshMoreListener;
import com.common.fragment.BaseDaggerFragment;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.enumerate.MainEnum;
import com.bravono.event.AddFavoriteDynamicEvent;
import com.bravono.event.CancelFavoriteDynamicEvent;
import com.bravono.event.MainEvent;
import com.bravono.items.TopicSelectItem;
import com.bravono.manager.TopicCache;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.contract.TopicFavoriteContract;
import com.bravono.mvp.presenter.FavoriteDynamicPresenter;
import com.bravono.widget.EmptyContentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的动态
 */
public class FavoriteDynamicFragment extends BaseDaggerFragment implements RefreshMoreListener, TopicFavoriteContract.FavoriteDynamicView {

    /**
     * Every first-page load, reload, next page and removal request is sent through this presenter,
     * which answers through the view methods below.
     */
    @Inject FavoriteDynamicPresenter mPresenter;

    @BindView(R.id.favorite_dynamic_show_view) ShowView mShowView;
    @BindView(R.id.favorite_dynamic_edit_layout) View mEditLayout;
    @BindView(R.id.select_status_img) ImageView mStatusImg;

    private MultiAdapter mAdapter;

    private StaggeredGridLayoutManager mManager;

    private boolean isEditMode;
    /**
     * Select-all toggle state, flipped by statusClick and forced back to false by resetStatus and
     * by leaving edit mode.
     */
    private boolean isAllSelect;

    public static FavoriteDynamicFragment newInstance() {
        return new FavoriteDynamicFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_favorite_dynamic;
    }

    @Override protected void init(Bundle savedInstanceState) {

    }

    @Override protected void onLazyLoad() {
        View emptyView = resetStateView(R.layout.view_empty_favorite, 2);
        EmptyContentView emptyContentView = (EmptyContentView) emptyView.findViewById(R.id.empty_favorite_empty_content_view);
        // The empty-state button opens MainActivity and posts a MainEvent carrying
        // MainEnum.DISCOVER over EventBus.
        emptyContentView.getBtn().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MainActivity.start(self);
                EventBus.getDefault().post(new MainEvent(MainEnum.DISCOVER));
            }
        });

        mManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        // GAP_HANDLING_NONE keeps the staggered manager from shifting items between columns to
        // close gaps.
        mManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mShowView.getRecyclerView().setPadding(0, 0, 0, 0);
        mShowView.setLayoutManager(mManager);
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(15.0F)));
        mShowView.setOnRefreshMoreListener(this);
        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mShowView.setAdapter(mAdapter);
        // The first load is requested only after the adapter is attached, because the presenter's
        // callbacks write into mAdapter.
        onRetry();
    }

    //实现方法
    @Override public void onRetry() {
        mPresenter.refresh();
    }

    @Override public void addItems(List<BaseItem> items) {
        // Outside edit mode the selection is cleared even when the page is empty, so appended
        // items never inherit a stale selection.
        if (!isEditMode) TopicCache.getInstance().clearTopicItems();
        if (ListUtil.isEmpty(items)) return;
        mAdapter.addData(items);
    }

    @Override public void setItems(List<BaseItem> items) {
        // The old selection is dropped before the list is replaced, so neither isAllSelect nor
        // TopicCache refers to items no longer shown.
        resetStatus();
        mAdapter.setNewData(items);
    }

    @Override public List<BaseItem> getItems() {
        return mAdapter.getData();
    }

    @Override public void fail() {
        mShowView.loadFail();
    }

    @Override public void stop() {
        mShowView.stopLoading();
    }

    @Override public void end() {
        mShowView.loadEnd();
    }

    @Override public void updateFavorite() {
        // Clearing TopicCache before the reload keeps ids chosen from the old list out of the next
        // delete.
        TopicCache.getInstance().clearTopicItems();
        onRetry();
    }

    /**
     * Pull-to-refresh is routed to reload(); the presenter decides what that reloads.
     */
    @Override public void onRefresh() {
        mPresenter.reload();
    }

    /**
     * Load-more is routed to loadMore(); the two listener callbacks do not map one to one
     * onto presenter methods.
     */
    @Override public void onLoadMore() {
        mPresenter.loadMore();
    }

    @OnClick(R.id.delete_btn)
    void deleteClick(){
        HashMap<String, TopicSelectItem> map = TopicCache.getInstance().getTopicItems();
        // Keys of the shared selection map are the ids sent to the presenter; List.toString joins
        // them in brackets, so ids 12 and 34 become "[12, 34]" in HashMap order, and an empty
        // selection is still sent as "[]".
        List<String> ids = new ArrayList<>();
        for (Object key :map.keySet()) {
            ids.add(key + "");
        }
        mPresenter.removeFavorite(ids.toString());
    }

    @OnClick({R.id.select_status_img, R.id.select_status_txt})
    void statusClick(){
        if(isAllSelect){
            isAllSelect = false;
            mStatusImg.setImageResource(R.mipmap.favorite_select_notall);
            TopicCache.getInstance().clearTopicItems();
            mAdapter.notifyDataSetChanged();
        }else {
            isAllSelect = true;
            mStatusImg.setImageResource(R.mipmap.favorite_select_all);
            // Select-all copies only the items already in the adapter; items that arrive later
            // through addItems are not added to the selection.
            TopicCache.getInstance().addTopicItems(mAdapter.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    //实现动态编辑模式的方法
    public void setEditMode(boolean isEditMode) {
        // mAdapter is only created in onLazyLoad, so calls before the first lazy load return
        // without changing any state.
        if(!isLazyLoaded()) return;
        this.isEditMode = isEditMode;
        // TopicCache's flag is switched before the adapter redraws, so the redraw happens after
        // the shared edit state has changed.
        TopicCache.getInstance().setReady(isEditMode);
        mAdapter.notifyDataSetChanged();
        if(isEditMode){
            mEditLayout.setVisibility(View.VISIBLE);
        }else {
            mEditLayout.setVisibility(View.GONE);
            isAllSelect = false;
            mStatusImg.setImageResource(R.mipmap.favorite_select_notall);
            TopicCache.getInstance().clearTopicItems();
        }
    }

    public void resetStatus() {
        if(!isLazyLoaded()) return;
        isAllSelect = false;
        mStatusImg.setImageResource(R.mipmap.favorite_select_notall);
        TopicCache.getInstance().clearTopicItems();
        mAdapter.notifyDataSetChanged();
    }

    @Override public void gotoTop() {
        mShowView.scrollToTop();
        // After ShowView's own scroll, the manager pins position 0 at offset 0 so the first row
        // sits flush at the top.
        mManager.scrollToPositionWithOffset(0, 0);
    }

    //取消收藏时，刷新动态列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelFavoriteDynamicEvent event) {
        onRetry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddFavoriteDynamicEvent event) {
        onRetry();
    }
}
