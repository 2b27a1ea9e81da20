/*
 * Loads a keyword search of topics page by page into the home view. search stores the keyword and
 * starts a refresh when online. refresh resets the page counter, and loadMore reuses it. Both go
 * through loadPage, whose callback sets or appends items built by buildItems and advances the
 * counter only while the server reports more data.
 */
package com.bravono.mvp.presenter;

import android.graphics.Color;

import com.common.divider.BaseItem;
import com.common.divider.DividerItem;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.HomeBean;
import com.bravono.entity.TopicInfo;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.items.TopicItem;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.contract.HomeRecommendContract;
import com.bravono.mvp.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter implements HomeRecommendContract.Presenter {
    private final HomeRecommendContract.HomeRecommendView view;
    private final HomeRecommendContract.Model model;
    private int page = 1;
    private String keyword;

    @Inject
    HomePresenter(HomeActivity view, HomeModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void search(String keyword) {
        // Stored before the network check, so a later refresh or loadMore uses this keyword even
        // when this search stopped offline.
        this.keyword = keyword;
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
        loadPage();
    }

    @Override
    public void loadMore() {
        loadPage();
    }

    private void loadPage() {
        model.loadRecommend(page, keyword, new GsonSubscriber<HomeBean>() {

            @Override
            public void onSuccess(HomeBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    HomeBean.HomeData data = bean.getData();
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    } else {
                        List<TopicInfo> list = data.getList();
                        // Checked before page++ below, so page 1 replaces the list and head data
                        // while later pages append.
                        if (page == 1) {
                            view.showHeadData(data, keyword);
                            view.setItems(buildItems(list, page));
                        } else {
                            view.addItems(buildItems(list, page));
                        }

                        if (bean.getData().hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }
                // Runs for every outcome above; an empty result swaps in a new empty list before
                // the empty view is shown.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.setItems(new ArrayList<>());
                    view.showEmptyView();
                }
                // Read after the increment: if page 1 reported more data, page is now 2 and the
                // scroll to top is skipped. It runs only while page is still 1, for example for a
                // one-page result or a failed first page.
                if (page == 1) {
                    view.gotoTop();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // With nothing listed, the error page depends on connectivity; with items already
                // shown, they stay visible and only the load is marked failed.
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


    /**
     * Each topic is preceded by an 8dp divider, so 3 topics give 6 items, and a null or empty list
     * gives an empty list. Only page 1 passes the page number on to TopicItem.
     */
    private List<BaseItem> buildItems(List<TopicInfo> list, int page) {
        List<BaseItem> items = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (int index = 0; index < list.size(); index++) {
                items.add(new DividerItem(DensityUtil.dp2px(8.0F), Color.parseColor("#f8f9fa")));
                if (page == 1) {
                    items.add(new TopicItem(list.get(index), keyword, page));
                } else {
                    items.add(new TopicItem(list.get(index), keyword));
                }
            }
        }
        return items;
    }



}
