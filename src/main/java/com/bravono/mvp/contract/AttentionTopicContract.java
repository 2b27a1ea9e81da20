/*
 * Ties a paged topic list to its model and view. The View both exposes and receives its item list,
 * so a presenter can read the current items and then replace them with setItems or append to them
 * with addItems. The View also holds a header and a list-style switch.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.common.divider.BaseItem;
import com.bravono.entity.AttentionInfo;
import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

public interface AttentionTopicContract {

    interface Model {
        /**
         * The page number, id and keyword all go into the same request, so a keyword search needs
         * no separate Model method.
         */
        void loadAttentionTopics(int page, String id, String keyword, GsonSubscriber<TopicBean> subscriber);
    }

    interface AttentionTopicView extends BaseView {

        void end();
        void stop();

        void gotoTop();
        /**
         * Returns the view's current items, so the presenter can read back what setItems and
         * addItems put there.
         */
        List<BaseItem> getItems();
        void setItems(List<BaseItem> items);
        void addItems(List<BaseItem> items);

        void updateHead(List<AttentionInfo> headList, int leftNum, boolean first);

        /**
         * Takes the mode that switchListStyle flips, true meaning list mode.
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
         * Flips between card and list mode and broadcasts the new mode.
         */
        void switchListStyle();
    }
}
