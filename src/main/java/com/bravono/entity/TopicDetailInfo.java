/*
 * Mutable record for one entry in a topic detail list: its id, the author's uid, nickname and
 * head_pic, content and time, int flags and counts, and a nested comment_list. It also carries
 * next_page, sort_value and pos as plain fields. Every field is set and read directly, with no
 * validation and no value derived from another.
 */
package com.bravono.entity;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves every reference null and every int 0 until
 * its setter runs.
 */
public class TopicDetailInfo {
    private String id;
    private String uid;
    /**
     * is_top and is_lie are int flags, not booleans; nothing keeps them to 0 or 1.
     */
    private int is_top;
    private String content;
    private String time;
    private String nickname;
    private String head_pic;
    /**
     * Stays null when never set, since no default list is assigned, so readers should null-check
     * before iterating.
     */
    private List<CommentInfo> comment_list;//回复群

    private int next_page;
    /**
     * Held as a String with no parsing or format check.
     */
    private String sort_value;
    private int is_lie;
    /**
     * lie_num is stored independently of is_lie; nothing keeps the count and the flag consistent.
     */
    private int lie_num;
    private int pos;

    public void setComment_list(List<CommentInfo> comment_list) {
        this.comment_list = comment_list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_lie(int is_lie) {
        this.is_lie = is_lie;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setLie_num(int lie_num) {
        this.lie_num = lie_num;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setSort_value(String sort_value) {
        this.sort_value = sort_value;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public List<CommentInfo> getComment_list() {
        return comment_list;
    }

    public int getNext_page() {
        return next_page;
    }

    public String getSort_value() {
        return sort_value;
    }

    public int getIs_lie() {
        return is_lie;
    }

    public int getLie_num() {
        return lie_num;
    }

    public int getPos() {
        return pos;
    }
}
