/*
 * Empty marker posted on EventBus when the grid's camera tile is tapped.
 */
package com.bramerel.picker.event;

/**
 * <p>摄像头Item点击事件</p>
 */

public class CameraEvent {

    public CameraEvent() {
    }



}
