/*
 * Declares a topic detail page with comments and replies. The Model loads the detail with a type
 * and a user id, likes a topic, posts replies, deletes a comment or a reply, and loads replies.
 * The Presenter takes the matching user actions. The View is a TopicDetailInfo list with a header,
 * add and delete hooks, a scroll to the top and a deleted-topic state.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.ReplyCommentRespBean;
import com.bravono.entity.ReplyCommentRespData;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicDetailBean;
import com.bravono.entity.TopicDetailInfo;
import com.bravono.entity.TopicInfo;
import com.bravono.g.subscriber.GsonSubscriber;

public interface TopicDetailContract {

    interface Model {
        void loadTopicDetail(String topicId, int type, String userId, GsonSubscriber<TopicDetailBean> subscriber);

        void likeTopic(String topicId, GsonSubscriber<SimpleBean> subscriber);

        /**
         * Both new comments and new replies come back as a ReplyCommentRespBean, and the View
         * takes the data through addComment or addReply.
         */
        void postReply(String topicId, String commentId, String content, String userId, GsonSubscriber<ReplyCommentRespBean> subscriber);

        /**
         * Needs the topic id as well as the comment id, while the Presenter's onDeleteComment gets
         * only the comment id, so the topic id has to come from elsewhere.
         */
        void deleteComment2(String topicId, String commentId, GsonSubscriber<SimpleBean> subscriber);

        /**
         * Likewise needs the topic id, which onDeleteReply does not receive.
         */
        void deleteReply2(String topicId, String replyId, GsonSubscriber<SimpleBean> subscriber);

        void loadReplies(String topicId, String commentId, GsonSubscriber<ReplyCommentRespBean> subscriber);
    }

    interface DynamicDetailView extends BaseListView<TopicDetailInfo> {
        void updateHead(TopicInfo info);
        void addComment(ReplyCommentRespData info);
        void addReply(ReplyCommentRespData info);
        void gotoTop();
        void deleteTopic();

        void deleteComment();

        void deleteReply();

        void haveBeenDeletedTopic();
    }

    interface Presenter {
        void init();
        void load(String id);
        void comment(String id, String content);

        void reply(String topicId, String commentId, String content, String uid);

        void onDeleteComment(String commentId);

        void onDeleteReply(String commentId, String replyId);
        void onLikeComment(String id, String commentId);

        /**
         * Takes no ids, while the Model's loadReplies needs a topic id and a comment id, so both
         * must already be held when this is called.
         */
        void loadMoreReplies();
    }
}
