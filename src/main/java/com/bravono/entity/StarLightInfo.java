/*
 * Mutable record for one list entry: a tid, content, an int type code, the poster's uid, nickname
 * and head_pic, a time string and a goods_pic string. Each field has a plain getter and setter
 * with no validation or derived values.
 */
package com.bravono.entity;

/**
 * No constructor is declared, so the default one leaves every String null and type at 0 until its
 * setter runs.
 */
public class StarLightInfo {
    private String tid;
    private String content;
    /**
     * Any int can be stored here, so code reading it must handle values it does not recognise.
     */
    private int type;
    private String nickname;
    private String head_pic;
    private String time;
    /**
     * A single String, unlike the list of PicInfo that TopicInfo keeps under the same name.
     */
    private String goods_pic;
    private String uid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTid() {
        return tid;
    }

    public int getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getUid() {
        return uid;
    }
}
