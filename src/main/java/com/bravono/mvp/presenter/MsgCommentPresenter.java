/*
 * Drives a paged list of comment messages. refresh, loadMore and markReadAndReload all end in
 * requestComments, which asks the model for the page held in pageIndex and passes the result to
 * the view. Page 1 replaces the view's items and clears the record of seen ids, and later pages
 * are appended. Every batch goes through filterNewItems, so an id already shown is dropped.
 * pageIndex advances only when the server reports another page, and otherwise the view is told the
 * list has ended. A successful markRead resets the stored topic message count and preview and
 * posts a comment-type MsgResumeEvent.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.MsgCommentBean;
import com.bravono.entity.MsgCommentData;
import com.bravono.entity.MsgCommentInfo;
import com.bravono.entity.ReplyCommentRespBean;
import com.bravono.entity.SimpleBean;
import com.bravono.enumerate.MsgResumeEnum;
import com.bravono.event.MsgResumeEvent;
import com.bravono.g.callback.DataCallback;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.MsgCommentActivity;
import com.bravono.mvp.contract.MsgCommentContract;
import com.bravono.mvp.model.MsgCommentModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MsgCommentPresenter extends BasePresenter implements MsgCommentContract.Presenter {

    private final MsgCommentContract.MsgCommentView view;
    private final MsgCommentContract.Model model;
    /**
     * One-based number of the page the next request asks for; set back to 1 for a full reload and
     * raised by one after each page that reports more.
     */
    private int pageIndex = 1;
    /**
     * Keys are the comment ids already handed to the view, and the values are always the empty
     * string, so the map is used as a set. It is cleared only when page 1 arrives.
     */
    private HashMap<String, String> loadedIds = new HashMap<>();//对已经加载的数据不进行刷新

    @Inject
    MsgCommentPresenter(@NonNull MsgCommentActivity view, @NonNull MsgCommentModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void refresh() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            // Resetting before the request makes requestComments treat the reply as page 1, so it
            // replaces the list instead of appending to it.
            pageIndex = 1;
            requestComments();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void markReadAndReload() {
        // mark comments as read, then reload from the first page either way
        markRead("", new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                pageIndex = 1;
                requestComments();
            }

            @Override
            public void onError2(Throwable t) {
                pageIndex = 1;
                requestComments();
            }
        });
    }

    @Override
    public void loadMore() {
        // pageIndex is not reset here; after a failed request it is unchanged, so the next
        // loadMore asks for the same page again.
        requestComments();
    }

    private void requestComments() {
        model.loadComments(pageIndex, new GsonSubscriber<MsgCommentBean>() {
            @Override
            public void onSuccess(MsgCommentBean bean) {
                // These run on every server reply, before the body is checked, so the loading and
                // load-more states end even when the reply carries an error status.
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    MsgCommentData data = bean.getData();
                    if (data != null) {
                        // pageIndex still holds the page that was just requested, because it is
                        // only raised further down.
                        if (pageIndex == 1) {
                            // Cleared before filtering, so a full reload shows every item again
                            // even if its id was seen in an earlier load.
                            loadedIds.clear();
                            view.setItems(filterNewItems(data.getList()));
                        } else {
                            view.addItems(filterNewItems(data.getList()));
                        }
                        // Example: page 1 with hasNext true sets pageIndex to 2, so the next
                        // loadMore asks for page 2; when hasNext is false pageIndex stays and
                        // view.end() marks the list finished.
                        if (data.hasNext()) {
                            pageIndex++;
                        } else {
                            view.end();
                        }
                    } else {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }
                // Checked after every reply, including error statuses and null data, and after
                // filtering, which may leave nothing to show.
                if(ListUtil.isEmpty(view.getItems())){
                    view.showEmpty("暂无评论哦~", R.mipmap.empty_dynamic_detail_comment);
                }
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // Only an empty list is swapped for an error or no-network screen; items already
                // shown stay visible after a failure.
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(t.getMessage());
                    } else {
                        view.showNoWifi();
                    }
                } else {
                    view.showContent();
                }
            }
        });
    }

    @Override
    public void reply(String id, String content, String topicId,String topicType) {
        model.replyComment(id, content, topicId,topicType, new GsonSubscriber<ReplyCommentRespBean>() {
            @Override
            public void onSuccess(ReplyCommentRespBean replyCommentRespBean) {
                if (replyCommentRespBean.isSuccess()) {
                    // The returned comment is added to the view only on success, but the server
                    // message is toasted in both cases.
                    view.addComment(replyCommentRespBean.getData());
                }
                ToastUtils.showToast(replyCommentRespBean.getMsg());
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void markRead(String id, DataCallback callback) {
        model.markRead(id, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                // The local unread count and preview text are cleared only after the server
                // confirms the read.
                UserInfoStore.getInstance().setMsgCountTopic(0);
                UserInfoStore.getInstance().setMsgContentTopic("");
                EventBus.getDefault().post(new MsgResumeEvent(MsgResumeEnum.COMMENT));
                if (callback != null) {
                    // The callback gets a placeholder object rather than the server reply;
                    // markReadAndReload does not read it.
                    callback.onSuccess(new Object());
                }
            }

            @Override
            public void onError2(Throwable t) {
                if (callback != null) {
                    callback.onError2(t);
                }
            }
        });
    }

    /**
     * Keeps the items whose id is not yet in loadedIds, in their order, and records each kept id,
     * so repeats within one list are dropped too. Example: with loadedIds holding a, the list [a,
     * b, b] gives [b]. A null list throws at size().
     */
    private List<MsgCommentInfo> filterNewItems(List<MsgCommentInfo> list) {
        int size = list.size();
        List<MsgCommentInfo> newList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MsgCommentInfo item = list.get(i);
            if (!loadedIds.containsKey(item.getId())) {
                newList.add(item);
                loadedIds.put(item.getId(), "");
            }
        }
        return newList;
    }
}
