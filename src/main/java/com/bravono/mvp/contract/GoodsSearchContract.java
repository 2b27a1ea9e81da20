/*
 * Declares a goods search. search takes a keyword and a type, loadGoods takes them with an int
 * segment, and the results land in a BaseListView of BaseItem with no extra methods.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface GoodsSearchContract {

    interface Model {
        void loadGoods(String key, int segment, int type, GsonSubscriber<GoodsListBean> subscriber);
    }

    interface GoodsSearchView extends BaseListView<BaseItem> {

    }

    interface Presenter {
        void init();
        void search(String keyword, int type);
        void loadMore();
    }
}
