/*
 * Paired notifications for when something is shown and when it is hidden.
 */
package com.bravono.interfaces;

/**
 * 功能描述：显示/隐藏 监听接口<br/>
 */

public interface VisibilityListener {
    void onShow();

    void onHide();
}
