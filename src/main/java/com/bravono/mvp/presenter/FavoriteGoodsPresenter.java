/*
 * Pages through the user's favorite goods and removes single favorites. refresh checks
 * connectivity and goes through reload, reload resets page to 1, and loadMore reuses the current
 * page. The lists in the replies go to the view unchanged: on page 1 they replace the items and
 * scroll to the top, otherwise they are appended.
 */
package com.bravono.mvp.presenter;

import com.bravono.R;
import com.bravono.entity.FavoriteGoodsBean;
import com.bravono.entity.FavoriteGoodsInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.event.CancelFavoriteEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.contract.GoodsFavoriteContract;
import com.bravono.mvp.fragment.FavoriteGoodsFragment;
import com.bravono.mvp.model.FavoriteGoodsModel;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class FavoriteGoodsPresenter extends BasePresenter implements GoodsFavoriteContract.Presenter {

    private final GoodsFavoriteContract.FavoriteGoodsView view;
    private final GoodsFavoriteContract.Model model;
    /**
     * Raised only when a successful reply reports a next page; a failed reply or one without data
     * leaves it unchanged, so the next loadMore repeats the same request.
     */
    private int page = 1;

    @Inject
    /*package*/ FavoriteGoodsPresenter(FavoriteGoodsFragment fragment, FavoriteGoodsModel model) {
        super(fragment, model);
        view = fragment;
        this.model = model;
    }

    @Override
    public void refresh() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            // Goes through reload, which resets page to 1, so refresh always reloads from the
            // start.
            reload();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void reload() {
        page = 1;
        fetchPage();
    }

    @Override
    public void loadMore() {
        // Calls fetchPage directly, without the connectivity check and loading state that refresh
        // adds.
        fetchPage();
    }

    @Override
    public void removeFavorite(String goodId) {
        model.removeFavorite(goodId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                // Only a successful removal updates the view and posts CancelFavoriteEvent; the
                // reply message is toasted in both cases.
                if (simpleBean.isSuccess()) {
                    view.updateFavorite();
                    EventBus.getDefault().post(new CancelFavoriteEvent());
                }
                ToastUtils.showToast(simpleBean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    private void fetchPage() {
        model.loadFavorites(page, new GsonSubscriber<FavoriteGoodsBean>() {
            @Override
            public void onSuccess(FavoriteGoodsBean contentsBean) {
                view.showContent();
                view.stop();
                if (contentsBean.isSuccess()) {
                    FavoriteGoodsInfo data = contentsBean.getData();
                    if (data != null) {

                        if (page == 1) {
                            // The reply list is handed to the view as returned, with no wrapping
                            // into item objects.
                            view.setItems(data.getList());
                            view.gotoTop();
                        } else {
                            view.addItems(data.getList());
                        }

                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    } else {
                        // A success status with null data is handled like a non-success status,
                        // and end() is not called.
                        handleOtherStatus(contentsBean);
                    }
                } else {
                    handleOtherStatus(contentsBean);
                }
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty("还没收藏任务商品，快去收藏吧~", R.mipmap.empty_favorite);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // A failure while items are shown keeps them and restores content; with no items,
                // the state depends on whether the device is online when the error arrives.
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

}
