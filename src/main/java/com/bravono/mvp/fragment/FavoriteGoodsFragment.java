/*
 * Lists the user's favorited goods in a two-column grid and, in edit mode, lets them select and
 * delete favorites. onLazyLoad sets up the empty state, layout manager, divider and
 * FavoriteGoodsAdapter, then asks FavoriteGoodsPresenter for the first page. The presenter answers
 * through setItems, addItems, fail, stop and end. Unlike the dynamics list, selection and edit
 * mode are held by the adapter itself, and this fragment only toggles them and reads
 * getSelectedData when deleting.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.decoration.GridDivider;
import com.common.listener.RefreshMoreListener;
import com.common.fragment.BaseDaggerFragment;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.adapter.FavoriteGoodsAdapter;
import com.bravono.entity.GoodsInfo;
import com.bravono.enumerate.MainEnum;
import com.bravono.event.AddFavoriteGoodsEvent;
import com.bravono.event.CancelFavoriteGoodsEvent;
import com.bravono.event.MainEvent;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.contract.GoodsFavoriteContract;
import com.bravono.mvp.presenter.FavoriteGoodsPresenter;
import com.bravono.widget.EmptyContentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的商品
 */
public class FavoriteGoodsFragment extends BaseDaggerFragment implements RefreshMoreListener, GoodsFavoriteContract.FavoriteGoodsView {

    @Inject FavoriteGoodsPresenter mPresenter;

    @BindView(R.id.favorite_goods_show_view) ShowView mShowView;
    @BindView(R.id.favorite_goods_edit_layout) View mEditLayout;
    @BindView(R.id.select_status_img) ImageView mStatusImg;

    private FavoriteGoodsAdapter mAdapter;

    private GridLayoutManager mGridLayoutManager;

    private boolean isEditMode;
    private boolean isAllSelect;

    public static FavoriteGoodsFragment newInstance() {
        return new FavoriteGoodsFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_favorite_goods;
    }

    @Override protected void init(Bundle savedInstanceState) {

    }

    @Override protected void onLazyLoad() {
        View emptyView = resetStateView(R.layout.view_empty_favorite_goods, 2);
        EmptyContentView emptyContentView = (EmptyContentView) emptyView.findViewById(R.id.empty_favorite_empty_content_view);
        // The empty-state button opens MainActivity and posts a MainEvent carrying MainEnum.BUY.
        emptyContentView.getBtn().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MainActivity.start(self);
                EventBus.getDefault().post(new MainEvent(MainEnum.BUY));
            }
        });

        mGridLayoutManager = new GridLayoutManager(self, 2);
        mShowView.setLayoutManager(mGridLayoutManager);
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(15.0F)));
        mShowView.setOnRefreshMoreListener(this);
        mAdapter = new FavoriteGoodsAdapter(new ArrayList<GoodsInfo>());
        mShowView.setAdapter(mAdapter);
        // The first load runs after setAdapter, since the presenter's callbacks write into
        // mAdapter.
        onRetry();
    }

    @Override public void onRetry() {
        mPresenter.refresh();
    }

    @Override public void addItems(List<GoodsInfo> goodsInfos) {
        // An empty page returns before the adapter is touched; the selection is not cleared here,
        // unlike the dynamics list.
        if (ListUtil.isEmpty(goodsInfos)) return;
        mAdapter.addData(goodsInfos);
    }

    @Override public void setItems(List<GoodsInfo> goodsInfos) {
        // resetStatus clears the adapter's selection and the select-all flag before the list is
        // replaced, so no selection points at items that are gone.
        resetStatus();
        mAdapter.setNewData(goodsInfos);
    }

    @Override public List<GoodsInfo> getItems() {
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
        // Selected goods are cleared before the reload so the next delete does not resend ids from
        // the old list.
        mAdapter.clearSelected();
        onRetry();
    }

    /**
     * Pull-to-refresh goes to reload() and load-more goes to loadMore() in the presenter.
     */
    @Override public void onRefresh() {
        mPresenter.reload();
    }

    @Override public void onLoadMore() {
        mPresenter.loadMore();
    }

    @OnClick(R.id.delete_btn)
    void deleteClick(){
        HashMap<String, GoodsInfo> map = mAdapter.getSelectedData();
        // The selected map's keys become the id list; for keys 5 and 9 the presenter receives "[5,
        // 9]" in HashMap order, and with nothing selected it still receives "[]".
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
            mAdapter.clearSelected();
            mAdapter.notifyDataSetChanged();
        }else {
            isAllSelect = true;
            mStatusImg.setImageResource(R.mipmap.favorite_select_all);
            // Selection is switched inside the adapter, and notifyDataSetChanged redraws every
            // cell to match.
            mAdapter.allSelected();
            mAdapter.notifyDataSetChanged();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        // mAdapter is only created in onLazyLoad, so calls before the first lazy load are ignored.
        if(!isLazyLoaded()) return;
        this.isEditMode = isEditMode;
        // The adapter is told the mode and redrawn before the edit bar is shown or hidden.
        mAdapter.setEditMode(isEditMode);
        mAdapter.notifyDataSetChanged();
        if(isEditMode){
            mEditLayout.setVisibility(View.VISIBLE);
        }else {
            mEditLayout.setVisibility(View.GONE);
            isAllSelect = false;
            mStatusImg.setImageResource(R.mipmap.favorite_select_notall);
            mAdapter.clearSelected();
        }
    }

    public void resetStatus() {
        if(!isLazyLoaded()) return;
        isAllSelect = false;
        mStatusImg.setImageResource(R.mipmap.favorite_select_notall);
        mAdapter.clearSelected();
        mAdapter.notifyDataSetChanged();
    }

    @Override public void gotoTop() {
        mShowView.scrollToTop();
        // The manager pins position 0 at offset 0 after ShowView's own scroll so the first row
        // sits flush.
        mGridLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    //取消收藏时，刷新商品列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelFavoriteGoodsEvent event) {
        onRetry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddFavoriteGoodsEvent event) {
        onRetry();
    }
}
