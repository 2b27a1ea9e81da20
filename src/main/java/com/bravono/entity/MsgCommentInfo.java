/*
 * Holds one message record as seventeen fields, each behind a plain setter and getter. Twelve are
 * Strings that are null until set. Five are ints, namely status, type and three delete statuses,
 * and these are 0 until set.
 */
package com.bravono.entity;

public class MsgCommentInfo {
    private String id;
    private String nickname;
    private String head_pic;
    /**
     * uid and from_uid are separate fields, so one record can name two different user ids; nothing
     * here ties either one to nickname or head_pic.
     */
    private String uid;
    private String from_uid;
    private String to_info;
    private String from_info;
    /**
     * tid and rid are Strings, so matching them needs equals rather than ==, and they order as
     * text rather than as numbers.
     */
    private String tid;
    private String rid;
    private String content;
    /**
     * time is a String, not a number, so it orders as text unless the caller parses it.
     */
    private String time;
    private int status;
    private String goods_pic;
    private int type;
    /**
     * The three delete statuses are independent ints with no combined accessor, so code must read
     * each one. Each reads 0 when the field was never set.
     */
    private int topic_del_status;
    private int to_del_status;
    private int from_del_status;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom_del_status(int from_del_status) {
        this.from_del_status = from_del_status;
    }

    public void setFrom_info(String from_info) {
        this.from_info = from_info;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo_del_status(int to_del_status) {
        this.to_del_status = to_del_status;
    }

    public void setTo_info(String to_info) {
        this.to_info = to_info;
    }

    public void setTopic_del_status(int topic_del_status) {
        this.topic_del_status = topic_del_status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_info() {
        return from_info;
    }

    public String getTo_info() {
        return to_info;
    }

    public String getUid() {
        return uid;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getTid() {
        return tid;
    }

    public String getRid() {
        return rid;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public int getType() {
        return type;
    }

    public int getTopic_del_status() {
        return topic_del_status;
    }

    public int getTo_del_status() {
        return to_del_status;
    }

    public int getFrom_del_status() {
        return from_del_status;
    }
}
