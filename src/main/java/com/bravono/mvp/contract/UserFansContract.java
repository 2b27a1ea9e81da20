/*
 * Declares a fan list loaded by a user id and an int type into BaseItem rows. search takes a
 * keyword, and refresh and loadMore drive the loading.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.UserListBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface UserFansContract {

    interface Model {
        void loadFans(String userId, int type, GsonSubscriber<UserListBean> subscriber);
    }

    interface FansView extends BaseListView<BaseItem> {

    }

    interface Presenter {
        void refresh();
        void search(String keyword);
        void loadMore();
    }
}
