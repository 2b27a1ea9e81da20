/*
 * Loads the data needed at startup through three independent requests: the topic list, the init
 * data and the goods categories. Each request uses an empty parameter map with no auth parameters
 * and reports to its own subscriber, so the three can be called in any order.
 */
package com.bravono.mvp.model;

import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.InitBean;
import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.SplashContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  启动页Model
 */

public class SplashModel extends BaseModel implements SplashContract.Model {

    @Inject
    SplashModel() {
    }

    @Override
    public void loadTopic(int page, GsonSubscriber<TopicBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        request(ApiUrls.getInstance().getTopicListUrl(), map, subscriber);
    }

    @Override
    public void loadInit(GsonSubscriber<InitBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        request(ApiUrls.getInstance().getIndexUrl(), map, subscriber);
    }

    @Override
    public void loadCateGoods(GsonSubscriber<CateGoodsBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        request(ApiUrls.getInstance().getTypesUrl(), map, subscriber);
    }

}
