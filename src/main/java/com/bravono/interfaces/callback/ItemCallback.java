package com.bravono.interfaces.callback;

/**
 * 功能描述：项目点击事件的回调<br/>
 */

public interface ItemCallback {
    /**
     * 返回点击项的下标
     *
     * @param position
     */
    void onPositionSelected(int position);

    /**
     * 当点击某一项后的回调方法
     *
     * @param position 项目的下标
     */
    void onItemSelected(int position, String itemName);
}
