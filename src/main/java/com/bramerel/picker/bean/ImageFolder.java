/*
 * Serializable holder for one folder's id, name, images and a count of how many of them are
 * selected. The count is kept by hand through addOneSelected, removeOneSelected and clearFlag
 * rather than derived from the images.
 */
package com.bramerel.picker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {

    /**
     * id
     */
    private int id;

    /**
     * 名称
     */
    private String name;

    /**
     * 已选数量
     */
    private int selectedCount;

    /**
     * 图片
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageFolder() {
    }

    public ImageFolder(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns the live list, so callers that change it change this folder.
     */
    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void addPhoto(ImageItem item) {
        images.add(item);
    }

    /**
     * 文件夹+1
     */
    public void addOneSelected() {
        selectedCount++;
    }

    /**
     * 文件夹-1
     */
    public void removeOneSelected() {
        // The decrement is clamped at zero: a count of 0 stays 0 after a removal.
        selectedCount--;
        if (selectedCount < 0) {
            selectedCount = 0;
        }
    }

    /**
     * 清除相册选择标记
     */
    public void clearFlag() {
        selectedCount = 0;
    }

}
