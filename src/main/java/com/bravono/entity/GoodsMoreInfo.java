/*
 * Extends GoodsInfo with a description, two int flags and a list of picture strings, so one object
 * carries both the base goods fields and these extras.
 */
package com.bravono.entity;

import java.util.List;

public class GoodsMoreInfo extends GoodsInfo{
    private String description;
    /**
     * is_praise and is_collect read 0 when never set, while description and pics read null.
     */
    private int is_praise;
    private int is_collect;
    private List<String> pics;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_collect() {
        return is_collect;
    }
}
