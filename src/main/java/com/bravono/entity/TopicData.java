/*
 * Paged TopicInfo list extended with two score strings, an is_concern_user flag and a list of
 * AttentionInfo items.
 */
package com.bravono.entity;

import java.util.List;

public class TopicData extends PageInfo<TopicInfo>{
    /**
     * maxscore and maxscore_self are kept as strings, so any numeric use needs parsing by the
     * reader.
     */
    private String maxscore;
    private String maxscore_self;

    /**
     * Stored as an int with no check that it is 0 or 1.
     */
    private int is_concern_user;

    /**
     * Null until set, as no default list is assigned.
     */
    private List<AttentionInfo> concern;//关注人的发布内容

    public void setConcern(List<AttentionInfo> concern) {
        this.concern = concern;
    }

    public void setIs_concern_user(int is_concern_user) {
        this.is_concern_user = is_concern_user;
    }

    public void setMaxscore(String maxscore) {
        this.maxscore = maxscore;
    }

    public void setMaxscore_self(String maxscore_self) {
        this.maxscore_self = maxscore_self;
    }

    public String getMaxscore() {
        return maxscore;
    }

    public String getMaxscore_self() {
        return maxscore_self;
    }

    public int getIs_concern_user() {
        return is_concern_user;
    }

    public List<AttentionInfo> getConcern() {
        return concern;
    }
}
