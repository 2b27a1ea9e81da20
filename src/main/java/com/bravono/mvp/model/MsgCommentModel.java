/*
 * Backs the comment-message screen with three requests that all start from the stored auth
 * parameters: paging through comment messages, posting a reply, and marking messages as read. Each
 * request hands its parsed result to the caller's GsonSubscriber.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.MsgCommentBean;
import com.bravono.entity.ReplyCommentRespBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.MsgCommentContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  消息 - 评论
 */
public class MsgCommentModel extends BaseModel implements MsgCommentContract.Model {

    @Inject
    MsgCommentModel() {
    }

    @Override
    public void loadComments(int page, GsonSubscriber<MsgCommentBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("page", "" + page);
        map.put("mode", "1");      // mode=1：评论消息

        request(ApiUrls.getInstance().getMessageListPageUrl(), map, subscriber);
    }

    @Override
    public void replyComment(String tid, String replyId, String commentId, String replyContent,
                             GsonSubscriber<ReplyCommentRespBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("tid", tid);

        if (!TextUtils.isEmpty(replyId)) {
            map.put("reply_id", replyId);           // 回复id
        }

        if (!TextUtils.isEmpty(commentId)) {
            map.put("comment_id", commentId);       // 评论id
        }

        map.put("content", replyContent);           // 内容

        request(ApiUrls.getInstance().getLeaveCommentUrl(), map, subscriber);
    }

    @Override
    public void markRead(String ids, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();

        if (!TextUtils.isEmpty(ids)) {
            map.put("ids", ids);
        }

        map.put("mode", "1");      // mode=1：评论消息

        request(ApiUrls.getInstance().getReadMessageUrl(), map, subscriber);
    }
}
