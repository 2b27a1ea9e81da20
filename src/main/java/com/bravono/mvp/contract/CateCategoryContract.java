/*
 * Declares a two-pane category screen. The Model loads all categories in one request with no
 * parameters, and after init the View fills a left list and a right list from CateGoodsInfo
 * entries.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

public interface CateCategoryContract {
    interface Model {
        void loadCategories(GsonSubscriber<CateGoodsBean> subscriber);
    }

    interface Presenter {
        void init();
    }

    interface CateCategoryView extends BaseView {
        void initLeftList(List<CateGoodsInfo> list);

        void initRightList(List<CateGoodsInfo> list);
    }
}
