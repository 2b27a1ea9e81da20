/*
 * Pairs each user action on the goods page with a Model request that carries the goods id:
 * onFavorite with addFavorite, onRemoveFavorite with removeFavorite, and onPraise with addPraise.
 * The View is a list of BaseItem rows. It also has a header from GoodsMoreInfo, a favorite state,
 * a star update and a deleted-goods state.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.GoodsDetailBean;
import com.bravono.entity.GoodsMoreInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

/**
 * Contract for a goods detail screen: detail items, favorite and praise.
 */
public interface GoodsDetailContract {
    interface Model {
        void loadDetail(String goodsId, GsonSubscriber<GoodsDetailBean> subscriber);

        void addFavorite(String goodsId, GsonSubscriber<SimpleBean> subscriber);

        void removeFavorite(String goodsId, GsonSubscriber<SimpleBean> subscriber);

        void addPraise(String goodsId, GsonSubscriber<SimpleBean> subscriber);
    }

    interface GoodsDetailView extends BaseListView<BaseItem>{
        void updateFavorite(boolean isFavorite);
        void updateStar();

        void showHeadInfo(GoodsMoreInfo info);

        void haveBeenDeletedGoods();
    }

    interface Presenter {
        void init();

        void onFavorite(String goodsId);

        /**
         * Keeps the goods id for later reloads and loads its detail.
         */
        void load(String goodsId);

        /**
         * Takes no id, so it relies on load having run first and kept one.
         */
        void reload();

        /**
         * Takes the goods id directly rather than using the id kept by load.
         */
        void onRemoveFavorite(String goodsId);

        void onPraise(String goodsId);
    }
}
