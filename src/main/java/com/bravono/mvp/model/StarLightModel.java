/*
 * Fetches one page of like notifications for the logged-in user by adding the page number to the
 * stored auth parameters, and hands the parsed result to the caller's subscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.StarLightBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.StarLightContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  点赞列表Model
 */
public class StarLightModel extends BaseModel implements StarLightContract.Model {

    @Inject
    StarLightModel() {
    }

    @Override
    public void loadStarLight(int page, GsonSubscriber<StarLightBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("page", "" + page);
        request(ApiUrls.getInstance().getLikeMessageUrl(), map, subscriber);
    }

}
