/*
 * Mutable record describing one reply in a comment thread: the sender uid and nickname, the target
 * to_uid, the comment_id and reply_id it belongs to, a tid, and two int positions. Only reply_id
 * and comment_id are set by the constructor; the other fields stay null or 0 until their setters
 * are called.
 */
package com.bravono.entity;

public class ReplyCommentInfo {
    private String uid;
    private String to_uid;
    private String nickname;
    private String comment_id;//评论的唯一id
    private String reply_id;//回复的唯一id

    /**
     * position and second_position are plain ints with no range checks; both default to 0 when not
     * set.
     */
    private int position;
    private int second_position;

    private String tid;

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setSecond_position(int second_position) {
        this.second_position = second_position;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public int getPosition() {
        return position;
    }


    public int getSecond_position() {
        return second_position;
    }

    public String getTid() {
        return tid;
    }

    /**
     * No no-argument constructor is declared, so any code creating this type must supply both ids.
     */
    public ReplyCommentInfo(String reply_id, String comment_id) {
        this.reply_id = reply_id;
        this.comment_id = comment_id;
    }
}
