/*
 * Declares a paged list of favorite goods. loadFavorites takes a page number, and refresh, reload
 * and loadMore drive it. removeFavorite passes an id string on to the Model request of the same
 * name.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.FavoriteGoodsBean;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface GoodsFavoriteContract {

    interface Model {
        void loadFavorites(int page, GsonSubscriber<FavoriteGoodsBean> subscriber);
        /**
         * Deletes the favorite of one or more goods; the presenter's removeFavorite sends it.
         */
        void removeFavorite(String id, GsonSubscriber<SimpleBean> subscriber);
    }

    /**
     * Beside its GoodsInfo list, this View can redraw favorite state and scroll back to the top.
     */
    interface FavoriteGoodsView extends BaseListView<GoodsInfo> {
        void updateFavorite();

        void gotoTop();
    }

    interface Presenter {
        void refresh();
        void reload();
        void removeFavorite(String id);
        void loadMore();
    }
}
