package com.bravono.event;

/**
 * 列表模式切换消息
 */

public class ListSwitchEvent {
    //true 使用grid false 使用listview
    public boolean isGrid;

    /**
     * True selects grid layout, false selects list layout.
     */
    public ListSwitchEvent(boolean isGrid) {
        this.isGrid = isGrid;
    }
}
