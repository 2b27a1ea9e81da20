/*
 * Loads a paged goods feed into the view. refresh checks connectivity and shows the loading screen
 * before calling reload, which sets pageIndex back to 1, while loadMore requests whatever page
 * pageIndex holds. In requestGoods page 1 replaces the view's items and later pages are appended
 * without any filtering. The page number advances only when the server reports more data. Network
 * errors replace the list with an error screen only when it is empty.
 */
package com.bravono.mvp.presenter;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.mvp.contract.GoodsFeedContract;
import com.bravono.mvp.model.MyBuyModel;

import java.util.List;

import javax.inject.Inject;

public class MyBuyPresenter extends BasePresenter implements GoodsFeedContract.Presenter {

    private final GoodsFeedContract.MyBuyView view;
    private final GoodsFeedContract.Model model;
    /**
     * One-based page for the next request; reset by reload and raised after each page that has
     * more.
     */
    private int pageIndex = 1;

    @Inject
    MyBuyPresenter(MyBuyActivity view, MyBuyModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void refresh() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            // reload alone skips the connectivity check and the loading screen.
            reload();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void reload() {
        pageIndex = 1;
        requestGoods();
    }

    @Override
    public void loadMore() {
        requestGoods();
    }

    private void requestGoods() {
        model.loadFeed(pageIndex, new GsonSubscriber<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean) {
                // The dialog, loading state and load indicator are all ended on every server
                // reply, before its status is checked.
                view.cancelLoadingDialog();
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    GoodsListBean.GoodsListData data = bean.getData();
                    if (data != null) {
                        List<GoodsInfo> infos = data.getList();
                        // pageIndex still holds the page just requested; unlike the comment list,
                        // items go to the view unfiltered, so a repeated item shows twice.
                        if (pageIndex == 1) {
                            view.setItems(infos);
                        } else {
                            view.addItems(infos);
                        }
                        // Example: page 1 with hasNext true sets pageIndex to 2 for the next
                        // loadMore; otherwise pageIndex stays and end() marks the list finished.
                        if (data.hasNext()) {
                            pageIndex++;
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
                // Checked after every reply, so an error status or null data on an empty list also
                // ends on the empty screen.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty();
                }
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // Existing items stay visible after a failure; only an empty list shows an error
                // or no-network screen.
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(t.getMessage());
                    } else {
                        view.showNoWifi();
                    }
                } else {
                    view.showContent();
                }
            }
        });
    }
}
