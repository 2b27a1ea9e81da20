/*
 * Loads a paged list from model.loadNewAttention into the attention view. refresh checks
 * connectivity and shows loading before reload, reload restarts at page 1, and loadMore continues
 * from the stored page. All three reach loadPage, whose callback sets or appends items and
 * advances the page only when the response says more data follows.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.NewAttentionBean;
import com.bravono.entity.NewAttentionData;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.activity.MsgAttentionActivity;
import com.bravono.mvp.contract.NewAttentionContract;
import com.bravono.mvp.model.MsgAttentionModel;

import javax.inject.Inject;

public class MsgAttentionPresenter extends BasePresenter implements NewAttentionContract.Presenter {
    private final NewAttentionContract.AttentionView view;
    private final NewAttentionContract.Model model;
    /**
     * Next page to request; reset only by reload and raised only after a page with more data.
     */
    private int page = 1;

    @Inject
    MsgAttentionPresenter(@NonNull MsgAttentionActivity view, @NonNull MsgAttentionModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void refresh() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            // This goes through reload, which resets page to 1, so refresh always reloads from
            // the start.
            reload();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * Unlike refresh, this does no connectivity check and shows no loading state; the request goes
     * out directly.
     */
    @Override
    public void reload() {
        page = 1;
        loadPage();
    }

    @Override
    public void loadMore() {
        loadPage();
    }

    private void loadPage() {
        model.loadNewAttention(page, new GsonSubscriber<NewAttentionBean>() {

            @Override
            public void onSuccess(NewAttentionBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    NewAttentionData data = bean.getData();
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    } else {
                        // page == 1 means a fresh load, so the list is replaced; any later page is
                        // appended.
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
                    // A failure status goes to the base handler, and paging is ended just as for a
                    // missing data body.
                    view.end();
                }

                // Runs after every successful response; with no items at all, the empty view is
                // shown with its own text and image.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty("暂无新关注~", R.mipmap.empty_dynamic_detail_comment);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // The error page appears only when nothing is listed and is picked by
                // connectivity; with items on screen, they remain and only the load is marked
                // failed.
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
