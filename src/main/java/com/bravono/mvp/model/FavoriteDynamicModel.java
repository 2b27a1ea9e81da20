/*
 * Lists and removes the user's favourite topics. loadFavorites sends a page number to the
 * collected-topics endpoint, and removeFavorite sends a topic id to the cancel endpoint. Both
 * extend the auth parameters, and since they use different URLs, neither cancels the other's
 * request.
 */
package com.bravono.mvp.model;

import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.TopicFavoriteContract;

import java.util.HashMap;

import javax.inject.Inject;

public class FavoriteDynamicModel extends BaseModel implements TopicFavoriteContract.Model {
    @Inject
    FavoriteDynamicModel() {
    }

    @Override
    public void loadFavorites(int page, GsonSubscriber<TopicBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        request(ApiUrls.getInstance().getCollectTopicListUrl(), params, subscriber);
    }

    @Override
    public void removeFavorite(String tid, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // Each removal call cancels a still-pending earlier removal made through this instance.
        params.put("tid", tid);
        request(ApiUrls.getInstance().getCancelTopicUrl(), params, subscriber);
    }
}
