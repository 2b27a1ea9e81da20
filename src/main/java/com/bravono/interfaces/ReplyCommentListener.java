/*
 * Reports a reply action as a ReplyCommentEnum kind plus the ReplyCommentInfo involved.
 */
package com.bravono.interfaces;

import com.bravono.entity.ReplyCommentInfo;
import com.bravono.enumerate.ReplyCommentEnum;

/**
 * 功能描述：回复点评的监听接口<br/>
 */

public interface ReplyCommentListener {

    public void onReplyCommentListener(ReplyCommentEnum replyTypeEnum, ReplyCommentInfo info);
}
