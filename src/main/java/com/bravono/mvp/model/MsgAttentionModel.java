/*
 * Fetches one page of the new-follower list for the logged-in user. The query holds the stored
 * auth parameters plus the page number, and the result reaches the caller only through the given
 * GsonSubscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.NewAttentionBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.NewAttentionContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  关注人模型
 */
public class MsgAttentionModel extends BaseModel implements NewAttentionContract.Model {

    @Inject
    MsgAttentionModel() {
    }

    @Override
    public void loadNewAttention(int page, GsonSubscriber<NewAttentionBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("page", "" + page);
        request(ApiUrls.getInstance().getFansListUrl(), map, subscriber);
    }
}
