/*
 * Loads a paged user list for a keyword and pushes it to the view. search stores the keyword and
 * checks connectivity; refresh resets to page 1; loadMore requests whatever page is current. The
 * success callback replaces the items on page 1 and appends them on later pages, and it moves page
 * forward only when the server reports another page. All paths share the page counter and the
 * params map.
 */
package com.bravono.mvp.presenter;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.UserItemInfo;
import com.bravono.entity.UserListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.AttentionActivity;
import com.bravono.mvp.contract.UserListContract;
import com.bravono.mvp.model.AttentionModel;
import com.bravono.utils.DynamicDataUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AttentionPresenter extends BasePresenter implements UserListContract.Presenter {

    private final UserListContract.AttentionView view;
    private final UserListContract.Model model;
    /**
     * Passed to createUserItems for every page so that state carries across pages; it is cleared
     * only when a first-page result arrives.
     */
    private HashMap<String, String> params = new HashMap<>();
    private String keyword;
    /**
     * The next page to request; it rises only after a successful response whose data reports
     * hasNext.
     */
    private int page = 1;

    @Inject
    AttentionPresenter(AttentionActivity view, AttentionModel model) {
        super(view,model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void search(String key) {
        this.keyword = key;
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
        loadUsers();
    }

    @Override
    public void loadMore() {
        // Does not touch page, so it depends on the previous success having already advanced it;
        // after end() a repeated call would ask for the same page again.
        loadUsers();
    }

    private void loadUsers() {
        model.loadUserList(keyword, page, new GsonSubscriber<UserListBean>() {
            @Override
            public void onSuccess(UserListBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    UserListBean.UserListData data = bean.getData();
                    if (data != null) {
                        List<UserItemInfo> userList = data.getList();
                        // page still holds the requested page number here, because it is
                        // incremented only further down, so page 1 means replace the list and any
                        // other page means append.
                        if (page == 1) {
                            params.clear();
                            view.setItems(DynamicDataUtil.createUserItems(userList, params));
                        } else {
                            view.addItems(DynamicDataUtil.createUserItems(userList, params));
                        }

                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    } else {
                        // A successful status with null data is treated as the end of the list.
                        view.end();
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }
                if (ListUtil.isEmpty(view.getItems())) {
                    // Relies on keyword having been set by search; when it matches the stored uid,
                    // the empty state uses the wording for one's own list, otherwise the wording
                    // for another user's list.
                    if (keyword.equals(UserInfoStore.getInstance().getUid())) {
                        view.showEmpty("还没有关注哦~", "别害羞，关注感兴趣的人", R.mipmap.empty_attention);
                    } else {
                        view.showEmpty("TA还没有关注任何人哦~", R.mipmap.empty_attention);
                    }
                }

            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // An existing list stays visible after a failed load; only an empty list switches
                // to an error or no-network state, chosen by the current connectivity.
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
