/*
 * TagInfo extended with a list index and the owning picture's file name, which PicInfo.addTag
 * fills in.
 */
package com.selsalor.entity;

import android.support.annotation.Keep;

@Keep
public class UploadTagInfo extends TagInfo {

    private int index;
    private String pic_name;

    /**
     * Copies the shared fields from info, while index and pic_name keep their current values.
     */
    public void setTagInfo(TagInfo info) {
        x = info.getX();
        y = info.getY();
        text = info.getText();
        type = info.getType();
        direction = info.getDirection();
        id = info.getId();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public int getIndex() {
        return index;
    }

    public String getPic_name() {
        return pic_name;
    }
}
