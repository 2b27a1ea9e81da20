/*
 * Searches goods by keyword and type and shows them page by page in a goods list view. search()
 * stores the query and calls init(), which resets to page 1. loadMore() requests the stored page.
 * Every response converts the GoodsInfo list into GoodsItem rows, replacing the view's items for
 * page 1 and appending them otherwise. The page advances only when the server reports more data.
 */
package com.bravono.mvp.presenter;

import com.common.divider.BaseItem;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.GoodsListBean;
import com.bravono.items.GoodsItem;
import com.bravono.mvp.contract.GoodsSearchContract;
import com.bravono.mvp.fragment.WorksGoodsFragment;
import com.bravono.mvp.model.WorksGoodsModel;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorksGoodsPresenter extends BasePresenter implements GoodsSearchContract.Presenter {
    private final GoodsSearchContract.GoodsSearchView view;
    private final GoodsSearchContract.Model model;
    /**
     * Next page to request. It is reset to 1 by init() and incremented only after a successful
     * page that reports more data.
     */
    private int page = 1;
    /**
     * Keyword and type are reused by every later request until search() is called again.
     */
    private String keyword;
    private int type;
    @Inject
    WorksGoodsPresenter(WorksGoodsFragment view, WorksGoodsModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void search(String keyword, int type) {
        // The query is stored before the network check, so a later init() or loadMore() uses it
        // even if this search found no connection.
        this.keyword = keyword;
        this.type = type;
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            init();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void init() {
        // Page 1 makes the next response replace the list rather than append to it.
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    private void requestPage() {
        model.loadGoods(keyword,type,page, new GsonSubscriber<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    GoodsListBean.GoodsListData data = bean.getData();
                    if (data != null) {
                        List<GoodsInfo> goodsList = data.getList();
                        // page is compared before the increment below, so it still reflects the
                        // page just loaded.
                        if (page == 1) {
                            view.setItems(convertGoods(goodsList));
                        } else {
                            view.addItems(convertGoods(goodsList));
                        }
                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    } else {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }
                // A successful response with zero goods on page 1 leaves the view empty, which
                // leads to the empty state here.
                if (ListUtil.isEmpty(view.getItems())){
                    view.showEmpty();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // Loaded goods stay visible on failure. With none loaded, the connection state
                // decides between the error screen and the no-network screen.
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
     * Wraps each GoodsInfo in a GoodsItem, keeping the order, so three infos become three items. A
     * null or empty input gives an empty list rather than null, so setItems() and addItems()
     * always receive a list.
     */
    private List<BaseItem> convertGoods(List<GoodsInfo> goodsInfoList) {
        List<BaseItem> regionBeenList = new ArrayList<>();
        if (!ListUtil.isEmpty(goodsInfoList)){
            for (int i = 0; i < goodsInfoList.size(); i++) {
                regionBeenList.add(new GoodsItem(goodsInfoList.get(i)));
            }
        }
        return regionBeenList;
    }
}
