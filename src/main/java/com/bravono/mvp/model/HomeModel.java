/*
 * Requests one page of an author's topics for the recommend screen, using the auth parameters plus
 * fixed paging values.
 */
package com.bravono.mvp.model;

import com.bravono.entity.HomeBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.HomeRecommendContract;

import java.util.HashMap;

import javax.inject.Inject;

public class HomeModel extends BaseModel implements HomeRecommendContract.Model {
    @Inject
    HomeModel() {
    }

    @Override
    public void loadRecommend(int page, String uid, GsonSubscriber<HomeBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        // Page size is fixed at 20 items per request.
        params.put("perpage", 20 + "");
        params.put("authorid", uid);
        // maxscore is always sent as an empty string, so only page moves through the list.
        params.put("maxscore", "" + "");
        request(ApiUrls.getInstance().getPTopicListUrl(), params, subscriber);
    }
}
