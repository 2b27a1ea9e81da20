/*
 * Loads one user's follower list page by page through the model and pushes the rows into the view.
 * search stores the user id and checks connectivity before the first load. refresh and loadMore
 * both go through fetchPage and share the page counter and the seenKeys map. The reply handler
 * replaces the items on page 1, appends them otherwise, and advances the page only when the server
 * reports more. When the list is empty, it picks the empty-state text by whether the listed user
 * is the signed-in one.
 */
package com.bravono.mvp.presenter;

import com.bravono.R;
import com.bravono.entity.UserItemInfo;
import com.bravono.entity.UserListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.FansActivity;
import com.bravono.mvp.contract.UserFansContract;
import com.bravono.mvp.model.FansModel;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.utils.DynamicDataUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FansPresenter extends BasePresenter implements UserFansContract.Presenter {

    private final UserFansContract.FansView view;
    private final UserFansContract.Model model;
    private String userId;
    /**
     * Passed into every createUserItems call and cleared only when a page-1 reply arrives, so its
     * contents carry over across the appended pages of one listing.
     */
    private HashMap<String, String> seenKeys = new HashMap<>();
    /**
     * Page for the next request; starts at 1, is reset by refresh, and is raised only by a reply
     * whose data has a next page.
     */
    private int page = 1;

    @Inject
    /*package*/ FansPresenter(FansActivity fragment, FansModel model) {
        super(fragment, model);
        view = fragment;
        this.model = model;
    }

    @Override
    public void search(String userId) {
        this.userId = userId;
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
        fetchPage();
    }

    @Override
    public void loadMore() {
        // Uses page as it stands; after the last page, end() is shown and page is not raised, so
        // another call requests that same page again.
        fetchPage();
    }

    private void fetchPage() {
        model.loadFans(userId, page, new GsonSubscriber<UserListBean>() {
            @Override
            public void onSuccess(UserListBean userListBean) {
                view.showContent();
                view.stop();
                if (userListBean.isSuccess()) {
                    UserListBean.UserListData data = userListBean.getData();
                    if (data != null) {
                        List<UserItemInfo> list = data.getList();
                        // page is read when the reply arrives, so a page-1 reply clears seenKeys
                        // before its items replace the list.
                        if (page == 1) {
                            seenKeys.clear();
                            view.setItems(DynamicDataUtil.createUserItems(list, seenKeys));
                        } else {
                            view.addItems(DynamicDataUtil.createUserItems(list, seenKeys));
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
                    handleOtherStatus(userListBean);
                    view.end();
                }
                if (ListUtil.isEmpty(view.getItems())) {
                    // Concatenating with "" turns a null userId into the text "null" instead of
                    // throwing, so this comparison always runs.
                    if ((""+userId).equals(UserInfoStore.getInstance().getUid())){
                        view.showEmpty("主人，还没有人关注你哦~", R.mipmap.empty_attention);
                    }else {
                        view.showEmpty("还没有人关注TA哦~", R.mipmap.empty_attention);
                    }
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

}
