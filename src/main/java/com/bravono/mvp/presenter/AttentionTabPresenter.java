/*
 * Loads the paged feed of followed topics using a page number plus two score cursors that each
 * response returns, then builds the items as grid cards or list rows according to the stored
 * grid-mode setting. A fresh server response and the offline cache both go through
 * handleTopicBean. The first page updates the header, scrolls to the top and saves the raw JSON so
 * it can be shown offline later. switchListStyle flips the stored mode and announces the change on
 * EventBus.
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
import com.bravono.mvp.contract.AttentionTopicContract;
import com.bravono.mvp.fragment.AttentionFragment;
import com.bravono.mvp.model.AttentionTabModel;
import com.bravono.utils.CacheUtil;
import com.bravono.utils.DynamicDataUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AttentionTabPresenter extends BasePresenter implements AttentionTopicContract.Presenter {

    private final AttentionTopicContract.AttentionTopicView view;
    private final AttentionTopicContract.Model model;

    private int page = 1;
    /**
     * Cursors copied from the last successful data and sent with the next request; refresh resets
     * both to empty together with page 1.
     */
    private String maxScore = "";
    private String maxScoreSelf = "";

    @Inject
    AttentionTabPresenter(AttentionFragment view, AttentionTabModel model) {
        super(view,model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadData() {
        view.showLoading();
        refresh();
    }

    /**
     * Restarts from page 1 and clears both cursors; loadMore fetches the next page.
     */
    @Override
    public void refresh() {
        page = 1;
        maxScoreSelf = "";
        maxScore = "";
        loadTopics();
    }

    @Override
    public void loadMore() {
        loadTopics();
    }

    @Override
    public void switchListStyle() {
        // Flips the stored setting; check ends up true only on the path that turns grid mode on.
        boolean check = false;
        if (AppSettings.getInstance().isGridMode()) {
            AppSettings.getInstance().setGridMode(false);
        } else {
            AppSettings.getInstance().setGridMode(true);
            check = true;
        }
        // Broadcasts the new mode so lists can redraw; check is true only when grid mode was just
        // turned on.
        EventBus.getDefault().post(new ListSwitchEvent(check));
    }

    private void loadTopics() {
        model.loadAttentionTopics(page, maxScore, maxScoreSelf, new GsonSubscriber<TopicBean>() {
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
                        // Offline with nothing on screen: the cached JSON goes through the same
                        // handler as live data with the current page value, so the first-page
                        // branch also rewrites the cache and takes its cursors from the cached
                        // response.
                        String json = CacheUtil.getAttentionCache();
                        if (!TextUtils.isEmpty(json)) {
                            view.showContent();
                            handleTopicBean(JsonUtil.fromJson(TopicBean.class, json));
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
                List<TopicInfo> list = data.getList();
                // Cursors are updated from every non-null data before the page check, so the
                // following loadMore sends the values from this response.
                maxScore = data.getMaxscore();
                maxScoreSelf = data.getMaxscore_self();
                if (page == 1) {
                    if (ListUtil.isEmpty(list)) {
                        // The third argument tells the header whether the first page came back
                        // empty, for example true when the user follows no topics.
                        view.updateHead(data.getConcern(), data.getIs_concern_user(), true);
                    } else {
                        view.updateHead(data.getConcern(), data.getIs_concern_user(), false);
                    }
                    view.gotoTop();
                    // A failure to serialise or store the cache is swallowed, so the list is still
                    // shown.
                    try {
                        CacheUtil.setAttentionCache(JsonUtil.toJson(bean));
                    } catch (Exception e) {

                    }
                }
                // An empty page clears the list only when it is the first page; in both cases
                // paging ends and page is not advanced.
                if (ListUtil.isEmpty(list)) {
                    if (page == 1) {
                        view.setItems(new ArrayList<BaseItem>());
                    }
                    view.end();
                } else {
                    List<BaseItem> items;
                    // The builder is chosen by the mode in force at load time and is given the
                    // page number; items already shown are not rebuilt here when the mode changes.
                    if (AppSettings.getInstance().isGridMode()) {
                        items = DynamicDataUtil.createTopicCards(list, page);
                    } else {
                        items = DynamicDataUtil.createConcernTopicItems(list, page);
                    }

                    if (page == 1) {
                        view.setItems(items);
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
                // A successful status with null data goes to the shared non-success handling.
                handleOtherStatus(bean);
            }
        } else {
            handleOtherStatus(bean);
        }
    }

}
