/*
 * Declares a paged list of comment messages with single-item read marking through a callback. It
 * adds a reply path: the Presenter's reply sits beside the Model's replyComment, which answers
 * with a ReplyCommentRespBean, and the View's addComment takes a ReplyCommentRespData.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.MsgCommentBean;
import com.bravono.entity.MsgCommentInfo;
import com.bravono.entity.ReplyCommentRespBean;
import com.bravono.entity.ReplyCommentRespData;
import com.bravono.entity.SimpleBean;
import com.bravono.g.callback.DataCallback;
import com.bravono.g.subscriber.GsonSubscriber;

public interface MsgCommentContract {
    interface Model {
        void loadComments(int type, GsonSubscriber<MsgCommentBean> subscriber);

        void markRead(String id, GsonSubscriber<SimpleBean> subscriber);

        void replyComment(String commentId, String replyId, String replyContent, String topicId, GsonSubscriber<ReplyCommentRespBean> subscriber);
    }

    interface MsgCommentView extends BaseListView<MsgCommentInfo> {

        void addComment(ReplyCommentRespData data);
    }

    interface Presenter {
        void refresh();
        void markRead(String id, DataCallback callback);
        void markReadAndReload();
        void loadMore();

        /**
         * Takes the content before replyId, while the Model's replyComment takes replyId first.
         * Keep the two middle arguments straight when passing them on.
         */
        void reply(String commentId, String replyContent, String replyId, String topicId);
    }
}
