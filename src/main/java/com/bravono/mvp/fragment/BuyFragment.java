/*
 * Shows the shopping tab: a two-column grid in a ShowView with one BuyHeadView header above the
 * items, loaded by the injected BuyPresenter through the HomePageView callbacks. The presenter
 * fills the header with banners, types and recommendations, and the list below it through setItems
 * and addItems. Refresh and load-more gestures are passed on to it. Unlike the followed tab,
 * loading starts in init with no login check, and the toolbar buttons open search or the cart.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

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
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.entity.BannerInfo;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.TypeInfo;
import com.bravono.manager.TradeManager;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.contract.HomePageContract;
import com.bravono.mvp.presenter.BuyPresenter;
import com.bravono.widget.BuyHeadView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuyFragment extends BaseDaggerFragment implements RefreshMoreListener, HomePageContract.HomePageView {

    @BindView(R.id.buy_show_view)
    ShowView mShowView;

    @Inject
    BuyPresenter mPresenter;

    private MultiAdapter mAdapter;
    private BuyHeadView mHeadView;

    public static BuyFragment newInstance() {
        return new BuyFragment();
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_buy_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mHeadView = new BuyHeadView(self);

        GridLayoutManager layoutManager = new GridLayoutManager(self, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mShowView.setLayoutManager(layoutManager);
        mShowView.setOnRefreshMoreListener(this);
        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mAdapter.addHeaderView(mHeadView);
        mShowView.setAdapter(mAdapter);
        // The decoration is added after addHeaderView, so getHeaderLayoutCount already counts the
        // header (1 here). Adding it before the header would pass 0.
        mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(10.0F),mAdapter.getHeaderLayoutCount()));

        // Data is requested as soon as the views are ready. The same onRetry serves the ShowView's
        // retry.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.loadData();
    }

    @Override
    public void setBanners(List<BannerInfo> banners) {
        mHeadView.setBanners(banners);
    }

    @Override
    public void setTypes(List<TypeInfo> types) {
        mHeadView.setTypes(types);
    }

    @Override
    public void setRecommends(List<GoodsInfo> recommends) {
        mHeadView.setRecommends(recommends);
    }

    @Override
    public void addItems(List<BaseItem> list) {
        // An empty list is ignored, so an empty load-more page leaves the adapter unchanged.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        mAdapter.addData(list);
    }

    @Override
    public void setItems(List<BaseItem> list) {
        // Replaces the adapter's items instead of appending to them. The header added in init is
        // not part of this list.
        mAdapter.setNewData(list);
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

    @OnClick(R.id.toolbar_buy_search_view)
    void searchClicked() {
        AnalyticsHelper.getInstance().onEvent("ss_tab4");
        SearchActivity.start(self, 1);
    }

    @OnClick(R.id.toolbar_buy_cart_view)
    void cartClicked() {
        AnalyticsHelper.getInstance().onEvent("gwc_tab4");
        // The cart is opened through TradeManager, with this fragment's context passed as self.
        TradeManager.getInstance().showMyCarts(self);
    }
}
