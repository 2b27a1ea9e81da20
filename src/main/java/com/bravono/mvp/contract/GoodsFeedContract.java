/*
 * Declares a paged goods feed. The Model fetches GoodsListBean pages by number, and the View is a
 * plain BaseListView of GoodsInfo with no methods of its own.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface GoodsFeedContract {

    interface Model {
        void loadFeed(int page, GsonSubscriber<GoodsListBean> subscriber);
    }

    interface MyBuyView extends BaseListView<GoodsInfo> {

    }

    interface Presenter {
        void refresh();
        void reload();
        /**
         * Fetches the next page.
         */
        void loadMore();
    }
}
