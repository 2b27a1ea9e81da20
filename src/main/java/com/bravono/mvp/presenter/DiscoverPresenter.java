/*
 * Pages through discover topics with two cursors, a page number and the server's maxscore; refresh
 * resets both and each reply advances them. handleTopicBean renders replies into list or grid
 * items according to AppSettings, and the first page is also saved as JSON through CacheUtil. When
 * a request fails offline with nothing on screen, that cached first page is parsed and rendered
 * instead. switchListStyle flips the grid setting and posts a ListSwitchEvent.
 */
package com.bravono.mvp.presenter;

import android.text.TextUtils;

import com.common.divider.BaseItem;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.TopicBean;
import com.bravono.entity.TopicData;
import com.bravono.entity.TopicInfo;
import com.bravono.event.ListSwitchEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.AppSettings;
import com.bravono.mvp.contract.TopicListContract;
import com.bravono.mvp.fragment.DiscoverFragment;
import com.bravono.mvp.model.DiscoverModel;
import com.bravono.utils.CacheUtil;
import com.bravono.utils.DynamicDataUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscoverPresenter extends BasePresenter  implements TopicListContract.Presenter {
    private final TopicListContract.TopicListView view;
    private final TopicListContract.Model model;

    private int page = 1;
    /**
     * Score cursor sent with each request; empty for the first page and replaced by the maxscore
     * of every reply handled.
     */
    private String maxScore = "";

    @Inject
    DiscoverPresenter(DiscoverFragment view, DiscoverModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    /**
     * Unlike refresh, this also shows the full-screen loader first.
     */
    @Override
    public void loadData() {
        view.showLoading();
        refresh();
    }

    @Override
    public void refresh() {
        // Resets the cursor so the request reloads from page 1.
        page = 1;
        maxScore = "";
        requestTopics();
    }

    @Override
    public void loadMore() {
        requestTopics();
    }

    /**
     * Flips the stored grid mode and broadcasts the new mode; true means grid mode was just
     * enabled.
     */
    @Override
    public void switchListStyle() {
        boolean newState;
        if (AppSettings.getInstance().isGridMode()) {
            newState = false;
            AppSettings.getInstance().setGridMode(false);
        } else {
            newState = true;
            AppSettings.getInstance().setGridMode(true);
        }
        EventBus.getDefault().post(new ListSwitchEvent(newState));
    }

    private void requestTopics() {
        model.loadTopics(page, maxScore, new GsonSubscriber<TopicBean>() {
            @Override
            public void onSuccess(TopicBean bean) {
                view.showContent();
                view.stop();
                handleTopicBean(bean);
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(e.getMessage());
                    } else {
                        // Offline with an empty list, the cached page-1 JSON is shown if present;
                        // it goes through handleTopicBean like a live reply.
                        String cache = CacheUtil.getDiscoverCache();
                        if (!TextUtils.isEmpty(cache)) {
                            view.showContent();
                            handleTopicBean(JsonUtil.fromJson(TopicBean.class, cache));
                        } else {
                            view.showNoWifi();
                        }
                    }
                } else {
                    view.showContent();
                }
            }
        });
    }

    private void handleTopicBean(TopicBean bean) {
        if (bean.isSuccess()) {
            TopicData data = bean.getData();
            if (data != null) {
                // maxScore is taken before the list is checked, so even an empty page moves the
                // cursor.
                maxScore = data.getMaxscore();
                List<TopicInfo> list = data.getList();
                if (ListUtil.isEmpty(list)) {
                    // An empty page ends the list without advancing page.
                    view.end();
                } else {
                    // 根据当前列表模式生成不同的条目
                    List<BaseItem> items;
                    // The grid flag is read each time a page is built, so new items follow
                    // whatever setting is current at that moment.
                    if (AppSettings.getInstance().isGridMode()) {
                        items = DynamicDataUtil.createPlainTopicItems(list, page);
                    } else {
                        items = DynamicDataUtil.createTopicItems(list, page);
                    }
                    if (page == 1) {
                        view.setItems(items);
                        view.gotoTop();
                        try {
                            // Only page 1 is cached, and only after it has been set on the view,
                            // so a failed write cannot change what is displayed.
                            CacheUtil.setDiscoverCache(JsonUtil.toJson(bean));
                        } catch (Exception e) {
                            // 忽略缓存写入失败
                        }
                    } else {
                        view.addItems(items);
                    }
                    if (data.hasNext()) {
                        page++;
                    } else {
                        view.end();
                    }
                }
            } else {
                // A successful status without data is handled the same way as an error status.
                handleOtherStatus(bean);
            }
        } else {
            handleOtherStatus(bean);
        }

        // Runs after every branch, so a failed first page or an empty cache fallback ends in the
        // empty state.
        if (ListUtil.isEmpty(view.getItems())) {
            view.showEmpty();
        }
    }
}
