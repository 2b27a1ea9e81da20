/*
 * Drives a paged goods list for one category and sort order. filter stores the criteria and starts
 * a refresh, refresh resets the page to 1, and loadMore reuses the current page. Every request
 * goes through requestList, whose callback replaces the view items when page is 1 and appends them
 * otherwise. page only advances when the server reports another page, so it names the next page to
 * fetch.
 */
package com.bravono.mvp.presenter;

import com.common.divider.BaseItem;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.items.GoodsItem;
import com.bravono.mvp.contract.GoodsListContract;
import com.bravono.mvp.fragment.CateListFragment;
import com.bravono.mvp.model.CateListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CateListPresenter extends BasePresenter implements GoodsListContract.Presenter {
    private final GoodsListContract.GoodsListView view;
    private final GoodsListContract.Model model;

    /**
     * Next page to request; starts at 1 and is reset by refresh.
     */
    private int page = 1;
    private String cateId;
    private int sortType = 0;

    @Inject
    CateListPresenter(CateListFragment view, CateListModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void filter(String cateId, int sortType) {
        // Criteria are stored before the connectivity check, so a later refresh or loadMore uses
        // them even if this call found no network.
        this.cateId = cateId;
        this.sortType = sortType;
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            refresh();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void refresh() {
        page = 1;
        requestList();
    }

    @Override
    public void loadMore() {
        requestList();
    }

    private void requestList() {
        model.loadGoodsList(cateId, sortType, page, new GsonSubscriber<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    GoodsListBean.GoodsListData data = bean.getData();
                    if (data != null) {
                        // Example: refresh sets page to 1, so this reply replaces the items; if
                        // hasNext is true page becomes 2 and the next loadMore appends page 2.
                        if (page == 1) {
                            view.setItems(convertItems(data.getList()));
                        } else {
                            view.addItems(convertItems(data.getList()));
                        }
                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    } else {
                        // A successful status with no data shows a toast and marks the list ended.
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }

                // Checked after every branch, so an empty view shows the empty state even when the
                // reply failed or carried no data.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                // With items already on screen a failed page keeps them visible; only an empty
                // list switches to the error or no-network state.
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
     * Wraps each GoodsInfo in a GoodsItem in order; a null or empty list yields an empty list, so
     * setItems and addItems never receive null.
     */
    private List<BaseItem> convertItems(List<GoodsInfo> list) {
        List<BaseItem> result = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                result.add(new GoodsItem(list.get(i)));
            }
        }
        return result;
    }
}
