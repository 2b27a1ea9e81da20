/*
 * Loads a topic's detail and its paged replies, and sends comment, reply, delete and like actions
 * to the model. Paging uses page plus lastSortValue, the sort_value of the last row of the
 * previous reply; init resets both. Pinned rows are always shown, while non-pinned rows are
 * de-duplicated across pages through shownIds, which is cleared whenever page 1 arrives. Each
 * action callback shows the server message and updates the view only when the status is
 * successful.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.ReplyCommentRespBean;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicDetailBean;
import com.bravono.entity.TopicDetailData;
import com.bravono.entity.TopicDetailInfo;
import com.bravono.event.DeleteTopicEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.contract.TopicDetailContract;
import com.bravono.mvp.model.DynamicDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailPresenter extends BasePresenter implements TopicDetailContract.Presenter {
    private final TopicDetailContract.DynamicDetailView view;
    private final TopicDetailContract.Model model;

    private int page = 1;
    private String topicId;
    /**
     * Sort cursor for the next page: "0" for the first page, then the sort_value of the last row
     * in the raw reply, before filtering.
     */
    private String lastSortValue;
    /**
     * Used as a set of the ids of non-pinned rows already handed to the view; every value stored
     * is "".
     */
    private HashMap<String, String> shownIds = new HashMap<>();
    /**
     * Index of the first non-pinned row of page 1, as computed by findFirstNonTopIndex.
     */
    private int topPosition;

    @Inject

    DynamicDetailPresenter(@NonNull DynamicDetailActivity view, @NonNull DynamicDetailModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    /**
     * Returns the live map rather than a copy, so changes made by a caller affect later filtering.
     */
    public HashMap<String, String> getShownIds() {
        return shownIds;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /**
     * The id is stored before the connectivity check, so a later init can still request this
     * topic.
     */
    @Override
    public void load(String id) {
        topicId = id;
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            init();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void init() {
        page = 1;
        lastSortValue = "0";
        requestDetail();
    }

    @Override
    public void loadMoreReplies() {
        requestDetail();
    }

    private void requestDetail() {
        model.loadTopicDetail(topicId, page, lastSortValue, new GsonSubscriber<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    TopicDetailData data = bean.getData();
                    if (data != null) {
                        // The header is updated from topic_info on every page, not just the first.
                        view.updateHead(data.getTopic_info());
                        List<TopicDetailInfo> list = data.getList();
                        if (page == 1) {
                            // Page 1 clears the seen ids first so a reload shows all rows again;
                            // topPosition is computed from the unfiltered list.
                            shownIds.clear();
                            topPosition = findFirstNonTopIndex(list);
                            view.setItems(filterNewItems(list));
                        } else {
                            view.addItems(filterNewItems(list));
                        }
                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                        if (list.size() > 0) {
                            // The cursor comes from the last row before filtering, so a page made
                            // only of duplicates still moves it forward.
                            lastSortValue = list.get(list.size() - 1).getSort_value();
                        }
                    } else {
                        handleOtherStatus(bean);
                    }
                } else {
                    // A failed status flagged as a deleted topic switches the view to the deleted
                    // state; other failures go to handleOtherStatus.
                    if (bean.isDynamiceDelete()) {
                        view.haveBeenDeletedTopic();
                    } else {
                        handleOtherStatus(bean);
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // Rows already shown stay visible on error; only an empty view moves to the error
                // or no-network state.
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
     * Sends loadReplies for the given ids and, on success, passes the returned data to
     * view.addReply.
     */
    @Override
    public void comment(String dynamicId, String fromId) {
        model.loadReplies(dynamicId, fromId, new GsonSubscriber<ReplyCommentRespBean>() {
            @Override
            public void onSuccess(ReplyCommentRespBean bean) {
                if (bean.isSuccess()) {
                    view.addReply(bean.getData());
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    @Override
    public void reply(String dynamicId, String id, String content, String fromId) {
        model.postReply(dynamicId, id, content, fromId, new GsonSubscriber<ReplyCommentRespBean>() {
            @Override
            public void onSuccess(ReplyCommentRespBean bean) {
                if (bean.isSuccess()) {
                    view.addComment(bean.getData());
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    @Override
    public void onDeleteReply(String id, String fromId) {
        model.deleteComment2(id, fromId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                if (bean.isSuccess()) {
                    view.deleteReply();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    @Override
    public void onLikeComment(String id, String fromId) {
        model.deleteReply2(id, fromId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                if (bean.isSuccess()) {
                    view.deleteComment();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    /**
     * The parameter shadows the topicId field, so the posted DeleteTopicEvent carries the id
     * passed to this method.
     */
    @Override
    public void onDeleteComment(final String topicId) {
        model.likeTopic(topicId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                if (bean.isSuccess()) {
                    EventBus.getDefault().post(new DeleteTopicEvent(topicId));
                    view.deleteTopic();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    /**
     * Returns the index of the first non-pinned row that follows a row with is_top 1. Example:
     * is_top values 1, 1, 0, 0 give 2; a first row with is_top 0 gives 0; a null list, or one
     * where every row is pinned, also gives 0.
     */
    private int findFirstNonTopIndex(List<TopicDetailInfo> list) {
        int result = 0;
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            TopicDetailInfo info = list.get(i);
            if (i == 0) {
                if (info.getIs_top() == 0) {
                    return 0;
                }
            } else {
                if (info.getIs_top() == 0 && list.get(i - 1).getIs_top() == 1) {
                    return i;
                }
            }
        }
        return result;
    }

    /**
     * 取出新数据，过滤已出现过的非置顶数据
     *
     * @param list source data
     * @return filtered data
     */
    private List<TopicDetailInfo> filterNewItems(List<TopicDetailInfo> list) {
        int size = list.size();
        List<TopicDetailInfo> sources = new ArrayList<>();
        TopicDetailInfo temp;
        for (int i = 0; i < size; i++) {
            temp = list.get(i);
            // Rows with is_top other than 0 are added on every page, even if seen before. Example:
            // if page 1 has non-pinned B and C and page 2 has C and D, only D is added from page
            // 2.
            if (temp.getIs_top() == 0) {
                // 检查当前数据是否出现过
                if (!shownIds.containsKey(temp.getId())) {
                    sources.add(temp);
                    shownIds.put(temp.getId(), "");
                }
            } else {
                sources.add(temp);
            }
        }
        return sources;
    }

}
