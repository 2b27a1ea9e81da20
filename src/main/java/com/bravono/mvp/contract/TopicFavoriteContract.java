package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;

/**
 * Contract for favorited topics with removal.
 */
public interface TopicFavoriteContract {

    interface Model {
        /**
         * Pages are explicit, so the presenter tracks the page count.
         */
        void loadFavorites(int page, GsonSubscriber<TopicBean> subscriber);
        /**
         * Cancels the favorite of one or more topics; the presenter's removeFavorite sends it.
         */
        void removeFavorite(String topicId, GsonSubscriber<SimpleBean> subscriber);
    }

    /**
     * updateFavorite redraws after a removal without reloading pages.
     */
    interface FavoriteDynamicView extends BaseListView<BaseItem> {
        void updateFavorite();

        void gotoTop();
    }

    interface Presenter {
        void refresh();
        void reload();
        /**
         * Takes the topic ids passed on to the model's removeFavorite.
         */
        void removeFavorite(String id);
        void loadMore();
    }
}
