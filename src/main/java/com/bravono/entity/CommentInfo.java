/*
 * Holds one comment record as eight fields with plain setters and getters. Seven are Strings that
 * are null until set, and is_append is an int that defaults to 0.
 */
package com.bravono.entity;

public class CommentInfo {
    private String content;
    private String id;
    /**
     * is_append is the only int here, so a reader gets 0, not null, when the value was never set.
     */
    private int is_append;
    private String sort_value;
    /**
     * to_uid and to_user_name are set independently of uid and user_name, so nothing in this class
     * keeps either pair consistent.
     */
    private String to_uid;
    private String to_user_name;
    private String uid;
    private String user_name;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_append(int is_append) {
        this.is_append = is_append;
    }

    public void setSort_value(String sort_value) {
        this.sort_value = sort_value;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getContent() {
        return content;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public String getSort_value() {
        return sort_value;
    }

    public int getIs_append() {
        return is_append;
    }
}
