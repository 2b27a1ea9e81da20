/*
 * Drives a paged list of favorite topics and the removal of single favorites. fetchPage asks the
 * model for the current page. On page 1 its reply replaces the items and scrolls to the top; on
 * later pages it appends them. The reply then either advances page or marks the list ended.
 * refresh checks connectivity and shows loading before the first request. A successful removal
 * updates the view and posts a CancelFavoriteEvent on the default EventBus.
 */
package com.bravono.mvp.presenter;

import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicBean;
import com.bravono.entity.TopicData;
import com.bravono.entity.TopicInfo;
import com.bravono.event.CancelFavoriteEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.contract.TopicFavoriteContract;
import com.bravono.mvp.fragment.FavoriteDynamicFragment;
import com.bravono.mvp.model.FavoriteDynamicModel;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.utils.DynamicDataUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for favorite topics; here reload restarts at page 1 and loadMore fetches the
 * next page.
 */
public class FavoriteDynamicPresenter extends BasePresenter implements TopicFavoriteContract.Presenter {

    private final TopicFavoriteContract.FavoriteDynamicView view;
    private final TopicFavoriteContract.Model model;
    /**
     * Page for the next fetchPage; reset to 1 by reload and raised only after a successful reply
     * that reports more data.
     */
    private int page = 1;

    @Inject
    /*package*/ FavoriteDynamicPresenter(FavoriteDynamicFragment fragment, FavoriteDynamicModel model) {
        super(fragment, model);
        this.view = fragment;
        this.model = model;
    }

    @Override
    public void refresh() {
        // Without a connection, no request is sent and page keeps its value.
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            // reload resets page to 1, so this is a full reload, not an append.
            reload();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void reload() {
        // Any call discards paging progress; an append only happens through loadMore after
        // a reply has advanced page.
        page = 1;
        fetchPage();
    }

    @Override
    public void loadMore() {
        fetchPage();
    }

    @Override
    public void removeFavorite(String topicId) {
        model.removeFavorite(topicId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtils.debug(TAG, "cancelFavorite:" + simpleBean.getMsg());
                // The view update and the CancelFavoriteEvent happen only on success, but the
                // server message is toasted in both cases.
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
        model.loadFavorites(page, new GsonSubscriber<TopicBean>() {
            @Override
            public void onSuccess(TopicBean topicBean) {
                view.showContent();
                view.stop();
                if (topicBean.isSuccess()) {
                    TopicData data = topicBean.getData();
                    if (data != null) {
                        List<TopicInfo> list = data.getList();

                        if (page == 1) {
                            // page is also passed to createTopicSummaryItems: it receives 1 here
                            // and the later page number on the append branch.
                            view.setItems(DynamicDataUtil.createTopicSummaryItems(list, page));
                            view.gotoTop();
                        } else {
                            view.addItems(DynamicDataUtil.createTopicSummaryItems(list, page));
                        }

                        if (data.hasNext()) {
                           page++;
                        } else {
                            view.end();
                        }

                    } else {
                        // A success reply with null data goes through handleOtherStatus like a
                        // failed status, and neither branch calls view.end().
                        handleOtherStatus(topicBean);
                    }
                } else {
                    handleOtherStatus(topicBean);
                }
                // Checked after every reply, appends included, so the empty state appears whenever
                // the view holds no items at that point.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // A failure keeps an already filled list visible. Only an empty list switches to
                // the error or no-network state, chosen by connectivity at the moment the error
                // arrives.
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
