/*
 * Declares a goods list that filter narrows by two category ids, a string and an int. The Model
 * also takes an int segment, and refresh and loadMore drive the loading.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface GoodsListContract {
    interface Model {
        void loadGoodsList(String cate1Id, int cate2Id, int segment, GsonSubscriber<GoodsListBean> subscriber);
    }

    interface GoodsListView extends BaseListView<BaseItem> {

    }

    interface Presenter {
        void refresh();
        void filter(String cate1Id, int cate2Id);
        void loadMore();
    }
}
