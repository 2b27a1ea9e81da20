/*
 * Loads a paged list of users for one user id into a StarUser view. search() records the id and
 * starts from page 1. loadMore() requests the stored page, which moves forward only when a
 * response reports more data. Page 1 replaces the view's items and later pages are appended.
 * Empty, error and no-network states depend on whether the view already holds items.
 */
package com.bravono.mvp.presenter;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.StarUserBean;
import com.bravono.entity.StarUserData;
import com.bravono.mvp.activity.StarUserActivity;
import com.bravono.mvp.contract.StarUserContract;
import com.bravono.mvp.model.StarUserModel;
import com.bravono.g.subscriber.GsonSubscriber;

import javax.inject.Inject;

public class StarUserPresenter extends BasePresenter implements StarUserContract.Presenter {
    private final StarUserContract.StarUserView view;
    private final StarUserContract.Model model;
    private int page = 1;
    /**
     * User id sent with every page request. Only search() sets it, so refresh() and loadMore()
     * keep the last searched id, and it is null until the first search.
     */
    private String userId;

    @Inject
    StarUserPresenter(StarUserActivity view, StarUserModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void search(String uid) {
        // The id is stored before the connectivity check, so it is kept even when the search stops
        // for lack of network.
        userId = uid;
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
        // Resetting to page 1 makes the next response replace the view's items rather than append
        // to them.
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        // Requests the current page. If the last successful response did not report more data,
        // page was not advanced and the same page is requested again.
        requestPage();
    }

    private void requestPage() {
        model.loadStarUsers(userId, page, new GsonSubscriber<StarUserBean>() {
            @Override
            public void onSuccess(StarUserBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    StarUserData data = bean.getData();
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    } else {
                        if (page == 1) {
                            view.setItems(data.getList());
                        } else {
                            view.addItems(data.getList());
                        }
                        // For example, page 1 with a next page moves page to 2. A page with no
                        // next calls end() and leaves page unchanged.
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
                if (ListUtil.isEmpty(view.getItems())){
                    view.showEmpty();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);

                view.fail();
                // A failure keeps any listed users visible. Only an empty list switches to the
                // error or no-network screen.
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
