/*
 * Backs the search screen: it chooses between the hot-search and history panels, fetches hot
 * search words and caches them in hotSearchWords, and passes a submitted keyword to the result
 * view. initHotSearch only fills the cache and does not touch the view. loadHotSearch with a true
 * flag shows the words, loading them first if the cache is empty. Both loaders share the list, so
 * whichever finishes first fills it, and later calls reuse it without a request. With no network,
 * loadHotSearch shows the no-network state and a toast instead.
 */
package com.bravono.mvp.presenter;

import android.util.Log;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.HotSearchBean;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.contract.HotSearchContract;
import com.bravono.mvp.model.SearchModel;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索
 */
public class SearchPresenter extends BasePresenter implements HotSearchContract.Presenter {

    private final HotSearchContract.SearchViewContract view;
    private final HotSearchContract.Model model;
    /**
     * Shared cache of hot words: an empty list is the signal to fetch, so a reply with an empty
     * list leads to a new request on the next call.
     */
    private List<String> hotSearchWords = new ArrayList<>();

    @Inject
    SearchPresenter(SearchActivity view, SearchModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadHotSearch(boolean showHot) {
        if (NetworkUtils.isConnected()) {
            view.showContent();
            // A true flag (the view passes "history is empty") loads hot searches; false shows
            // history.
            if (showHot) {
                loadHotSearchAndShow();
            }else {
                view.showHistoryView();
            }
        }else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void initHotSearch() {
        // A non-empty cache skips the request entirely.
        if (ListUtil.isEmpty(hotSearchWords)) {
            model.loadHotSearch(new GsonSubscriber<HotSearchBean>() {
                @Override
                public void onSuccess(HotSearchBean homeBean) {
                    if (homeBean.isSuccess()) {
                        HotSearchBean.HotSearchInfo info = homeBean.getData();
                        if (info != null) {
                            // Clearing before addAll stops the list from holding the words twice
                            // if both loaders' responses arrive.
                            hotSearchWords.clear();
                            hotSearchWords.addAll(info.getList());
                        }
                    }else {
                        handleOtherStatus(homeBean);
                    }
                }

                // The failure is only logged and toasted; the cache stays empty, so the next call
                // tries again.
                @Override
                public void onError2(Throwable e) {
                    Log.i(TAG, "loadFailure: "+e.getMessage());
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        }
    }

    /**
     * Shows cached words at once, or fetches them first. A success with no data block shows
     * history instead, while a failed status or error changes no panel.
     */
    private void loadHotSearchAndShow() {
        if (ListUtil.isEmpty(hotSearchWords)) {
            model.loadHotSearch(new GsonSubscriber<HotSearchBean>() {
                @Override
                public void onSuccess(HotSearchBean homeBean) {
                    if (homeBean.isSuccess()) {
                        HotSearchBean.HotSearchInfo info = homeBean.getData();
                        if (info != null) {
                            hotSearchWords.clear();
                            hotSearchWords.addAll(info.getList());
                            view.showHotSearchView(hotSearchWords);
                        }else {
                            view.showHistoryView();
                        }
                    }else {
                        handleOtherStatus(homeBean);
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    Log.i(TAG, "loadFailure: "+e.getMessage());
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        }else {
            view.showHotSearchView(hotSearchWords);
        }
    }

    /**
     * No request is made here; the view shows results for the keyword on its own.
     */
    @Override
    public void search(String keyword) {
        view.showResultView(keyword);
    }
}
