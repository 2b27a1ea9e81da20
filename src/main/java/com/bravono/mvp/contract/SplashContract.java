/*
 * Declares the start-up step. checkAndGo is the only Presenter call. The Model offers init data, a
 * given number of topics and the category goods, and the View ends in gotoMain or in gotoGuide
 * with a boolean status.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.InitBean;
import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface SplashContract {
    interface Model {
        void loadInit(GsonSubscriber<InitBean> subscriber);

        void loadTopic(int topicNum, GsonSubscriber<TopicBean> subscriber);

        void loadCateGoods(GsonSubscriber<CateGoodsBean> subscriber);
    }

    interface SplashView extends BaseView {

        void gotoMain();

        void gotoGuide(boolean status);

    }
    interface Presenter {
        void checkAndGo();
    }
}
