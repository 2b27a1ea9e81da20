/*
 * Event carrying one MainEnum value in a public field set by the constructor.
 */
package com.bravono.event;

import com.bravono.enumerate.MainEnum;

/**
 * Description : 主界面切换,,,,广播消息
 */
public class MainEvent {
    public MainEnum mainEnum;

    public MainEvent(MainEnum mainEnum) {
        this.mainEnum = mainEnum;
    }
}
