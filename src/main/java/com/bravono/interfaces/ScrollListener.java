/*
 * Reports the current scroll position as x and y offsets.
 */
package com.bravono.interfaces;

/**
 * 功能描述：容器的滚动监听器<br/>
 */

public interface ScrollListener {

    public void onScroll(int x, int y);
}
