/*
 * Extends HeadInfo with three fields that are stored and returned unchanged.
 */
package com.bravono.entity;

public class AttentionInfo extends HeadInfo{
    /**
     * is_concern is kept as an int, so it reads 0 when never set, while authenticate and time read
     * null.
     */
    private int is_concern;
    private String authenticate;
    private String time;


    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    public void setIs_concern(int is_concern) {
        this.is_concern = is_concern;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_concern() {
        return is_concern;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public String getTime() {
        return time;
    }
}
