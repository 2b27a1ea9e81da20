/*
 * Serializable record of one picture: its path, its size and the tags placed on it. addTag stamps
 * each tag with the file name taken from img_path. removeTag drops stored tags that match a given
 * TagInfo by type, direction and position.
 */
package com.selsalor.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PicInfo implements Serializable {

    protected int width;
    protected int height;
    protected String img_path;
    protected List<UploadTagInfo> tags = new ArrayList<>();

    public PicInfo(String img_path) {
        this.img_path = img_path;
    }

    public List<UploadTagInfo> getTags() {
        return tags;
    }

    /**
     * The name is taken from img_path at call time, so a later path change leaves earlier tags
     * with the old name.
     */
    public void addTag(UploadTagInfo info) {
        info.setPic_name(getFileName());
        tags.add(info);
    }

    /**
     * Text and id are not compared, so any stored tag with the same type, direction, x and y
     * counts as a match.
     */
    public void removeTag(TagInfo info) {
        for (int i = 0; i < tags.size(); i++) {
            UploadTagInfo tagInfo = tags.get(i);
            if (tagInfo.getType() == info.getType()
                    && tagInfo.getDirection() == info.getDirection()
                    && tagInfo.getX() == info.getX()
                    && tagInfo.getY() == info.getY()) {
                tags.remove(tagInfo);
            }
        }
    }

    private String getFileName() {
        String fileName = "";
        if (TextUtils.isEmpty(img_path)) return fileName;
        // For example, "dir/sub/a.jpg" gives "a.jpg". A path with no slash leaves start at -1 and
        // returns "", as does a null or empty path.
        int start = img_path.lastIndexOf("/");
        int end = img_path.length();
        if (start != -1 && end != -1) {
            fileName = img_path.substring(start + 1, end);
        }
        return fileName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    /**
     * This replaces the list reference itself, so later addTag and removeTag calls change the
     * caller's list.
     */
    public void setTags(List<UploadTagInfo> tags) {
        this.tags = tags;
    }

    public int getHeight() {
        return height;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
