/*
 * Receives the chosen GoodsInfo; implementations decide what the selection triggers.
 */
package com.bravono.interfaces;

import com.bravono.entity.GoodsInfo;

/**
 * 功能描述：商品选择后的回调<br/>
 */

public interface GoodsInfoListener {

    public void onGoodsSelected(GoodsInfo info);
}
