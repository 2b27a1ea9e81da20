/*
 * Loads the goods category tree for the category screen. init checks connectivity, shows a loader
 * and asks the model for categories, and the GsonSubscriber callbacks then move the view between
 * content, empty, error and no-network states. A non-empty result is cached as JSON in default
 * preferences and fed to both the left and right lists of the view.
 */
package com.bravono.mvp.presenter;

import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.contract.CateCategoryContract;
import com.bravono.mvp.fragment.CateGoodsFragment;
import com.bravono.mvp.model.CateGoodsModel;

import java.util.List;

import javax.inject.Inject;

public class CateGoodsPresenter extends BasePresenter implements CateCategoryContract.Presenter {
    private final CateCategoryContract.CateCategoryView view;
    private final CateCategoryContract.Model model;

    /**
     * Injected with the concrete fragment and model; both go to BasePresenter and are also kept
     * here, typed by the contract interfaces.
     */
    @Inject
    CateGoodsPresenter(CateGoodsFragment view, CateGoodsModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    /**
     * Connectivity is checked before any request, so offline users get the no-network state and a
     * toast without a loader.
     */
    @Override
    public void init() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            requestGoods();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    private void requestGoods() {
        model.loadCategories(new GsonSubscriber<CateGoodsBean>() {
            @Override
            public void onSuccess(CateGoodsBean bean) {
                // Content is shown before the status check so the loader is dismissed whatever the
                // outcome; an empty list then switches to the empty state.
                view.showContent();
                if (bean.isSuccess()) {
                    List<CateGoodsInfo> list = bean.getData().getList();
                    if (ListUtil.isEmpty(list)) {
                        view.showEmpty();
                    } else {
                        // The list is written to preferences under "category_goods_info" before
                        // both panes are built from it.
                        PreferenceUtils.putDefaultString("category_goods_info", JsonUtil.toJson(list));
                        view.initLeftList(list);
                        view.initRightList(list);
                    }
                } else {
                    handleOtherStatus(bean);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                // The toast appears on every error; connectivity is checked again here to choose
                // between the error and no-network states.
                if (NetworkUtils.isConnected()) {
                    view.showError(e.getMessage());
                } else {
                    view.showNoWifi();
                }
            }
        });
    }
}
