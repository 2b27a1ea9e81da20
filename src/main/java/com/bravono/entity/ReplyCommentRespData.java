/*
 * Holds the reply_id, comment_id and time strings returned for a reply.
 */
package com.bravono.entity;

public class ReplyCommentRespData {
    /**
     * Each field starts as an empty string, so its getter returns "" rather than null unless a
     * setter is passed null.
     */
    private String reply_id = "";
    private String comment_id = "";
    private String time = "";

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getTime() {
        return time;
    }
}
