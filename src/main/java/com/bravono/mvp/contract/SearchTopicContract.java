/*
 * Declares a paged topic search. The Presenter's search takes a word and a sort string, while the
 * Model's loadSearchTopics takes a page, the word and two strings named notice and letter.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.SearchTopicBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface SearchTopicContract {
    interface Model {
        void loadSearchTopics(int page, String word, String notice, String letter, GsonSubscriber<SearchTopicBean> subscriber);

    }

    interface SearchTopicViewContract extends BaseListView<BaseItem> {
    }

    interface Presenter {
        void init();

        void search(String word, String sort);

        void loadMore();
    }
}
