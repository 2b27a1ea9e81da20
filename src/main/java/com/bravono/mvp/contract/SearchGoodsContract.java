/*
 * Declares a paged goods search. search takes a word and an int type, and loadSearchGoods adds the
 * page number. BaseItem results fill a list view that adds no methods.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.SearchGoodsBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface SearchGoodsContract {
    interface Model {
        void loadSearchGoods(int type, String word, int page, GsonSubscriber<SearchGoodsBean> subscriber);
    }

    interface SearchGoodsContractView extends BaseListView<BaseItem> {
    }

    interface Presenter {
        void init();

        void search(String word, int type);

        void loadMore();
    }
}
