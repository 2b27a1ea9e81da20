/*
 * Holds four int counters, topic, tips, follow and like, each paired with a String field of the
 * same name plus a _content suffix. Counters read 0 and strings read null until set.
 */
package com.bravono.entity;

public class MsgCountData {
    private int topic;
    private int tips;
    private int follow;
    private int like;

    /**
     * Each counter and its _content string are set independently, so a count of 0 does not imply a
     * null content string, nor does a null string imply a zero count.
     */
    private String topic_content;
    private String tips_content;
    private String follow_content;
    private String like_content;

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFollow_content(String follow_content) {
        this.follow_content = follow_content;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLike_content(String like_content) {
        this.like_content = like_content;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    public void setTips_content(String tips_content) {
        this.tips_content = tips_content;
    }

    public void setTopic_content(String topic_content) {
        this.topic_content = topic_content;
    }

    public int getTopic() {
        return topic;
    }

    public int getTips() {
        return tips;
    }

    public int getLike() {
        return like;
    }

    public int getFollow() {
        return follow;
    }

    public String getTopic_content() {
        return topic_content;
    }

    public String getTips_content() {
        return tips_content;
    }

    public String getLike_content() {
        return like_content;
    }

    public String getFollow_content() {
        return follow_content;
    }
}
