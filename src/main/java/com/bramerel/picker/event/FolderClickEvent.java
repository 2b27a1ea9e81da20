/*
 * An immutable event that holds one folder position, which subscribers of its type on RxBus read
 * through getPosition.
 */
package com.bramerel.picker.event;

import com.bramerel.picker.bean.ImageFolder;

/**
 * <p>文件夹点击事件</p>
 * Posted on RxBus when a folder is chosen; the grid then shows the folder at this position.
 */
public class FolderClickEvent {

    private final int position;

    public FolderClickEvent(int position, ImageFolder folder) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
