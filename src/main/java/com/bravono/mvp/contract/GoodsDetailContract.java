package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.GoodsDetailBean;
import com.bravono.entity.GoodsMoreInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

/**
 * Contract for a goods detail screen: detail items, favorite, cart and buy.
 */
public interface GoodsDetailContract {
    interface Model {
        /**
         * The parameter is named userId but identifies what the detail is loaded for; pass what
         * the presenter holds.
         */
        void loadDetail(String userId, GsonSubscriber<GoodsDetailBean> subscriber);

        void addFavorite(String userId, GsonSubscriber<SimpleBean> subscriber);

        /**
         * addToCart and buyNow each take one string, which the presenter builds from the spec id
         * chosen.
         */
        void addToCart(String s, GsonSubscriber<SimpleBean> subscriber);

        void buyNow(String s, GsonSubscriber<SimpleBean> subscriber);
    }

    /**
     * haveBeenDeletedGoods replaces the normal content when the goods no longer exist.
     */
    interface GoodsDetailView extends BaseListView<BaseItem>{
        void updateFavorite(boolean isFavorite);
        void updateStar();

        void showHeadInfo(GoodsMoreInfo info);

        void haveBeenDeletedGoods();
    }

    interface Presenter {
        void init();

        /**
         * Favorite acts on the id passed in, then updateFavorite reflects the new state.
         */
        void onFavorite(String toCustId);

        /**
         * The selected spec is what later cart and buy calls should use.
         */
        void selectSpec(String specId);

        void onBuy();

        void onAddToCart(String specId);

        void onBuyNow(String specId);
    }
}
