/*
 * Declares a paged StarLightInfo list fetched by an int type. loadFirstPage sits beside refresh
 * and loadMore, and the View adds nothing to BaseListView.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.bravono.entity.StarLightBean;
import com.bravono.entity.StarLightInfo;
import com.bravono.g.subscriber.GsonSubscriber;

public interface StarLightContract {

    interface Model {
        void loadStarLight(int type, GsonSubscriber<StarLightBean> subscriber);
    }

    interface StarLightView extends BaseListView<StarLightInfo> {

    }

    interface Presenter {
        void refresh();

        void loadMore();

        void loadFirstPage();
    }
}
