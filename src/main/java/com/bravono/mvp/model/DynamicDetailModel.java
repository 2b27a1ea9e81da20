/*
 * Serves the topic detail screen: loading a page of a topic with its comments, posting comments
 * and replies, and deleting them. Each method starts from the signed-in user's auth parameters and
 * goes through BaseModel.request. Repeating a call to the same endpoint therefore cancels the one
 * still in flight; after two quick postReply calls, for example, only the second subscriber gets a
 * result.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.ReplyCommentRespBean;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicDetailBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.TopicDetailContract;

import java.util.HashMap;

import javax.inject.Inject;

public class DynamicDetailModel extends BaseModel implements TopicDetailContract.Model {
    @Inject
    DynamicDetailModel() {
    }

    @Override
    public void loadTopicDetail(String dynamicId, int page, String offset, GsonSubscriber<TopicDetailBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", dynamicId);
        params.put("page", page + "");
        // A null or empty offset becomes "0"; any other value is sent as given.
        if (TextUtils.isEmpty(offset)) {
            params.put("offset", "0");
        } else {
            params.put("offset", offset + "");
        }
        request(ApiUrls.getInstance().getTopicDetailsUrl(), params, subscriber);
    }

    @Override
    public void loadReplies(String commentId, String content, GsonSubscriber<ReplyCommentRespBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // commentId is sent under tid, the same key loadTopicDetail uses for dynamicId.
        params.put("tid", commentId);
        params.put("content", content);
        request(ApiUrls.getInstance().getLeaveReplyUrl(), params, subscriber);
    }

    /**
     * reply_id and comment_id are only sent when they are not empty.
     */
    @Override
    public void postReply(String commentId, String replyId, String parentId, String content, GsonSubscriber<ReplyCommentRespBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", commentId);
        if (!TextUtils.isEmpty(replyId)) {
            params.put("reply_id", replyId);
        }
        if (!TextUtils.isEmpty(parentId)) {
            params.put("comment_id", parentId);
        }
        // content is always sent, even when empty; only the two ids are optional.
        params.put("content", content);
        request(ApiUrls.getInstance().getLeaveCommentUrl(), params, subscriber);
    }

    @Override
    public void deleteComment2(String tid, String id, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", tid);
        params.put("reply_id", id);
        request(ApiUrls.getInstance().getDelReplyUrl(), params, subscriber);
    }

    @Override
    public void deleteReply2(String tid, String id, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", tid);
        params.put("comment_id", id);
        request(ApiUrls.getInstance().getDelCommentUrl(), params, subscriber);
    }

    @Override
    public void likeTopic(String tid, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", tid);
        request(ApiUrls.getInstance().getDelTopicUrl(),params,subscriber);
    }
}
