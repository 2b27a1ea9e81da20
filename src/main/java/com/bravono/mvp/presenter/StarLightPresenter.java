/*
 * Fills a StarLight list view page by page. Each request asks the model for the stored page
 * number. Page 1 replaces the view's items and later pages are appended. The page counter advances
 * only when the server reports more data. After every response, the view's own item list decides
 * whether the empty state, an error screen or the existing content is shown.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.StarLightBean;
import com.bravono.entity.StarLightData;
import com.bravono.mvp.activity.StarLightActivity;
import com.bravono.mvp.contract.StarLightContract;
import com.bravono.mvp.model.StarLightModel;
import com.bravono.g.subscriber.GsonSubscriber;

import javax.inject.Inject;

public class StarLightPresenter extends BasePresenter implements StarLightContract.Presenter {
    private final StarLightContract.StarLightView view;
    private final StarLightContract.Model model;
    /**
     * Number of the next page to request. It starts at 1, is reset to 1 by loadMore(), and is
     * incremented only after a successful response whose data reports a next page.
     */
    private int page = 1;

    @Inject
    StarLightPresenter(@NonNull StarLightActivity view, @NonNull StarLightModel mode) {
        super(view, mode);
        this.view = view;
        this.model = mode;
    }

    @Override
    public void refresh() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            // loadMore() resets the page to 1, so a refresh always starts from the first page.
            loadMore();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void loadMore() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadFirstPage() {
        requestPage();
    }

    private void requestPage() {
        model.loadStarLight(page, new GsonSubscriber<StarLightBean>() {
            @Override
            public void onSuccess(StarLightBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    StarLightData data = bean.getData();
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    } else {
                        // page still holds the number that was requested, because it is
                        // incremented only below.
                        if (page == 1) {
                            view.setItems(data.getList());
                        } else {
                            view.addItems(data.getList());
                        }
                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }
                // Every success path reaches this check, including failed statuses, so an empty
                // list always ends in the empty state with its message and image.
                if (ListUtil.isEmpty(view.getItems())){
                    view.showEmpty("暂无点赞或点亮~",com.bravono.R.mipmap.empty_dynamic_detail_comment);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);

                view.fail();
                // Existing items stay on screen after an error. Only an empty list is replaced, by
                // an error or a no-network screen depending on the connection state when the
                // failure arrives.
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
