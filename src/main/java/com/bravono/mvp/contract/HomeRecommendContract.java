/*
 * Declares a paged recommendation feed whose Model request takes a page and a type string. search
 * starts a keyword query. The View can show a header built from HomeBean.HomeData together with
 * that keyword, or an empty view.
 */
package com.bravono.mvp.contract;

import com.common.BaseListView;
import com.common.divider.BaseItem;
import com.bravono.entity.HomeBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface HomeRecommendContract {

    interface Model {
        void loadRecommend(int page, String type, GsonSubscriber<HomeBean> subscriber);
    }

    interface HomeRecommendView extends BaseListView<BaseItem> {
        void gotoTop();

        void showEmptyView();

        void showHeadData(HomeBean.HomeData homeData, String keyword);
    }

    interface Presenter {
        void refresh();
        void search(String keyword);
        void loadMore();
    }
}
