/*
 * Declares a paged list of reminders fetched by an int type. refresh and loadMore drive the pages,
 * and the Model's markRead sends one id and gets a SimpleBean back.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.MinorRemindBean;
import com.bravono.entity.MinorRemindInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.g.callback.DataCallback;
import com.bravono.g.subscriber.GsonSubscriber;

public interface MinorRemindContract {
    interface Model {
        void loadRemind(int type, GsonSubscriber<MinorRemindBean> subscriber);

        void markRead(String id, GsonSubscriber<SimpleBean> subscriber);
    }

    interface MinorRemindView extends BaseListView<MinorRemindInfo> {

    }

    interface Presenter {
        void refresh();
        /**
         * markRead reports back through the callback instead of through the view.
         */
        void markRead(String id, DataCallback callback);
        /**
         * Takes no id, so the entries it marks are not given by the caller before the list
         * reloads.
         */
        void markReadAndReload();
        /**
         * Fetches the next page.
         */
        void loadMore();
    }
}
