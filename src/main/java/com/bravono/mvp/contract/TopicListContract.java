package com.bravono.mvp.contract;

import com.common.BaseView;
import com.common.divider.BaseItem;
import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

/**
 * Contract for a paged topic list on one page of the app.
 */
public interface TopicListContract {
    interface Model {
        /**
         * id and userId are passed through. Paging state lives with the presenter.
         */
        void loadTopics(int id, String userId, GsonSubscriber<TopicBean> subscriber);
    }

    /**
     * The view owns the items. setItems replaces them on refresh, and addItems appends on
     * loadMore.
     */
    interface TopicListView extends BaseView {

        /**
         * end means no more pages, stop ends loading, and fail reports an error.
         */
        void end();
        void stop();

        void gotoTop();
        List<BaseItem> getItems();
        void setItems(List<BaseItem> items);
        void addItems(List<BaseItem> items);

        /**
         * Switches the layout without reloading.
         */
        void changeListStyle(boolean isList);

        void fail();
    }

    interface Presenter {
        /**
         * Shows the loading state, then loads the first page.
         */
        void loadData();
        void refresh();
        void loadMore();
        /**
         * Flips between list and grid mode and broadcasts the new mode.
         */
        void switchListStyle();
    }
}
