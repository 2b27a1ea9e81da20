/*
 * Declares a user list loaded by a user id and an int type into BaseItem rows. It has the same
 * shape as UserFansContract, with search, refresh and loadMore on the Presenter.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.UserListBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface UserListContract {

    interface Model {
        void loadUserList(String userId, int type, GsonSubscriber<UserListBean> subscriber);
    }

    interface AttentionView extends BaseListView<BaseItem> {

    }

    interface Presenter {
        void refresh();
        void search(String keyword);
        void loadMore();
    }
}
