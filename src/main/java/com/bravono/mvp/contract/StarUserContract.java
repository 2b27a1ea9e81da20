/*
 * Declares a HeadInfo list loaded by a key string and an int type. search sets a keyword, and
 * refresh and loadMore drive loading.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.HeadInfo;
import com.bravono.entity.StarUserBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface StarUserContract {

    interface Model {
        void loadStarUsers(String key, int type, GsonSubscriber<StarUserBean> subscriber);
    }

    interface StarUserView extends BaseListView<HeadInfo> {

    }

    interface Presenter {
        void refresh();
        void search(String keyword);
        void loadMore();
    }
}
