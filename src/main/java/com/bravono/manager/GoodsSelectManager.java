package com.bravono.manager;

import com.bravono.entity.GoodsInfo;

/**
 * Hands a goods item picked in the purchased list (MyBuyActivity in select mode) back to the
 * photo editor that asked for a goods tag. Only the most recently set listener receives picks.
 */
public class GoodsSelectManager {
    private static final GoodsSelectManager INSTANCE = new GoodsSelectManager();

    private OnGoodsSelectedListener listener;

    private GoodsSelectManager() {
    }

    public static GoodsSelectManager getInstance() {
        return INSTANCE;
    }

    public void setOnGoodsSelectedListener(OnGoodsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the pick to the listener; without a listener the pick is dropped.
     */
    public void selectGoods(GoodsInfo goods) {
        if (listener != null) {
            listener.onGoodsSelected(goods);
        }
    }

    public interface OnGoodsSelectedListener {
        void onGoodsSelected(GoodsInfo goods);
    }
}
