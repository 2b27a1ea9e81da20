/*
 * Carries no data; only its type marks a finished selection.
 */
package com.bramerel.picker.event;

/**
 * <p>图片选择完成的事件</p>
 */
public class FinishEvent {

    public FinishEvent() {
    }



}
