/*
 * Declares a paged user search by word, with followUser taking a user id. The Model only loads
 * results and has no follow request of its own.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.SearchUserBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface SearchUserContract {
    interface Model {
        void loadSearchUsers(int page, String word, GsonSubscriber<SearchUserBean> subscriber);
    }

    interface SearchUserViewContract extends BaseListView<BaseItem> {

    }

    interface Presenter {
        void init();

        void search(String word);

        void loadMore();

        void followUser(String userId);
    }
}
