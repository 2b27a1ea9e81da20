/*
 * Lists, page by page, the users who liked a given post. The post's tid and the page number are
 * added to the stored auth parameters and the result goes to the caller's subscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.StarUserBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.StarUserContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  点赞用户Model
 */
public class StarUserModel extends BaseModel implements StarUserContract.Model {

    @Inject
    StarUserModel() {
    }

    @Override
    public void loadStarUsers(String tid, int page, GsonSubscriber<StarUserBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("tid", tid);
        map.put("page", "" + page);

        request(ApiUrls.getInstance().getVoteUpListUrl(), map, subscriber);
    }

}
