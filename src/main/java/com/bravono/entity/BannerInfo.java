/*
 * Carries nine String fields, each with a setter and a getter that store and return the value
 * unchanged, so nothing here parses or checks them.
 */
package com.bravono.entity;

public class BannerInfo {
    private String logo;
    private String other_url;
    private String pid;
    /**
     * sort is held as a String, not a number, so ordering by it as text would place "10" before
     * "9" unless the caller parses it first.
     */
    private String sort;
    private String title;
    private String type;
    private String url_id;
    private String url_title;
    /**
     * Every field here stays null until its setter runs, so a reader of video_url, other_url or
     * any other field must handle null.
     */
    private String video_url;

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getUrl_title() {
        return url_title;
    }

    public String getUrl_id() {
        return url_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSort() {
        return sort;
    }

    public String getLogo() {
        return logo;
    }

    public String getOther_url() {
        return other_url;
    }

    public String getPid() {
        return pid;
    }

    public String getVideo_url() {
        return video_url;
    }
}
