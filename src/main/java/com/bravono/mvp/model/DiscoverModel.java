/*
 * Requests one page of the topic list. It adds a score cursor and a page number to the auth
 * parameters and sends them through BaseModel.request.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.TopicListContract;

import java.util.HashMap;

import javax.inject.Inject;

public class DiscoverModel extends BaseModel implements TopicListContract.Model {
    @Inject
    DiscoverModel() {
    }

    @Override
    public void loadTopics(int page, String maxScore, GsonSubscriber<TopicBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // A null or empty maxScore is sent as ""; any other value is sent unchanged.
        params.put("maxscore", "" + (TextUtils.isEmpty(maxScore) ? "" : maxScore));
        params.put("page", "" + page);
        request(ApiUrls.getInstance().getTopicListUrl(), params, subscriber);
    }
}
