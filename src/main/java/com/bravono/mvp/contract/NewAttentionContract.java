/*
 * Declares a paged list of AttentionInfo entries fetched by an int type as NewAttentionBean
 * responses. refresh, reload and loadMore drive it, and its View adds nothing to BaseListView.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.AttentionInfo;
import com.bravono.entity.NewAttentionBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface NewAttentionContract {

    interface Model {
        void loadNewAttention(int type, GsonSubscriber<NewAttentionBean> subscriber);
    }

    interface AttentionView extends BaseListView<AttentionInfo> {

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
