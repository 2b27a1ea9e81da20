package com.bravono.enumerate;

/**
 * 回复与评论枚举
 *
 *
 */
public enum ReplyCommentEnum {


    //无任何状态，初始化状态
    NONE,
    // 回复
    REPLY,
    // 评论
    COMMENT,
    // 删除回复
    DEL_REPLY,
    // 删除评论
    DEL_COMMENT

}
