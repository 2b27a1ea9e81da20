/*
 * Runs a paged user search. search shows loading and restarts at page 1 when online. followUser
 * restarts at page 1 for a non-empty keyword, with no connectivity check or loading state.
 * loadMore fetches the next page. loadData replaces the list on page 1 and appends later pages,
 * and it advances page only while the server reports more. A missing data block ends paging with a
 * toast, and an empty list after any response or error falls back to an empty, error or no-network
 * state.
 */
package com.bravono.mvp.presenter;

import android.text.TextUtils;

import com.common.divider.BaseItem;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.SearchUserBean;
import com.bravono.entity.SearchUserInfo;
import com.bravono.items.SearchUserItem;
import com.bravono.mvp.contract.SearchUserContract;
import com.bravono.mvp.fragment.SearchUserFragment;
import com.bravono.mvp.model.SearchUserModel;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchUserPresenter extends BasePresenter implements SearchUserContract.Presenter {

    private final SearchUserContract.SearchUserViewContract view;
    private final SearchUserContract.Model model;
    private String keyword;
    /**
     * Next page to request; init sets it to 1, and it grows only after a page whose data reports
     * hasNext.
     */
    private int page = 1;

    @Inject
    SearchUserPresenter(SearchUserFragment view, SearchUserModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void search(String keyword) {
        // The keyword is kept even when offline, so a later loadMore or init reuses it.
        this.keyword = keyword;
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            init();
        }else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void followUser(String keyword) {
        // An empty or null keyword only shows a prompt toast; the stored keyword and the list stay
        // as they were.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入用户昵称");
        }else {
            this.keyword = keyword;
            // Unlike search, no loading view is shown and connectivity is not checked first; a
            // failure reaches onError2 instead.
            init();
        }
    }

    @Override
    public void init() {
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    private void loadData() {
        model.loadSearchUsers(page, keyword, new GsonSubscriber<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean searchUserBean) {
                view.showContent();
                view.stop();
                if (searchUserBean.isSuccess()) {
                    SearchUserBean.SearchUserData data = searchUserBean.getData();
                    if (data != null) {
                        // The list is converted before the page check, so both branches use the
                        // same items.
                        List<BaseItem> items = toItems(data.getList());
                        if (page == 1) {
                            view.setItems(items);
                        }else {
                            view.addItems(items);
                        }
                        if (data.hasNext()) {
                            page++;
                        }else {
                            view.end();
                        }
                    }else {
                        // A success with no data block is toasted and treated as the end of
                        // results; the empty view below appears if nothing was loaded earlier.
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    }
                }else {
                    // A failed status goes to the base class and paging stops.
                    handleOtherStatus(searchUserBean);
                    view.end();
                }
                // Checked after every branch, so any response that leaves the list empty shows the
                // empty view.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty("咦~搜索不到相关用户啦~","换个词儿试试吧", R.mipmap.empty_search);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // An empty list shows the error message when online or the no-network state when
                // offline; a list with items stays visible, and page is unchanged for a retry.
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(e.getMessage());
                    }else {
                        view.showNoWifi();
                    }
                }else {
                    view.showContent();
                }
            }
        });
    }

    /**
     * Wraps each SearchUserInfo in a SearchUserItem in order; null or empty input gives an empty,
     * non-null list.
     */
    private List<BaseItem> toItems(List<SearchUserInfo> list) {
        List<BaseItem> items = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                items.add(new SearchUserItem(list.get(i)));
            }
        }
        return items;
    }
}
