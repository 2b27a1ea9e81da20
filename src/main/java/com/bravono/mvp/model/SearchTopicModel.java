/*
 * Pages through posts that match a search condition, starting from the stored auth parameters. The
 * action, page, condition and id of the last loaded item are all sent together in one request.
 */
package com.bravono.mvp.model;

import com.bravono.entity.SearchTopicBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.SearchTopicContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  搜索动态Model
 */
public class SearchTopicModel extends BaseModel implements SearchTopicContract.Model {

    @Inject
    SearchTopicModel() {
    }

    @Override
    public void loadSearchTopics(int page, String cond, String action, String last_maxid, GsonSubscriber<SearchTopicBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("action", action);
        map.put("page", "" + page);
        map.put("cond", "" + cond);        // 搜索关键词
        map.put("maxid", "" + last_maxid); // 列表最后一项id
        request(ApiUrls.getInstance().getSTopicListUrl(), map, subscriber);
    }
}
