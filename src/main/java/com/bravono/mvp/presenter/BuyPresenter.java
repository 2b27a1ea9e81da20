/*
 * Loads the paged goods home feed using a page number and a lastId cursor holding the id of the
 * last good already received. The first page also sets banners, types and recommendations,
 * replaces the list and caches the whole response JSON in preferences under "cache_buy_list";
 * later pages only append goods. page advances only while the server reports more data, and
 * failures keep an existing list on screen or show an error or no-network state.
 */
package com.bravono.mvp.presenter;

import com.common.divider.BaseItem;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.BuyBean;
import com.bravono.entity.GoodsInfo;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.items.GoodsItem;
import com.bravono.mvp.contract.HomePageContract;
import com.bravono.mvp.fragment.BuyFragment;
import com.bravono.mvp.model.BuyModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuyPresenter extends BasePresenter implements HomePageContract.Presenter {

    private final HomePageContract.HomePageView view;
    private final HomePageContract.Model model;

    private int page = 1;
    /**
     * "0" is the cursor for the first request; refresh restores it together with page 1.
     */
    private String lastId = "0";

    @Inject
    BuyPresenter(BuyFragment view, BuyModel model) {
        super(view,model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadData() {
        view.showLoading();
        refresh();
    }

    /**
     * Restarts from page 1 with lastId "0"; loadMore fetches the next page.
     */
    @Override
    public void refresh() {
        lastId = "0";
        page = 1;
        loadHome();
    }

    @Override
    public void loadMore() {
        loadHome();
    }

    private void loadHome() {
        model.loadHome(page, lastId, new GsonSubscriber<BuyBean>() {
            @Override
            public void onSuccess(BuyBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    BuyBean.BuyData data = bean.getData();
                    // Returning here skips end(), the page increment and the empty-state check, so
                    // page and lastId stay unchanged for a retry.
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                        return;
                    }
                    List<GoodsInfo> goodsInfoList = data.getList();
                    if (!ListUtil.isEmpty(goodsInfoList)) {
                        // An empty page leaves the cursor as it was; a page whose last good has id
                        // "57" makes the next request send lastId "57".
                        lastId = goodsInfoList.get(goodsInfoList.size() - 1).getId();
                    }
                    List<BaseItem> items = buildItems(goodsInfoList, page);
                    if (page == 1) {
                        // Only the first page is cached, and the whole bean is stored, not just
                        // the goods list.
                        PreferenceUtils.putDefaultString("cache_buy_list", JsonUtil.toJson(bean));
                        view.setBanners(data.getBanner());
                        view.setTypes(data.getType());
                        view.setRecommends(data.getRecommend());
                        view.setItems(items);
                    } else {
                        view.addItems(items);
                    }

                    if (data.hasNext()) {
                        page++;
                    } else {
                        view.end();
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }

                // Runs after both a successful and an unsuccessful status, so the empty view
                // appears whenever nothing has been loaded.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(e.getMessage());
                    } else {
                        view.showNoWifi();
                    }
                } else {
                    view.showContent();
                }
            }
        });
    }

    /**
     * A null or empty goods list gives an empty list. Only page 1 items get their position, so
     * three goods become items 0, 1 and 2, while items on later pages use the constructor without
     * a position.
     */
    private List<BaseItem> buildItems(List<GoodsInfo> goods, int page) {
        List<BaseItem> list = new ArrayList<>();
        if (!ListUtil.isEmpty(goods)) {
            for (int index = 0; index < goods.size(); index++) {
                if (page == 1) {
                    list.add(new GoodsItem(goods.get(index), index));
                } else {
                    list.add(new GoodsItem(goods.get(index)));
                }
            }
        }
        return list;
    }
}
