/*
 * Declares a home page whose single Model request, keyed by an int id and a user id, returns a
 * BuyBean. The View takes recommended goods, banners and type entries as separate lists, beside
 * its BaseItem rows.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.BannerInfo;
import com.bravono.entity.BuyBean;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.TypeInfo;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

public interface HomePageContract {

    interface Model {
        /**
         * A single response feeds all three header lists as well as the rows.
         */
        void  loadHome(int id, String userId, GsonSubscriber<BuyBean> subscriber);
    }

    interface HomePageView extends BaseListView<BaseItem> {
        void setRecommends(List<GoodsInfo> list);

        void setBanners(List<BannerInfo> list);

        void setTypes(List<TypeInfo> list);
    }

    interface Presenter {
        /**
         * Shows the loading state, then loads the first page.
         */
        void loadData();
        void refresh();
        void loadMore();
    }
}
