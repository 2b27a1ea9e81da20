/*
 * Extends PicInfo with the editing state of one picture: the chosen filter and its output path, a
 * compressed path, two display flags, fractional bounds for tags, and absolute picture and
 * tag-container sizes. setPicInfo refreshes only the inherited image fields and leaves all of this
 * editing state as it was.
 */
package com.bravono.entity;

import android.support.annotation.Keep;

import com.selsalor.entity.PicInfo;
import com.bravono.enumerate.PicFilterType;

@Keep
public class EditPicInfo extends PicInfo{
    /**
     * filterType starts at PicFilterType.Nothing, and both paths start as an empty string rather
     * than null, so a fresh instance reads back non-null values until a setter stores null.
     */
    private PicFilterType filterType = PicFilterType.Nothing;
    private String filterPath = "";
    private String compressPath = "";
    //是否使用原图
    private boolean isUseOriginal = false;
    //是否显示为上下满屏
    private boolean isFullHeight = false;
    //标签可在区域的边界（比例）
    private float xStartLimitScale = 0f;
    /**
     * The defaults of 0 to 1 on both axes span the whole area. As ratios of a 1000-pixel span, 0.1
     * and 0.9 would mark 100 and 900. No setter here checks that start stays below end or within 0
     * to 1.
     */
    private float xEndLimitScale = 1f;
    private float yStartLimitScale = 0f;
    private float yEndLimitScale = 1f;
    //图片显示的区域（绝对值）
    private int picShowWidth;
    /**
     * Both picture sizes and both container sizes are 0 until set, so any divisor taken from them
     * before that point is 0.
     */
    private int picShowHeight;
    //TagContainer的尺寸（绝对值）
    private int tagContainerWidth;
    private int tagContainerHeight;

    /**
     * Passes imgPath to the PicInfo constructor; every editing field keeps its initializer value.
     */
    public EditPicInfo(String imgPath) {
        super(imgPath);
    }

    public PicFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(PicFilterType filterType) {
        this.filterType = filterType;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isUseOriginal() {
        return isUseOriginal;
    }

    public void setUseOriginal(boolean useOriginal) {
        isUseOriginal = useOriginal;
    }

    public boolean isFullHeight() {
        return isFullHeight;
    }

    public void setFullHeight(boolean fullHeight) {
        isFullHeight = fullHeight;
    }

    public float getXStartLimitScale() {
        return xStartLimitScale;
    }

    public void setXStartLimitScale(float xStartLimitScale) {
        this.xStartLimitScale = xStartLimitScale;
    }

    public float getXEndLimitScale() {
        return xEndLimitScale;
    }

    public void setXEndLimitScale(float xEndLimitScale) {
        this.xEndLimitScale = xEndLimitScale;
    }

    public float getYStartLimitScale() {
        return yStartLimitScale;
    }

    public void setYStartLimitScale(float yStartLimitScale) {
        this.yStartLimitScale = yStartLimitScale;
    }

    public float getYEndLimitScale() {
        return yEndLimitScale;
    }

    public void setYEndLimitScale(float yEndLimitScale) {
        this.yEndLimitScale = yEndLimitScale;
    }

    public int getPicShowWidth() {
        return picShowWidth;
    }

    public void setPicShowWidth(int picShowWidth) {
        this.picShowWidth = picShowWidth;
    }

    public int getPicShowHeight() {
        return picShowHeight;
    }

    public void setPicShowHeight(int picShowHeight) {
        this.picShowHeight = picShowHeight;
    }

    public int getTagContainerWidth() {
        return tagContainerWidth;
    }

    public void setTagContainerWidth(int tagContainerWidth) {
        this.tagContainerWidth = tagContainerWidth;
    }

    public int getTagContainerHeight() {
        return tagContainerHeight;
    }

    public void setTagContainerHeight(int tagContainerHeight) {
        this.tagContainerHeight = tagContainerHeight;
    }

    /**
     * Reads img_path, tags, height and width from picInfo and writes them through this object's
     * setters. picInfo must be non-null because its getters are called directly.
     */
    public void setPicInfo(PicInfo picInfo){
        this.setImg_path(picInfo.getImg_path());
        this.setTags(picInfo.getTags());
        this.setHeight(picInfo.getHeight());
        this.setWidth(picInfo.getWidth());
    }
}
