/*
 * Declares a category tab screen whose entries come in pairs. selectCate and onRightSelected take
 * two CateGoodsInfo levels, and onTabSelected takes their two names. The View builds its tabs from
 * such a pair and shows a title.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.g.subscriber.GsonSubscriber;

public interface CateGoodsTabContract {

    interface Model {
        void loadCateGoods(GsonSubscriber<CateGoodsBean> subscriber);
    }

    interface CateDetailView extends BaseView {
        void initTab(CateGoodsInfo info1, CateGoodsInfo info2);

        void showTitle(String name);
    }

    interface Presenter {
        void selectCate(CateGoodsInfo info1, CateGoodsInfo info2);
        void onTabSelected(String name1, String name2);
        void onRightSelected(CateGoodsInfo info1, CateGoodsInfo info2);
    }
}
