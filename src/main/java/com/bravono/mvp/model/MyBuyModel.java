package com.bravono.mvp.model;

import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.GoodsFeedContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  我的购买Model
 */
public class MyBuyModel extends BaseModel implements GoodsFeedContract.Model {

    @Inject
    MyBuyModel() {
    }

    @Override
    public void loadFeed(int page, GsonSubscriber<GoodsListBean> subscriber) {
        // The purchased list is fetched with the current user's auth params.
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("page", "" + page);
        // Page numbers are sent as decimal strings, for example page 2 becomes "2".
        request(ApiUrls.getInstance().getPurchasedUrl(), map, subscriber);
    }

}
